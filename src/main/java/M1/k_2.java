package M1;

import java.io.IOException;

/** The header ended before the reader had what it asked for. */
public final class k_2 extends IOException {
    public k_2() {
        super("Unexpectedly reached end of a file");
    }
}
