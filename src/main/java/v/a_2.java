package v;

import androidx.lifecycle.w_2;

/** Matches requests on a host (a) under a path prefix (b) to a path handler (c). */
public final class a_2 {
    public final String a;
    public final String b = "/app/";
    public final w_2 c;

    public a_2(String host, w_2 handler) {
        a = host;
        c = handler;
    }
}
