package o;

import android.view.Window;

/** Bar appearance from API 35, as from 30. */
public final class c0_2 extends b0_2 {
    public c0_2(Window window) {
        super(window);
    }
}
