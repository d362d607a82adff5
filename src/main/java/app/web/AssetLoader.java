package app.web;

import java.util.ArrayList;

/** The asset loader: its matchers, tried in list order. */
public final class AssetLoader {
  public final ArrayList<PathMatcher> matchers;

  public AssetLoader(ArrayList<PathMatcher> matchers) {
    this.matchers = matchers;
  }
}
