package androidx.activity;

import app.util.Marker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells the dispatcher that a callback's enabled state changed. */
public final class a0 extends Lambda implements Function0 {
    private final b0_2 dispatcher;

    public a0(b0_2 dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        dispatcher.updateEnabledCallbacks();
        return Marker.UNIT;
    }
}
