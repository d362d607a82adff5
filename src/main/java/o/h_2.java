package o;

public final class h_2 {
    private h_2() {}

    /** The system bar types: status | navigation | caption. */
    public static final int a = 1 | 2 | 4;
}
