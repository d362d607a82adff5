package androidx.activity;

import android.graphics.Color;

public final class n_2 {
    private n_2() {}

    /** The scrim laid under a navigation bar that can't be transparent (below API 29). */
    public static final int a = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
