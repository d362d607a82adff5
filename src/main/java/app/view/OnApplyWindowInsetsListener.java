package app.view;

import android.view.View;

/** Hears the window insets applied to a view. */
public interface OnApplyWindowInsetsListener {
  WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
