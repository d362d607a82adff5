/*
 * Acts on the page's answer to the back-press script.
 */
package app.web;

import android.webkit.ValueCallback;

import androidx.activity.OnBackPressedDispatcher;

import keel.signalapp.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** When the page did not handle the back press, lets the dispatcher's default handling run. */
public final class ScriptResultCallback implements ValueCallback {
  public final NavigationState state;
  public final MainActivity activity;

  public ScriptResultCallback(MainActivity activity, NavigationState state) {
    this.state = state;
    this.activity = activity;
  }

  @Override
  public final void onReceiveValue(Object value) {
    // evaluateJavascript reports the script's result as JSON text, so only a result of boolean
    // true matches. Disabling the state and announcing that through backCallback before
    // onBackPressed keeps this handling out of that dispatch. Re-enabling it afterwards restores
    // it for the next press.
    if (!Intrinsics.areEqual(value, "true")) {
      state.enabled = false;
      Function0 enabledChanged = state.backCallback;
      if (enabledChanged != null) enabledChanged.invoke();
      ((OnBackPressedDispatcher) activity.backDispatcher.getValue())
              .onBackPressed();
      state.enabled = true;
      enabledChanged = state.backCallback;
      if (enabledChanged != null) enabledChanged.invoke();
    }
  }
}
