package app.callbacks;

/** A function of one argument (Kotlin's Function1): the descriptive name of C5.l_2. */
public interface TransformFunction extends C5.l_2 {
    @Override
    Object invoke(Object value);
}
