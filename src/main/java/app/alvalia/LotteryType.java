/*
 * Enumerates three lottery types, each pairing a code equal to its constant name with a Chinese
 * display label.
 */
package app.alvalia;

import shape.f_2;

public enum LotteryType {
    FOOTBALL("FOOTBALL", "竞彩足球"),
    BASKETBALL("BASKETBALL", "竞彩篮球"),
    NORTH_SINGLE("NORTH_SINGLE", "北单");
    
    public static final f_2 registry = new f_2();
    public final String code;
    public final String label;

    LotteryType(String str, String str2) {
        this.code = str;
        this.label = str2;
    }
}
