package app.web;

/** Serves a matched path from the app's assets. */
public final class AssetsPathHandler {
  public final AppAssets assets;

  public AssetsPathHandler(AppAssets assets) {
    this.assets = assets;
  }
}
