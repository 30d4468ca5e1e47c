package A;

/** A camera feature that can be asked for as part of a group. */
public interface a_2 {
    /** The feature's type: dynamic range, frame rate, stabilization or image format. */
    Enum a();
}
