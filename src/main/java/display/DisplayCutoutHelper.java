/*
 * Static helpers that return each safe inset of a DisplayCutout, plus a lookup that casts an
 * untyped object to Icon to read its resource id.
 */
package display;

import android.graphics.drawable.Icon;
import android.view.DisplayCutout;

public abstract class DisplayCutoutHelper {
    public static int getBottomInset(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getLeftInset(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getRightInset(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getTopInset(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    /**
     * Throws ClassCastException when the object is not an Icon.
     */
    public static int getIconResId(Object object) {
        return ((Icon) object).getResId();
    }
}
