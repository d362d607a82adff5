/*
 * Wraps each platform WindowInsets for the listener and unwraps the listener's result back into
 * what the view returns.
 */
package app.view;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class ViewCompat {
  private ViewCompat() {}

  /** Sets the listener on the view; the consumed result consumes the platform insets. */
  public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
    view.setOnApplyWindowInsetsListener((target, platformInsets) -> {
      WindowInsets result =
          listener.onApplyWindowInsets(target, new WindowInsetsCompat(platformInsets)).impl.insets;
      if (result != null) return result;
      // A null result comes from CONSUMED. API 30 has a shared consumed constant, while earlier
      // versions get a consumed copy.
      return Build.VERSION.SDK_INT >= 30
          ? WindowInsets.CONSUMED : platformInsets.consumeSystemWindowInsets();
    });
  }
}
