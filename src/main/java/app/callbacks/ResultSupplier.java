package app.callbacks;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0): callbacks, lazy initialisers, actions. */
public interface ResultSupplier extends Function0<Object> {
    Object getResult();

    @Override
    default Object invoke() {
        return getResult();
    }
}
