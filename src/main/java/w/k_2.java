package w;

import androidx.webkit.internal.WebViewFeatureInternal;

/** Algorithmic darkening as a WebView feature. */
public final class k_2 {
    public static final k_2 d = new k_2();

    private k_2() {}

    /** True where the WebView APK supports it. */
    public boolean b() {
        return WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView();
    }
}
