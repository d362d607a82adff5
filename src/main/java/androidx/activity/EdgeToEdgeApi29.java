/*
 * Runs the API 28 setup, then makes the navigation bar transparent even where the base chose the
 * dark scrim, and turns off the system's contrast scrim on both bars.
 */
package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** API 29: both bars transparent, with no contrast scrim. */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    public void setUp(SystemBarStyle status, SystemBarStyle navigation, Window window, View decor,
            boolean statusDark, boolean navigationDark) {
        super.setUp(status, navigation, window, decor, statusDark, navigationDark);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
