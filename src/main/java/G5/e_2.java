package G5;

import java.util.concurrent.ThreadLocalRandom;

/** The default random source (Kotlin's Random.Default); b is the instance, a the generator it uses. */
public final class e_2 extends d_2 {
    /** The platform generator behind the default source. */
    public static final d_2 a = new d_2() {
        @Override
        public int a(int bitCount) {
            // The upper bitCount bits of a random int.
            return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
        }
    };

    public static final e_2 b = new e_2();

    private e_2() {
    }

    @Override
    public int a(int bitCount) {
        return a.a(bitCount);
    }
}
