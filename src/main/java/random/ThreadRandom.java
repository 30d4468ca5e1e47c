/*
 * Supplies AbstractRandom with a java.util.Random kept per thread, so threads never share or
 * contend on one generator's state.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadRandom extends AbstractRandom {
    public final PerThreadValues threadRandom = new PerThreadValues(0);

    @Override // random.AbstractRandom
    public final Random random() {
        Object obj = this.threadRandom.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
