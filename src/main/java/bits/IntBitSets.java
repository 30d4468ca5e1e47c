// Stands in for a library internal (WorkManager's network request builder) that the app's screens never reach.
package bits;

public final class IntBitSets {
    public static IntBitSet of(int[] first, int[] second) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
