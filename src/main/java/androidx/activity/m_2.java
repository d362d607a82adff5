package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

/** An activity with a lifecycle that observers can follow. */
public class m_2 extends Activity {
    public final ActivityLifecycle a = new ActivityLifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.created();
    }
}
