package androidx.activity;

/** When the activity is created, gives the dispatcher the platform's OnBackInvokedDispatcher. */
public final class f_2 implements Runnable {
    private final b0_2 dispatcher;
    private final m_2 activity;

    public f_2(b0_2 dispatcher, m_2 activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        dispatcher.setPlatformDispatcher(activity.getOnBackInvokedDispatcher());
    }
}
