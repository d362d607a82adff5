package w;

import androidx.lifecycle.w_2;

/** Settings whose conversion failed: later calls on them do nothing. */
public final class h_2 extends w_2 {
    public h_2(Object a) {
        super(a);
    }

    @Override
    public void e() {}
}
