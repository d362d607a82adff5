package o;

import android.graphics.Insets;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import display.DisplayCutoutHelper;

/** Window insets, read by type. */
public final class z_2 {
    /** The consumed insets. */
    public static final z_2 b = new z_2(null);

    public final Impl a;

    public z_2(WindowInsets insets) {
        a = new Impl(insets);
    }

    /** WindowInsets.Type.displayCutout(), a constant below API 30. */
    static final int DISPLAY_CUTOUT = 1 << 7;

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the types in typeMask (WindowInsets.Type bits), in pixels. */
        public k.a_2 f(int typeMask) {
            if (Build.VERSION.SDK_INT >= 30) {
                Insets typed = insets.getInsets(typeMask);
                return new k.a_2(typed.left, typed.top, typed.right, typed.bottom);
            }
            // Below 30 the bars come from the system-window insets; the IME has none here.
            k.a_2 result = (typeMask & h_2.a) != 0
                    ? new k.a_2(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
                    : new k.a_2(0, 0, 0, 0);
            DisplayCutout cutout = Build.VERSION.SDK_INT >= 28 ? insets.getDisplayCutout() : null;
            if ((typeMask & DISPLAY_CUTOUT) != 0 && cutout != null) {
                result = new k.a_2(Math.max(result.a, DisplayCutoutHelper.getLeftInset(cutout)),
                        Math.max(result.b, DisplayCutoutHelper.getTopInset(cutout)),
                        Math.max(result.c, DisplayCutoutHelper.getRightInset(cutout)),
                        Math.max(result.d, DisplayCutoutHelper.getBottomInset(cutout)));
            }
            return result;
        }
    }
}
