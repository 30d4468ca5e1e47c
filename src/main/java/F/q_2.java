package F;

/** Callback of a capture request; the default ignores every event. */
public abstract class q_2 {
    /** The capture with this configuration id was cancelled. */
    public void a(int captureConfigId) {
    }
}
