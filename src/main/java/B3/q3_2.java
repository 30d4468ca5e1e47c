package B3;

/** A dependency handed to the objects that t0.a_2 factories build. */
public interface q3_2 {
}
