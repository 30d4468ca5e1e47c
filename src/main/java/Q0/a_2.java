package Q0;

import java.util.List;

/** The list of cameras as last loaded: the value a or the error b; g is the camera access it loads from. */
public final class a_2 {
    public Object g;
    public List a;
    public Throwable b;
    /** When used as a feature request: the features already chosen (d) and the use cases (f). */
    public Object d;
    public Object f;

    public a_2(Object cameraAccess) {
        this.g = cameraAccess;
    }

    /** Keeps the loaded list, or the error when loading failed. */
    public final synchronized void g(List value, Throwable error) {
        this.a = value;
        this.b = error;
    }
}
