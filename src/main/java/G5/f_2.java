package G5;

/**
 * The xorwow generator (Kotlin's XorWowRandom): c to g are its five state words and h the added
 * counter; the caller sets them from the seed.
 */
public final class f_2 extends d_2 {
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    @Override
    public int a(int bitCount) {
        return (b() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int b() {
        int t = this.c;
        t ^= t >>> 2;
        this.c = this.d;
        this.d = this.e;
        this.e = this.f;
        int v0 = this.g;
        this.f = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        this.g = t;
        this.h += 362437;
        return t + this.h;
    }
}
