package app.alvalia;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handicap lines of the plays whose option names carry one ("主胜 -0.5" under the north-single 胜平负,
 * "让胜 -1", "让分主胜 -3.5"): which plays, the line of an option, a play's label and an option's
 * label without its line.
 */
public final class Handicap {
    /** A trailing number after a space: the line ("-0.5", "+1", "0"). */
    private static final Pattern LINE = Pattern.compile("(?:^|\\s)([+-]?\\d+(?:\\.\\d+)?)\\s*$");

    private Handicap() {
    }

    public static boolean isHandicapPlay(String playName) {
        switch (LotteryCalc.normalizePlayName(playName == null ? "" : playName)) {
            case "胜平负":
            case "让球胜平负":
            case "胜负过关":
            case "让分胜负":
                return true;
            default:
                return false;
        }
    }

    /** The line of one option name, or null when it has none. */
    private static String lineOf(String optionName) {
        if (optionName == null) {
            return null;
        }
        Matcher matcher = LINE.matcher(optionName);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The first line found among the option names of one play, or null. */
    public static String pickSingleHandicap(String playName, List optionNames) {
        for (Object name : optionNames) {
            String line = lineOf((String) name);
            if (line != null) {
                return line;
            }
        }
        return null;
    }

    /** "让球 -0.5", "让分 -3.5", "不让球" for a zero line; "" with no line. */
    public static String describeHandicap(String playName, String line) {
        if (line == null) {
            return "";
        }
        if (Double.parseDouble(line) == 0.0) {
            return "不让球";
        }
        String kind = "让分胜负".equals(LotteryCalc.normalizePlayName(playName == null ? "" : playName)) ? "让分 " : "让球 ";
        return kind + line;
    }

    /** The option name without its line: "主胜 -0.5" gives "主胜". */
    public static String normalizeHandicap(String playName, String optionName) {
        Matcher matcher = LINE.matcher(optionName);
        return matcher.find() ? optionName.substring(0, matcher.start()).trim() : optionName.trim();
    }

    /** Options of a handicap play group by their line; other plays give null. */
    public static String groupKind(String playName, String optionName) {
        return isHandicapPlay(playName) ? lineOf(optionName) : null;
    }
}
