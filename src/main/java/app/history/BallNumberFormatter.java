/*
 * Formats and parses lottery ball numbers as text. Whether a type id is in singleDigitTypeIds
 * decides the layout: those types show values bare and group digits one at a time, while every
 * other type pads values to two characters and groups digits in pairs. parseNumbers goes the other
 * way, turning whitespace-separated text into non-negative integers. All methods are static, and
 * the only state is the fixed id set built in the static block.
 */
package app.history;

import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class BallNumberFormatter {
    // Lottery types whose numbers are shown digit by digit
    public static final Set singleDigitTypeIds;

    static {
        singleDigitTypeIds = ArraysKt.toSet(new String[]{"pl3", "pl5", "fc3d", "df6j1", "hlj6j1", "hljp62", "hn4j1", "hbpl5", "hbpl7", "js7ws", "shttcx4", "gdhc1"});
    }

    /**
     * Single-digit types show the plain value, e.g. 7 gives "7"; other types pass through StringsKt.padStart.
     */
    public static String formatNumber(int number, String typeId) {
        if (BallNumberFormatter.singleDigitTypeIds.contains(typeId)) {
            return String.valueOf(number);
        }
        // Padding only adds zeros up to two characters, so 7 becomes "07" while 12, 123 and -5
        // come back unchanged.
        return StringsKt.padStart(String.valueOf(number), 2, '0');
    }

    public static String groupDigits(String raw, String typeId) {
        StringBuilder digits = new StringBuilder();
        for (char c : raw.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        String digitText = digits.toString();
        if (digitText.length() == 0) {
            return "";
        }
        // The chunk size follows the same set as formatNumber. On a paired type, raw "01,05 12"
        // keeps the digits "010512" and yields "01 05 12". An odd count such as "12345" leaves a
        // short tail and gives "12 34 5". A single-digit type turns "3-7-9" into "3 7 9".
        int size = BallNumberFormatter.singleDigitTypeIds.contains(typeId) ? 1 : 2;
        ArrayList chunks = new ArrayList();
        int endIndex;
        for (int i = 0; i < digitText.length(); i = endIndex) {
            endIndex = i + size;
            int length = digitText.length();
            if (endIndex > length) {
                endIndex = length;
            }
            String substring = digitText.substring(i, endIndex);
            chunks.add(substring);
        }
        return CollectionsKt.joinToString(chunks, " ", "", "", -1, "...", null);
    }

    /**
     * Splits the trimmed input on runs of whitespace. Parts for which StringsKt.toIntOrNull gives null are
     * skipped, and negative values are dropped while zero is kept.
     */
    public static ArrayList parseNumbers(String input) {
        String trimmed = StringsKt.trim(input).toString();
        Pattern pattern = Pattern.compile("\\s+");
        int previous = 0;
        // A limit of 0 places no cap on the number of parts, so the whole string is split.
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(trimmed);
        Iterable parts;
        if (!matcher.find()) {
            parts = com.bumptech.glide.e_2.I(trimmed.toString());
        } else {
            ArrayList result = new ArrayList(10);
            // Each match closes the part before it, and the text after the last match is added
            // once the loop ends. Input " 3  15 -2 x 0" splits into "3", "15", "-2", "x" and "0",
            // and the method finally returns [3, 15, 0].
            do {
                result.add(trimmed.subSequence(previous, matcher.start()).toString());
                previous = matcher.end();
            }
            while (matcher.find());
            result.add(trimmed.subSequence(previous, trimmed.length()).toString());
            parts = result;
        }
        ArrayList numbers = new ArrayList();
        for (String numeric : (Iterable<String>) parts) {
            Integer value;
            if (StringsKt.isBlank(numeric)) {
                value = null;
            } else {
                value = StringsKt.toIntOrNull(numeric);
            }
            if (value == null) continue;
            numbers.add(value);
        }
        ArrayList arrayList = new ArrayList();
        for (Object number : numbers) {
            if (((Number) number).intValue() < 0) continue;
            arrayList.add(number);
        }
        return arrayList;
    }
}
