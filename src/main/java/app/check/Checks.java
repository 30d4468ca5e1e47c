package app.check;

/** The checks of Intrinsics, under the name some callers use. */
public final class Checks extends Intrinsics {
    private Checks() {
    }
}
