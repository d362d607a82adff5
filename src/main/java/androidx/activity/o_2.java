package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Lays a window out edge to edge behind transparent system bars, below API 28. */
public class o_2 {
    public void b(d0_2 status, d0_2 navigation, Window window, View decor, boolean statusDark,
            boolean navigationDark) {
        layOutBehindBars(window, decor);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Light navigation-bar icons need API 26, so a light bar gets the scrim below 29.
        window.setNavigationBarColor(navigationDark ? Color.TRANSPARENT : n_2.a);
    }

    void layOutBehindBars(Window window, View decor) {
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Sets the display cutout mode: nothing below 28. */
    public void a(Window window) {}
}
