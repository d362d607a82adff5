/*
 * Sets bar icon appearance by toggling light-bar bits in the decor view's system-UI visibility.
 * Requests are dropped below API 23 for the status bar and below API 26 for the navigation bar,
 * where those flags don't exist.
 */
package app.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Bar appearance below API 30, through the decor view's system-UI flags. */
public final class InsetsControllerApi20 extends InsetsController {
  private final View decor;

  public InsetsControllerApi20(Window window) {
    decor = window.getDecorView();
  }

  @Override
  public void setAppearanceLightStatusBars(boolean light) {
    if (Build.VERSION.SDK_INT >= 23) setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
  }

  @Override
  public void setAppearanceLightNavigationBars(boolean light) {
    if (Build.VERSION.SDK_INT >= 26) setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
  }

  private void setFlag(int flag, boolean on) {
    int flags = decor.getSystemUiVisibility();
    // Only the one bit changes; every other visibility flag, such as the layout flags, is kept.
    decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
  }
}
