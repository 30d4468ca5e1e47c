package D0;

/** A spring's position (a) and velocity (b) at one moment, as h fills and returns it. */
public final class f_2 {
    public float a;
    public float b;

    public f_2(int kind) {
    }
}
