package splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.z_2;

import app.web.InsetsListener;

import keel.signalapp.MainActivity;

/**
 * Impl for API 31 or greater.
 */
public final class ApiSplashScreen extends z_2 {
    public SplashPreDrawListener preDrawListener;
    public final SplashHierarchyListener hierarchyListener;

    public ApiSplashScreen(MainActivity activity) {
        super(activity);
        hierarchyListener = new SplashHierarchyListener(this, activity);
    }

    /**
     * Installs the hierarchy listener on the decor view. It removes itself once the
     * SplashScreenView is added.
     */
    @Override
    public final void b() {
        // Assumes the activity passed to the constructor is a MainActivity.
        MainActivity activity = (MainActivity) this.a;
        Resources.Theme theme = activity.getTheme();
        d(theme, new TypedValue());
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public final void c(InsetsListener condition) {
        // SplashPreDrawListener reads this condition from b on every frame.
        b = condition;
        View content = ((MainActivity) a).findViewById(android.R.id.content);
        ViewTreeObserver observer = content.getViewTreeObserver();
        // Drops any earlier listener so repeated calls leave only one. The isAlive check avoids
        // touching a dead observer.
        if (preDrawListener != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        // Mode 1 makes the listener read the condition from this class.
        observer.addOnPreDrawListener(preDrawListener = new SplashPreDrawListener(this, content, 1));
    }
}
