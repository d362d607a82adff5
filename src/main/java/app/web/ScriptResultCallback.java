package app.web;

import android.webkit.ValueCallback;

import androidx.activity.b0_2;

import keel.signalapp.MainActivity;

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
    // Any result other than "true" means the page did not handle the back press.
    if (!z.b_2.a((String) value, "true")) {
      // Cleared for the dispatch so the default handling runs instead of this one; backCallback is
      // called after each change.
      state.enabled = false;
      b0.a_2 self = state.backCallback;
      if (self != null) self.a();
      ((b0_2) activity.backDispatcher.getValue())
              .c();
      state.enabled = true;
      self = state.backCallback;
      if (self != null) self.a();
    }
  }
}
