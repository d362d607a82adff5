package app.web;

/** A handler entry of the asset loader: the path handler over the given assets. */
public final class PathHandlerEntry {
  public final AssetsPathHandler pathHandler;

  public PathHandlerEntry(AppAssets assets) {
    pathHandler = new AssetsPathHandler(assets);
  }
}
