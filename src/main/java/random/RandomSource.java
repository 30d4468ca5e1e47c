/*
 * Base for the random number sources: subclasses supply nextBits and nextInt, and nextIntBetween
 * builds bounded draws from them. The static block picks the shared implementation once, when the
 * class loads: PlatformRandom when the API level is unknown or at least 34, otherwise
 * ThreadRandom.
 */
package random;

import app.platform.PlatformVersion;

import random.platform.PlatformRandom;

public abstract class RandomSource {
    /**
     * SharedRandom reads implementation only when called, so creating it before the static block
     * assigns implementation does not leave it holding null.
     */
    public static final SharedRandom defaultRandom = new SharedRandom();
    public static final AbstractRandom implementation;

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public int nextIntBelow(int i) {
        return nextIntBetween(0, i);
    }

    public int nextIntBetween(int i, int i2) {
        int nextInt;
        if (i2 > i) {
            int i3 = i2 - i;
            // The range width overflowed: draw until a value falls inside [i, i2)
            if (i3 <= 0 && i3 != Integer.MIN_VALUE) {
                int value;
                do {
                    value = nextInt();
                } while (i > value || value >= i2);
                return value;
            }
            // i4 is the lowest set bit of the width, and it equals the width only for a power of
            // two. Width 8 gives i + nextBits(3), so 0 to 7 above i. A width of exactly 2^31 also
            // lands here, with 31 bits.
            int i4 = i3 & (-i3);
            if (i4 == i3) {
                return i + nextBits(31 - Integer.numberOfLeadingZeros(i3));
            }
            do {
                nextInt = nextInt() >>> 1;
            } while ((i3 - 1) + (nextInt - (nextInt % i3)) < 0);
            return i + (nextInt % i3);
        }
        Integer valueOf = Integer.valueOf(i);
        Integer valueOf2 = Integer.valueOf(i2);
        // An empty or reversed range, such as [5, 5), ends here.
        throw new IllegalArgumentException("Random range is empty: [" + valueOf + ", " + valueOf2 + ").");
    }

    static {
        Integer num = PlatformVersion.apiLevel;
        if (num == null || num.intValue() >= 34) {
            implementation = new PlatformRandom();
        } else {
            implementation = new ThreadRandom();
        }
    }
}
