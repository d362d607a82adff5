package androidx.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Lays a window out edge to edge behind transparent system bars, below API 28. */
public class EdgeToEdgeBase {
    /** The scrim laid under a navigation bar that can't be transparent (below API 29). */
    public static final int DEFAULT_DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    public void setUp(SystemBarStyle status, SystemBarStyle navigation, Window window, View decor,
            boolean statusDark, boolean navigationDark) {
        layOutBehindBars(window, decor);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Light navigation-bar icons need API 26, so a light bar gets the scrim below 29.
        window.setNavigationBarColor(navigationDark ? Color.TRANSPARENT : DEFAULT_DARK_SCRIM);
    }

    void layOutBehindBars(Window window, View decor) {
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /** Sets the display cutout mode: nothing below 28. */
    public void adjustLayoutInDisplayCutoutMode(Window window) {}
}
