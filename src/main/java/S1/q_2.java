package S1;

/** An image or surface handle handed to its consumer: the camera's image reader. */
public interface q_2 extends F.m0_2 {
}
