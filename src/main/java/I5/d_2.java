package I5;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Int progression from a to b by step c (Kotlin's IntProgression); b is the last element actually
 * reached, and iteration goes through e_2.
 */
public class d_2 implements Iterable, KMappedMarker {
  public final int a;
  public final int b;
  public final int c;

  public d_2(int start, int end, int step) {
    this.a = start;
    this.b = com.bumptech.glide.e_2.z(start, end, step);
    this.c = step;
  }

  @Override
  public final Iterator iterator() {
    return new e_2(this.a, this.b, this.c);
  }
}
