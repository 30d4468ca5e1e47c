// Stands in for a library internal (DeferredTaskRunner kind 21) that the app's screens never reach.
package g2;

public final class d_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int state) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
