package androidx.lifecycle;

import java.net.URLConnection;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

/**
 * One holder for the asset loader's parts (matchers, path handler, asset helper) and for the
 * WebView support library's settings adapter and converter.
 */
public class w_2 {
    public final Object a;

    public w_2(Object a) {
        this.a = a;
    }

    /** The MIME type of a path, by its extension. */
    public static String d(String path) {
        if (path.endsWith(".svgz")) return "image/svg+xml";
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "text/plain" : type;
    }

    /** Allows algorithmic darkening on the held settings. */
    public void e() {
        ((WebSettingsBoundaryInterface) a).setAlgorithmicDarkeningAllowed(true);
    }
}
