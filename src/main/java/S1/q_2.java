package S1;

/** An image or surface handle handed to its consumer. */
public interface q_2 {
}
