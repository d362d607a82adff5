/*
 * Connects a WebView to the activity. Requests matching one of the loader's matchers are answered
 * from app assets, trying matchers in list order and letting the first match answer. When the page
 * finishes, the current insets are pushed and the activity is flagged as initialized. Link
 * navigation either stays in the WebView or goes to the activity's openLink.
 */
package app.web;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;
import androidx.webkit.internal.AssetHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import keel.signalapp.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/** Serves asset-backed requests, marks the page as loaded and routes outside links to the system. */
public final class AssetWebViewClient extends WebViewClientCompat {
  public final AssetLoader loader;
  public final MainActivity activity;

  public AssetWebViewClient(AssetLoader loader, MainActivity activity) {
    this.loader = loader;
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(url, "url");
    activity.pushInsets();
    // InsetsListener.shouldKeepOnScreen reads this flag, so setting it ends the splash hold.
    activity.initialized = true;
  }

  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(request, "request");
    Uri url = request.getUrl();
    for (PathMatcher next : loader.matchers) {
      // Only https requests on the matcher's authority and path prefix are served.
      String prefix = next.path;
      AssetsPathHandler handler =
          (url.getScheme().equals("https") && url.getAuthority().equals(next.authority) && url.getPath().startsWith(prefix))
              ? next.handler
              : null;
      if (handler == null) continue;
      // Strips the matcher prefix: for prefix "/assets" and path "/assets/img/a.svgz" this leaves
      // "/img/a.svgz", and the next line drops the leading slash to give "img/a.svgz"; a bare "/"
      // is kept as is.
      String path = url.getPath().replaceFirst(prefix, "");
      try {
        AppAssets assets = handler.assets;
        String assetPath = (path.length() > 1 && path.charAt(0) == '/') ? path.substring(1) : path;
        InputStream inputStream = assets.context.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
        // An .svgz asset is gzip-compressed, so its stream is unwrapped, while the MIME type is
        // still guessed from the name.
        if (assetPath.endsWith(".svgz")) {
          inputStream = new GZIPInputStream(inputStream);
        }
        String mimeType = AssetHelper.guessMimeType(path);
        return new WebResourceResponse(mimeType, null, inputStream);
      } catch (IOException e) {
        Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
        // A failed open answers with an empty response rather than null, so the WebView does not
        // load that URL itself.
        return new WebResourceResponse(null, null, null);
      }
    }
    // Null lets the WebView handle the request normally.
    return null;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(request, "request");
    Uri url = request.getUrl();
    // Pages under /app/ on our own host load in place; anything else goes to the system.
    String host = activity.host;
    if (host == null) Intrinsics.throwUninitializedPropertyAccessException("host");
    if (Intrinsics.areEqual(url.getHost(), host)
        && (url.getPath() == null ? "" : url.getPath()).startsWith("/app/")) {
      // False keeps navigation in the WebView, and true below means the link was handed to
      // openLink.
      return false;
    }
    MainActivity.openLink(activity, url);
    return true;
  }
}
