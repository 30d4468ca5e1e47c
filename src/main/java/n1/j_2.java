package n1;

/** Token of one start of a piece of work; stopping takes the same token. */
public final class j_2 {
}
