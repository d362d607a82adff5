package androidx.activity;

import app.util.Marker;

/** Tells the dispatcher that a callback's enabled state changed. */
public final class a0 extends c0.c_2 implements b0.a_2 {
    private final b0_2 dispatcher;

    public a0(b0_2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Object a() {
        dispatcher.updateEnabledCallbacks();
        return Marker.UNIT;
    }
}
