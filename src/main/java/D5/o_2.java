package D5;

/** A float local that lambdas share and may reassign (Kotlin's Ref.FloatRef). */
public final class o_2 {
    public float a;
}
