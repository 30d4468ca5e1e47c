package n5;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values (Kotlin's Pair): a is the first, b the second.
 */
public final class f_2 implements Serializable {
    public final Object a;
    public final Object b;

    public f_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(a) * 31 + Objects.hashCode(b);
    }

    @Override
    public final String toString() {
        return "(" + a + ", " + b + ")";
    }
}
