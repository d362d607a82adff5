package androidx.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Tells whether the system bars are dark, whatever the resources: DARK always, LIGHT never. */
public final class FixedDarkMode extends Lambda implements Function1 {
    public static final FixedDarkMode DARK = new FixedDarkMode(true);
    public static final FixedDarkMode LIGHT = new FixedDarkMode(false);

    private final boolean dark;

    private FixedDarkMode(boolean dark) {
        super(1);
        this.dark = dark;
    }

    @Override
    public Object invoke(Object resources) {
        return dark;
    }
}
