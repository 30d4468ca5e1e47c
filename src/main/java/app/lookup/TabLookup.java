package app.lookup;

import app.alvalia.LotteryType;

/** LotteryType's companion: the tab for a code ("FOOTBALL", "BASKETBALL", "NORTH_SINGLE"), or null. */
public class TabLookup {
    public static LotteryType fromCode(String code) {
        for (LotteryType type : LotteryType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    public static LotteryType parse(String code) {
        return fromCode(code);
    }
}
