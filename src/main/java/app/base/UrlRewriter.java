/*
 * Rewrites links against an API base. upgradeToHttps turns plain-http links on the base domain and
 * its subdomains into https when the current URL is https. rewriteUrl first applies that upgrade,
 * then moves a link whose path starts with an allowed prefix onto the base's scheme and authority.
 * resolveAssetUrl calls rewriteUrl with a base read once from a system property and two asset
 * prefixes. Checks that fail return the link unchanged.
 */
package app.base;

import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Shared URL-rewriting logic. {@code api} is the base (scheme and authority);
 * {@code url} is the incoming link, which is only rebased when its path starts
 * with one of the allowed prefixes and it points at an allowed host (or none).
 */
public abstract class UrlRewriter {

    /**
     * Read once when the class loads, from a JVM system property with a fixed fallback; changing
     * the property later has no effect.
     */
    private static final String API_BASE = System.getProperty("caizhantong.api", "https://api.vendor.example/");

    /**
     * Compared exactly against the lowercased host of absolute links in rewriteUrl. Other
     * subdomains are rejected there, although upgradeToHttps accepts them.
     */
    public static final Set<String> allowedHosts = ArraysKt.toSet(new String[]{"vendor.example", "www.vendor.example"});

    /**
     * Converts {@code http://} → {@code https://} for {@code vendor.example} hosts
     * when {@code currentUrl} itself is https; otherwise returns {@code value} unchanged.
     */
    public static String upgradeToHttps(String currentUrl, String value) {
        Object baseScheme;
        try {
            // Only an https current URL enables the upgrade. A URI that fails to parse goes
            // through z.c_2.d, and an n5.g_2 result counts as no scheme.
            baseScheme = new URI(currentUrl).getScheme();
        } catch (Throwable th) {
            baseScheme = z.c_2.d(th);
        }
        if (baseScheme instanceof n5.g_2) {
            baseScheme = null;
        }
        if (!"https".equals(baseScheme)) {
            return value;
        }

        Object resultStrOrError;
        try {
            URI incoming = new URI(value);

            String rawHost = incoming.getHost();
            String host = null;
            if (rawHost != null) {
                host = rawHost.toLowerCase(Locale.ROOT);
            }
            // A missing host becomes empty, which then fails the domain check below.
            if (host == null) {
                host = "";
            }

            if (!"http".equals(incoming.getScheme())) {
                return value;
            }
            if (incoming.getUserInfo() != null) {
                return value;
            }
            if (!ArraysKt.toSet(new Integer[]{-1, 80}).contains(incoming.getPort())) {
                return value;
            }

            // Host is exactly "vendor.example" or ends with ".vendor.example" (no broad substring match)
            if (!host.equals("vendor.example") && !StringsKt.endsWith(host, ".vendor.example", false)) {
                return value;
            }

            // getHost leaves out the port, so an explicit :80 is dropped from the result.
            String hostPort = incoming.getHost();

            String pathPart = incoming.getRawPath();
            if (pathPart == null) {
                pathPart = "";
            }

            String queryTerm = incoming.getRawQuery();
            if (queryTerm != null) {
                StringBuilder sb = new StringBuilder();
                sb.append('?');
                sb.append(queryTerm);
                queryTerm = sb.toString();
            } else {
                queryTerm = "";
            }

            String fragmentPart = incoming.getRawFragment();
            String fragmentTerm;
            if (fragmentPart != null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append('#');
                sb2.append(fragmentPart);
                fragmentTerm = sb2.toString();
            } else {
                fragmentTerm = "";
            }

            resultStrOrError = "https://" + hostPort + pathPart + queryTerm + fragmentTerm;
        } catch (Throwable th) {
            resultStrOrError = z.c_2.d(th);
        }

        if (resultStrOrError instanceof n5.g_2) {
            return value;
        } else {
            return (String) resultStrOrError;
        }
    }

    public static String rewriteUrl(String api, String url, List<String> pathPrefixes) {
        // Trims the link, with null becoming empty, and applies the https upgrade with api as the
        // current URL before any parsing. The upgraded link is what gets rebased, and also what is
        // returned when a check rejects it.
        String trimmedIncoming = upgradeToHttps(api, StringsKt.trim(url == null ? "" : url).toString());
        String originalTrimmed = trimmedIncoming;
        if (trimmedIncoming.length() != 0) {
            Object safeResult;
            try {
                URI base = new URI(api);
                String baseScheme = base.getScheme();

                URI incoming = new URI(trimmedIncoming);
                // The base must be http or https, with a non-blank host and no user info;
                // otherwise nothing is rebased.
                if (ArraysKt.toSet(new String[]{"http", "https"}).contains(baseScheme)) {
                    String baseHost = base.getHost();

                    if (baseHost != null && !StringsKt.isBlank(baseHost)) {
                        if (base.getUserInfo() == null) {
                            String incomingPathRaw = incoming.getRawPath();
                            String incomingPath = incomingPathRaw;
                            if (incomingPath == null) {
                                incomingPath = "";
                            }

                            if (!pathPrefixes.isEmpty()) {
                                Iterator iterator = pathPrefixes.iterator();
                                while (iterator.hasNext()) {
                                    String prefix = (String) iterator.next();
                                    // Prefixes are matched case-sensitively against the raw path.
                                    // The break means only the first matching prefix is tried, and
                                    // a link that then fails a later check is returned unchanged.
                                    if (StringsKt.startsWith(incomingPath, prefix, false)) {
                                        // Links with user info or an explicit port are never
                                        // rebased.
                                        if (incoming.getUserInfo() == null && incoming.getPort() == -1) {
                                            // True when an authority is present but couldn't be
                                            // parsed into a host, for example a host containing an
                                            // underscore; such links stay unchanged.
                                            boolean hasFullHost = incoming.getRawAuthority() != null
                                                    && incoming.getHost() == null;
                                            if (!hasFullHost) {
                                                // An absolute link must be http or https and name an
                                                // allowed host exactly.
                                                if (incoming.isAbsolute()) {
                                                    boolean isAllowedScheme = ArraysKt.toSet(new String[]{"http", "https"}).contains(incoming.getScheme());
                                                    if (!isAllowedScheme) {
                                                        return originalTrimmed;
                                                    }

                                                    String incomingHost = incoming.getHost();
                                                    String lowercaseHost = incomingHost;
                                                    if (lowercaseHost != null) {
                                                        lowercaseHost = lowercaseHost.toLowerCase(Locale.ROOT);
                                                    }

                                                    if (!allowedHosts.contains(lowercaseHost)) {
                                                        return originalTrimmed;
                                                    }
                                                }

                                                // A relative link without an authority passes. A
                                                // network-path link such as //other.example/czt/x is
                                                // not absolute yet has an authority, so it is left
                                                // unchanged.
                                                if (incoming.isAbsolute() || incoming.getRawAuthority() == null) {
                                                    String scheme = base.getScheme();
                                                    String authority = base.getRawAuthority();

                                                    String queryRaw = incoming.getRawQuery();
                                                    String queryPart;
                                                    if (queryRaw == null) {
                                                        queryPart = "";
                                                    } else {
                                                        StringBuilder queryBuilder = new StringBuilder();
                                                        queryBuilder.append('?');
                                                        queryBuilder.append(queryRaw);
                                                        queryPart = queryBuilder.toString();
                                                    }

                                                    String fragmentRaw = incoming.getRawFragment();
                                                    String fragmentPart;
                                                    if (fragmentRaw == null) {
                                                        fragmentPart = "";
                                                    } else {
                                                        StringBuilder fragmentBuilder = new StringBuilder();
                                                        fragmentBuilder.append('#');
                                                        fragmentBuilder.append(fragmentRaw);
                                                        fragmentPart = fragmentBuilder.toString();
                                                    }

                                                    StringBuilder result = new StringBuilder();
                                                    result.append(scheme);
                                                    result.append("://");
                                                    result.append(authority);
                                                    result.append(incomingPath);
                                                    result.append(queryPart);
                                                    result.append(fragmentPart);
                                                    String stringResult = result.toString();
                                                    return stringResult;
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return originalTrimmed;
            } catch (Throwable throwable) {
                // A parse error in the base or the link goes to z.c_2.d, and an n5.g_2 result
                // returns the trimmed link.
                safeResult = z.c_2.d(throwable);
            }

            return safeResult instanceof n5.g_2 ? originalTrimmed : (String) safeResult;
        }

        // A link that is empty after trimming, including null input, comes back as the empty
        // string.
        return originalTrimmed;
    }

    /**
     * Rebases a server-provided asset URL under {@code /czt/} or {@code /assets/}
     * onto the API base. Returns an empty string for null input.
     */
    public static String resolveAssetUrl(String url) {
        return rewriteUrl(API_BASE, url, CollectionsKt.listOf(new String[]{"/czt/", "/assets/"}));
    }
}
