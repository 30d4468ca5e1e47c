package random;

import D5.k_2;

import java.util.Random;

/**
 * Each thread draws from its own Random. initialValue always creates one, so the value read here
 * is never null.
 */
public final class ThreadRandom extends AbstractRandom {
    public final PerThreadValues threadRandom = new PerThreadValues(0);

    @Override // random.AbstractRandom
    public final Random random() {
        Object obj = this.threadRandom.get();
        k_2.d(obj, "get(...)");
        return (Random) obj;
    }
}
