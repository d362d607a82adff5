/*
 * A no-argument callback that addCallback stores on each NavigationState. Invoking it makes the
 * dispatcher recheck which callbacks are enabled and register or unregister its platform back
 * callback, then returns the Unit marker.
 */
package androidx.activity;

import app.util.Marker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells the dispatcher that a callback's enabled state changed. */
public final class EnabledChangedCallback extends Lambda implements Function0 {
    private final OnBackPressedDispatcher dispatcher;

    public EnabledChangedCallback(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        dispatcher.updateEnabledCallbacks();
        return Marker.UNIT;
    }
}
