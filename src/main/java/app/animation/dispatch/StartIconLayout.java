/*
 * Builds the horizontal strip at the start of a TextInputLayout: a checkable icon button followed
 * by a prefix text view. The constructor reads the layout's start-icon and prefix attributes,
 * applies them, and adds both children in that order. The strip's own visibility follows its
 * children: updateVisibility shows it when either the icon or the prefix is visible. The prefix's
 * padding is recomputed on every measure and on every icon visibility change, and getStartWidth
 * reports the horizontal space the strip takes before the text.
 */
package app.animation.dispatch;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.AppUtils;
import app.common.util.IntentExtras;
import viewstate.TintModes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

public final class StartIconLayout extends LinearLayout {
    /**
     * Owner layout, used for icon tinting and for the EditText whose paddings the prefix copies.
     */
    public final TextInputLayout inputLayout;
    /**
     * Read once from attributes and applied each time a non-null drawable is set.
     */
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public final AppCompatTextView prefixView;
    public CharSequence prefixText;
    public boolean suppressPrefix;
    public final CheckableImageButton startIconView;
    public View.OnLongClickListener longClickListener;
    public ImageView.ScaleType scaleType;
    /**
     * Starts at 0, so only a positive size from the attributes changes the icon's minimum width
     * and height.
     */
    public int minIconSize;

    public StartIconLayout(TextInputLayout inputLayout, TintTypedArray attributes) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;
        this.setVisibility(GONE);
        this.setOrientation(HORIZONTAL);
        // Wrap-content width, match-parent height, gravity start. This means the parent is a
        // FrameLayout.
        this.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.START));
        startIconView = (CheckableImageButton) LayoutInflater.from(this.getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        prefixView = new AppCompatTextView(this.getContext(), null);
        // In compact layouts the icon's end margin is removed, which also shrinks getStartWidth by
        // that margin.
        if (IntentExtras.prefersCompactLayout(this.getContext())) {
            ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // Detaches the icon's click and long-click listeners and refreshes its long-clickable
        // state. At this point longClickListener has not been assigned yet.
        View.OnLongClickListener startIconOnLongClickListener = longClickListener;
        startIconView.setOnClickListener(null);
        AppUtils.updateLongClickable(startIconView, startIconOnLongClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        AppUtils.updateLongClickable(startIconView, null);
        TypedArray typedArray = attributes.getWrappedTypeArray();
        // Tint list and tint mode are read before the drawable so that setStartIconDrawable below
        // can apply them. If this order were reversed, the first drawable would stay untinted.
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            iconTintList =
                    IntentExtras.getColorStateList(
                            this.getContext(),
                            attributes,
                            R.styleable.TextInputLayout_startIconTint);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            iconTintMode =
                    TintModes.parse(
                            typedArray.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        // The content description and checkable flag are only read when a drawable attribute
        // exists. Checkable defaults to true.
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (typedArray.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence startIconContentDescription =
                        typedArray.getText(R.styleable.TextInputLayout_startIconContentDescription);
                if (startIconView.getContentDescription() != startIconContentDescription) {
                    startIconView.setContentDescription(startIconContentDescription);
                }
            }
            startIconView.setCheckable(typedArray.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // Defaults to the Material minimum touch-target size. A negative attribute value is
        // rejected with IllegalArgumentException.
        int iconSize =
                typedArray.getDimensionPixelSize(
                        R.styleable.TextInputLayout_startIconMinSize,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // Because minIconSize starts at 0, a resolved size of 0 leaves the button's minimums
        // untouched.
        if (iconSize != minIconSize) {
            minIconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (typedArray.hasValue(R.styleable.TextInputLayout_startIconScaleType)) {
            scaleType =
                    AppUtils.toScaleType(
                            typedArray.getInt(R.styleable.TextInputLayout_startIconScaleType, -1));
            startIconView.setScaleType(scaleType);
        }
        prefixView.setVisibility(GONE);
        prefixView.setId(R.id.textinput_prefix_text);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix text changes without
        // interrupting.
        prefixView.setAccessibilityLiveRegion(ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixView.setTextAppearance(
                typedArray.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (typedArray.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixView.setTextColor(
                    attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence prefix = typedArray.getText(R.styleable.TextInputLayout_prefixText);
        // An empty or missing prefix is stored as null, so updateVisibility hides the prefix view.
        // The view itself still receives the raw text.
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixView.setText(prefix);
        updateVisibility();
        this.addView(startIconView);
        this.addView(prefixView);
    }

    /**
     * A non-null drawable is tinted, shown and re-tinted. A null drawable hides the icon and
     * strips its listeners and content description, so a later drawable starts without them.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            AppUtils.applyIconTint(
                    inputLayout, startIconView, iconTintList, iconTintMode);
            setStartIconVisible(true);
            AppUtils.refreshIconTint(
                    inputLayout, startIconView, iconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener startIconOnLongClickListener = longClickListener;
            startIconView.setOnClickListener(null);
            AppUtils.updateLongClickable(startIconView, startIconOnLongClickListener);
            longClickListener = null;
            startIconView.setOnLongClickListener(null);
            AppUtils.updateLongClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when the requested state differs from the current one. For example, with the
        // icon GONE and visible true, it sets VISIBLE, re-pads the prefix and updates the strip's
        // visibility. A repeated call with the same value does nothing.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-padding after every measure keeps the prefix in line with the EditText's current
        // compound paddings.
        updatePrefixPadding();
    }

    public final void updatePrefixPadding() {
        EditText editText = this.inputLayout.e;
        // When the layout's field holds no EditText, the prefix padding is left as it is.
        if (editText == null) {
            return;
        }
        // A visible icon already occupies the start edge, so the prefix gets no start padding.
        // Without the icon, the prefix copies the EditText's start padding so its text lines up
        // with typed text.
        int startPadding =
                startIconView.getVisibility() == VISIBLE ? 0 : editText.getPaddingStart();
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int spacing =
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int endPadding = editText.getCompoundPaddingBottom();
        // Top and bottom copy the EditText's compound paddings so the prefix baseline matches the
        // input text. The end padding is the fixed gap before the input.
        prefixView.setPaddingRelative(startPadding, compoundPaddingTop, spacing, endPadding);
    }

    public final int getStartWidth() {
        CheckableImageButton startIconView = this.startIconView;
        // Worked example: with the icon visible, measured 48 px wide, end margin 8, and both
        // paddings 0, the result is 56. With the icon hidden and an EditText start padding of 16,
        // the result is 0 + 16 + 0 = 16.
        int width = startIconView.getVisibility() == VISIBLE
                ? startIconView.getMeasuredWidth()
                + ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd()
                : 0;
        return this.getPaddingStart() + prefixView.getPaddingStart() + width;
    }

    public final void updateVisibility() {
        // The prefix is shown only when it has non-null text and is not suppressed. The strip is
        // GONE only when both the icon and the prefix are hidden.
        int prefixVisibility = (prefixText == null || suppressPrefix) ? GONE : VISIBLE;
        this.setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE ? VISIBLE : GONE);
        prefixView.setVisibility(prefixVisibility);
        inputLayout.s();
    }
}
