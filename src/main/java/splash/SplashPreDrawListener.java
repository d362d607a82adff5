package splash;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * OnPreDrawListener that checks a {@link KeepOnScreenCondition}, and when false it removes the
 * listener and allows the view to draw.
 */
public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final SplashScreen splashScreen;
    public final View view;

    public SplashPreDrawListener(SplashScreen splashScreen, View view, int mode) {
        this.mode = mode;
        this.splashScreen = splashScreen;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // Mode 0 reads the condition from the base splash object and any other mode from
        // ApiSplashScreen. ApiSplashScreen passes 1.
        boolean shouldKeepOnScreen = mode == 0
                ? splashScreen.keepOnScreenCondition.shouldKeepOnScreen()
                : ((ApiSplashScreen) splashScreen).keepOnScreenCondition.shouldKeepOnScreen();
        if (!shouldKeepOnScreen) {
            // Once the condition is false, the listener removes itself so later frames skip the
            // check.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        // Returning false cancels this frame, which keeps the splash visible.
        return false;
    }
}
