// Stands in for a library internal (TaskRunnable kind 22) that the app's screens never reach.
package z;

public final class h {
    public final N.m_2 a;

    public h(N.m_2 output) {
        this.a = output;
    }
}
