package strings;

/** Joins a few strings, as the generated string templates do. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }
}
