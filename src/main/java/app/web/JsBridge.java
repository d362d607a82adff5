/*
 * Exposes methods to the page's JavaScript: open and theme pass their string to a UiTask of kind 0
 * or 1 on the UI thread, while version answers directly.
 */
package app.web;

import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import keel.signalapp.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/** Page -> host calls exposed to the page's JavaScript. */
public final class JsBridge {
  public final MainActivity activity;

  public JsBridge(MainActivity activity) {
    this.activity = activity;
  }

  @JavascriptInterface
  public final void open(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // JavaScript interface calls arrive off the UI thread, so the work is posted with
    // runOnUiThread.
    activity.runOnUiThread(new UiTask(activity, url, 0));
  }

  @JavascriptInterface
  public final void theme(String mode) {
    Intrinsics.checkNotNullParameter(mode, "mode");
    activity.runOnUiThread(new UiTask(activity, mode, 1));
  }

  @JavascriptInterface
  public final String version() throws PackageManager.NameNotFoundException {
    String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
    // A missing versionName is returned as an empty string.
    return versionName == null ? "" : versionName;
  }
}
