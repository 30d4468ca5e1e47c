package K5;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.io.walk.BottomUpIterator;
import app.io.walk.FileTreeWalk;
import app.io.walk.FileWalkIterator;
import app.io.walk.TopDownIterator;
import app.io.walk.WalkDirection;

/**
 * The iterator of a FileTreeWalk: a stack of directory states. A directory gives its entries through
 * its state; each entry that is a directory gets a state of its own, a plain file is given out.
 */
public final class b_2 implements Iterator {
    public final Object e;
    public final ArrayDeque<FileWalkIterator> stack = new ArrayDeque<>();
    private File nextFile;
    private boolean ready;

    public b_2(FileTreeWalk walk) {
        this.e = walk;
        File start = walk.root;
        if (start.isDirectory()) {
            stack.push(directoryState(start));
        } else if (start.isFile()) {
            stack.push(new SingleFile(start));
        }
    }

    private FileWalkIterator directoryState(File root) {
        return ((FileTreeWalk) e).direction == WalkDirection.TOP_DOWN
                ? new TopDownIterator(this, root)
                : new BottomUpIterator(this, root);
    }

    private File gotoNext() {
        while (true) {
            FileWalkIterator top = stack.peek();
            if (top == null) {
                return null;
            }
            File file = top.next();
            if (file == null) {
                stack.pop();
            } else if (file.equals(top.root) || !file.isDirectory()) {
                return file;
            } else {
                stack.push(directoryState(file));
            }
        }
    }

    @Override
    public boolean hasNext() {
        if (!ready) {
            nextFile = gotoNext();
            ready = true;
        }
        return nextFile != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return nextFile;
    }

    /** The start file when it is not a directory: given once. */
    static final class SingleFile extends FileWalkIterator {
        private boolean visited;

        SingleFile(File root) {
            super(root);
        }

        @Override
        public File next() {
            if (visited) {
                return null;
            }
            visited = true;
            return root;
        }
    }
}
