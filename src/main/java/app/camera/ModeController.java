package app.camera;

/**
 * A camera control with a mode state. When it becomes active while in state 4 or 5 the state is
 * applied again.
 */
public abstract class ModeController {
    public boolean active;
    public int state;

    public abstract void applyState(boolean animate);
}
