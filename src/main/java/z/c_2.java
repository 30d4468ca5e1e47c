package z;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import com.google.android.material.color.MaterialColors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;

/**
 * Small static helpers gathered in one class: outcomes (Kotlin's Result), pattern search, stream
 * copy, theme colors and motion values.
 */
public abstract class c_2 {
    /** Kotlin's createFailure: the failed outcome holding error. */
    public static Object d(Throwable error) {
        return new n5.g_2(error);
    }

    /** Kotlin's throwOnFailure: rethrows the error of a failed outcome. */
    public static void M(Object outcome) {
        if (outcome instanceof n5.g_2) {
            throw sneaky(((n5.g_2) outcome).a);
        }
    }

    private static RuntimeException sneaky(Throwable error) {
        c_2.<RuntimeException>rethrow(error);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /** Kotlin's findNext: the first match at or after from, or null. */
    public static L5.f_2 a(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new L5.f_2(matcher, input);
    }

    /** Kotlin's copyTo: copies all bytes, returns how many. */
    public static long c(InputStream source, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = source.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /** The id this install sends to the update service. */
    public static String x(Context context) {
        return app.crypto.Crypto.getInstallId(context);
    }

    /** MaterialColors.layer */
    public static int B(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    /** MaterialColors.getColor of a theme attribute */
    public static int r(View view, int colorAttributeResId) {
        return MaterialColors.getColor(view, colorAttributeResId);
    }

    /** A duration from the theme, or defaultDuration when the theme has none. */
    public static int F(Context context, int attrResId, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultDuration;
    }

    /** An interpolator from the theme, or defaultInterpolator when the theme has none. */
    public static TimeInterpolator G(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, value, true)) {
            return defaultInterpolator;
        }
        if (value.type != TypedValue.TYPE_STRING) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        String text = String.valueOf(value.string);
        if (text.startsWith("cubic-bezier(") && text.endsWith(")")) {
            String[] parts = text.substring(13, text.length() - 1).split(",");
            if (parts.length == 4) {
                return new PathInterpolator(Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim()),
                        Float.parseFloat(parts[2].trim()), Float.parseFloat(parts[3].trim()));
            }
        }
        return defaultInterpolator;
    }
}
