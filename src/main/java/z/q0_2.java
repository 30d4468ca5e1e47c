package z;

import B.d_2;

/** One camera use case; a tells which kind it is. */
public abstract class q0_2 {
    public final d_2 a;

    protected q0_2(d_2 captureType) {
        this.a = captureType;
    }
}
