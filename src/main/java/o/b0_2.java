package o;

import android.view.Window;
import android.view.WindowInsetsController;

/** Bar appearance from API 30, through the window's insets controller. */
public class b0_2 extends c0.g_2 {
    private final Window window;

    public b0_2(Window window) {
        this.window = window;
    }

    @Override
    public void h(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void g(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void setAppearance(int appearance, boolean on) {
        window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
    }
}
