package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

/** An activity with a lifecycle that observers can follow. */
public class LifecycleActivity extends Activity {
    public final ActivityLifecycle lifecycle = new ActivityLifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.created();
    }
}
