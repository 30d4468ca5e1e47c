package app.store;

/**
 * Joins the pieces of an image address: the api base and a path.
 */
public final class UrlJoiner {
    private UrlJoiner() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatWith(String first, String second, String third) {
        return first + second + third;
    }
}
