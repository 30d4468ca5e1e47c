package feedbackform;

import android.content.Intent;
import android.view.View;

import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedbackHistoryActivity;

/**
 * Kind 0 closes the form, 1 opens the feedback history, and any other value submits. A submit
 * with blank content only shows a hint; otherwise the loading dialog shows and the content is
 * posted unencoded (the result handler retries once URL-encoded).
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedBackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FeedBackActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, FeedbackHistoryActivity.class));
                return;
            default:
                String content = activity.feedbackContent.trim();
                if (content.isEmpty()) {
                    ToastUtil.showToast("请输入反馈内容");
                    return;
                }
                activity.showLoadingDialog();
                activity.submitFeedback(content, false);
        }
    }
}
