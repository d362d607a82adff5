/*
 * Runs the supplied initializer on the first getValue and caches its result, with a lock-free read
 * of the volatile value followed by a recheck under the lock.
 */
package app.util;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Computes a value once, under a lock, and caches it. */
public final class SynchronizedLazy implements Serializable {

  public volatile Object value;
  public Lambda initializer;
  public final Object lock;

  public SynchronizedLazy(Function0 initializer) {
    this.initializer = (Lambda) initializer;
    this.value = Marker.UNINITIALIZED;
    this.lock = this;
  }

  public final Object getValue() {
    Object current = value;
    if (current != Marker.UNINITIALIZED) {
      return current;
    }

    // The recheck stops a thread that waited on the lock from running the initializer a second
    // time; if the initializer throws, value stays the marker and the next call tries again.
    synchronized (lock) {
      Object result = value;
      if (result == Marker.UNINITIALIZED) {
        Lambda init = initializer;
        Intrinsics.checkNotNull(init);
        result = ((Function0) init).invoke();
        value = result;
        // Dropping the initializer releases whatever it captured.
        initializer = null;
      }
      return result;
    }
  }

  public final String toString() {
    return this.value != Marker.UNINITIALIZED ? String.valueOf(this.getValue())
        : "Lazy value not initialized yet.";
  }
}
