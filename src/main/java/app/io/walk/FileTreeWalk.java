/*
 * Holds a walk's root, direction and optional enter filter as a sequence, and each iterator call
 * builds a new b_2 over this walk.
 */
package app.io.walk;

import K5.b_2;
import kotlin.sequences.Sequence;

import app.util.CacheFileFilter;

import java.io.File;
import java.util.Iterator;

public final class FileTreeWalk implements Sequence {
    public final CacheFileFilter enterFilter;
    public final WalkDirection direction;
    public final File root;

    public FileTreeWalk(File root, WalkDirection direction, CacheFileFilter enterFilter) {
        this.root = root;
        this.direction = direction;
        this.enterFilter = enterFilter;
    }

    @Override
    public final Iterator iterator() {
        return new b_2(this);
    }
}
