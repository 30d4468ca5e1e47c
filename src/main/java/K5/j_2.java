package K5;

import java.util.Iterator;

/** A lazily computed sequence of values (Kotlin's Sequence). */
public interface j_2 {
    Iterator iterator();
}
