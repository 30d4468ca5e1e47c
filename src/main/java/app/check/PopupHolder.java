package app.check;

/** A mutable reference shared with a lambda (Kotlin's Ref.ObjectRef): a popup, a bitmap, a helper. */
public final class PopupHolder {
    public Object value;
}
