package app.web;

import androidx.webkit.internal.ApiFeature;

/** WebView features as the WebView APK in use lists them. */
public final class WebViewFeatures {
  private WebViewFeatures() {}

  /** True only where the WebView APK in use lists the feature through the support library glue. */
  public static boolean isSupportedByWebView(String feature) {
    for (ApiFeature apiFeature : ApiFeature.values()) {
      if (apiFeature.getPublicFeatureName().equals(feature)) return apiFeature.isSupportedByWebView();
    }
    return false;
  }
}
