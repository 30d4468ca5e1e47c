package I0;

/** One pending change to a fragment's view; a completes it. */
public abstract class X_2 {
    public abstract void a();
}
