/*
 * Radio button that, when material theme colors are turned on, tints its button with a four-state
 * color list built once and cached in tintList. onAttachedToWindow reapplies that tint when the
 * flag is set but the button has no tint, and turning the flag off removes the tint.
 */
package s2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.R.attr;

import com.google.android.material.R.style;

import androidx.appcompat.widget.AppCompatRadioButton;

import z.c_2;

public final class a_2 extends AppCompatRadioButton {
    public static final int defStyleRes = style.Widget_MaterialComponents_CompoundButton_RadioButton;

    /**
     * ColorStateList uses the first row that matches, and a negated id means that state must be
     * absent. Row i pairs with colors[i] in getMaterialThemeColorsTintList.
     */
    public static final int[][] stateSets = {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;

    public boolean useMaterialThemeColors;

    public a_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list is built only on the first call and reused afterwards, so a later theme change does
     * not rebuild it.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[stateSets.length];
            int colorControlActivated = c_2.r(this, attr.colorControlActivated);
            int colorOnSurface = c_2.r(this, com.google.android.material.R.attr.colorOnSurface);
            int colorSurface = c_2.r(this, com.google.android.material.R.attr.colorSurface);

            // Each state gets the surface color, one other theme color and a fraction (1, 0.54 or
            // 0.38). Both disabled states receive identical arguments, so they show the same
            // color.
            colors[0] = c_2.B(colorSurface, colorControlActivated, 1f);
            colors[1] = c_2.B(colorSurface, colorOnSurface, 0.54f);
            colors[2] = c_2.B(colorSurface, colorOnSurface, 0.38f);
            colors[3] = c_2.B(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(stateSets, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (useMaterialThemeColors && getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the tint to null instead of restoring any earlier tint.
            setButtonTintList(null);
        }
    }
}
