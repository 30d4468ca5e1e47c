package I5;

import D5.k_2;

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
    if (k_2.f(this.a, this.b) > 0 && k_2.f(other.a, other.b) > 0) {
      return true;
    }
    return this.a == other.a && this.b == other.b;
  }

  @Override
  public int hashCode() {
    return k_2.f(this.a, this.b) > 0 ? -1 : (this.a * 31) + this.b;
  }

  @Override
  public String toString() {
    return this.a + ".." + this.b;
  }
}
