/*
 * Decides which API requests may go through, which are cached and for how long, and signs requests
 * with a SHA-256 digest. Each URL check first reduces the URL to a path. The query after '?' is
 * dropped. A URL starting with "http" is parsed with URI.getPath, and any other string has its
 * leading slashes trimmed and is prefixed with "/", so "api/x?p=1" becomes "/api/x". isAllowed
 * combines the two path sets with isShortCachePath, and getCacheDuration picks a lifetime from the
 * URL text alone. Checked exceptions from URI parsing and digest lookup are rethrown unchanged
 * without being declared.
 */
package app.network;

import app.account.ViewUtil;
import app.check.Intrinsics;
import app.collections.ArrayUtils;
import app.collections.CollectionsUtil;
import app.collections.ListUtils;
import app.format.IntFunction;
import kotlin.text.Charsets;
import app.text.StringReplacer;
import app.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

public abstract class ApiRequestPolicy {

    /**
     * Matched exactly against the reduced path, so a trailing slash or an extra segment misses.
     * RequestHelper.getCachedRequest gives these paths a 24-hour cache. Several entries also
     * appear in publicPaths.
     */
    public static final Set cacheablePaths = ArrayUtils.setOf(new String[]{
            "/api/store/dashboard/summary", "/api/store/metrics/my", "/api/store/post/my",
            "/api/store/post/history", "/api/store/audience/overview", "/api/store/audience/users",
            "/api/message/list", "/api/message/unread_count", "/api/account/update_info_list",
            "/api/store-membership/overview", "/api/store/membership/current",
            "/api/store/membership/plans", "/api/store-tools/context", "/api/store-tools/display",
            "/api/store-tools/weekly", "/api/store/membership/orders", "/api/store/post/auto-draw/config",
            "/api/notification/preferences", "/api/number-pick/reminder/history",
            "/api/number-pick/reminder/detail", "/api/sports-result/history",
            "/api/sports-result/detail"
    });

    /**
     * isAllowed accepts these paths for GET or POST whatever the other rules say. They are matched
     * exactly on the reduced path.
     */
    public static final Set publicPaths = ArrayUtils.setOf(new String[]{
            "/api/store/resolve", "/api/stores/resolve", "/api/stores/list",
            "/api/store/dashboard/summary", "/api/store/metrics/my", "/api/store/post/my",
            "/api/store/audience/overview", "/api/store/audience/users", "/api/message/unread_count",
            "/api/account/session/list", "/api/lottery/latest", "/api/lottery/history/query",
            "/api/trend/trends/list"
    });

    /**
     * Copies params into a TreeMap so entries come out sorted by key, drops current, sign and
     * random_id, and joins the rest with "&". That string follows method, a fixed base address,
     * url and body, all joined by newlines. The SHA-256 digest of the UTF-8 bytes is then
     * formatted into the result. Example: {b=2, a=1, sign=x} is signed over a then b. Keys must be
     * mutually comparable strings or the TreeMap copy throws.
     */
    @NotNull
    public static String signRequest(@NotNull String method, @NotNull String url,
                                     @NotNull String body, @NotNull Map params) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        TreeMap treeMap = new TreeMap(params);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator iterator2 = treeMap.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();
            String key = (String) entry.getKey();
            // Because these keys are left out, changing current, sign or random_id never changes
            // the digest.
            if (!ArrayUtils.setOf(new String[]{"current", "sign", "random_id"}).contains(key)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        String joined = ListUtils.joinToString(CollectionsUtil.listOf(new String[]{method, "https://service.example/", url, body,
                ListUtils.joinToString(linkedHashMap.entrySet(), "&", null, null, new IntFunction(6), 30)}), "\n", null, null, null, 62);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] value = joined.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(value, "getBytes(...)");
            byte[] digest = messageDigest.digest(value);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // Each of the 32 digest bytes is formatted by IntFunction(7) and joined into the
            // returned string.
            return ArrayUtils.joinToString(digest, new IntFunction(7));
        } catch (NoSuchAlgorithmException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Returns false for any method other than exactly "GET" or "POST", so "get" is refused.
     * Otherwise it returns true for a cacheable or public path, or for a GET to a short-cache
     * path, and else true only for a path under /api/trend/ that ends in /get. Example: GET
     * /api/football/app/status passes through the short-cache rule, while a POST to it falls to
     * the trend test and fails.
     */
    public static boolean isAllowed(@NotNull String method, @NotNull String url) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            String path;
            String baseUrl = StringsKt.substringBefore(url, '?');
            // The path is computed before the method check, so an unparseable http URL throws
            // URISyntaxException even for a method that would be refused.
            if (StringReplacer.startsWith(baseUrl, "http", false)) {
                path = new URI(baseUrl).getPath();
            } else {
                path = ViewUtil.concatStrings("/", StringsKt.trimStart(baseUrl, '/'));
            }
            if (!ArrayUtils.setOf(new String[]{"GET", "POST"}).contains(method)) {
                return false;
            }
            if (isCacheablePath(url)) {
                return true;
            }

            if (!publicPaths.contains(path)) {
                // Reached only for paths outside publicPaths. The short-cache shortcut applies to
                // GET only.
                if (!method.equals("GET") || !isShortCachePath(url)) {
                    Intrinsics.checkNotNull(path);
                    return StringReplacer.startsWith(path, "/api/trend/", false) && StringReplacer.endsWith(path, "/get", false);
                }
            }
            return true;
        } catch (URISyntaxException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The query is ignored, so /api/message/list?page=2 matches.
     */
    public static boolean isCacheablePath(@NotNull String url) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            String path;
            String baseUrl = StringsKt.substringBefore(url, '?');
            if (StringReplacer.startsWith(baseUrl, "http", false)) {
                path = new URI(baseUrl).getPath();
            } else {
                path = ViewUtil.concatStrings("/", StringsKt.trimStart(baseUrl, '/'));
            }
            return cacheablePaths.contains(path);
        } catch (URISyntaxException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * True for a fixed set of paths, for /api/football/app/matches/ followed only by digits, or
     * for a /api/trend/.../get path. Example: /api/football/app/matches/42 matches, while
     * .../matches/42/x and .../matches/abc do not.
     */
    public static boolean isShortCachePath(@NotNull String url) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            String path;
            String baseUrl = StringsKt.substringBefore(url, '?');
            if (StringReplacer.startsWith(baseUrl, "http", false)) {
                path = new URI(baseUrl).getPath();
            } else {
                path = ViewUtil.concatStrings("/", StringsKt.trimStart(baseUrl, '/'));
            }
            Iterator<String> it = ArrayUtils.setOf(new String[]{
                    "/api/lottery/latest", "/api/lottery/history/query", "/api/trend/trends/list",
                    "/api/store/resolve", "/api/stores/resolve", "/api/football/app/leagues",
                    "/api/football/app/matches", "/api/football/app/status",
                    "/api/community/feed", "/api/community/search"
            }).iterator();
            while (it.hasNext()) {
                if (it.next().equals(path)) {
                    return true;
                }
            }
            // The pattern is anchored at both ends and is compiled on every call that gets past
            // the fixed set.
            Pattern compile = Pattern.compile("^/api/football/app/matches/[0-9]+$");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Intrinsics.checkNotNull(path);
            if (!compile.matcher(path).matches()) {
                return StringReplacer.startsWith(path, "/api/trend/", false) && StringReplacer.endsWith(path, "/get", false);
            }
            return true;
        } catch (URISyntaxException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Throws the given exception unchanged. The cast to T is erased, so a checked exception
     * escapes without being declared. It never returns; the RuntimeException return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Returns 300,000 ms (5 minutes) when the part before '?' ends in /resolve, or when the whole
     * URL, query included, contains /api/community/. Otherwise it returns 86,400,000 ms (24
     * hours). Example: /api/stores/resolve?id=3 gets 5 minutes.
     */
    public static long getCacheDuration(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String baseUrl = StringsKt.substringBefore(url, '?');
        if (StringReplacer.endsWith(baseUrl, "/resolve", false) || StringsKt.contains(url, "/api/community/", false)) {
            return 300_000L;
        }
        return 86400000L;
    }
}
