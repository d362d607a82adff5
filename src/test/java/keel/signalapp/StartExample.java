/*
 * Starts MainActivity under Robolectric, then plays the WebView once: the activity's WebViewClient
 * serves the URL it asked to load and is told the page finished. The results are printed, not
 * asserted.
 */
package keel.signalapp;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start (README): launches MainActivity as Android would, then plays the WebView's part once.
 * The test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
  @Test public void start() throws Exception {
    // setup() runs create through resume, so the activity has issued its load before the shadow is
    // read.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WebView webView = activity.webView;
    ShadowWebView shadow = shadowOf(webView);
    String url = shadow.getLastLoadedUrl();
    WebViewClient client = shadow.getWebViewClient();
    // Requesting the page before calling onPageFinished keeps the order a real load follows.
    WebResourceResponse page = client.shouldInterceptRequest(webView, MainActivityTest.request(url));
    client.onPageFinished(webView, url);

    System.out.println("Loaded URL: " + url);
    System.out.println("User agent: " + webView.getSettings().getUserAgentString());
    System.out.println("Served page (" + page.getMimeType() + "): "
        + new String(page.getData().readNBytes(160), StandardCharsets.UTF_8));
    // The shadow keeps only the last evaluated script.
    System.out.println("JavaScript sent to the page: " + shadow.getLastEvaluatedJavascript());
  }
}
