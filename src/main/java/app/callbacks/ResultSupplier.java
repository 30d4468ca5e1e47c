package app.callbacks;

/** A function of no arguments (Kotlin's Function0): callbacks, lazy initialisers, actions. */
public interface ResultSupplier {
    Object getResult();
}
