/*
 * Filters and converts items of one class: test accepts only instances, so null never passes,
 * while apply casts the item, throwing ClassCastException for other types.
 */
package app.util.rx;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class ClassCastFunction implements Function, Predicate {
    public final Class type;

    public ClassCastFunction(Class cls) {
        this.type = cls;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object t) {
        return this.type.cast(t);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object t) {
        return this.type.isInstance(t);
    }
}
