package random;

import java.io.Serializable;

public final class XorShiftRandom extends RandomSource implements Serializable {
    public int counter;
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;

    @Override // random.RandomSource
    public final int nextBits(int i) {
        // Same top-i-bits extraction as AbstractRandom.nextBits, with 0 returned for i=0.
        return nextInt() >>> (32 - i) & ((-i) >> 31);
    }

    @Override // random.RandomSource
    public final int nextInt() {
        // Each call shifts the five state words down one place and builds a new state4 from the
        // old state0 and state4. The counter grows by 362437, wrapping on overflow, and is added
        // to the output.
        int i = this.state0;
        int i2 = i ^ (i >>> 2);
        this.state0 = this.state1;
        this.state1 = this.state2;
        this.state2 = this.state3;
        int i3 = this.state4;
        this.state3 = i3;
        int i4 = (i2 ^ (i2 << 1)) ^ i3;
        this.state4 = i4 ^ (i3 << 4);
        int i5 = this.counter + 362437;
        this.counter = i5;
        return this.state4 + i5;
    }
}
