// Stands in for a library internal (WorkManager's network request holder) that the app's screens never reach.
package bits;

public final class IntBitSet {
    public final Object value;

    public IntBitSet(Object value) {
        this.value = value;
    }
}
