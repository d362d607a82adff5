package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** API 29: both bars transparent, with no contrast scrim. */
public class s_2 extends q_2 {
    @Override
    public void b(d0_2 status, d0_2 navigation, Window window, View decor, boolean statusDark,
            boolean navigationDark) {
        super.b(status, navigation, window, decor, statusDark, navigationDark);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
