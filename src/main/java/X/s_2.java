// Stands in for a library internal (TaskRunnable kind 29) that the app's screens never reach.
package X;

public final class s_2 {
    public z.o0_2 h;
    public Object g;
    public F.c0_2 l;
}
