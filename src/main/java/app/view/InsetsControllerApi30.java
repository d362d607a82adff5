/*
 * Sets bar icon appearance through the window's WindowInsetsController, one APPEARANCE bit per
 * bar; InsetsControllerApi35 reuses it unchanged.
 */
package app.view;

import android.view.Window;
import android.view.WindowInsetsController;

/** Bar appearance from API 30, through the window's insets controller. */
public class InsetsControllerApi30 extends InsetsController {
  private final Window window;

  public InsetsControllerApi30(Window window) {
    this.window = window;
  }

  @Override
  public void setAppearanceLightStatusBars(boolean light) {
    setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
  }

  @Override
  public void setAppearanceLightNavigationBars(boolean light) {
    setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
  }

  private void setAppearance(int appearance, boolean on) {
    // The second argument is the mask of bits to change: passing the bit sets it, passing 0 clears
    // it, and other appearance bits stay as they were.
    window.getInsetsController().setSystemBarsAppearance(on ? appearance : 0, appearance);
  }
}
