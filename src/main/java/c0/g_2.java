package c0;

/** Sets the appearance of the system bars' icons. */
public abstract class g_2 {
    /** Light status-bar appearance: dark icons. */
    public abstract void h(boolean light);

    /** Light navigation-bar appearance: dark icons. */
    public abstract void g(boolean light);
}
