package androidx.activity;

/** A system bar style: its night mode and how it tells whether the bar is dark (b). */
public final class d0_2 {
    public final c0.c_2 b;

    public d0_2(int nightMode, c0.c_2 detectDarkMode) {
        b = detectDarkMode;
    }
}
