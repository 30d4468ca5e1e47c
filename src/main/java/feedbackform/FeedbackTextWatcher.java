package feedbackform;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;

/**
 * Keeps the feedback form state in step with its inputs. Kind 1 watches the content (and updates
 * the length counter, out of 500), kind 0 the contact field.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedbackTextWatcher(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        if (this.kind == 1) {
            this.activity.feedbackContent = text;
            this.activity.getBinding().countText.setText(text.length() + "/500");
        } else {
            this.activity.contact = text;
        }
    }
}
