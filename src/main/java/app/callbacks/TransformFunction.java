package app.callbacks;

/** A function of one argument (Kotlin's Function1). */
public interface TransformFunction {
    Object invoke(Object value);
}
