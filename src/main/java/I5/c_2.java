package I5;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 extends a_2 {
  // An empty range is built once when the class is loaded
  static {
    new c_2('\u0001', '\u0000');
  }

  public c_2(char start, char end) {
    super(start, end);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof c_2)) {
      return false;
    }
    c_2 other = (c_2) o;
    // All empty ranges are equal
    if (Intrinsics.compare(this.a, this.b) > 0 && Intrinsics.compare(other.a, other.b) > 0) {
      return true;
    }
    return this.a == other.a && this.b == other.b;
  }

  @Override
  public int hashCode() {
    return Intrinsics.compare(this.a, this.b) > 0 ? -1 : (this.a * 31) + this.b;
  }

  @Override
  public String toString() {
    return this.a + ".." + this.b;
  }
}
