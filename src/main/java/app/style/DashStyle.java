package app.style;

/**
 * Poster styles of the lottery result boards (welfare and sports). The boards switch on the
 * ordinal, so the order is fixed; id is what "selected_style" stores, and welfareStyle / variant
 * is the poster view's style number.
 */
public enum DashStyle {
    MINIMAL_BLUE(0, "简约蓝"),
    LIGHT(1, "清新浅色"),
    PAPER(2, "复古纸张"),
    GLASS(3, "通透玻璃");

    public final int id;
    public final String label;
    /** The same text as label (the welfare board's name for it). */
    public final String displayName;
    public final int variant;
    /** The same number as variant (the welfare board's name for it). */
    public final int welfareStyle;

    DashStyle(int id, String label) {
        this.id = id;
        this.label = label;
        this.displayName = label;
        this.variant = id;
        this.welfareStyle = id;
    }

    /** The style saved under "selected_style"; an unknown id gives the first style. */
    public static DashStyle fromIndex(int id) {
        for (DashStyle style : values()) {
            if (style.id == id) {
                return style;
            }
        }
        return MINIMAL_BLUE;
    }
}
