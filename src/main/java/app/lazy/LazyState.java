package app.lazy;

/** The mark a LazyValue holds until its value is made. */
public final class LazyState {
    public static final LazyState INSTANCE = new LazyState();

    private LazyState() {
    }
}
