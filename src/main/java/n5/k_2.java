package n5;

import java.io.Serializable;
import java.util.Objects;

/**
 * Three values (Kotlin's Triple).
 */
public final class k_2 implements Serializable {
    public final Object a;
    public final Object b;
    public final Object c;

    public k_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof k_2)) {
            return false;
        }
        k_2 other = (k_2) o;
        return Objects.equals(a, other.a) && Objects.equals(b, other.b) && Objects.equals(c, other.c);
    }

    @Override
    public final int hashCode() {
        return (Objects.hashCode(a) * 31 + Objects.hashCode(b)) * 31 + Objects.hashCode(c);
    }

    @Override
    public final String toString() {
        return "(" + a + ", " + b + ", " + c + ")";
    }
}
