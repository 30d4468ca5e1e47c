package app.numberpick;

/**
 * The games of the number-pick tool. code is the persisted value that findLottery matches (and the
 * API's lottery id); label and displayName are the display text; the rest describe the two zones:
 * balls 1..max, picks per single ticket, and the most back balls a multiple ticket may hold.
 */
public enum LotteryType {
    DLT("dlt", "大乐透", "前区", "后区", 35, 12, 5, 2, 12),
    SSQ("ssq", "双色球", "红球", "蓝球", 33, 16, 6, 1, 16);

    public static final NumberPickSerializer companion = new NumberPickSerializer();
    public final String code;
    public final String label;
    public final String displayName;
    public final String frontLabel;
    public final String backLabel;
    public final int frontMax;
    public final int backMax;
    public final int frontPickCount;
    public final int backPickCount;
    public final int backMultipleMax;

    LotteryType(String code, String label, String frontLabel, String backLabel, int frontMax, int backMax,
                int frontPickCount, int backPickCount, int backMultipleMax) {
        this.code = code;
        this.label = label;
        this.displayName = label;
        this.frontLabel = frontLabel;
        this.backLabel = backLabel;
        this.frontMax = frontMax;
        this.backMax = backMax;
        this.frontPickCount = frontPickCount;
        this.backPickCount = backPickCount;
        this.backMultipleMax = backMultipleMax;
    }
}
