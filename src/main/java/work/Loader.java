package work;

/** The background-work logger: its tags carry the "WM-" prefix, 23 characters at most. */
public class Loader {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";
    private static final Loader INSTANCE = new Loader();

    public static Loader get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        StringBuilder sb = new StringBuilder(MAX_TAG_LENGTH).append(PREFIX);
        int room = MAX_TAG_LENGTH - PREFIX.length();
        sb.append(tag.length() >= room ? tag.substring(0, room) : tag);
        return sb.toString();
    }
}
