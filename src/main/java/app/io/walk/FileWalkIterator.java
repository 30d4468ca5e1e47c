package app.io.walk;

import java.io.File;

/** One directory (or the start file) on the walk's stack; next() gives its next file, or null. */
public abstract class FileWalkIterator {
    public final File root;

    public FileWalkIterator(File root) {
        this.root = root;
    }

    public abstract File next();
}
