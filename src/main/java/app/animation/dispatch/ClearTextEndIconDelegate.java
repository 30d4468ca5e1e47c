/*
 * Drives an end icon that clears the field's text, shown only while the edit text or the icon
 * holds focus and the text is non-empty. setUp builds the show set (scale up from 0.8 plus fade
 * in) and the fade-out animator, and animateToState uses both, so setUp must run first. Focus
 * changes on the edit text and on the icon go to one shared focus listener. Whether the owning
 * layout has suffix text decides whether refreshIconState or onSuffixVisibilityChanged drives the
 * animation.
 */
package app.animation.dispatch;

import compat.CompatHelper;
import motion.Interpolators;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R.attr;
import com.google.android.material.R$drawable;
import com.google.android.material.R$string;

public final class ClearTextEndIconDelegate extends DismissListener {
    public EditText editText;
    public AnimatorSet showAnimator;
    public ValueAnimator hideAnimator;
    public final DispatchClickListener clickListener;
    public final DispatchFocusListener focusListener;
    public final int fadeDuration;
    public final int scaleDuration;
    public final TimeInterpolator fadeInterpolator;
    public final TimeInterpolator scaleInterpolator;

    public ClearTextEndIconDelegate(PrefStore endLayout) {
        super(endLayout);
        this.clickListener = new DispatchClickListener(0, this);
        this.focusListener = new DispatchFocusListener(0, this);
        Context context = endLayout.getContext();
        int motionDurationShort3 = attr.motionDurationShort3;
        // Fade and scale read the same duration attribute but pass different defaults, 100 for
        // fade and 150 for scale; the fade uses linear easing and the scale emphasized easing.
        this.fadeDuration = CompatHelper.resolveDuration(context, motionDurationShort3, 100);
        this.scaleDuration = CompatHelper.resolveDuration(endLayout.getContext(), motionDurationShort3, 150);
        this.fadeInterpolator = CompatHelper.resolveInterpolator(endLayout.getContext(), attr.motionEasingLinearInterpolator, Interpolators.DEFAULT_LINEAR);
        this.scaleInterpolator = CompatHelper.resolveInterpolator(endLayout.getContext(), attr.motionEasingEmphasizedInterpolator, Interpolators.DEFAULT_EMPHASIZED);
    }

    @Override
    public final void refreshIconState() {
        // While suffix text is present, this path returns at once and onSuffixVisibilityChanged
        // animates instead; for a given suffix state only one of the two animates.
        if (endLayout.suffixText != null) {
            return;
        }
        animateToState(shouldShowClearIcon());
    }

    @Override
    public final int getIconContentDescription() {
        return R$string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return R$drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // On attach the visibility is set at once, with no animation, using the same rule
        // shouldShowClearIcon applies later.
        textInputLayout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean visible) {
        if (endLayout.suffixText == null) {
            return;
        }
        animateToState(visible);
    }

    @Override
    public final void setUp() {
        // Scale runs from 0.8 to 1.0 over scaleDuration and fade from 0 to 1 over fadeDuration;
        // playTogether starts both at once, so the set lasts as long as the longer one.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(this.scaleInterpolator);
        ofFloat.setDuration((long) this.scaleDuration);
        ofFloat.addUpdateListener(new FallbackExtender(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(this.fadeInterpolator);
        ofFloat2.setDuration((long) this.fadeDuration);
        ofFloat2.addUpdateListener(new FallbackExtender(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimator = animatorSet;
        animatorSet.playTogether(ofFloat, ofFloat2);
        this.showAnimator.addListener(new GroupMember(this, 0));
        // Hiding only fades from 1 to 0 with the fade timing; there is no scale step.
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(this.fadeInterpolator);
        ofFloat3.setDuration((long) this.fadeDuration);
        ofFloat3.addUpdateListener(new FallbackExtender(this, 0));
        this.hideAnimator = ofFloat3;
        ofFloat3.addListener(new GroupMember(this, 1));
    }

    @Override
    public final void onIconReady() {
        View view = this.editText;
        if (view != null) {
            // Nothing is posted while no edit text is attached; otherwise the task waits on the
            // view's message queue.
            view.post(new TaskRunner(0, this));
        }
    }

    public final void animateToState(boolean inputFlag) {
        // When the icon already has the target visibility, the animation is jumped to its end.
        boolean shouldShow = endLayout.isEndIconVisible() == inputFlag;
        // A running show set is not restarted, while hiding always cancels the show set and starts
        // the fade-out. Example: with the icon hidden and inputFlag true, shouldShow is false and
        // the show set plays in full; with the icon already visible, shouldShow is true, so the
        // set is started and ended at once.
        if (inputFlag && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (shouldShow) {
                showAnimator.end();
            }
        } else if (!inputFlag) {
            showAnimator.cancel();
            hideAnimator.start();
            if (shouldShow) {
                hideAnimator.end();
            }
        }
    }

    public final boolean shouldShowClearIcon() {
        View view = this.editText;
        // Example: a focused field holding "a" gives true; the same field emptied, focus moved off
        // both field and icon, or no attached edit text, gives false.
        return view != null && (view.hasFocus() || iconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
