package app.callbacks;

/** A function of one argument (Kotlin's Function1); C5.l_2 is this under its shrunk name. */
public interface TransformFunction {
    Object invoke(Object value);
}
