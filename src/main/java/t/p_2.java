package t;

/** Access to the device's cameras. */
public interface p_2 {
    /** The ids of the cameras. */
    String[] c() throws b_2;
}
