/*
 * Stateless front for RandomSource.implementation. Every method forwards at call time, so all
 * users of defaultRandom draw from whichever implementation the static block chose. nextFloat goes
 * past the wrapper to that implementation's java.util.Random.
 */
package random;

import java.io.Serializable;

public final class SharedRandom extends RandomSource implements Serializable {
    @Override // random.RandomSource
    public final int nextBits(int i) {
        return RandomSource.implementation.nextBits(i);
    }

    @Override // random.RandomSource
    public final int nextInt() {
        return RandomSource.implementation.nextInt();
    }

    @Override // random.RandomSource
    public final int nextIntBelow(int i) {
        return RandomSource.implementation.nextIntBelow(i);
    }

    @Override // random.RandomSource
    public final int nextIntBetween(int i, int i2) {
        return RandomSource.implementation.nextIntBetween(i, i2);
    }

    public final float nextFloat() {
        return RandomSource.implementation.random().nextFloat();
    }
}
