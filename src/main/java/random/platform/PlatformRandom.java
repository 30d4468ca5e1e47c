package random.platform;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.AbstractRandom;

/** The random source on newer platforms: the calling thread's ThreadLocalRandom. */
public final class PlatformRandom extends AbstractRandom {
    @Override
    public final Random random() {
        return ThreadLocalRandom.current();
    }
}
