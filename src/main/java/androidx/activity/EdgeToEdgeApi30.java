package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** API 30 and up: the window stops fitting the system bars, and content always reaches the cutout. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    void layOutBehindBars(Window window, View decor) {
        window.setDecorFitsSystemWindows(false);
    }

    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
