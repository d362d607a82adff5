/*
 * Holds two values and compares them component by component, with hashCode combining both hashes
 * so equal pairs hash alike.
 */
package app.util;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/** A pair of two values; two pairs are equal if both components are equal. */
public final class Pair implements Serializable {
  public final Object first;
  public final Serializable second;

  public Pair(Serializable first, Serializable second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof Pair && Intrinsics.areEqual(first, ((Pair) other).first) && second.equals(((Pair) other).second);
  }

  @Override
  public final int hashCode() {
    // A null first contributes 0, and the multiplier keeps swapped pairs apart: with Integers, (1,
    // 2) hashes to 31 + 2 = 33 and (2, 1) to 62 + 1 = 63.
    int result = first == null ? 0 : first.hashCode();
    result = result * 31 + second.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "(" + first + ", " + second + ')';
  }
}
