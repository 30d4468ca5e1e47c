package L5;

/**
 * Kotlin's toIntOrNull and toLongOrNull (base 10).
 */
public abstract class p_2 {
    public static Integer b0(String text) {
        try {
            return Integer.valueOf(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long c0(String text) {
        try {
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
