/*
 * Manages the caption row under a TextInputLayout, which holds an error view and a helper-text
 * view, and switches which of the two is shown. Caption views are added lazily into a horizontal
 * row whose first slot is a weighted frame, and the row's padding follows the input field. State
 * codes are 0 for no caption, 1 for error and 2 for helper text. hideError picks the next state,
 * shouldAnimate decides whether to animate, and setCaptionState either builds a fade-and-slide
 * AnimatorSet or swaps visibility at once, then calls back into the layout.
 */
package app.animation.dispatch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import androidx.appcompat.widget.AppCompatTextView;

public final class CaptionController {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public LinearLayout captionLayout;
    /**
     * Number of caption views currently added. removeCaptionView hides the row when this falls
     * back to zero, so every add must be paired with a remove.
     */
    public int captionCount;
    public FrameLayout captionFrame;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public CharSequence errorText;
    public int helperTextState;
    public CharSequence captionDescription;
    /**
     * The set most recently built by setCaptionState. It is kept so cancelAnimation can stop it
     * before a new transition starts.
     */
    public AnimatorSet animatorSet;
    /**
     * Pixel distance an incoming caption slides from: it starts at -captionTranslationY and ends
     * at 0.
     */
    public final float captionTranslationY;
    public final int showDuration;
    public final int mediumDuration;
    public final int shortDuration;
    public final TimeInterpolator decelerateInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final TimeInterpolator linearInterpolator;
    public Typeface captionTypeface;
    public AppCompatTextView errorView;
    public AppCompatTextView helperTextView;
    public boolean errorEnabled;
    public ColorStateList helperTextColors;
    /**
     * State the captions should move to next. hideError sets it, and shouldAnimate compares it
     * with currentState.
     */
    public int pendingState;
    /**
     * State whose caption is shown now (0 none, 1 error, 2 helper), using the same codes as
     * getCaptionView.
     */
    public int currentState;
    public int helperTextColorState;
    public int errorTextState;
    public ColorStateList errorTextColors;

    public CaptionController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        this.captionTranslationY = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        final int motionDurationShort4 = R.attr.motionDurationShort4;
        // These durations and the interpolators below are fixed once here and reused by every
        // animator built in addCaptionAnimators. showDuration times the slide, mediumDuration the
        // fade-in, and shortDuration both the fade-out and the delay before an incoming caption
        // starts.
        this.showDuration = z.c_2.F(this.context, motionDurationShort4, 217);
        this.mediumDuration = z.c_2.F(this.context, R.attr.motionDurationMedium4, 167);
        this.shortDuration = z.c_2.F(this.context, motionDurationShort4, 167);
        final int emphasizedDecelerate = R.attr.motionEasingEmphasizedDecelerateInterpolator;
        // decelerateInterpolator drives the slide, emphasizedInterpolator the fade-in, and
        // linearInterpolator the fade-out.
        this.decelerateInterpolator = z.c_2.G(this.context, emphasizedDecelerate, b2.a_2.d);
        final LinearInterpolator linear = b2.a_2.a;
        this.emphasizedInterpolator = z.c_2.G(this.context, emphasizedDecelerate, linear);
        this.linearInterpolator = z.c_2.G(this.context, R.attr.motionEasingLinearInterpolator, linear);
    }

    /**
     * Adds a caption view and creates the container on first use: a horizontal row (orientation 0)
     * spanning the layout's width with wrap-content height. The row's first child is a frame with
     * width 0 and weight 1, so it takes all space left by other items. Slots 0 and 1 go into that
     * frame; any other slot is appended to the row at wrap-content size. Every call makes the row
     * visible and increments captionCount.
     */
    public final void addCaptionView(final AppCompatTextView captionView, final int n) {
        if (this.captionLayout == null && this.captionFrame == null) {
            final Context context = this.context;
            (this.captionLayout = new LinearLayout(context)).setOrientation(0);
            this.textInputLayout.addView(this.captionLayout, -1, -2);
            this.captionFrame = new FrameLayout(context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.captionLayout.addView(this.captionFrame, layoutParams);
            // Padding can only mirror the edit text once it exists; without one, this step is
            // skipped here.
            if (this.textInputLayout.getEditText() != null) {
                this.updateCaptionPadding();
            }
        }
        if (n == 0 || n == 1) {
            this.captionFrame.setVisibility(0);
            this.captionFrame.addView(captionView);
        } else {
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView(captionView, layoutParams);
        }
        this.captionLayout.setVisibility(0);
        captionCount++;
    }

    /**
     * Reverses addCaptionView, so pass the same slot number to remove the view from the same
     * parent it was added to. When the row was never created this does nothing, not even decrement
     * the count. When the count reaches zero the row becomes GONE (8) and frees its space.
     */
    public final void removeCaptionView(final AppCompatTextView captionView, final int n) {
        final ViewGroup layout = this.captionLayout;
        if (layout == null) {
            return;
        }
        final ViewGroup frame;
        if ((n == 0 || n == 1) && (frame = this.captionFrame) != null) {
            frame.removeView(captionView);
        } else {
            layout.removeView(captionView);
        }
        final int remaining = --this.captionCount;
        if (remaining == 0) {
            this.captionLayout.setVisibility(8);
        }
    }

    /**
     * Aligns the caption row with the edit text. By default, start and end padding copy the edit
     * text's own, and top padding is the default helper-text dimension. When the f6 check returns
     * true, the font_1_3 dimensions replace all three. Bottom padding is always 0, and nothing
     * happens until both the row and the edit text exist.
     */
    public final void updateCaptionPadding() {
        if (this.captionLayout == null) {
            return;
        }
        final TextInputLayout textInputLayout = this.textInputLayout;
        if (textInputLayout.getEditText() == null) {
            return;
        }
        final View editText = textInputLayout.getEditText();
        final boolean fontScaled = f6.d_2.z(this.context);
        final LinearLayout captionLayout = this.captionLayout;
        final int material_helper_text_font_1_3_padding_horizontal = R.dimen.material_helper_text_font_1_3_padding_horizontal;
        final int paddingStart = editText.getPaddingStart();
        int paddingStart2;
        if (fontScaled) {
            paddingStart2 = this.context.getResources().getDimensionPixelSize(material_helper_text_font_1_3_padding_horizontal);
        } else {
            paddingStart2 = paddingStart;
        }
        final int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        int dimensionPixelSize2;
        if (fontScaled) {
            dimensionPixelSize2 = this.context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
        } else {
            dimensionPixelSize2 = dimensionPixelSize;
        }
        final int paddingEnd = editText.getPaddingEnd();
        int paddingEnd2;
        if (fontScaled) {
            paddingEnd2 = this.context.getResources().getDimensionPixelSize(material_helper_text_font_1_3_padding_horizontal);
        } else {
            paddingEnd2 = paddingEnd;
        }
        captionLayout.setPaddingRelative(paddingStart2, dimensionPixelSize2, paddingEnd2, 0);
    }

    /**
     * Stops the last transition. setCaptionState replaces animatorSet each time, so only the most
     * recent set is reached.
     */
    public final void cancelAnimation() {
        final Animator animator = this.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Appends animators for one caption view, but only if it is enabled, non-null, and is either
     * the outgoing or the incoming state; otherwise nothing is added. An incoming view fades to
     * alpha 1 over mediumDuration with the emphasized interpolator. An outgoing view fades to 0
     * over shortDuration, linearly. The single-value ofFloat starts from the view's current alpha.
     */
    public final void addCaptionAnimators(final ArrayList list, final boolean enabled, final AppCompatTextView captionView,
            final int captionState, final int fromState, final int toState) {
        if (captionView != null && enabled && (captionState == toState || captionState == fromState)) {
            final boolean showing = toState == captionState;
            final float alpha = showing ? 1.0f : 0.0f;
            final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(captionView, View.ALPHA, new float[] {alpha});
            final int shortDuration = this.shortDuration;
            fadeAnimator.setDuration(showing ? (long) this.mediumDuration : shortDuration);
            fadeAnimator.setInterpolator(showing ? this.emphasizedInterpolator : this.linearInterpolator);
            // When another caption was showing (fromState not 0), the incoming one waits
            // shortDuration so the outgoing fade finishes first, and it also slides from
            // -captionTranslationY to 0. Example: going from error (1) to helper (2), the error
            // view gets an undelayed fade-out, and the helper view gets a delayed fade-in plus the
            // slide. Going from 0 to 1, the error view simply fades in at once.
            if (captionState == toState && fromState != 0) {
                fadeAnimator.setStartDelay(shortDuration);
            }
            list.add(fadeAnimator);
            if (toState == captionState && fromState != 0) {
                final ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y,
                        new float[] {-this.captionTranslationY, 0.0f});
                translateAnimator.setDuration(this.showDuration);
                translateAnimator.setInterpolator(this.decelerateInterpolator);
                translateAnimator.setStartDelay(shortDuration);
                list.add(translateAnimator);
            }
        }
    }

    /**
     * Maps a state code to its view: 1 gives errorView, 2 gives helperTextView, and anything else,
     * including 0, gives null.
     */
    public final TextView getCaptionView(final int state) {
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            return this.helperTextView;
        }
        return this.errorView;
    }

    /**
     * Clears the error text and switches away from the error caption. If the error is showing, the
     * next state becomes helper text when that is enabled and non-empty, otherwise none. If the
     * error was not showing, pendingState is left as it was. Any running transition is cancelled
     * first, so the new one starts from the views' current values.
     */
    public final void hideError() {
        this.errorText = null;
        this.cancelAnimation();
        if (this.currentState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingState = 2;
            } else {
                this.pendingState = 0;
            }
        }
        // The empty string is compared with the error view's text. A pending state change or a
        // non-empty error text therefore makes shouldAnimate true, provided the layout is laid out
        // and enabled.
        this.setCaptionState(this.currentState, this.pendingState, this.shouldAnimate(this.errorView, ""));
    }

    /**
     * Animation requires the layout to be laid out and enabled, plus something to change: a
     * pending state switch, a null view, or view text that differs from the given value. A layout
     * not yet laid out always gets false.
     */
    public final boolean shouldAnimate(final AppCompatTextView captionView, final CharSequence charSequence) {
        final View textInputLayout = this.textInputLayout;
        return textInputLayout.isLaidOut() && textInputLayout.isEnabled() && (this.pendingState != this.currentState || captionView == null || !TextUtils.equals(captionView.getText(), charSequence));
    }

    /**
     * Moves the captions from currentState to pendingState. When the two match it returns at once,
     * so the layout calls at the end are skipped too. The animated path builds a new AnimatorSet
     * and hands both states and their views to the listener; it does not assign currentState
     * itself.
     */
    public final void setCaptionState(final int currentState, final int pendingState, final boolean animate) {
        if (currentState == pendingState) {
            return;
        }
        if (animate) {
            final AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            final ArrayList<Animator> animators = new ArrayList<>();
            // Helper animators are added before error animators. Each call adds animators only for
            // the view matching one of the two states.
            this.addCaptionAnimators(animators, this.helperTextEnabled, this.helperTextView, 2, currentState, pendingState);
            this.addCaptionAnimators(animators, this.errorEnabled, this.errorView, 1, currentState, pendingState);
            // An empty animator spanning the longest child fixes the set's total duration
            final int size = animators.size();
            long totalDuration = 0L;
            for (int index = 0; index < size; index++) {
                final Animator animator = animators.get(index);
                final long startDelay = animator.getStartDelay();
                totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
            }
            // The spacer goes at index 0 and lasts until the latest child ends. Example: if
            // shortDuration and mediumDuration were both 167 ms, a delayed fade-in would end at
            // 334 ms, and the spacer would last 334 ms.
            final Animator spacer = ValueAnimator.ofInt(0, 0);
            spacer.setDuration(totalDuration);
            animators.add(0, spacer);
            animatorSet.playTogether(animators);
            final TextView fromView = this.getCaptionView(currentState);
            final TextView toView = this.getCaptionView(pendingState);
            animatorSet.addListener(new SendCodeCallback(this, pendingState, fromView, currentState, toView));
            animatorSet.start();
        } else if (currentState != pendingState) {
            // Without animation the change is applied immediately. The incoming view is shown
            // fully opaque, and the outgoing one becomes INVISIBLE (4), which keeps its space. An
            // outgoing error view also loses its text.
            if (pendingState != 0) {
                final View captionView = this.getCaptionView(pendingState);
                if (captionView != null) {
                    captionView.setVisibility(0);
                    captionView.setAlpha(1.0f);
                }
            }
            if (currentState != 0) {
                final TextView captionView2 = this.getCaptionView(currentState);
                if (captionView2 != null) {
                    captionView2.setVisibility(4);
                    if (currentState == 1) {
                        captionView2.setText(null);
                    }
                }
            }
            // currentState is assigned here only on the non-animated path.
            this.currentState = pendingState;
        }
        // These three layout calls run after both paths; the animate flag is passed on to w.
        final TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.t();
        textInputLayout.w(animate, false);
        textInputLayout.z();
    }
}
