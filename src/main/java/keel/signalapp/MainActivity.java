/*
 * Hosts a single WebView that shows the site's pages, with splash screen, system-bar theming and a
 * JavaScript bridge wired up in onCreate. onCreate installs the splash screen, themes the bars,
 * configures WebView settings and the user agent, routes requests through per-host path matchers,
 * and then either restores saved WebView state or loads the start page tagged with the system
 * theme. Afterwards theme changes and safe-area insets reach the page through evaluateJavascript,
 * and openLink sends links to a Custom Tab or another app using darkTheme. WebView state is saved
 * with the activity state, and the WebView is destroyed in onDestroy.
 */
package keel.signalapp;

import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeBase;
import androidx.activity.FixedDarkMode;
import androidx.activity.SystemBarStyle;

import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebSettingsNoOpAdapter;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import com.chinesebots.chinesepocketbot.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.tabs.CustomTabsIntent;
import app.view.InsetsController;
import app.view.InsetsControllerApi20;
import app.view.InsetsControllerApi30;
import app.view.InsetsControllerApi35;
import app.view.ViewCompat;
import app.web.AppAssets;
import app.web.AssetLoader;
import app.web.AssetWebViewClient;
import app.web.InsetsListener;
import app.web.JsBridge;
import app.web.NavigationState;
import app.web.PathHandlerEntry;
import app.web.PathMatcher;
import app.web.WebViewFeatures;

import splash.ApiSplashScreen;
import splash.SplashScreen;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainActivity extends ComponentActivity {
    public static final int DEFAULT = 0;

    /**
     * Site host read from R.string.site_host in onCreate; it builds the start URL and is the host
     * every PathMatcher is bound to.
     */
    public String host;
    /**
     * Created in onCreate; pushInsets checks for null, but onConfigurationChanged,
     * onSaveInstanceState and onDestroy use it directly and so depend on onCreate having run.
     */
    public WebView webView;

    // Current safe-area insets, pushed to the web side.
    public JSONObject insets = new JSONObject()
            .put("top", 0).put("bottom", 0).put("left", 0).put("right", 0);

    public boolean initialized;

    // Whether the web content is in dark theme. Read when a Custom Tab opens so
    // it themes to match the app. Defaults to light.
    public boolean darkTheme;

    /**
     * Declared to throw JSONException because the insets field initializer calls JSONObject.put,
     * which declares it.
     */
    public MainActivity() throws JSONException {}

    // Opens http(s) links in a Custom Tab themed like the app, anything else in
    // the matching external app.
    public static final void openLink(MainActivity activity, Uri uri) {
        try {
            // Only http and https go to a Custom Tab; a mailto or tel URI, for example, opens in
            // whatever app handles ACTION_VIEW, started in a new task.
            if (!"https".equals(uri.getScheme()) && !"http".equals(uri.getScheme())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            boolean dark = activity.darkTheme;
            int color = activity.getColor(dark ? R.color.surface_dark : R.color.surface_light);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            Intent builderIntent = builder.intent;
            builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // Color scheme extra 2 means dark and 1 means light, so the tab follows darkTheme
            // rather than the system night mode.
            builderIntent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", dark ? 2 : 1);
            Bundle toolbarColors = new Bundle();
            // ORing in 0xff000000 forces full alpha, e.g. a resource color 0x00202020 becomes the
            // opaque 0xff202020.
            toolbarColors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", 0xff000000 | color);
            builder.defaultColorScheme = toolbarColors;
            CustomTabsIntent customTab = builder.build();
            Intent tabIntent = customTab.intent;
            tabIntent.setData(uri);
            activity.startActivity(tabIntent, customTab.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
            // When no Custom Tab provider or handler exists, retry as a plain ACTION_VIEW without
            // the new-task flag; if that also finds no activity, the link is dropped silently.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ignored) {}
        }
    }

    public final boolean isDarkMode() {
        // Only UI_MODE_NIGHT_YES counts as dark; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // return false.
        int nightModeFlags = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    // Apply the theme to the system bars: the bar style first, then the
    // appearance of the bar buttons.
    public final void applyTheme(final boolean dark) {
        // One style object serves both the status bar and the navigation bar in the setUp call
        // below.
        final SystemBarStyle style = dark ? new SystemBarStyle(UiModeManager.MODE_NIGHT_YES, FixedDarkMode.DARK)
                : new SystemBarStyle(UiModeManager.MODE_NIGHT_NO, FixedDarkMode.LIGHT);

        View view = getWindow().getDecorView();
        Resources resources = view.getResources();
        Lambda detectDarkMode = style.detectDarkMode;
        // Each bar's darkness is evaluated separately by calling the style's detectDarkMode with
        // the decor view's resources.
        boolean statusBarDark = (Boolean) ((Function1) detectDarkMode).invoke(resources);
        Resources navigationResources = view.getResources();
        boolean navigationBarDark = (Boolean) ((Function1) detectDarkMode).invoke(navigationResources);

        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdgeBase impl;
        // Pick the newest edge-to-edge implementation the running SDK supports: 30 and up, 29, 28,
        // otherwise the base version.
        if (sdk >= 30) {
            impl = new EdgeToEdgeApi30();
        } else if (sdk >= 29) {
            impl = new EdgeToEdgeApi29();
        } else if (sdk >= 28) {
            impl = new EdgeToEdgeApi28();
        } else {
            impl = new EdgeToEdgeBase();
        }
        impl.setUp(style, style, getWindow(), view, statusBarDark, navigationBarDark);
        // After setUp, the chosen implementation also adjusts the window's
        // layout-in-display-cutout mode.
        impl.adjustLayoutInDisplayCutoutMode(getWindow());

        Window window = getWindow();
        int controllerSdk = Build.VERSION.SDK_INT;
        InsetsController controller;
        // Insets controller by SDK: one for 35 and up, one for 30 to 34, and the API 20 variant
        // for everything older.
        if (controllerSdk >= 35) {
            controller = new InsetsControllerApi35(window);
        } else if (controllerSdk >= 30) {
            controller = new InsetsControllerApi30(window);
        } else {
            controller = new InsetsControllerApi20(window);
        }
        // A light appearance means dark buttons for a light theme, hence the negation
        controller.setAppearanceLightStatusBars(!dark);
        controller.setAppearanceLightNavigationBars(!dark);
    }

    /**
     * Sends the current insets to the page as a JSON literal, e.g.
     * window.signalShell.insets({"top":0,"bottom":0,"left":0,"right":0}); the window.signalShell
     * && guard makes the call do nothing until the page defines that object, and a null webView
     * returns early.
     */
    public final void pushInsets() {
        if (webView == null) return;
        webView.evaluateJavascript(
                "window.signalShell && window.signalShell.insets(" + insets + ")", null);
    }

    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relay the system theme to the web side.
        String mode = isDarkMode() ? "dark" : "light";
        // Only the string 'dark' or 'light' is sent to the page; darkTheme and the system bars are
        // left as they are here.
        webView.evaluateJavascript(
                "window.signalShell && window.signalShell.system('" + mode + "')", null);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        SplashScreen splashScreen;
        // API 31 and later use ApiSplashScreen, which watches for the platform splash view; older
        // versions use the base SplashScreen.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new ApiSplashScreen(this);
        } else {
            splashScreen = new SplashScreen(this);
        }
        // install() runs before super.onCreate. setKeepOnScreenCondition() runs after it because
        // ApiSplashScreen.setKeepOnScreenCondition looks up android.R.id.content.
        splashScreen.install();
        super.onCreate(savedInstanceState);
        // This InsetsListener instance serves only as the keep-on-screen condition; a separate
        // instance receives the WebView's insets below.
        splashScreen.setKeepOnScreenCondition(new InsetsListener(this));

        host = getString(R.string.site_host);
        // At startup the system bars follow the system night mode, independent of darkTheme.
        applyTheme(isDarkMode());
        // WebView remote debugging is switched on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView = new WebView(this);
        webView.setBackgroundColor(getColor(R.color.surface));
        setContentView(webView);

        WebSettings s = webView.getSettings();
        // JavaScript and DOM storage are on; file and content access, extra windows and zoom are
        // off, and text zoom is pinned at 100 percent.
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        s.setSupportMultipleWindows(false);
        s.setSupportZoom(false);
        s.setBuiltInZoomControls(false);
        s.setTextZoom(100);
        // Append to the default user agent rather than replacing it.
        String userAgent = s.getUserAgentString();
        // Example: an app name of 'My App' with version 1.2 appends ' My-App-Android/1.2' to the
        // default agent; a null versionName leaves the suffix ending in '-Android/'.
        String appName = getString(R.string.app_name).replace(' ', '-');
        String versionName;
        try {
            // Looks up this app's own package; a NameNotFoundException is rethrown unchecked
            // through sneakyThrow, and writing it as a throw lets the compiler treat versionName
            // as assigned afterwards.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        s.setUserAgentString(userAgent + " " + appName + "-Android/"
                + (versionName == null ? "" : versionName));

        // Configure algorithmic darkening where the WebView supports it.
        if (WebViewFeatures.isSupportedByWebView("ALGORITHMIC_DARKENING")) {
            WebSettings darkeningSettings = webView.getSettings();
            // Second check against the internal feature table; throws
            // UnsupportedOperationException when darkening is unavailable.
            if (!WebViewFeatureInternal.ALGORITHMIC_DARKENING.isSupportedByWebView()) {
                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
            }
            WebSettingsAdapter settingsAdapter;
            try {
                // Converts the framework WebSettings into the support-library boundary interface
                // so the setting can be applied through the WebView provider.
                WebkitToCompatConverterBoundaryInterface converter =
                        WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter();
                settingsAdapter = new WebSettingsAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                        WebSettingsBoundaryInterface.class,
                        converter.convertSettings(darkeningSettings)));
            } catch (ClassCastException e) {
                // A ClassCastException is tolerated only on API 30 when the settings object is
                // android.webkit.WebSettingsWrapper; then a no-op adapter is used and the
                // darkening call below has no effect. Any other cast failure propagates.
                if (Build.VERSION.SDK_INT != 30
                        || !"android.webkit.WebSettingsWrapper".equals(darkeningSettings.getClass().getCanonicalName())) {
                    throw e;
                }
                Log.e("WebSettingsCompat",
                        "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                        e);
                settingsAdapter = new WebSettingsNoOpAdapter();
            }
            // Allows algorithmic darkening of web content through whichever adapter was built
            // above.
            settingsAdapter.setAlgorithmicDarkeningAllowed(true);
        }

        // One handler, AppAssets, is registered; each handler is paired with the site host in a
        // PathMatcher, and the AssetLoader built from those matchers backs the WebView client.
        ArrayList<PathHandlerEntry> handlers = new ArrayList<>();
        handlers.add(new PathHandlerEntry(new AppAssets(this)));
        ArrayList<PathMatcher> matchers = new ArrayList<>();
        int size = handlers.size();
        for (int index = 0; index < size; index++) {
            PathHandlerEntry handler = handlers.get(index);
            matchers.add(new PathMatcher(host, handler.pathHandler));
        }
        webView.setWebViewClient(new AssetWebViewClient(new AssetLoader(matchers), this));

        // Page scripts reach the JsBridge as the global object SignalAndroid.
        webView.addJavascriptInterface(new JsBridge(this), "SignalAndroid");
        InsetsListener insetsListener = new InsetsListener(this);
        // Window insets delivered to the WebView go to this listener.
        ViewCompat.setOnApplyWindowInsetsListener(webView, insetsListener);

        // Back presses go to NavigationState; passing this activity ties the callback to its
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new NavigationState(this));

        // restoreState returns null when the bundle holds no usable WebView state, so the start
        // page then loads as on a fresh launch; after a successful restore no URL is loaded.
        if (savedInstanceState != null && webView.restoreState(savedInstanceState) != null) {
            return;
        }
        String startUrl = "https://" + host + "/app/";
        // Tell the page the system theme on first load.
        String system = isDarkMode() ? "dark" : "light";
        // Example: in night mode this loads /app/index.html?system=dark over https from the site
        // host.
        webView.loadUrl(startUrl + "index.html?system=" + system);
    }

    @Override public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved into the same bundle that onCreate later passes to restoreState.
        webView.saveState(outState);
    }

    @Override public final void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is cast at runtime and the original exception
        // propagates; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
