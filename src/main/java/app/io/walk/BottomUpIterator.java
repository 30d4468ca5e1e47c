/*
 * Walks one directory level children-first: each next call returns the next direct child, then the
 * directory itself once the children run out, then null to mark the end. The directory is listed
 * once, on the first call, and a failed listing still yields the directory. With children a and b,
 * calls return a, b, root, null.
 */
package app.io.walk;

import app.util.CacheFileFilter;

import K5.b_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class BottomUpIterator extends FileWalkIterator {
    public boolean rootVisited;
    public final b_2 walk;
    public File[] children;
    public boolean listFailed;
    public int childIndex;

    public BottomUpIterator(b_2 walk, File root) {
        super(root);
        this.walk = walk;
    }

    @Override
    public final File next() {
        if (!listFailed && this.children == null) {
            CacheFileFilter filter = ((FileTreeWalk) this.walk.e).enterFilter;
            // A rejecting filter ends the walk at once, so neither the children nor the root is
            // returned.
            if (filter != null && !(Boolean) filter.invoke(this.root)) {
                return null;
            }
            this.children = this.root.listFiles();
            if (this.children == null) {
                ((FileTreeWalk) this.walk.e).getClass();
                this.listFailed = true;
            }
        }
        File[] files = this.children;
        if (files != null) {
            int i = this.childIndex;
            if (i < files.length) {
                Intrinsics.checkNotNull(files);
                int index = this.childIndex;
                this.childIndex = index + 1;
                return files[index];
            }
        }
        // 子项遍历完后最后返回目录本身
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        ((FileTreeWalk) this.walk.e).getClass();
        return null;
    }
}
