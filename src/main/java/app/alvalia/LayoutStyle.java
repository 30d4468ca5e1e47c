/*
 * Fixed set of four layout choices, each with a stable id string plus a title and subtitle for
 * display; a single shared LayoutStyleCompanion instance is exposed as Companion.
 */
package app.alvalia;

import style.LayoutStyleCompanion;

public enum LayoutStyle {
    COMFORT("comfort", "舒适版", "寻宝蟾新版"),
    COMPACT("compact", "紧凑版", "老用户习惯"),
    ODDS("odds", "赔率优先", "突出赔率变化"),
    MATRIX("matrix", "表格版", "横向对比");
    
    public static final LayoutStyleCompanion Companion = new LayoutStyleCompanion();
    public final String id;
    public final String subtitle;
    public final String title;

    /**
     * Arguments arrive as id, title, subtitle, the same order used in each constant above.
     */
    LayoutStyle(String id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }
}
