package D5;

/** A mutable reference shared with a lambda (Kotlin's Ref.ObjectRef). */
public final class r_2 {
    public Object a;
}
