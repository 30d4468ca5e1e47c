/*
 * Walks chars from a first value toward a last value by a fixed step, boxing each one. c records
 * whether a value remains and d holds the next value to return, so hasNext only reads c.
 */
package I5;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class b_2 implements Iterator, KMappedMarker {
  public boolean c;
  public final int b;
  public int d;
  public final int a;

  public b_2(char first, char last, int step) {
    this.a = step;
    this.b = last;
    boolean hasElements = true;
    // A positive step with first after last, or a non-positive step with first before last, yields
    // no elements.
    if (this.a <= 0 ? Intrinsics.compare(first, last) < 0 : Intrinsics.compare(first, last) > 0) {
      hasElements = false;
    }
    this.c = hasElements;
    this.d = this.c ? (int) first : (int) this.b;
  }

  @Override
  public final boolean hasNext() {
    return this.c;
  }

  @Override
  public final Object next() {
    int value = this.d;
    // For 'a' to 'c' with step 1, next returns 'a' and 'b' while advancing d, then returns 'c' and
    // clears c, so a further call throws.
    if (value != this.b) {
      this.d = this.a + value;
    } else if (this.c) {
      this.c = false;
    } else {
      throw new NoSuchElementException();
    }
    return Character.valueOf((char) value);
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
