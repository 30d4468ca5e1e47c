/*
 * Runs one of several deferred UI actions on a MerchantQualificationActivity, chosen by caseIndex
 * when the task is built. Indices 0 to 2 scroll the focused field into view, 3 smooth-scrolls the
 * form to the top, and any other index refreshes the status view.
 */
package app.store;

import app.text.StringsKt;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

public final class QualificationTask implements Runnable {
    public final int caseIndex;
    public final MerchantQualificationActivity activity;

    public QualificationTask(MerchantQualificationActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MerchantQualificationActivity activity = this.activity;
        // Cases 0, 1 and 2 run the same action. They differ only in the index the poster of the
        // task passed.
        switch (caseIndex) {
            case 0: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                activity.scrollFocusedIntoView();
                return;
            }
            case 1: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                activity.scrollFocusedIntoView();
                return;
            }
            case 2: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                activity.scrollFocusedIntoView();
                return;
            }
            case 3: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                activity.getBinding().scrollView.smoothScrollTo(0, 0);
                return;
            }
            default: {
                int defaultValue = MerchantQualificationActivity.DEFAULT_VALUE;
                // Skipped when the activity is finishing. Otherwise it renders only when there is
                // an owner context, a non-blank initial route, or an existing application to show.
                if (!activity.isFinishing() && (activity.ownerContext != null || !StringsKt.isBlank(activity.initialRoute) || activity.hasExistingApplication)) {
                    activity.renderStatus(activity.initialRoute, activity.formSnapshot);
                }
                return;
            }
        }
    }
}
