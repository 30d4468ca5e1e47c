/*
 * Static helpers for views, paints and strings. The visibility helpers translate between Android
 * visibility constants and small state codes and apply a state to a view. The paint helpers set
 * several Paint properties in one call, and the string helpers concatenate their parts. stateName
 * turns codes 1 to 6 into names. The class has no fields, so calls share no state.
 */
package app.store;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import app.account.ViewUtil;

public abstract class ViewHelper {
    /**
     * The state is mapped through StringFormatter.indexOfState. Code 0 removes the view from its parent, 1
     * makes it VISIBLE, 2 GONE and 3 INVISIBLE. Any other code does nothing.
     */
    public static final void setVisibilityState(View view, int state) {
        int code = app.text.StringFormatter.indexOfState(state);
        if (code != 0) {
            if (code == 1) {
                if (android.util.Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(0);
            } else if (code == 2) {
                if (android.util.Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(8);
            } else if (code == 3) {
                if (android.util.Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(4);
            }
        } else {
            // Removal needs a parent; a view without one is left as it is.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                if (android.util.Log.isLoggable("FragmentManager", 2)) {
                    view.toString();
                    parent.toString();
                }
                parent.removeView(view);
            }
        }
    }

    /**
     * Maps View constants to codes: VISIBLE (0) to 2, INVISIBLE (4) to 4 and GONE (8) to 3. Any
     * other value throws IllegalArgumentException with that value in its message.
     */
    public static int visibilityCode(int visibility) {
        if (visibility == 0) {
            return 2;
        }
        if (visibility == 4) {
            return 4;
        }
        if (visibility == 8) {
            return 3;
        }
        throw new IllegalArgumentException(ViewUtil.appendInt("Unknown visibility ", visibility));
    }

    public static int currentVisibilityCode(View view) {
        // A VISIBLE view with alpha exactly 0 reports 4, the same as INVISIBLE. Any other view
        // goes through visibilityCode; for example, VISIBLE at alpha 0.5 gives 2.
        return (view.getAlpha() != 0.0f || view.getVisibility() != 0) ? visibilityCode(view.getVisibility()) : 4;
    }

    /**
     * Codes 4 and 5 give true and 1 to 3 give false. Any other value throws NullPointerException,
     * because the code throws null.
     */
    public static boolean isTerminalState(int state) {
        if (state != 1 && state != 2 && state != 3) {
            if (state == 4) {
                return true;
            }
            if (state == 5) {
                return true;
            }
            throw null;
        }
        return false;
    }

    public static float baselineY(Paint paint, float offset, float divisor, float baseline) {
        // Example: ascent -20, offset 4, divisor 2 and baseline 50 give 50 - (-16)/2 = 58.
        return baseline - (paint.ascent() + offset) / divisor;
    }

    /**
     * The first two styles are applied to the two paints. The third style's default typeface is
     * only returned, not applied.
     */
    public static Typeface applyTypefaces(int style, Paint paint, int style1, Paint paint1, int style2) {
        paint.setTypeface(Typeface.defaultFromStyle(style));
        paint1.setTypeface(Typeface.defaultFromStyle(style1));
        return Typeface.defaultFromStyle(style2);
    }

    public static ClassCastException castFailure(Iterator<?> iterator) {
        // Advances the iterator by one and throws NullPointerException if that element is null.
        // Otherwise the new exception is returned, not thrown.
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Example: value 15 with head "share " and tail "%" gives "share 15%".
     */
    public static String joinWithInt(int value, String head, String tail) {
        return new StringBuilder(head).append(value).append(tail).toString();
    }

    public static String joinWithLong(long value, String head) {
        return new StringBuilder(head).append(value).toString();
    }

    public static String join2(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builder2(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * A zero value is treated as null and throws; any other value returns at once.
     */
    public static void requireNonNull(int value) {
        if (value == 0) {
            NullPointerException exception = new NullPointerException();
            D5.k_2.i(exception, D5.k_2.class.getName());
            throw exception;
        }
    }

    public static void setLayoutSize(int width, int height, LinearLayout layout) {
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    public static void requireNonNullWithMessage(int value, String message) {
        if (value == 0) {
            // The message passes through D5.k_2.g before the exception is built.
            NullPointerException exception = new NullPointerException(D5.k_2.g(message));
            D5.k_2.i(exception, D5.k_2.class.getName());
            throw exception;
        }
    }

    /**
     * Both ints are boxed before being stored. If the keys are equal, only the second
     * value remains.
     */
    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    public static void applyTextPaint(Paint paint, int color, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * The colour and style go to the first paint, and only the second colour goes to paint1.
     */
    public static void applyFillPaints(Paint paint, int color, Paint.Style style, Paint paint1, int color1) {
        paint.setColor(color);
        paint.setStyle(style);
        paint1.setColor(color1);
    }

    /**
     * The colour goes to the first paint, while alignment and anti-aliasing go to paint1.
     */
    public static void applyTwoPaints(Paint paint, int color, Paint paint1, Paint.Align align, boolean antiAlias) {
        paint.setColor(color);
        paint1.setTextAlign(align);
        paint1.setAntiAlias(antiAlias);
    }

    public static void applyTextPaintColor(Paint paint, Paint.Align align, boolean antiAlias, int color) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
    }

    public static void applyTextPaintScale(Paint paint, Paint.Align align, boolean antiAlias, int color, float scaleX) {
        paint.setTextAlign(align);
        paint.setAntiAlias(antiAlias);
        paint.setColor(color);
        paint.setTextScaleX(scaleX);
    }

    /**
     * Style and stroke width go to the first paint, and the colour goes to paint1.
     */
    public static void applyStrokeWidths(Paint paint, Paint.Style style, float width, Paint paint1, int color) {
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint1.setColor(color);
    }

    public static void applyStrokePaint(Paint paint, Paint.Style style, float width, boolean antiAlias) {
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint.setAntiAlias(antiAlias);
    }

    /**
     * The typeface goes to the first paint, while alignment and anti-aliasing go to paint1.
     */
    public static void applyTypefacePaint(Paint paint, Typeface typeface, Paint paint1, Paint.Align align, boolean antiAlias) {
        paint.setTypeface(typeface);
        paint1.setTextAlign(align);
        paint1.setAntiAlias(antiAlias);
    }

    public static String join3Builder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Codes outside 1 to 6 give the four-letter string "null", not a null reference.
     */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
