package n;

import androidx.lifecycle.w_2;

/** A handler entry of the asset loader: a is the path handler over the given asset helper. */
public final class a_2 {
    public final w_2 a;

    public a_2(w_2 assetHelper) {
        a = new w_2(assetHelper);
    }
}
