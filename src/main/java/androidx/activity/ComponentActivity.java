/*
 * Routes the activity's back presses through an OnBackPressedDispatcher built on first use.
 * onBackPressed fetches it through the SynchronizedLazy, whose first getValue runs
 * DispatcherInitializer once. On API 33 and up, the initializer also queues a UiTask on the UI
 * thread with the activity and the new dispatcher.
 */
package androidx.activity;

import android.os.Build;

import app.util.SynchronizedLazy;
import app.web.UiTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** An activity whose back presses go through its back dispatcher. */
public class ComponentActivity extends LifecycleActivity {
    public final SynchronizedLazy backDispatcher = new SynchronizedLazy(new DispatcherInitializer());

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return (OnBackPressedDispatcher) backDispatcher.getValue();
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** Makes the dispatcher; with no enabled callback it runs the activity's default back. */
    private final class DispatcherInitializer extends Lambda implements Function0 {
        DispatcherInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // super::onBackPressed binds the inherited Activity handler; this::onBackPressed would
            // send the default back into the dispatcher again, looping forever.
            OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(ComponentActivity.super::onBackPressed);
            if (Build.VERSION.SDK_INT >= 33) {
                runOnUiThread(new UiTask(ComponentActivity.this, dispatcher, 2));
            }
            return dispatcher;
        }
    }
}
