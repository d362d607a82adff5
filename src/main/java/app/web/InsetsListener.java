/*
 * Turns window insets into a JSON object of density-independent sizes, which the activity stores
 * and pushes to the page. It also holds the splash screen until the activity reports the page as
 * loaded. Each insets pass replaces activity.insets entirely.
 */
package app.web;

import android.view.View;

import app.view.Insets;
import app.view.OnApplyWindowInsetsListener;
import app.view.WindowInsetsCompat;

import keel.signalapp.MainActivity;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/** Forwards system-bar/IME insets to the page and keeps the splash screen up until the page is loaded. */
public final class InsetsListener implements splash.KeepOnScreenCondition, OnApplyWindowInsetsListener {
  public final MainActivity activity;

  public InsetsListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldKeepOnScreen() {
    return !activity.initialized;
  }

  @Override public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat fullInsets) {
    try {
      Intrinsics.checkNotNullParameter(view, "<unused var>");
      Insets insets = fullInsets.impl.getInsets(647);
      Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
      Insets ime = fullInsets.impl.getInsets(8);
      Intrinsics.checkNotNullExpressionValue(ime, "getInsets(...)");

      float density = activity.getResources().getDisplayMetrics().density;
      // Pixel values are divided by density and rounded, and bottom takes the larger of the two
      // bottoms. With density 2.75, a top of 66px gives 24, and bottoms of 48 and 800 give 291
      // with keyboard true.
      activity.insets = new JSONObject()
          .put("top", MathKt.roundToInt(insets.top / density))
          .put("bottom", MathKt.roundToInt(Math.max(insets.bottom, ime.bottom) / density))
          .put("left", MathKt.roundToInt(insets.left / density))
          .put("right", MathKt.roundToInt(insets.right / density))
          .put("keyboard", ime.bottom > insets.bottom);
      activity.pushInsets();
      return WindowInsetsCompat.CONSUMED;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
