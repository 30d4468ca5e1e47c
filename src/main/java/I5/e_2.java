package I5;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/** Iterator of an int progression (Kotlin's IntProgressionIterator); c tells whether an element is left. */
public final class e_2 implements Iterator, KMappedMarker {
  public boolean c;
  public final int b;
  public int d;
  public final int a;

  public e_2(int first, int last, int step) {
    this.a = step;
    this.b = last;
    this.c = step > 0 ? first <= last : first >= last;
    this.d = this.c ? first : last;
  }

  @Override
  public final boolean hasNext() {
    return this.c;
  }

  /** The next int; reaching b clears c, so b is returned exactly once. */
  public final int a() {
    int value = this.d;
    if (value != this.b) {
      this.d = this.a + value;
    } else if (this.c) {
      this.c = false;
    } else {
      throw new NoSuchElementException();
    }
    return value;
  }

  @Override
  public final Object next() {
    return Integer.valueOf(a());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
