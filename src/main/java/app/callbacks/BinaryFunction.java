package app.callbacks;

/** A function of two arguments (Kotlin's Function2). */
public interface BinaryFunction {
    Object apply2(Object first, Object second);
}
