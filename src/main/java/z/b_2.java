package z;

import androidx.webkit.internal.ApiFeature;

import java.util.Objects;

/** Null checks and small helpers shared by the app's classes. */
public final class b_2 {
    private b_2() {}

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void b(Object value) {
        Objects.requireNonNull(value);
    }

    /** Checks the result of an expression, named in the message. */
    public static void d(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /** Checks a parameter, named in the message. */
    public static void e(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /** True only where the WebView APK in use lists the feature through the support library glue. */
    public static boolean i(String feature) {
        for (ApiFeature apiFeature : ApiFeature.values()) {
            if (apiFeature.getPublicFeatureName().equals(feature)) return apiFeature.isSupportedByWebView();
        }
        return false;
    }

    /** Rounds to the nearest int. */
    public static int j(float value) {
        return Math.round(value);
    }

    /** Throws: the named property was read before it was set. */
    public static void m(String property) {
        throw new IllegalStateException("property " + property + " has not been initialized");
    }
}
