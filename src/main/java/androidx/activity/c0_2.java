package androidx.activity;

/** Tells whether the system bars are dark, whatever the resources: b always, c never. */
public final class c0_2 extends c0.c_2 implements b0.l_2 {
    public static final c0_2 b = new c0_2(true);
    public static final c0_2 c = new c0_2(false);

    private final boolean dark;

    private c0_2(boolean dark) {
        this.dark = dark;
    }

    @Override
    public Object b(Object resources) {
        return dark;
    }
}
