// Stands in for a library internal (DeferredTaskRunner kind 17) that the app's screens never reach.
package s;

public final class w_2 {
    public final Sheet f = new Sheet();

    public boolean c() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public static final class Sheet {
        public int L;

        public void K(boolean animate) {
            throw new UnsupportedOperationException("library internal: not served");
        }

        public void L(boolean animate) {
            throw new UnsupportedOperationException("library internal: not served");
        }
    }
}
