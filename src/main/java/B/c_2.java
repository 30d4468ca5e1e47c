package B;

import java.util.Set;

/** A set of camera features asked for together. */
public final class c_2 {
    public final Set a;

    public c_2(Set features) {
        this.a = features;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && a.equals(((c_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "ResolvedFeatureGroup(features=" + a + ')';
    }
}
