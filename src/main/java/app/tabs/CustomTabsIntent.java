package app.tabs;

import android.content.Intent;
import android.os.Bundle;

/** A built Custom Tab: its Intent and its start options (none). */
public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    /** Builds a Custom Tab: intent is its Intent, defaultColorScheme the toolbar colours. */
    public static final class Builder {
        public final Intent intent = new Intent(Intent.ACTION_VIEW);
        public Bundle defaultColorScheme;

        public CustomTabsIntent build() {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
            if (defaultColorScheme != null) intent.putExtras(defaultColorScheme);
            return new CustomTabsIntent(intent, null);
        }
    }
}
