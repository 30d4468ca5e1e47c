package app.io.walk;

import java.io.File;

/** The walk through one directory (or one file) of a file tree walk. */
public abstract class FileWalkIterator {
    public final File root;

    public FileWalkIterator(File root) {
        this.root = root;
    }

    /** The next file of this step, or null when the step is done. */
    public abstract File next();
}
