package androidx.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import app.web.InsetsListener;

import com.chinesebots.chinesepocketbot.R;

import splash.SplashPreDrawListener;

/**
 * The splash screen below API 31 and ApiSplashScreen's base: a holds the activity, b the
 * keep-on-screen condition. A built Custom Tab uses it too: a holds the Intent, b its start options.
 */
public class z_2 {
    public Object a;
    public Object b;

    public z_2(Object a) {
        this.a = a;
    }

    /** Installs the splash screen: the activity takes its post-splash theme. */
    public void b() {
        d(((Activity) a).getTheme(), new TypedValue());
    }

    /** Holds the first draws while the condition says so. */
    public void c(InsetsListener condition) {
        b = condition;
        View content = ((Activity) a).findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(this, content, 0));
    }

    public final void d(Resources.Theme theme, TypedValue value) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            ((Activity) a).setTheme(value.resourceId);
        }
    }
}
