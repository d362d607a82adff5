package app.web;

import androidx.activity.EnabledChangedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

import keel.signalapp.MainActivity;

/** State of the activity's back-press handling. */
public final class NavigationState {
  public final MainActivity activity;
  public EnabledChangedCallback backCallback;
  public boolean enabled;
  /**
   * Copy-on-write so the list can be iterated while listeners are added or removed.
   */
  public final CopyOnWriteArrayList listeners;

  public NavigationState(MainActivity activity) {
    this.activity = activity;
    // Starts enabled; ScriptResultCallback clears it only for one dispatch.
    enabled = true;
    listeners = new CopyOnWriteArrayList();
  }

  /** Asks the page to handle the back press; ScriptResultCallback acts on its answer. */
  public final void handleOnBackPressed() {
    activity.webView.evaluateJavascript(
        "window.signalShell && window.signalShell.back()", new ScriptResultCallback(activity, this));
  }
}
