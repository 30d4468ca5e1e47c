/*
 * Describes a character range stepping by 1 from start to an end value derived through e_2.z, and
 * each iterator call hands back a fresh b_2 walker over it.
 */
package I5;

import java.util.Iterator;

import com.bumptech.glide.e_2;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class a_2 implements Iterable, KMappedMarker {
  public final char b;
  public final int c;
  public final char a;

  public a_2(char start, char end) {
    this.a = start;
    // Shifting left then right by 16 keeps only the low 16 bits before the char cast.
    this.b = (char) ((e_2.z((int) start, (int) end, 1) << 16) >> 16);
    this.c = 1;
  }

  @Override
  public final Iterator iterator() {
    return new b_2(this.a, this.b, this.c);
  }
}
