package androidx.activity;

/** When the activity is created, gives the dispatcher the platform's OnBackInvokedDispatcher. */
public final class BackInvokedDispatcherObserver implements Runnable {
    private final OnBackPressedDispatcher dispatcher;
    private final LifecycleActivity activity;

    public BackInvokedDispatcherObserver(OnBackPressedDispatcher dispatcher, LifecycleActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        dispatcher.setPlatformDispatcher(activity.getOnBackInvokedDispatcher());
    }
}
