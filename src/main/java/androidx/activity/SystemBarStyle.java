package androidx.activity;

import kotlin.jvm.internal.Lambda;

/** A system bar style: its night mode and how it tells whether the bar is dark. */
public final class SystemBarStyle {
    public final Lambda detectDarkMode;

    public SystemBarStyle(int nightMode, Lambda detectDarkMode) {
        this.detectDarkMode = detectDarkMode;
    }
}
