package app.view;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import display.DisplayCutoutHelper;

/** Window insets, read by type. */
public final class WindowInsetsCompat {
  /** The consumed insets. */
  public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(null);

  /** The system bar types: status | navigation | caption. */
  public static final int SYSTEM_BARS = 1 | 2 | 4;

  /** WindowInsets.Type.displayCutout(), a constant below API 30. */
  static final int DISPLAY_CUTOUT = 1 << 7;

  public final Impl impl;

  public WindowInsetsCompat(WindowInsets insets) {
    impl = new Impl(insets);
  }

  public static final class Impl {
    public final WindowInsets insets;

    Impl(WindowInsets insets) {
      this.insets = insets;
    }

    /** The insets of the types in typeMask (WindowInsets.Type bits), in pixels. */
    public Insets getInsets(int typeMask) {
      if (Build.VERSION.SDK_INT >= 30) {
        android.graphics.Insets typed = insets.getInsets(typeMask);
        return new Insets(typed.left, typed.top, typed.right, typed.bottom);
      }
      // Below 30 the bars come from the system-window insets; the IME has none here.
      Insets result = (typeMask & SYSTEM_BARS) != 0
          ? new Insets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
              insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
          : new Insets(0, 0, 0, 0);
      DisplayCutout cutout = Build.VERSION.SDK_INT >= 28 ? insets.getDisplayCutout() : null;
      if ((typeMask & DISPLAY_CUTOUT) != 0 && cutout != null) {
        result = new Insets(Math.max(result.left, DisplayCutoutHelper.getLeftInset(cutout)),
            Math.max(result.top, DisplayCutoutHelper.getTopInset(cutout)),
            Math.max(result.right, DisplayCutoutHelper.getRightInset(cutout)),
            Math.max(result.bottom, DisplayCutoutHelper.getBottomInset(cutout)));
      }
      return result;
    }
  }
}
