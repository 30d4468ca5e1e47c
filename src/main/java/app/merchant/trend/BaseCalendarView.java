/*
 * Base view for trend charts that styles its subclass's drawing state by reflection. Paint fields
 * and float layout fields are found by name on the concrete class or any superclass, then
 * recoloured, resized or rewritten from the current TrendImageStyle. refresh rebuilds the style
 * from TrendStyles, applies it when the view has a size, restyles views elsewhere in the window
 * found by resource id, calls the onStyleChanged hook and redraws. Attaching, becoming visible,
 * changing size and every layout pass all trigger restyling. Paint lookups are cached by name, and
 * base text sizes are remembered so percentage scaling does not compound.
 */
package app.merchant.trend;

import app.store.ViewHelper;
import app.store2.AppUtils;
import n5.g_2;
import z.c_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaseCalendarView extends View {

    /**
     * Current style. refresh replaces it, and applyStyle and updateRootViews read it.
     */
    public TrendImageStyle style = TrendStyles.buildStyle();
    /**
     * Paints that getPaint found, keyed by field name.
     */
    public final LinkedHashMap paintCache = new LinkedHashMap<>();
    /**
     * Names that had no Paint on first lookup; they are never searched again.
     */
    public final LinkedHashSet missingPaints = new LinkedHashSet<>();
    /**
     * Text size each paint had the first time it was scaled, keyed by field name. It is cleared
     * whenever the view's size changes.
     */
    public final LinkedHashMap defaultTextSizes = new LinkedHashMap<>();


    public BaseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

    }

    /**
     * Hook for subclasses, called from refresh after styling and before invalidate; it does
     * nothing here.
     */
    public void onStyleChanged() {}

    /**
     * Pushes the style onto whichever named paints the subclass declares. A missing name is
     * skipped, so a subclass need only declare the paints it draws with. Zone backgrounds fall
     * back to the plain background colour when showZoneBackground is off. The blue line gets
     * colour 0, which is fully transparent, when showBlueLine is off.
     */
    public final void applyStyle() {
        TrendImageStyle trendImageStyle = this.style;
        Paint periodBgPaint = getPaint("periodBgPaint");
        if (periodBgPaint != null) {
            periodBgPaint.setColor(trendImageStyle.backgroundColor);
        }
        Paint redBgPaint = getPaint("redBgPaint");
        if (redBgPaint != null) {
            redBgPaint.setColor(trendImageStyle.showZoneBackground ? trendImageStyle.redZoneColor : trendImageStyle.backgroundColor);
        }
        Paint blueBgPaint = getPaint("blueBgPaint");
        if (blueBgPaint != null) {
            blueBgPaint.setColor(trendImageStyle.showZoneBackground ? trendImageStyle.blueZoneColor : trendImageStyle.backgroundColor);
        }
        Paint borderPaint = getPaint("borderPaint");
        if (borderPaint != null) {
            borderPaint.setColor(trendImageStyle.gridColor);
        }
        Paint separatorPaint = getPaint("separatorPaint");
        if (separatorPaint != null) {
            separatorPaint.setColor(trendImageStyle.gridColor);
        }
        Paint linePaint = getPaint("linePaint");
        if (linePaint != null) {
            linePaint.setColor(trendImageStyle.showBlueLine ? trendImageStyle.blueLineColor : 0);
        }
        Paint periodPaint = getPaint("periodPaint");
        if (periodPaint != null) {
            periodPaint.setColor(trendImageStyle.periodColor);
        }
        Paint highlightPeriodPaint = getPaint("highlightPeriodPaint");
        if (highlightPeriodPaint != null) {
            highlightPeriodPaint.setColor(trendImageStyle.periodColor);
        }
        Paint textPaint = getPaint("textPaint");
        if (textPaint != null) {
            textPaint.setColor(trendImageStyle.numberColor);
        }
        Paint highlightTextPaint = getPaint("highlightTextPaint");
        if (highlightTextPaint != null) {
            // With showConsecutive on, highlighted numbers use a fixed red instead of numberColor.
            highlightTextPaint.setColor(trendImageStyle.showConsecutive ? Color.parseColor("#D9363E") : trendImageStyle.numberColor);
        }
        Paint titleTextPaint = getPaint("titleTextPaint");
        if (titleTextPaint != null) {
            titleTextPaint.setColor(trendImageStyle.headerTextColor);
        }
        // The number paints share numberSizePercent; the title paint uses headerTextSizePercent.
        scaleTextSize(trendImageStyle.numberSizePercent, "textPaint");
        scaleTextSize(trendImageStyle.numberSizePercent, "highlightTextPaint");
        scaleTextSize(trendImageStyle.numberSizePercent, "periodPaint");
        scaleTextSize(trendImageStyle.numberSizePercent, "highlightPeriodPaint");
        scaleTextSize(trendImageStyle.headerTextSizePercent, "titleTextPaint");
        // Style 1 is bold and 0 is normal; only the two number paints take this typeface.
        Typeface typeface = Typeface.defaultFromStyle(trendImageStyle.numberBold ? 1 : 0);
        Paint boldTextPaint = getPaint("textPaint");
        if (boldTextPaint != null) {
            boldTextPaint.setTypeface(typeface);
        }
        Paint boldHighlightTextPaint = getPaint("highlightTextPaint");
        if (boldHighlightTextPaint != null) {
            boldHighlightTextPaint.setTypeface(typeface);
        }
        // Vertical text offsets depend on the new text sizes, so they are computed after scaling.
        // They are written only if the subclass has a cellHeight field, and each one uses the
        // paint's descent and half the cell height.
        Float cellHeightValue = readFloatField("cellHeight");
        if (cellHeightValue != null) {
            float cellHeight = cellHeightValue;
            Paint cellTextPaint = getPaint("textPaint");
            if (cellTextPaint != null) {
                writeFloatField("textOffsetY", ViewHelper.baselineY(cellTextPaint, cellTextPaint.descent(), 2.0f, cellHeight / 2.0f));
            }
            Paint cellPeriodPaint = getPaint("periodPaint");
            if (cellPeriodPaint != null) {
                writeFloatField("periodTextOffsetY", ViewHelper.baselineY(cellPeriodPaint, cellPeriodPaint.descent(), 2.0f, cellHeight / 2.0f));
            }
            Float titleHeightValue = readFloatField("titleHeight");
            if (titleHeightValue != null) {
                float titleHeight = titleHeightValue;
                Paint headerPaint = getPaint("titleTextPaint");
                if (headerPaint != null) {
                    // Two title offsets are written: one based on half the title height and one on
                    // a quarter of it.
                    writeFloatField("fullTitleTextOffsetY", ViewHelper.baselineY(headerPaint, headerPaint.descent(), 2.0f, titleHeight / 2.0f));
                    writeFloatField("halfTitleTextOffsetY", ViewHelper.baselineY(headerPaint, headerPaint.descent(), 2.0f, titleHeight / 4.0f));
                }
            }
        }
    }

    /**
     * Styles views elsewhere in the same window, looked up from the root by resource id; any that
     * are absent are skipped.
     */
    public final void updateRootViews() {
        View rootView = getRootView();
        TrendImageStyle trendImageStyle = this.style;
        View titleBar = rootView.findViewById(2131231338);
        if (titleBar != null) {
            titleBar.setBackgroundColor(trendImageStyle.titleBarColor);
        }
        View background = rootView.findViewById(2131231000);
        if (background != null) {
            background.setBackgroundColor(trendImageStyle.backgroundColor);
        }
        TextView textView = (TextView) rootView.findViewById(2131231970);
        if (textView != null) {
            // Keeps only the part after the first " - ", or the whole text if there is none; for
            // example, "A - B" becomes "B".
            String title = StringsKt.substringAfter(textView.getText().toString(), " - ", textView.getText().toString());
            ImageView imageView = (ImageView) rootView.findViewById(2131231178);
            if (imageView != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                AppUtils.bindAvatar(context, imageView, textView, title);
            }
            // The stripped title is written back unless showTitleName is on and the avatar view
            // exists. In that case the text is left as it was after bindAvatar.
            if (!trendImageStyle.showTitleName || imageView == null) {
                textView.setText(title);
            }
            textView.setTextColor(trendImageStyle.titleTextColor);
            // setTextSize(float) takes sp, and 18 is the 100% size, so a percent of 150 gives 27
            // sp.
            textView.setTextSize((trendImageStyle.titleTextSizePercent * 18.0f) / 100);
        }
        TextView textView2 = (TextView) rootView.findViewById(2131231969);
        if (textView2 != null) {
            textView2.setTextColor(trendImageStyle.titleTextColor);
        }
        ImageView imageView2 = (ImageView) rootView.findViewById(2131231178);
        if (imageView2 != null) {
            imageView2.setVisibility(trendImageStyle.showTitleAvatar ? 0 : 8);
        }
        TextView textView3 = (TextView) rootView.findViewById(2131231953);
        if (textView3 != null) {
            textView3.setBackgroundColor(trendImageStyle.backgroundColor);
            // Brightness is (299R + 587G + 114B) / 1000 in integer maths and is compared with 170.
            // White gives 255 and gets dark text; pure red gives 76 and gets white text (-1).
            int backgroundColor = trendImageStyle.backgroundColor;
            // Dark text on light backgrounds, white text otherwise (perceived brightness)
            textView3.setTextColor(((Color.blue(backgroundColor) * 114) + ((Color.green(backgroundColor) * 587) + (Color.red(backgroundColor) * 299))) / 1000 >= 170 ? Color.parseColor("#1F2937") : -1);
        }
    }

    /**
     * Scales a paint from the size it had the first time it was scaled here, not from its current
     * size, so repeated calls do not compound. For example, a base of 30 px at 120 percent gives
     * 36 px every time. Does nothing when the subclass has no such paint.
     */
    public final void scaleTextSize(int percent, String name) {
        Paint paint = getPaint(name);
        if (paint == null) {
            return;
        }
        LinkedHashMap linkedHashMap = this.defaultTextSizes;
        Object baseSize = linkedHashMap.get(name);
        if (baseSize == null) {
            baseSize = Float.valueOf(paint.getTextSize());
            linkedHashMap.put(name, baseSize);
        }
        paint.setTextSize((((Number) baseSize).floatValue() * percent) / 100.0f);
    }

    /**
     * Reads a float field by name, walking from the concrete class up through its superclasses and
     * stopping at the first class that declares it. Returns null when no class does. If getFloat
     * throws on that field, the search ends there rather than moving on to superclasses.
     */
    public final Float readFloatField(String name) {
        Object result;
        for (Class superclass = getClass(); superclass != null; superclass = superclass.getSuperclass()) {
            try {
                Field declaredField = superclass.getDeclaredField(name);
                Object value = null;
                try {
                    declaredField.setAccessible(true);
                    result = Float.valueOf(declaredField.getFloat(this));
                } catch (Throwable th) {
                    // Only a result that is not a g_2 is returned; otherwise the method returns
                    // null.
                    result = c_2.d(th);
                }
                if (!(result instanceof g_2)) {
                    value = result;
                }
                return (Float) value;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Writes a float field found the same way as readFloatField. A failure while setting is passed
     * to c_2.d and the method returns; a name no class declares is ignored.
     */
    public final void writeFloatField(String name, float value) {
        for (Class superclass = getClass(); superclass != null; superclass = superclass.getSuperclass()) {
            try {
                Field declaredField = superclass.getDeclaredField(name);
                try {
                    declaredField.setAccessible(true);
                    declaredField.setFloat(this, value);
                } catch (Throwable th) {
                    c_2.d(th);
                }
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
    }

    /**
     * applyStyle is skipped while the view has no size; onSizeChanged and onLayout apply it once a
     * size exists.
     */
    public final void refresh() {
        this.style = TrendStyles.buildStyle();
        if (getWidth() > 0 && getHeight() > 0) {
            applyStyle();
        }
        updateRootViews();
        onStyleChanged();
        invalidate();
    }

    // Looks up a Paint field of the subclass by name; hits and misses are cached
    public final Paint getPaint(String name) {
        LinkedHashSet linkedHashSet;
        Paint paint = (Paint) this.paintCache.get(name);
        if (paint != null) {
            return paint;
        }
        if ((linkedHashSet = this.missingPaints).contains(name)) {
            return null;
        }
        Paint paint2 = null;
        Object result = null;
        // The search stops at the first class that declares the name. A value that is not a Paint,
        // including null, counts as missing. That name is recorded in missingPaints, so later
        // lookups return null without reflection even if the field is set afterwards.
        for (Class superclass = getClass(); superclass != null; superclass = superclass.getSuperclass()) {
            try {
                Field declaredField = superclass.getDeclaredField(name);
                try {
                    declaredField.setAccessible(true);
                    Object value = declaredField.get(this);
                    result = value instanceof Paint ? (Paint) value : null;
                } catch (Throwable th) {
                    result = c_2.d(th);
                }
                if (!(result instanceof g_2)) {
                    paint2 = (Paint) result;
                }
                break;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (paint2 == null) {
            linkedHashSet.add(name);
            return null;
        }
        this.paintCache.put(name, paint2);
        return paint2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE.
        if (visibility == 0) {
            refresh();
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // An unchanged size skips restyling. Otherwise the base text sizes are cleared, so the
        // next scaleTextSize records each paint's current size as its new base.
        if (width == oldWidth && height == oldHeight) {
            return;
        }
        this.defaultTextSizes.clear();
        applyStyle();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Styles on every layout pass, reading cellHeight and titleHeight again each time.
        applyStyle();
    }
}
