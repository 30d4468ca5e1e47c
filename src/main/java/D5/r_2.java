package D5;

/** A local variable that lambdas share and may reassign (Kotlin's Ref.ObjectRef). */
public final class r_2 {
    public Object a;
}
