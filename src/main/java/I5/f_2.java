package I5;

/** Int range from a to b (Kotlin's IntRange). */
public final class f_2 extends d_2 {
  public f_2(int start, int end, int step) {
    super(start, end, step);
  }
}
