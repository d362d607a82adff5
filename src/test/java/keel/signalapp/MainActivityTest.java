/*
 * Robolectric tests that drive MainActivity through its lifecycle and check what reaches the
 * WebView and the platform. They cover the start URL and settings, asset serving by the WebView
 * client, link routing to Custom Tabs or other apps, the JavaScript bridge, edge-to-edge layout
 * and bar appearance, inset scripts, the splash pre-draw hold, back handling through the page,
 * saved state and destroy. The helpers read results from Robolectric shadows: the last loaded URL,
 * the last evaluated script and its callback, and the next started activity.
 */
package keel.signalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;

import androidx.webkit.WebViewFeature;

import app.view.WindowInsetsCompat;
import app.web.AssetWebViewClient;
import app.web.InsetsListener;
import app.web.JsBridge;
import app.web.NavigationState;
import app.web.ScriptResultCallback;
import app.web.WebViewFeatures;

import com.chinesebots.chinesepocketbot.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Origin the app's pages load from; only https requests on this host under /app/ are served from
   * assets.
   */
  private static final String SITE = "https://appassets.androidplatform.net";
  /**
   * Script evaluated on back press; the && guard makes it yield a falsy value instead of throwing
   * when the page has no shell object.
   */
  private static final String BACK = "window.signalShell && window.signalShell.back()";
  /**
   * Both light-bar bits; appearance() masks with them so other appearance bits don't affect
   * comparisons.
   */
  private static final int LIGHT_BARS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
      | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

  /**
   * setup() creates, starts, resumes and shows the activity, so its WebView exists and the start
   * page has been loaded.
   */
  private static MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static String lastScript(MainActivity activity) {
    return shadowOf(activity.webView).getLastEvaluatedJavascript();
  }

  private static AssetWebViewClient client(MainActivity activity) {
    return (AssetWebViewClient) shadowOf(activity.webView).getWebViewClient();
  }

  /**
   * Finds the bridge by the name it was added under with addJavascriptInterface.
   */
  private static JsBridge bridge(MainActivity activity) {
    return (JsBridge) shadowOf(activity.webView).getJavascriptInterface("SignalAndroid");
  }

  /**
   * Simulates the page load finishing, which releases what the activity holds until then, such as
   * kept insets and the splash hold.
   */
  private static void finishPage(MainActivity activity) {
    client(activity).onPageFinished(activity.webView, SITE + "/app/index.html");
  }

  private static int appearance(MainActivity activity) {
    return activity.getWindow().getInsetsController().getSystemBarsAppearance() & LIGHT_BARS;
  }

  /**
   * Calls the client as the WebView would for each resource; a null result means the client leaves
   * the request to the network.
   */
  private static WebResourceResponse serve(MainActivity activity, String url) {
    return client(activity).shouldInterceptRequest(activity.webView, request(url));
  }

  /**
   * Throws NullPointerException when getData is null, so call it only on responses that carry
   * data.
   */
  private static String body(WebResourceResponse response) throws IOException {
    return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
  }

  /**
   * A stub top-level GET request with no headers; the tests vary only its URL.
   */
  static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
  }

  /**
   * Builds API 30 platform insets in pixels: the status bar at the top, and the navigation bar and
   * keyboard (IME) at the bottom.
   */
  private static WindowInsets insets(int statusBar, int navigationBar, int keyboard) {
    return new WindowInsets.Builder()
        .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, statusBar, 0, 0))
        .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, navigationBar))
        .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, keyboard))
        .build();
  }

  // Build and start

  @Test public void startsWithConfiguredWebViewAndBridge() {
    MainActivity activity = start();
    WebView webView = activity.webView;
    assertSame(webView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    // The query carries the system night mode: light in the default configuration, and dark in the
    // night test.
    assertEquals(SITE + "/app/index.html?system=light", shadowOf(webView).getLastLoadedUrl());
    WebSettings settings = webView.getSettings();
    // endsWith checks only that the app token follows a space at the end, not what the default
    // agent before it is.
    assertTrue(settings.getUserAgentString().endsWith(" Signal-App-Android/1.0"));
    assertTrue(settings.getJavaScriptEnabled());
    assertTrue(settings.getDomStorageEnabled());
    // File and content URL access are off; app files reach the page through the client's asset
    // interception instead.
    assertFalse(settings.getAllowFileAccess());
    assertFalse(settings.getAllowContentAccess());
    assertEquals(100, settings.getTextZoom());
    assertNotNull(bridge(activity));
  }

  // Page, assets and links

  @Test public void servesAppPathFromAssetsAndLeavesOtherRequests() throws IOException {
    MainActivity activity = start();
    // The MIME type follows the extension: text/html here, and image/svg+xml for the .svgz icon
    // below.
    WebResourceResponse page = serve(activity, SITE + "/app/index.html");
    assertEquals("text/html", page.getMimeType());
    assertTrue(body(page).contains("window.signalShell"));
    WebResourceResponse icon = serve(activity, SITE + "/app/icon.svgz");
    assertEquals("image/svg+xml", icon.getMimeType());
    assertTrue(body(icon).startsWith("<svg"));
    WebResourceResponse missing = serve(activity, SITE + "/app/missing.png");
    // A missing asset under the served path still gets a response with no data stream; returning
    // null would send the request to the network.
    assertNotNull(missing);
    assertNull(missing.getData());
    assertNull(serve(activity, "https://www.example.org/app/index.html"));
    // Plain http to the asset host falls through, as other hosts do.
    assertNull(serve(activity, "http://appassets.androidplatform.net/app/index.html"));
  }

  @Test public void keepsAppLinksAndOpensOthersOutside() {
    MainActivity activity = start();
    WebView webView = activity.webView;
    // false lets the WebView load the link itself, so app pages stay inside it.
    assertFalse(client(activity).shouldOverrideUrlLoading(webView, request(SITE + "/app/next.html")));

    // true tells the WebView the link was handled; an outside https link opens as a Custom Tab
    // instead.
    assertTrue(client(activity).shouldOverrideUrlLoading(webView, request("https://www.example.org/a")));
    Intent tab = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, tab.getAction());
    assertEquals(Uri.parse("https://www.example.org/a"), tab.getData());
    // The toolbar gets the light surface colour made opaque by OR-ing in full alpha, so 0x00fafafa
    // would be expected as 0xfffafafa.
    assertEquals(0xff000000 | activity.getColor(R.color.surface_light),
        tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
    // Scheme 1 is the Custom Tabs light scheme, and title visibility 1 shows the page title; after
    // the page turns dark, the dark scheme 2 is expected.
    assertEquals(1, tab.getIntExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 0));
    assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
    // The session key must be present even though its value is null, because browsers look for
    // that key to treat the Intent as a Custom Tab.
    assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

    assertTrue(client(activity).shouldOverrideUrlLoading(webView, request("mailto:a@example.org")));
    Intent mail = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, mail.getAction());
    // Other schemes go out as a plain VIEW intent without Custom Tab extras, in a new task.
    assertNull(mail.getExtras());
    assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    // With no app to open it, the link is dropped without an error.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(client(activity).shouldOverrideUrlLoading(webView, request("https://www.example.org/b")));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test public void bridgeOpensLinksOnUiThread() throws InterruptedException {
    MainActivity activity = start();
    Thread page = new Thread(() -> bridge(activity).open("https://www.example.org/c"));
    page.start();
    page.join();
    // Nothing has started yet because open posted its work to the main looper, which runs only
    // when it is idled.
    assertNull(shadowOf(activity).peekNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Uri.parse("https://www.example.org/c"), shadowOf(activity).getNextStartedActivity().getData());
  }

  @Test public void bridgeGivesVersionName() throws Exception {
    assertEquals("1.0", bridge(start()).version());
  }

  @Test public void startsWhereWebViewApkLacksAlgorithmicDarkening() {
    // The two checks disagree under Robolectric: the library reports the feature while the WebView
    // APK doesn't, and the activity must still start.
    assertTrue(WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING));
    assertFalse(WebViewFeatures.isSupportedByWebView(WebViewFeature.ALGORITHMIC_DARKENING));
    assertNotNull(start().webView);
  }

  // System bars, theme, insets and splash screen

  @Test public void laysOutEdgeToEdgeWithBarsFollowingNightMode() {
    MainActivity day = start();
    // On API 30 and up, edge to edge means the decor no longer fits system windows, and content
    // reaches into the cutout always.
    assertFalse(day.getWindow().decorFitsSystemWindows());
    // Status bar colour 0 is Color.TRANSPARENT.
    assertEquals(0, day.getWindow().getStatusBarColor());
    assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
        day.getWindow().getAttributes().layoutInDisplayCutoutMode);
    // In day mode both bars get light appearance, which means dark icons over the light page.
    assertEquals(LIGHT_BARS, appearance(day));

    // The + prefix adds night to the current qualifiers, so the next activity started sees night
    // mode and clears both light bits.
    RuntimeEnvironment.setQualifiers("+night");
    MainActivity night = start();
    assertEquals(0, appearance(night));
    assertEquals(SITE + "/app/index.html?system=dark", shadowOf(night.webView).getLastLoadedUrl());
  }

  @Test public void pageThemeSetsBarsBackgroundsAndTabs() {
    MainActivity activity = start();
    int dark = activity.getColor(R.color.surface_dark);
    // The page's theme overrides the system mode: the bars, the WebView background and the decor
    // background all switch to the dark surface colour.
    bridge(activity).theme("dark");
    assertEquals(0, appearance(activity));
    assertEquals(dark, shadowOf(activity.webView).getBackgroundColor());
    assertEquals(dark, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
    // Custom Tabs opened afterwards follow the page theme as well.
    bridge(activity).open("https://www.example.org/");
    Intent tab = shadowOf(activity).getNextStartedActivity();
    assertEquals(0xff000000 | dark, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
    assertEquals(2, tab.getIntExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 0));

    bridge(activity).theme("light");
    assertEquals(LIGHT_BARS, appearance(activity));
    assertEquals(activity.getColor(R.color.surface_light), shadowOf(activity.webView).getBackgroundColor());
  }

  @Test public void systemNightModeChangeReachesPage() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    RuntimeEnvironment.setQualifiers("+night");
    Configuration night = activity.getResources().getConfiguration();
    // assertSame shows the activity handles the night change itself instead of being recreated.
    controller.configurationChange(night);
    assertSame(activity, controller.get());
    // The new mode reaches the page through the guarded system call.
    assertEquals("window.signalShell && window.signalShell.system('dark')", lastScript(activity));
  }

  /**
   * xxhdpi is density 3, so pixel insets are divided by 3: a 96 px status bar becomes 32 dp and a
   * 48 px navigation bar becomes 16 dp.
   */
  @Config(qualifiers = "xxhdpi")
  @Test public void insetsReachPageInDp() {
    // Without setup the activity is only constructed, so onCreate hasn't run and there is no
    // WebView yet when the insets arrive.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity = controller.get();
    // Before the WebView exists the insets are kept, and pushed once the page has loaded.
    new InsetsListener(activity).onApplyWindowInsets(new View(activity), new WindowInsetsCompat(insets(96, 48, 0)));
    controller.create();
    finishPage(activity);
    assertEquals("window.signalShell && window.signalShell.insets("
        + "{\"top\":32,\"bottom\":16,\"left\":0,\"right\":0,\"keyboard\":false})", lastScript(activity));

    // With a 300 px keyboard the bottom becomes 100 dp, which is 300 over 3. The keyboard replaces
    // the navigation bar instead of adding to it, since 348 px would give 116.
    activity.webView.dispatchApplyWindowInsets(insets(96, 48, 300));
    assertEquals("window.signalShell && window.signalShell.insets("
        + "{\"top\":32,\"bottom\":100,\"left\":0,\"right\":0,\"keyboard\":true})", lastScript(activity));
  }

  @Test public void splashHoldsDrawsUntilPageFinished() {
    MainActivity activity = start();
    // After install the activity runs under its post-splash theme.
    assertEquals(R.style.Theme_App, activity.getThemeResId());
    ViewTreeObserver observer = activity.findViewById(android.R.id.content).getViewTreeObserver();
    // dispatchOnPreDraw answers true when a listener cancels the draw.
    assertTrue(observer.dispatchOnPreDraw());
    // Empty kept insets are pushed as {} when the page finishes, showing that the held insets go
    // out at that point.
    activity.insets = new org.json.JSONObject();
    finishPage(activity);
    assertFalse(observer.dispatchOnPreDraw());
    assertEquals("window.signalShell && window.signalShell.insets({})", lastScript(activity));
  }

  // Back press, saved state and teardown

  @Test public void backPressAsksPageAndFallsBackToDefault() {
    MainActivity activity = start();
    // The first press goes to the page: the guarded back script is evaluated, and the press waits
    // for its answer.
    activity.onBackPressed();
    assertEquals(BACK, lastScript(activity));
    // The page answering true means it handled back, so the activity stays.
    shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
    assertFalse(activity.isFinishing());

    activity.onBackPressed();
    ScriptResultCallback answer =
        (ScriptResultCallback) shadowOf(activity.webView).getLastEvaluatedJavascriptCallback();
    // false lets the press fall to the default back, which finishes the activity.
    answer.onReceiveValue("false");
    assertTrue(activity.isFinishing());
    // The page's handler stays enabled afterwards, so later presses still ask the page first.
    assertTrue(answer.state.enabled);
  }

  @Test public void platformBackCallbackRegisteredWhilePageHandlerEnabled() {
    // With OnBackInvokedCallback enabled for the app, the platform routes back through registered
    // callbacks rather than onBackPressed.
    RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
    MainActivity activity = start();
    WindowOnBackInvokedDispatcher platform =
        activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
    OnBackInvokedCallback callback = platform.getTopCallback();
    // The top callback is the one the dispatcher registered for the enabled page handler, and it
    // evaluates the same back script.
    callback.onBackInvoked();
    assertEquals(BACK, lastScript(activity));

    NavigationState state =
        ((ScriptResultCallback) shadowOf(activity.webView).getLastEvaluatedJavascriptCallback()).state;
    // Disabling the handler and then firing its enabled-changed callback makes the dispatcher
    // unregister its platform callback, so it is no longer on top.
    state.enabled = false;
    state.backCallback.invoke();
    assertNotSame(callback, platform.getTopCallback());
  }

  @Test public void recreatedActivityRestoresWebView() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Pushing a history entry makes next.html the current page that gets saved.
    shadowOf(controller.get().webView).pushEntryToHistory(SITE + "/app/next.html");
    Bundle saved = new Bundle();
    controller.saveInstanceState(saved);
    // The restored activity comes back to next.html from the saved Bundle instead of loading the
    // start page again.
    MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
    assertEquals(SITE + "/app/next.html", shadowOf(restored.webView).getLastLoadedUrl());
  }

  @Test public void destroyDestroysWebView() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    WebView webView = controller.get().webView;
    controller.destroy();
    // The WebView is destroyed along with the activity.
    assertTrue(shadowOf(webView).wasDestroyCalled());
  }
}
