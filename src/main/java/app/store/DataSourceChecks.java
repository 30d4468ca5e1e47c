package app.store;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared steps: argument checks, string joins, layout sizes and the paint setup of the trend
 * chart views.
 */
public final class DataSourceChecks {
    private DataSourceChecks() {
    }

    // ---- checks ----

    public static void requireNonNullWithMessage(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // ---- strings ----

    public static String join2(String a, String b) {
        return a + b;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix + number + suffix, e.g. (3, "已选择", "张") gives "已选择3张". */
    public static String joinWithInt(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String surround(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    // ---- layout ----

    public static void setLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public static void applyLayoutParams(int width, int height, View view) {
        setLayoutSize(width, height, view);
    }

    // ---- paints of the trend views ----

    public static void applyTextPaintColor(Paint paint, Paint.Align align, boolean antiAlias, int color) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
    }

    public static void alignAntiAliasColor(Paint paint, Paint.Align align, boolean antiAlias, int color) {
        applyTextPaintColor(paint, align, antiAlias, color);
    }

    public static void applyTextPaint(Paint paint, int color, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    public static void colorAlignAntiAlias(Paint paint, int color, Paint.Align align, boolean antiAlias) {
        applyTextPaint(paint, color, align, antiAlias);
    }

    /** As applyTextPaintColor, with the text narrowed horizontally by scaleX. */
    public static void applyTextPaintScale(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        applyTextPaintColor(paint, align, antiAlias, color);
        paint.setTextScaleX(scaleX);
    }

    public static void alignAntiAliasColorScale(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        applyTextPaintScale(paint, align, antiAlias, color, scaleX);
    }

    /** Gives both paints the default typeface of its style; returns the typeface of nextStyle. */
    public static Typeface applyTypefaces(int firstStyle, Paint first, int secondStyle, Paint second, int nextStyle) {
        first.setTypeface(Typeface.defaultFromStyle(firstStyle));
        second.setTypeface(Typeface.defaultFromStyle(secondStyle));
        return Typeface.defaultFromStyle(nextStyle);
    }

    public static Typeface styleBoth(int firstStyle, Paint first, int secondStyle, Paint second, int nextStyle) {
        return applyTypefaces(firstStyle, first, secondStyle, second, nextStyle);
    }

    public static void applyTypefacePaint(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void styleThenAlign(Paint paint, Typeface typeface, Paint next, Paint.Align align, boolean antiAlias) {
        applyTypefacePaint(paint, typeface, next, align, antiAlias);
    }

    public static void applyTwoPaints(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        next.setTextAlign(align);
        next.setAntiAlias(antiAlias);
    }

    public static void colorThenAlign(Paint paint, int color, Paint next, Paint.Align align, boolean antiAlias) {
        applyTwoPaints(paint, color, next, align, antiAlias);
    }

    public static void applyStrokeWidths(Paint paint, Paint.Style style, float width, Paint next, int nextColor) {
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        next.setColor(nextColor);
    }

    public static void styleWidthThenColor(Paint paint, Paint.Style style, float width, Paint next, int nextColor) {
        applyStrokeWidths(paint, style, width, next, nextColor);
    }

    public static void applyFillPaints(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        paint.setColor(color);
        paint.setStyle(style);
        next.setColor(nextColor);
    }

    public static void colorStyleThenColor(Paint paint, int color, Paint.Style style, Paint next, int nextColor) {
        applyFillPaints(paint, color, style, next, nextColor);
    }

    public static void applyStrokePaint(Paint paint, Paint.Style style, float width, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint.setAntiAlias(antiAlias);
    }

    public static void styleWidthAntiAlias(Paint paint, Paint.Style style, float width, boolean antiAlias) {
        applyStrokePaint(paint, style, width, antiAlias);
    }

    /** The baseline that centres paint's text vertically on centerY. */
    public static float baselineY(Paint paint, float descent, float divisor, float centerY) {
        return centerY + (descent - paint.ascent()) / divisor - descent;
    }
}
