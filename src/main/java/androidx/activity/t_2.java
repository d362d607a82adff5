package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** API 30 and up: the window stops fitting the system bars, and content always reaches the cutout. */
public class t_2 extends s_2 {
    @Override
    void layOutBehindBars(Window window, View decor) {
        window.setDecorFitsSystemWindows(false);
    }

    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
