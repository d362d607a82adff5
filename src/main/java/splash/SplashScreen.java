package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import app.web.InsetsListener;

import com.chinesebots.chinesepocketbot.R;

/** The splash screen below API 31 and ApiSplashScreen's base. */
public class SplashScreen {
    public final Activity activity;
    public KeepOnScreenCondition keepOnScreenCondition;

    public SplashScreen(Activity activity) {
        this.activity = activity;
    }

    /** Installs the splash screen: the activity takes its post-splash theme. */
    public void install() {
        setPostSplashScreenTheme(activity.getTheme(), new TypedValue());
    }

    /** Holds the first draws while the condition says so. */
    public void setKeepOnScreenCondition(InsetsListener condition) {
        keepOnScreenCondition = condition;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(this, content, 0));
    }

    public final void setPostSplashScreenTheme(Resources.Theme theme, TypedValue value) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            activity.setTheme(value.resourceId);
        }
    }
}
