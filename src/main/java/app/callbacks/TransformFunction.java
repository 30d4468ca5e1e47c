package app.callbacks;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1); C5.l_2 is this under its shrunk name. */
public interface TransformFunction extends Function1<Object, Object> {
    Object invoke(Object value);
}
