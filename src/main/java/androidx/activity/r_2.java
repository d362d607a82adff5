package androidx.activity;

import android.view.WindowInsets;

public final class r_2 {
    private r_2() {}

    public static WindowInsets.Builder c() {
        return new WindowInsets.Builder();
    }
}
