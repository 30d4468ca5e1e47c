package G5;

/**
 * A source of random numbers (Kotlin's Random), built on a(bitCount). It is also a
 * java.util.Random whose bits come from a(), so Java's shuffles can use it.
 */
public abstract class d_2 extends java.util.Random {
    /** The next bitCount random bits, in the low bits of the result. */
    public abstract int a(int bitCount);

    @Override
    protected final int next(int bits) {
        return a(bits);
    }

    /** A random int. */
    public int b() {
        return a(32);
    }

    /** A random int from 0 up to but not including until. */
    public int c(int until) {
        return d(0, until);
    }

    /** A random int from from up to but not including until. */
    public int d(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int n = until - from;
        if (n > 0 || n == Integer.MIN_VALUE) {
            int rnd;
            if ((n & -n) == n) {
                // A power of two takes exactly its number of bits.
                rnd = a(31 - Integer.numberOfLeadingZeros(n));
            } else {
                int bits;
                do {
                    bits = b() >>> 1;
                    rnd = bits % n;
                } while (bits - rnd + (n - 1) < 0);
            }
            return from + rnd;
        }
        while (true) {
            int rnd = b();
            if (rnd >= from && rnd < until) {
                return rnd;
            }
        }
    }

    /** A random float from 0 up to but not including 1. */
    public float e() {
        return a(24) / (float) (1 << 24);
    }
}
