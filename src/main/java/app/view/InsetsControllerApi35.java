package app.view;

import android.view.Window;

/** Bar appearance from API 35, as from 30. */
public final class InsetsControllerApi35 extends InsetsControllerApi30 {
  public InsetsControllerApi35(Window window) {
    super(window);
  }
}
