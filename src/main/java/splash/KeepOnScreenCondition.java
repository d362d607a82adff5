package splash;

/** Tells whether the splash screen stays on screen for another frame. */
public interface KeepOnScreenCondition {
    boolean shouldKeepOnScreen();
}
