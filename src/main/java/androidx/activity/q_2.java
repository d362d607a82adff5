package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

/** API 28: content also reaches into the cutout on the short edges. */
public class q_2 extends o_2 {
    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
