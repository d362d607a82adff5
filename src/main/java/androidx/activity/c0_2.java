package androidx.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Tells whether the system bars are dark, whatever the resources: b always, c never. */
public final class c0_2 extends Lambda implements Function1 {
    public static final c0_2 b = new c0_2(true);
    public static final c0_2 c = new c0_2(false);

    private final boolean dark;

    private c0_2(boolean dark) {
        super(1);
        this.dark = dark;
    }

    @Override
    public Object invoke(Object resources) {
        return dark;
    }
}
