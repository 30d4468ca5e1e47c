package D5;

/** An int local that lambdas share and may reassign (Kotlin's Ref.IntRef). */
public final class p_2 {
    public int a;
}
