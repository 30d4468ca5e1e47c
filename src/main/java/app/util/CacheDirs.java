/*
 * Gathers deletable files from a fixed set of cache subfolders under the app's canonical cache
 * directory. Each folder is walked top-down by a FileTreeWalk that is given a kind-0
 * CacheFileFilter. The walk's output is then filtered again with a kind-1 filter, so only regular,
 * non-symlink files whose canonical path lies under the cache root are kept.
 */
package app.util;

import android.content.Context;

import app.check.Intrinsics;
import app.io.walk.FileTreeWalk;
import app.io.walk.WalkDirection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtil;
import app.sequences.SequenceUtils;
import K5.f_2;

public abstract class CacheDirs {

    /**
     * These are folder names under the cache directory. The result groups files in this order, and
     * CacheClearTask deletes whatever is found here.
     */
    public static final List<String> CACHE_DIR_NAMES = CollectionUtils.listOf(new String[]{"picasso-cache", "image_manager_disk_cache", "merchant-private-display-v1", "http-public-v1"});

    // Collects the regular files under each cache folder that stay inside the cache directory.
    public static ArrayList listCacheFiles(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Canonical form matters here. CacheFileFilter compares each file's canonical path
            // against this root's path, so a non-canonical root would reject every file.
            File canonicalFile = context.getCacheDir().getCanonicalFile();
            ArrayList arrayList = new ArrayList();
            List<String> list = CACHE_DIR_NAMES;
            for (String str : list) {
                File file = new File(canonicalFile, str);
                List list2 = EmptyList.INSTANCE;
                // A missing or symlinked folder contributes an empty list and is never walked.
                if (file.exists() && !Files.isSymbolicLink(file.toPath())) {
                    WalkDirection walkDirection = WalkDirection.TOP_DOWN;
                    list2 = SequenceUtils.toList(kotlin.sequences.SequencesKt.filter(new FileTreeWalk(file, walkDirection, new CacheFileFilter(canonicalFile, 0)), (kotlin.jvm.functions.Function1) new CacheFileFilter(canonicalFile, 1)));
                }
                ListUtil.addAll(arrayList, list2);
            }
            return arrayList;
        } catch (Throwable undeclared) {
            // An IOException from getCanonicalFile or from the filters leaves this method
            // unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
