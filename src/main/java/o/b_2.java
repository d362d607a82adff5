package o;

import android.view.View;

/** Hears the window insets applied to a view. */
public interface b_2 {
    z_2 b(View view, z_2 insets);
}
