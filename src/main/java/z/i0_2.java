package z;

import android.util.Size;

/** An image shown with a size and image info of its own in place of the wrapped image's. */
public final class i0_2 implements Y {
    public final Y a;
    public final Size b;
    public final J.c_2 c;

    public i0_2(Y image, Size size, J.c_2 info) {
        this.a = image;
        this.b = size;
        this.c = info;
    }

    @Override
    public int g() {
        return b.getWidth();
    }

    @Override
    public int e() {
        return b.getHeight();
    }

    @Override
    public J.c_2 s() {
        return c;
    }
}
