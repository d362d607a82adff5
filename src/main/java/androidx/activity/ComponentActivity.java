package androidx.activity;

import android.os.Build;

import app.util.SynchronizedLazy;
import app.web.UiTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** An activity whose back presses go through its back dispatcher. */
public class ComponentActivity extends m_2 {
    public final SynchronizedLazy backDispatcher = new SynchronizedLazy(new DispatcherInitializer());

    public final b0_2 getOnBackPressedDispatcher() {
        return (b0_2) backDispatcher.getValue();
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().c();
    }

    /** Makes the dispatcher; with no enabled callback it runs the activity's default back. */
    private final class DispatcherInitializer extends Lambda implements Function0 {
        DispatcherInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            b0_2 dispatcher = new b0_2(ComponentActivity.super::onBackPressed);
            if (Build.VERSION.SDK_INT >= 33) {
                runOnUiThread(new UiTask(ComponentActivity.this, dispatcher, 2));
            }
            return dispatcher;
        }
    }
}
