package b0;

/** A function of one argument. */
public interface l_2 {
    Object b(Object argument);
}
