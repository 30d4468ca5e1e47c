package z;

/** A use case's binding handed to its observer. */
public interface b0_2 {
}
