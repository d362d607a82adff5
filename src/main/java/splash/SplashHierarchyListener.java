/*
 * Decor-view hierarchy listener that ApiSplashScreen installs to spot the platform
 * SplashScreenView when it is added. It acts on the first such child only, then unregisters itself
 * from the activity's decor view, so later children are ignored.
 */
package splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import keel.signalapp.MainActivity;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final MainActivity activity;

    public SplashHierarchyListener(ApiSplashScreen splashScreen, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Children that are not a SplashScreenView pass through with no effect and keep the
        // listener registered.
        if (child instanceof SplashScreenView) {
            SplashScreenView splashView = (SplashScreenView) child;
            WindowInsets insets = new WindowInsets.Builder().build();
            Rect childRect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (insets == splashView.getRootView().computeSystemWindowInsets(insets, childRect)) {
                childRect.isEmpty();
            }
            // Stop listening once the splash screen view has been added.
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {}
}
