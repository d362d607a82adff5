package f;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.z_2;

/** Builds a Custom Tab: a is its Intent, d the toolbar colours. */
public final class c_2 {
    public final Intent a = new Intent(Intent.ACTION_VIEW);
    public Bundle d;

    /** The built tab: a holds the intent, b no start options. */
    public z_2 a() {
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        a.putExtras(session);
        if (d != null) a.putExtras(d);
        return new z_2(a);
    }
}
