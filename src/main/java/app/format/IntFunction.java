package app.format;

import java.util.Locale;
import java.util.Map;

import app.callbacks.TransformFunction;
import app.lottery3.LotteryCard;

/**
 * The element texts of joinToString calls, chosen by kind: 6 a map entry as "key=value", 7 a byte
 * as two lowercase hex digits, 11 and 12 a lottery card's name, 13 a lottery card's id.
 */
public final class IntFunction implements TransformFunction {
    public final int kind;

    public IntFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 6: {
                Map.Entry entry = (Map.Entry) value;
                return entry.getKey() + "=" + entry.getValue();
            }
            case 7:
                return String.format(Locale.ROOT, "%02x", (Byte) value);
            case 11:
            case 12:
                return ((LotteryCard) value).name;
            default:
                return ((LotteryCard) value).id;
        }
    }
}
