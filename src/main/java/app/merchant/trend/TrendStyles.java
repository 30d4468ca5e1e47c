/*
 * Assembles the merchant trend chart style from stored preference integers, with each setting
 * falling back to a built-in default. Booleans and colors are stored as ints with sentinels: 0 or
 * 1 for false or true, and -1 for an unset color. White is written as 0xFFFFFF so it cannot be
 * mistaken for that sentinel; normalizeColor encodes this before saving, and readColor decodes it
 * when reading.
 */
package app.merchant.trend;

import app.util.PrefsStore;

import android.graphics.Color;

/**
 * 商家走势图样式
 */
public abstract class TrendStyles {

    /**
     * Arguments are positional and follow the same order as the constructor call in buildStyle,
     * starting with the number size percent and the grid color.
     */
    public static final TrendImageStyle DEFAULT_STYLE = new TrendImageStyle(
            100,
            Color.parseColor("#E0E0E0"),
            Color.WHITE,
            Color.parseColor("#D9363E"),         // titleBarColor
            Color.WHITE,
            100,
            Color.BLACK,
            100,
            true,
            true,
            Color.parseColor("#FFEBEE"),         // redZoneColor
            Color.parseColor("#E8F0FE"),         // blueZoneColor
            true,
            Color.parseColor("#2457E6"),         // blueLineColor
            true,
            true,
            Color.parseColor("#334155"),         // periodColor
            Color.parseColor("#111827"),         // numberColor
            true,
            true
    );

    public static TrendImageStyle buildStyle() {
        TrendImageStyle base = DEFAULT_STYLE;
        // One combined profile flag serves as the default for both the separate avatar and name
        // flags. Each still overrides it when stored as 0 or 1.
        boolean profile = readBoolean(
                "MERCHANT_TREND_SHOW_TITLE_PROFILE",
                base.showTitleAvatar && base.showTitleName
        );
        int storeNumberSize = PrefsStore.getInt("MERCHANT_TREND_NUMBER_SIZE");
        // Size percentages are kept only within 80 to 140: a stored 150 or 79 falls back to the
        // default of 100.
        int numberSize = 80 <= storeNumberSize && storeNumberSize < 141
                ? storeNumberSize : base.numberSizePercent;
        int gridColor = readColor(base.gridColor, "MERCHANT_TREND_GRID_COLOR");
        int backgroundColor = readColor(base.backgroundColor, "MERCHANT_TREND_BACKGROUND_COLOR");
        int titleBarColor = readColor(base.titleBarColor, "MERCHANT_TREND_TITLE_COLOR");
        int titleTextColor = readColor(base.titleTextColor, "MERCHANT_TREND_TITLE_TEXT_COLOR");
        int storeTitleTextSize = PrefsStore.getInt("MERCHANT_TREND_TITLE_TEXT_SIZE");
        int titleTextSize = 80 <= storeTitleTextSize && storeTitleTextSize < 141
                ? storeTitleTextSize : base.titleTextSizePercent;
        int headerTextColor = readColor(base.headerTextColor, "MERCHANT_TREND_HEADER_TEXT_COLOR");
        int storeHeaderTextSize = PrefsStore.getInt("MERCHANT_TREND_HEADER_TEXT_SIZE");
        int headerTextSize = 80 <= storeHeaderTextSize && storeHeaderTextSize < 141
                ? storeHeaderTextSize : base.headerTextSizePercent;
        boolean showConsecutive = readBoolean("MERCHANT_TREND_SHOW_CONSECUTIVE", base.showConsecutive);
        boolean showZoneBackground = readBoolean("MERCHANT_TREND_SHOW_ZONE_BACKGROUND", base.showZoneBackground);
        int redZoneColor = readColor(base.redZoneColor, "MERCHANT_TREND_RED_ZONE_COLOR");
        int blueZoneColor = readColor(base.blueZoneColor, "MERCHANT_TREND_BLUE_ZONE_COLOR");
        boolean showBlueLine = readBoolean("MERCHANT_TREND_SHOW_BLUE_LINE", base.showBlueLine);
        int blueLineColor = readColor(base.blueLineColor, "MERCHANT_TREND_BLUE_LINE_COLOR");
        boolean showTitleAvatar = readBoolean("MERCHANT_TREND_SHOW_TITLE_AVATAR", profile);
        boolean showTitleName = readBoolean("MERCHANT_TREND_SHOW_TITLE_NAME", profile);
        int periodColor = readColor(base.periodColor, "MERCHANT_TREND_PERIOD_COLOR");
        int numberColor = readColor(base.numberColor, "MERCHANT_TREND_NUMBER_COLOR");
        boolean numberBold = readBoolean("MERCHANT_TREND_NUMBER_BOLD", base.numberBold);
        // Store website display defaults to true when the key holds neither 0 nor 1.
        boolean showStoreWebsite = readBoolean("MERCHANT_TREND_SHOW_STORE_WEBSITE", true);

        return new TrendImageStyle(
                numberSize,
                gridColor,
                backgroundColor,
                titleBarColor,
                titleTextColor,
                titleTextSize,
                headerTextColor,
                headerTextSize,
                showConsecutive,
                showZoneBackground,
                redZoneColor,
                blueZoneColor,
                showBlueLine,
                blueLineColor,
                showTitleAvatar,
                showTitleName,
                periodColor,
                numberColor,
                numberBold,
                showStoreWebsite
        );
    }

    /**
     * Any value other than 0 or 1 means not set and returns the default.
     */
    public static boolean readBoolean(String key, boolean defaultValue) {
        int value = PrefsStore.getInt(key);
        if (value == 0) return false;
        if (value == 1) return true;
        return defaultValue;
    }

    // -1 表示未设置；白色（-1）以 0xFFFFFF 保存以作区分
    public static int readColor(int defaultValue, String key) {
        int value = PrefsStore.getInt(key);
        if (value == -1) return defaultValue;
        if (value == 0xFFFFFF) return Color.WHITE;
        return value;
    }

    /**
     * Maps opaque white, which is -1 as an int, to 0xFFFFFF so that after saving, readColor does
     * not take it as unset.
     */
    public static int normalizeColor(int value) {
        return value == Color.WHITE ? 0xFFFFFF : value;
    }
}
