// Stands in for a WorkManager internal (a constraint controller) that the screens never reach.
package r1;

/** A controller listening to tracker a. */
public final class c_2 {
    public s1.e_2 a;
}
