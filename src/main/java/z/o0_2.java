package z;

/** A configuration of a use case. */
public interface o0_2 {
}
