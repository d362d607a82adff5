package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import app.web.NavigationState;

/** The back dispatcher: the last added enabled callback takes a press. */
public final class OnBackPressedDispatcher {
    private final Runnable defaultBack;
    private final ArrayList<NavigationState> callbacks = new ArrayList<>();
    private OnBackInvokedDispatcher platformDispatcher;
    private OnBackInvokedCallback platformCallback;

    public OnBackPressedDispatcher(Runnable defaultBack) {
        this.defaultBack = defaultBack;
    }

    public void addCallback(LifecycleActivity owner, NavigationState callback) {
        callbacks.add(callback);
        callback.backCallback = new EnabledChangedCallback(this);
        updateEnabledCallbacks();
    }

    /** Hands a press to the last added enabled callback, or else to the activity's default back. */
    public void onBackPressed() {
        for (int index = callbacks.size() - 1; index >= 0; index--) {
            NavigationState callback = callbacks.get(index);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        defaultBack.run();
    }

    void setPlatformDispatcher(OnBackInvokedDispatcher dispatcher) {
        platformDispatcher = dispatcher;
        updateEnabledCallbacks();
    }

    /** Registers a platform callback while a callback is enabled, and unregisters it when none is. */
    void updateEnabledCallbacks() {
        if (platformDispatcher == null) return;
        boolean anyEnabled = false;
        for (NavigationState callback : callbacks) anyEnabled |= callback.enabled;
        if (anyEnabled && platformCallback == null) {
            platformCallback = this::onBackPressed;
            platformDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, platformCallback);
        } else if (!anyEnabled && platformCallback != null) {
            platformDispatcher.unregisterOnBackInvokedCallback(platformCallback);
            platformCallback = null;
        }
    }
}
