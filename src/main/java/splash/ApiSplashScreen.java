/*
 * Splash screen variant for API 31 and later that watches the decor view's children and holds
 * drawing with a pre-draw listener. install must run first to register the hierarchy listener;
 * setKeepOnScreenCondition then stores the condition and attaches a SplashPreDrawListener in mode
 * 1 to the content view, which reads the condition through this class.
 */
package splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.web.InsetsListener;

import keel.signalapp.MainActivity;

/**
 * Impl for API 31 or greater.
 */
public final class ApiSplashScreen extends SplashScreen {
    public SplashPreDrawListener preDrawListener;
    public final SplashHierarchyListener hierarchyListener;

    public ApiSplashScreen(MainActivity activity) {
        super(activity);
        hierarchyListener = new SplashHierarchyListener(this, activity);
    }

    @Override
    public final void install() {
        MainActivity activity = (MainActivity) this.activity;
        Resources.Theme theme = activity.getTheme();
        setPostSplashScreenTheme(theme, new TypedValue());
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public final void setKeepOnScreenCondition(InsetsListener condition) {
        // SplashPreDrawListener reads this condition on every frame.
        keepOnScreenCondition = condition;
        View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = content.getViewTreeObserver();
        // Removes the listener from an earlier call, while the observer is still alive, so
        // repeated calls don't stack pre-draw listeners.
        if (preDrawListener != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        observer.addOnPreDrawListener(preDrawListener = new SplashPreDrawListener(this, content, 1));
    }
}
