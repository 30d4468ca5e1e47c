package D5;

/** A boolean local that lambdas share and may reassign (Kotlin's Ref.BooleanRef). */
public final class n_2 {
    public boolean a;
}
