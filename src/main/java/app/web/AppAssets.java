package app.web;

import android.content.Context;

/** The context whose assets are served. */
public final class AppAssets {
  public final Context context;

  public AppAssets(Context context) {
    this.context = context;
  }
}
