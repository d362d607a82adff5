package app.web;

/** Matches requests on a host (authority) under a path prefix to a path handler. */
public final class PathMatcher {
  public final String authority;
  public final String path = "/app/";
  public final AssetsPathHandler handler;

  public PathMatcher(String authority, AssetsPathHandler handler) {
    this.authority = authority;
    this.handler = handler;
  }
}
