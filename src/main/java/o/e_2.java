package o;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class e_2 {
    private e_2() {}

    /** Sets the listener on the view; the consumed result consumes the platform insets. */
    public static void b(View view, b_2 listener) {
        view.setOnApplyWindowInsetsListener((target, platformInsets) -> {
            WindowInsets result = listener.b(target, new z_2(platformInsets)).a.insets;
            if (result != null) return result;
            return Build.VERSION.SDK_INT >= 30
                    ? WindowInsets.CONSUMED : platformInsets.consumeSystemWindowInsets();
        });
    }
}
