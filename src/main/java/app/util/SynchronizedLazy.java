package app.util;

import java.io.Serializable;

/** Computes a value once, under a lock, and caches it. */
public final class SynchronizedLazy implements Serializable {

  /**
   * Volatile so the unlocked read below sees a fully published result.
   */
  public volatile Object value;
  public c0.c_2 initializer;
  public final Object lock;

  public SynchronizedLazy(b0.a_2 initializer) {
    this.initializer = (c0.c_2) initializer;
    this.value = Marker.UNINITIALIZED;
    // Locks on itself.
    this.lock = this;
  }

  public final Object getValue() {
    Object current = value;
    if (current != Marker.UNINITIALIZED) {
      return current;
    }

    synchronized (lock) {
      Object result = value;
      // Checked again under the lock so the initializer runs at most once.
      if (result == Marker.UNINITIALIZED) {
        c0.c_2 init = initializer;
        z.b_2.b(init);
        result = ((b0.a_2) init).a();
        value = result;
        // Dropped after use so it can be collected.
        initializer = null;
      }
      return result;
    }
  }

  public final String toString() {
    // Does not trigger the computation.
    return this.value != Marker.UNINITIALIZED ? String.valueOf(this.getValue())
        : "Lazy value not initialized yet.";
  }
}
