package androidx.activity;

import kotlin.jvm.internal.Lambda;

/** A system bar style: its night mode and how it tells whether the bar is dark (b). */
public final class d0_2 {
    public final Lambda b;

    public d0_2(int nightMode, Lambda detectDarkMode) {
        b = detectDarkMode;
    }
}
