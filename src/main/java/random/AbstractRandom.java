/*
 * Adapts a java.util.Random to the RandomSource methods; each subclass supplies the Random through
 * random(), which is asked again on every call.
 */
package random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    public abstract Random random();

    @Override
    public final int nextBits(int i) {
        Random random = random();
        // Keeps the top i bits. The mask (-i)>>31 is all ones for i>0 and zero for i=0, so
        // nextBits(3) gives 0 to 7 and nextBits(0) gives 0.
        return (random.nextInt() >>> (32 - i)) & ((-i) >> 31);
    }

    @Override
    public final int nextInt() {
        Random random = random();
        return random.nextInt();
    }

    @Override
    public final int nextIntBelow(int i) {
        Random random = random();
        // java.util.Random.nextInt(bound) throws IllegalArgumentException when i is zero or
        // negative.
        return random.nextInt(i);
    }
}
