/*
 * Holds an immutable set of twenty trend image style settings (sizes, colors and on/off flags),
 * each a public final field set once by the constructor. copy$default builds a new instance in
 * which each field whose bit is set in the mask comes from an existing style and every other field
 * comes from the arguments. equals compares all twenty fields, hashCode feeds all twenty into its
 * result, and toString lists every field by name. TrendImageStyleFactory reads an instance from
 * the settings panel and writes each field to preferences.
 */
package app.merchant.trend;

import app.account.ViewUtil;
import app.text.TextAppender;

/**
 * The class is final and every field is a final primitive, so an instance never changes after
 * construction; a changed style has to be built with the constructor or copy$default.
 */
public final class TrendImageStyle {
    /**
     * The three size fields (numberSizePercent, titleTextSizePercent, headerTextSizePercent)
     * accept any int here and are written to preferences unchanged by the factory.
     */
    public final int numberSizePercent;
    /**
     * Every int field whose name ends in Color is passed through TrendStyles.normalizeColor by the
     * factory before it is stored, while the constructor keeps whatever int it receives.
     */
    public final int gridColor;
    public final int backgroundColor;
    public final int titleBarColor;
    public final int titleTextColor;
    public final int titleTextSizePercent;
    public final int headerTextColor;
    public final int headerTextSizePercent;
    /**
     * Boolean flags are written to preferences as 1 for true and 0 for false.
     */
    public final boolean showConsecutive;
    public final boolean showZoneBackground;
    public final int redZoneColor;
    public final int blueZoneColor;
    public final boolean showBlueLine;
    public final int blueLineColor;
    /**
     * showTitleAvatar and showTitleName are also combined on save: a third key gets 1 when either
     * of them is true.
     */
    public final boolean showTitleAvatar;
    public final boolean showTitleName;
    public final int periodColor;
    public final int numberColor;
    public final boolean numberBold;
    public final boolean showStoreWebsite;
    
    /**
     * Arguments follow field declaration order, as do copy$default, toString, hashCode and equals,
     * so a new field has to be added to each of them and given the next free mask bit.
     */
    public TrendImageStyle(int numberSizePercent, int gridColor, int backgroundColor, int titleBarColor, int titleTextColor, int titleTextSizePercent, int headerTextColor, int headerTextSizePercent, boolean showConsecutive, boolean showZoneBackground, int redZoneColor, int blueZoneColor, boolean showBlueLine, int blueLineColor, boolean showTitleAvatar, boolean showTitleName, int periodColor, int numberColor, boolean numberBold, boolean showStoreWebsite) {
        this.numberSizePercent = numberSizePercent;
        this.gridColor = gridColor;
        this.backgroundColor = backgroundColor;
        this.titleBarColor = titleBarColor;
        this.titleTextColor = titleTextColor;
        this.titleTextSizePercent = titleTextSizePercent;
        this.headerTextColor = headerTextColor;
        this.headerTextSizePercent = headerTextSizePercent;
        this.showConsecutive = showConsecutive;
        this.showZoneBackground = showZoneBackground;
        this.redZoneColor = redZoneColor;
        this.blueZoneColor = blueZoneColor;
        this.showBlueLine = showBlueLine;
        this.blueLineColor = blueLineColor;
        this.showTitleAvatar = showTitleAvatar;
        this.showTitleName = showTitleName;
        this.periodColor = periodColor;
        this.numberColor = numberColor;
        this.numberBold = numberBold;
        this.showStoreWebsite = showStoreWebsite;
    }
    
    /**
     * Bit 0x1 selects numberSizePercent, and each later field takes the next higher bit, up to
     * 0x80000 for showStoreWebsite. For example, mask 0x3 keeps copy's numberSizePercent and
     * gridColor and takes the other eighteen values from the arguments. Mask 0 ignores copy
     * entirely, mask 0xFFFFF yields a style equal to copy, and bits above 0x80000 have no effect.
     */
    public static TrendImageStyle copy$default(TrendImageStyle copy, int numberSizePercent, int gridColor, int backgroundColor, int titleBarColor, int titleTextColor, int titleTextSizePercent, int headerTextColor, int headerTextSizePercent, boolean showConsecutive, boolean showZoneBackground, int redZoneColor, int blueZoneColor, boolean showBlueLine, int blueLineColor, boolean showTitleAvatar, boolean showTitleName, int periodColor, int numberColor, boolean numberBold, boolean showStoreWebsite, int mask) {
        // copy is only read for set bits, so with mask 0 it is never dereferenced and may be null;
        // any set bit with a null copy throws NullPointerException.
        if ((mask & 0x1) != 0x0) {
            numberSizePercent = copy.numberSizePercent;
        }
        if ((mask & 0x2) != 0x0) {
            gridColor = copy.gridColor;
        }
        if ((mask & 0x4) != 0x0) {
            backgroundColor = copy.backgroundColor;
        }
        if ((mask & 0x8) != 0x0) {
            titleBarColor = copy.titleBarColor;
        }
        if ((mask & 0x10) != 0x0) {
            titleTextColor = copy.titleTextColor;
        }
        if ((mask & 0x20) != 0x0) {
            titleTextSizePercent = copy.titleTextSizePercent;
        }
        if ((mask & 0x40) != 0x0) {
            headerTextColor = copy.headerTextColor;
        }
        if ((mask & 0x80) != 0x0) {
            headerTextSizePercent = copy.headerTextSizePercent;
        }
        if ((mask & 0x100) != 0x0) {
            showConsecutive = copy.showConsecutive;
        }
        if ((mask & 0x200) != 0x0) {
            showZoneBackground = copy.showZoneBackground;
        }
        if ((mask & 0x400) != 0x0) {
            redZoneColor = copy.redZoneColor;
        }
        if ((mask & 0x800) != 0x0) {
            blueZoneColor = copy.blueZoneColor;
        }
        if ((mask & 0x1000) != 0x0) {
            showBlueLine = copy.showBlueLine;
        }
        if ((mask & 0x2000) != 0x0) {
            blueLineColor = copy.blueLineColor;
        }
        if ((mask & 0x4000) != 0x0) {
            showTitleAvatar = copy.showTitleAvatar;
        }
        if ((mask & 0x8000) != 0x0) {
            showTitleName = copy.showTitleName;
        }
        if ((mask & 0x10000) != 0x0) {
            periodColor = copy.periodColor;
        }
        if ((mask & 0x20000) != 0x0) {
            numberColor = copy.numberColor;
        }
        if ((mask & 0x40000) != 0x0) {
            numberBold = copy.numberBold;
        }
        if ((mask & 0x80000) != 0x0) {
            showStoreWebsite = copy.showStoreWebsite;
        }
        // The arguments, already replaced wherever the mask asked, go to the constructor in field
        // order, and the source instance is left untouched.
        return new TrendImageStyle(numberSizePercent, gridColor, backgroundColor, titleBarColor, titleTextColor, titleTextSizePercent, headerTextColor, headerTextSizePercent, showConsecutive, showZoneBackground, redZoneColor, blueZoneColor, showBlueLine, blueLineColor, showTitleAvatar, showTitleName, periodColor, numberColor, numberBold, showStoreWebsite);
    }
    
    @Override
    public String toString() {
        // Each field appears with its raw value, so colors print as signed decimal ints rather
        // than in hex.
        return "TrendImageStyle(numberSizePercent=" + this.numberSizePercent + ", gridColor=" + this.gridColor + ", backgroundColor=" + this.backgroundColor + ", titleBarColor=" + this.titleBarColor + ", titleTextColor=" + this.titleTextColor + ", titleTextSizePercent=" + this.titleTextSizePercent + ", headerTextColor=" + this.headerTextColor + ", headerTextSizePercent=" + this.headerTextSizePercent + ", showConsecutive=" + this.showConsecutive + ", showZoneBackground=" + this.showZoneBackground + ", redZoneColor=" + this.redZoneColor + ", blueZoneColor=" + this.blueZoneColor + ", showBlueLine=" + this.showBlueLine + ", blueLineColor=" + this.blueLineColor + ", showTitleAvatar=" + this.showTitleAvatar + ", showTitleName=" + this.showTitleName + ", periodColor=" + this.periodColor + ", numberColor=" + this.numberColor + ", numberBold=" + this.numberBold + ", showStoreWebsite=" + this.showStoreWebsite + ')';
    }
    
    @Override
    public int hashCode() {
        // Starts from numberSizePercent times 31, then threads the running value through one
        // helper call per remaining field in declaration order, each call passing 31. The value
        // comes first for TextAppender.hashWithInt but last for ViewUtil.hashWithBoolean.
        int result = Integer.hashCode(this.numberSizePercent) * 31;
        int hash = TextAppender.hashWithInt(this.gridColor, result, 31);
        hash = TextAppender.hashWithInt(this.backgroundColor, hash, 31);
        hash = TextAppender.hashWithInt(this.titleBarColor, hash, 31);
        hash = TextAppender.hashWithInt(this.titleTextColor, hash, 31);
        hash = TextAppender.hashWithInt(this.titleTextSizePercent, hash, 31);
        hash = TextAppender.hashWithInt(this.headerTextColor, hash, 31);
        // Read from the inside out, this folds in headerTextSizePercent, then showConsecutive,
        // then showZoneBackground.
        hash = ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(TextAppender.hashWithInt(this.headerTextSizePercent, hash, 31), 31, this.showConsecutive), 31, this.showZoneBackground);
        hash = TextAppender.hashWithInt(this.redZoneColor, hash, 31);
        hash = ViewUtil.hashWithBoolean(TextAppender.hashWithInt(this.blueZoneColor, hash, 31), 31, this.showBlueLine);
        hash = ViewUtil.hashWithBoolean(ViewUtil.hashWithBoolean(TextAppender.hashWithInt(this.blueLineColor, hash, 31), 31, this.showTitleAvatar), 31, this.showTitleName);
        hash = TextAppender.hashWithInt(this.periodColor, hash, 31);
        hash = ViewUtil.hashWithBoolean(TextAppender.hashWithInt(this.numberColor, hash, 31), 31, this.numberBold);
        // As the final step, showStoreWebsite's Boolean.hashCode is added to the running value.
        return Boolean.hashCode(this.showStoreWebsite) + hash;
    }
    
    @Override
    public boolean equals(Object o) {
        // b starts true and is set false at the first field that differs; the else-if chain checks
        // no further fields after that.
        boolean b = true;
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass instance can
        // pass this check.
        if (!(o instanceof TrendImageStyle)) {
            return false;
        }
        final TrendImageStyle trendImageStyle = (TrendImageStyle)o;
        // Fields are compared in declaration order with ==, which compares the int and boolean
        // values directly.
        if (this.numberSizePercent != trendImageStyle.numberSizePercent) {
            b = false;
        }
        else if (this.gridColor != ((TrendImageStyle)o).gridColor) {
            b = false;
        }
        else if (this.backgroundColor != ((TrendImageStyle)o).backgroundColor) {
            b = false;
        }
        else if (this.titleBarColor != ((TrendImageStyle)o).titleBarColor) {
            b = false;
        }
        else if (this.titleTextColor != ((TrendImageStyle)o).titleTextColor) {
            b = false;
        }
        else if (this.titleTextSizePercent != ((TrendImageStyle)o).titleTextSizePercent) {
            b = false;
        }
        else if (this.headerTextColor != ((TrendImageStyle)o).headerTextColor) {
            b = false;
        }
        else if (this.headerTextSizePercent != ((TrendImageStyle)o).headerTextSizePercent) {
            b = false;
        }
        else if (this.showConsecutive != ((TrendImageStyle)o).showConsecutive) {
            b = false;
        }
        else if (this.showZoneBackground != ((TrendImageStyle)o).showZoneBackground) {
            b = false;
        }
        else if (this.redZoneColor != ((TrendImageStyle)o).redZoneColor) {
            b = false;
        }
        else if (this.blueZoneColor != ((TrendImageStyle)o).blueZoneColor) {
            b = false;
        }
        else if (this.showBlueLine != ((TrendImageStyle)o).showBlueLine) {
            b = false;
        }
        else if (this.blueLineColor != ((TrendImageStyle)o).blueLineColor) {
            b = false;
        }
        else if (this.showTitleAvatar != ((TrendImageStyle)o).showTitleAvatar) {
            b = false;
        }
        else if (this.showTitleName != ((TrendImageStyle)o).showTitleName) {
            b = false;
        }
        else if (this.periodColor != ((TrendImageStyle)o).periodColor) {
            b = false;
        }
        else if (this.numberColor != ((TrendImageStyle)o).numberColor) {
            b = false;
        }
        else if (this.numberBold != ((TrendImageStyle)o).numberBold) {
            b = false;
        }
        else if (this.showStoreWebsite != ((TrendImageStyle)o).showStoreWebsite) {
            b = false;
        }
        return b;
    }
}
