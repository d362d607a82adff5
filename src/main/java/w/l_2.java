package w;

import androidx.lifecycle.w_2;
import androidx.webkit.internal.WebViewGlueCommunicator;

public final class l_2 {
    private l_2() {}

    /** Holds the WebView's WebkitToCompatConverterBoundaryInterface. */
    public static final w_2 a = new w_2(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
}
