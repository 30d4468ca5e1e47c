package app.check;

/** A mutable int shared with a lambda (Kotlin's Ref.IntRef). */
public final class InsetsHolder {
    public int value;
}
