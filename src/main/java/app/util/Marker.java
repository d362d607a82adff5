package app.util;

/** Sentinel values: an uninitialized lazy value and the unit result. */
public final class Marker {
  /**
   * Compared by identity; kind 1 prints as "kotlin.Unit".
   */
  public static final Marker UNINITIALIZED = new Marker(0);
  public static final Marker UNIT = new Marker(1);

  public final int kind;

  public Marker(int kind) {
    this.kind = kind;
  }

  public String toString() {
    return kind != 1 ? super.toString() : "kotlin.Unit";
  }
}
