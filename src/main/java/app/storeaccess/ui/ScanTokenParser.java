package app.storeaccess.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the parameters of a store login QR link and the shapes its token and store slug must have. */
public final class ScanTokenParser {
    /** A session token: URL-safe characters, checked after lowercasing. */
    public static final L5.h TOKEN_PATTERN = new L5.h("^[a-z0-9_-]{16,128}$");
    /** A store slug, as store links use it. */
    public static final L5.h STORE_PATTERN = new L5.h("^[a-z0-9][a-z0-9-]{1,31}$");

    private ScanTokenParser() {
    }

    /** "a=1&b=x%20y" gives {a=1, b=x y}; a key without "=" maps to "", and the first value of a key wins. */
    public static Map parseQuery(String query) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (String part : query.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String key = decode(eq < 0 ? part : part.substring(0, eq));
            String value = eq < 0 ? "" : decode(part.substring(eq + 1));
            if (!map.containsKey(key)) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
