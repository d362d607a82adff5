package splash;

/**
 * Implementation of {@link KeepOnScreenCondition} that never keeps the splash screen on screen.
 */
public final class NeverKeepOnScreen implements KeepOnScreenCondition {
    /**
     * Returning false lets the splash screen go at the first draw.
     */
    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }
}
