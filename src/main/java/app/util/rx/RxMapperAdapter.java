/*
 * Adapts one mapper Function to several uses, with the behavior chosen by kind. e() files an item
 * into a Map under the key the mapper computes, so a later item with an equal key replaces an
 * earlier one. Kind 1 wraps a non-null Iterable from the mapper in N0_2. Kind 2 maps the item's
 * ObservableSource through N1_2, ConstantFunction and defaultIfEmpty. Any other kind zips a list
 * of sources, with the mapper as the zipper.
 */
package app.util.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import c5.N0_2;
import c5.N1_2;

import mappers.ConstantFunction;

import java.util.List;
import java.util.Map;

public final class RxMapperAdapter implements U4.b_2, Function {
    public final int kind;
    public final Function mapper;

    public RxMapperAdapter(Function mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override // U4.b_2
    public void e(Object obj, Object obj2) {
        Map map = (Map) obj;
        map.put(applyMapper(obj2), obj2);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return apply_2(obj);
    }

    private Object applyMapper(Object obj) {
        try {
            return this.mapper.apply(obj);
        } catch (Exception ex) {
            // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps
            // checked exceptions in a RuntimeException, so mapper failures leave without a throws
            // clause.
            throw Exceptions.propagate(ex);
        }
    }

    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 1: {
                Object result = applyMapper(obj);
                RxUtils.requireNonNull(result, "The mapper returned a null Iterable");
                return new N0_2(1, (Iterable) result);
            }
            case 2: {
                Object source = applyMapper(obj);
                RxUtils.requireNonNull(source, "The itemDelay returned a null ObservableSource");
                // defaultIfEmpty emits the original item when the chain completes without emitting
                // anything, so the caller still gets exactly one item in that case.
                return new N1_2((ObservableSource) source, 1L, 2).map(new ConstantFunction(3, obj)).defaultIfEmpty(obj);
            }
            default: {
                List list = (List) obj;
                // delayError false ends the zip at the first error from any source, and
                // bufferSize() is RxJava's default buffer size for each source.
                return Observable.zipIterable(list, this.mapper, false, Observable.bufferSize());
            }
        }
    }
}
