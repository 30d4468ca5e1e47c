/*
 * Predicate used by CacheDirs to keep a file walk inside the cache root. Kind 0 accepts any
 * non-symlink entry whose canonical path lies strictly below root. Any other kind also requires
 * the entry to be a regular file. invoke takes a File and returns a Boolean. Canonical-path
 * resolution can throw IOException, which is rethrown unchecked.
 */
package app.util;

import java.io.File;
import java.nio.file.Files;

import app.check.Intrinsics;
import app.text.StringReplacer;
import app.callbacks.TransformFunction;

public final class CacheFileFilter implements TransformFunction {
    public final int kind;
    /**
     * Root must already be canonical, because its plain getPath is compared with canonical child
     * paths.
     */
    public final File root;

    public CacheFileFilter(File file, int i) {
        this.kind = i;
        this.root = file;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        try {
            File file = this.root;
            File file2 = (File) obj;
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(file2, "it");
                    if (!Files.isSymbolicLink(file2.toPath())) {
                        String canonicalPath = file2.getCanonicalPath();
                        Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                        // Appending the separator rejects sibling prefixes and the root itself.
                        // With root /c, the path /c/a passes, while /cx/a and /c fail because
                        // neither starts with "/c/".
                        String str = file.getPath() + File.separator;
                        if (StringReplacer.startsWith(canonicalPath, str, false)) {
                            return true;
                        }
                    }
                    return false;
                default:
                    Intrinsics.checkNotNullParameter(file2, "it");
                    // isFile excludes directories, so this kind yields only files to delete.
                    if (file2.isFile() && !Files.isSymbolicLink(file2.toPath())) {
                        String canonicalPath2 = file2.getCanonicalPath();
                        Intrinsics.checkNotNullExpressionValue(canonicalPath2, "getCanonicalPath(...)");
                        String str2 = file.getPath() + File.separator;
                        if (StringReplacer.startsWith(canonicalPath2, str2, false)) {
                            return true;
                        }
                    }
                    return false;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
