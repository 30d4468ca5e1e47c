package K5;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.io.walk.BottomUpIterator;
import app.io.walk.FileTreeWalk;
import app.io.walk.FileWalkIterator;
import app.io.walk.TopDownIterator;
import app.io.walk.WalkDirection;

/**
 * An iterator that computes its next value on demand (Kotlin's AbstractIterator), of two kinds:
 * the files of a file tree walk (e is the FileTreeWalk), or the values of an iterator whose keys
 * were not seen before (distinctBy: a is the source, b the key function).
 */
public final class b_2 implements Iterator {
    public final Iterator a;
    public final C5.l_2 b;
    public final HashSet c;
    public final Object e;
    public final ArrayDeque f;
    /** 0 not computed, 1 ready, 2 done. */
    public int g;
    public Object h;

    /** The distinct values of source by key. */
    public b_2(Iterator source, C5.l_2 keySelector) {
        this.a = source;
        this.b = keySelector;
        this.c = new HashSet();
        this.e = null;
        this.f = null;
    }

    /** The files of walk, in its direction. */
    public b_2(FileTreeWalk walk) {
        this.a = null;
        this.b = null;
        this.c = null;
        this.e = walk;
        this.f = new ArrayDeque();
        File root = walk.root;
        if (root.isDirectory()) {
            this.f.push(directoryState(root));
        } else if (root.isFile()) {
            // A plain file yields just itself.
            this.f.push(new FileWalkIterator(root) {
                boolean visited;

                @Override
                public File next() {
                    if (visited) {
                        return null;
                    }
                    visited = true;
                    return this.root;
                }
            });
        } else {
            this.g = 2;
        }
    }

    private FileWalkIterator directoryState(File dir) {
        return ((FileTreeWalk) this.e).direction == WalkDirection.TOP_DOWN
                ? new TopDownIterator(this, dir) : new BottomUpIterator(this, dir);
    }

    private void computeNext() {
        if (this.e == null) {
            while (this.a.hasNext()) {
                Object item = this.a.next();
                if (this.c.add(this.b.invoke(item))) {
                    this.h = item;
                    this.g = 1;
                    return;
                }
            }
            this.g = 2;
            return;
        }
        while (true) {
            FileWalkIterator top = (FileWalkIterator) this.f.peek();
            if (top == null) {
                this.g = 2;
                return;
            }
            File file = top.next();
            if (file == null) {
                this.f.pop();
            } else if (file.equals(top.root) || !file.isDirectory()) {
                this.h = file;
                this.g = 1;
                return;
            } else {
                this.f.push(directoryState(file));
            }
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.g == 0) {
            computeNext();
        }
        return this.g == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.g = 0;
        Object result = this.h;
        this.h = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
