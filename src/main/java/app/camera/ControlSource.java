package app.camera;

/** Where a camera control's pending request comes from; the request runs once the control is active. */
public interface ControlSource {
}
