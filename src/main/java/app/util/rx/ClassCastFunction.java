package app.util.rx;

import U4.n_2;
import U4.o_2;

/**
 * apply_2 throws ClassCastException on a mismatch, while f tests the type without throwing.
 */
public final class ClassCastFunction implements n_2, o_2 {
    public final Class type;

    public ClassCastFunction(Class cls) {
        this.type = cls;
    }

    @Override // U4.n_2
    public Object apply_2(Object t) {
        return this.type.cast(t);
    }

    @Override // U4.o_2
    public boolean f(Object t) {
        return this.type.isInstance(t);
    }
}
