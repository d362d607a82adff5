package androidx.lifecycle;

/** One holder for the asset loader's parts: matchers, path handler, asset helper. */
public class w_2 {
    public final Object a;

    public w_2(Object a) {
        this.a = a;
    }
}
