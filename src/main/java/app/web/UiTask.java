package app.web;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import androidx.activity.BackInvokedDispatcherObserver;
import androidx.activity.LifecycleActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.chinesebots.chinesepocketbot.R;

import keel.signalapp.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/** A deferred hop back to the UI thread from a WebView/back-press callback. */
public final class UiTask implements Runnable {
  public final LifecycleActivity activity;
  public final Object payload;
  /**
   * 0 opens payload as a link, 1 applies payload as theme (both String), any other value expects an
   * OnBackPressedDispatcher.
   */
  public final int kind;

  public UiTask(LifecycleActivity activity, Object payload, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.payload = payload;
  }

  @Override public final void run() {
    switch (kind) {
      // Kinds 0 and 1 require activity to be a MainActivity.
      case 0 -> MainActivity.openLink((MainActivity) activity, Uri.parse((String) payload));
      case 1 -> { // apply the theme requested by the page
        MainActivity mainActivity = (MainActivity) activity;
        boolean dark = (mainActivity.darkTheme = Intrinsics.areEqual(payload, "dark"));
        mainActivity.applyTheme(dark);
        // WebView and window share one surface color so no other color shows around the page.
        int surface = mainActivity.getColor(dark ? R.color.surface_dark : R.color.surface_light);
        mainActivity.webView.setBackgroundColor(surface);
        mainActivity.getWindow().setBackgroundDrawable(new ColorDrawable(surface));
      }
      default -> { // attach an observer for the back dispatcher to the activity
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) payload;
        activity.lifecycle.addObserver(new BackInvokedDispatcherObserver(dispatcher, activity));
      }
    }
  }
}
