/*
 * Walks one directory level parent-first: the first next call returns the directory itself, later
 * calls return its direct children in listing order, and null marks the end. The listing is made
 * lazily on the second call. With children a and b, calls return root, a, b, null.
 */
package app.io.walk;

import app.util.CacheFileFilter;

import K5.b_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TopDownIterator extends FileWalkIterator {
    public boolean rootVisited;
    public final b_2 walk;
    public File[] children;
    public int childIndex;

    public TopDownIterator(b_2 walk, File root) {
        super(root);
        this.walk = walk;
    }

    @Override
    public final File next() {
        // 先返回目录本身，再逐个返回子项
        if (!rootVisited) {
            CacheFileFilter filter = ((FileTreeWalk) this.walk.e).enterFilter;
            // If the filter rejects the root, null comes back before rootVisited is set, so the
            // root is never yielded.
            if (filter != null && !(Boolean) filter.invoke(this.root)) {
                return null;
            }
            this.rootVisited = true;
            return this.root;
        } else {
            File[] files = this.children;
            if (files != null && this.childIndex >= files.length) {
                ((FileTreeWalk) this.walk.e).getClass();
                return null;
            } else if (files == null) {
                this.children = this.root.listFiles();
                if (this.children == null) {
                    ((FileTreeWalk) this.walk.e).getClass();
                }

                File[] listed = this.children;
                // A failed listing and an empty directory both end the walk right after the root.
                if (listed == null || listed.length == 0) {
                    ((FileTreeWalk) this.walk.e).getClass();
                    return null;
                }
            }
            File[] remaining = this.children;
            Intrinsics.checkNotNull(remaining);
            int i = this.childIndex;
            this.childIndex = i + 1;
            return remaining[i];
        }
    }
}
