/*
 * Unit test of two utilities: Pair equality and hashing with a null first element, and
 * SynchronizedLazy running its initializer exactly once.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class UtilRulesTest {
  /**
   * An initializer that returns how many times it has run, so a cached value can be told apart
   * from a fresh call.
   */
  private static final class Counter extends Lambda implements Function0 {
    int calls;

    Counter() {
      super(0);
    }

    @Override public Object invoke() {
      return ++calls;
    }
  }

  @Test public void pairEqualityAndLazyInitialization() {
    assertEquals(new Pair(null, "b"), new Pair(null, "b"));
    assertEquals(new Pair(null, "b").hashCode(), "b".hashCode());
    assertNotEquals(new Pair(null, "b"), new Pair("a", "b"));
    assertNotEquals(new Pair("a", "b"), new Pair(null, "b"));

    Counter counter = new Counter();
    SynchronizedLazy lazy = new SynchronizedLazy(counter);
    // A lazy that hasn't been read yet reports its state in toString without running the
    // initializer.
    assertEquals("Lazy value not initialized yet.", lazy.toString());
    assertEquals(1, lazy.getValue());
    assertEquals(1, lazy.getValue());
    assertEquals(1, counter.calls);
  }
}
