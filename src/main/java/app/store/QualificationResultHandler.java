/*
 * Turns the responses to the merchant qualification screen's requests into state and UI updates on
 * the owning activity. Each instance answers one kind of request, chosen by the action code given
 * at construction: 0 loads status, 1 submits the form, 2 withdraws an appeal, and any other value
 * submits an appeal. Every handler clears the activity's submitting flag and dismisses its loading
 * dialog, then treats a response code of 0 as success. Loading the status also weighs a server
 * draft against a draft kept in SharedPreferences before it renders the returned route.
 */
package app.store;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

import app.util.ToastUtil;

public final class QualificationResultHandler implements C5.l_2 {
    /**
     * Fixed for the life of the instance, so each instance only ever handles one kind of response.
     */
    public final int action;
    public final MerchantQualificationActivity activity;

    public QualificationResultHandler(MerchantQualificationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // action selects which request this callback answers
        return switch (action) {
            case 0 -> {
                // The argument is cast to DataBean without a check, so any other type throws
                // ClassCastException.
                DataBean dataResponse = (DataBean) obj;
                handleStatusLoaded(activity, dataResponse);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                DataBean dataResponse = (DataBean) obj;
                handleSubmitResult(activity, dataResponse);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                DataBean dataResponse = (DataBean) obj;
                handleAppealWithdrawn(activity, dataResponse);
                yield Unit.INSTANCE;
            }
            // Any action other than 0, 1 or 2 lands here and is handled as an appeal submission.
            default -> {
                DataBean dataResponse = (DataBean) obj;
                handleAppealSubmitted(activity, dataResponse);
                yield Unit.INSTANCE;
            }
        };
    }

    /**
     * The submit button is re-enabled before the code check, so success and failure both leave the
     * form usable again.
     */
    private static void handleSubmitResult(MerchantQualificationActivity merchantQualificationActivity, DataBean dataResponse) {
        merchantQualificationActivity.isSubmitting = false;
        merchantQualificationActivity.getBinding().submitButton.setEnabled(true);
        merchantQualificationActivity.getBinding().submitButton.setAlpha(1.0f);
        merchantQualificationActivity.dismissLoadingDialog();
        if (dataResponse.getCode() != null && dataResponse.getCode().intValue() == 0) {
            merchantQualificationActivity.ownerContext = dataResponse.getData();
            // On success the stored draft and the in-memory draft state are cleared, so a later
            // status load cannot bring the submitted form back as a draft.
            merchantQualificationActivity.getSharedPreferences("merchant_qualification_drafts", 0).edit().remove(MerchantQualificationActivity.draftKey()).apply();
            merchantQualificationActivity.draftData = null;
            merchantQualificationActivity.completedStep = 0;
            // The flags are read before they are cleared so the toast can name the kind of
            // submission; annual review takes precedence over renewal when both are set.
            boolean wasRenewal = merchantQualificationActivity.isRenewal;
            boolean wasAnnualReview = merchantQualificationActivity.isAnnualReview;
            merchantQualificationActivity.isRenewal = false;
            merchantQualificationActivity.isAnnualReview = false;
            merchantQualificationActivity.editSessionStarted = false;
            merchantQualificationActivity.statusLoadFailed = false;
            merchantQualificationActivity.showReviewPending(false);
            ToastUtil.showToast(wasAnnualReview ? "年度复核资料已提交" : wasRenewal ? "续期资料已提交" : "认证资料已提交");
            return;
        }
        String msg = dataResponse.getMsg();
        if (msg == null) {
            msg = "提交失败，请检查材料后重试";
        }
        // Failures are routed by substrings of the server message. A store-code-taken message
        // marks the slug status in red and returns to step 1 with the slug field flagged. A
        // message that contains both the phone and the mismatch words returns to step 1 with the
        // phone field flagged. Any other message is only toasted.
        if (StringsKt.contains(msg, "店铺码已被使用", false)) {
            merchantQualificationActivity.getBinding().slugStatusText.setText(msg);
            merchantQualificationActivity.getBinding().slugStatusText.setTextColor(Color.parseColor("#DC2626"));
            merchantQualificationActivity.goToStep(1, false);
            merchantQualificationActivity.showFieldError(merchantQualificationActivity.getBinding().slugInput, msg);
        } else if (StringsKt.contains(msg, "手机号", false) && StringsKt.contains(msg, "不一致", false)) {
            merchantQualificationActivity.goToStep(1, false);
            merchantQualificationActivity.showFieldError(merchantQualificationActivity.getBinding().phoneInput, MerchantQualificationActivity.getPhoneMismatchHint());
        } else {
            ToastUtil.showToast(msg);
        }
    }

    private static void handleStatusLoaded(MerchantQualificationActivity merchantQualificationActivity, DataBean dataResponse) {
        merchantQualificationActivity.isSubmitting = false;
        merchantQualificationActivity.dismissLoadingDialog();
        // A missing or non-zero code, or missing data, replaces the form with a connection-failure
        // review panel and sets statusLoadFailed. That panel shows a reconnect primary button and
        // hides the appeal and secondary buttons.
        if (dataResponse.getCode() == null || dataResponse.getCode().intValue() != 0 || dataResponse.getData() == null) {
            String msg = dataResponse.getMsg();
            if (msg == null) {
                msg = "暂时无法读取认证状态";
            }
            merchantQualificationActivity.getBinding().formHeader.setVisibility(8);
            merchantQualificationActivity.statusLoadFailed = true;
            merchantQualificationActivity.getBinding().formContainer.setVisibility(8);
            merchantQualificationActivity.getBinding().formContent.setVisibility(8);
            merchantQualificationActivity.getBinding().reviewContainer.setVisibility(0);
            merchantQualificationActivity.getBinding().reviewIcon.setText("!");
            merchantQualificationActivity.getBinding().reviewTitle.setText("连接失败");
            merchantQualificationActivity.getBinding().reviewSubtitle.setText("认证状态暂时无法同步");
            merchantQualificationActivity.getBinding().reviewDescription.setText("请检查手机与本地开发服务器是否在同一网络，然后重新连接。");
            merchantQualificationActivity.getBinding().reviewOpinion.setVisibility(0);
            merchantQualificationActivity.getBinding().reviewOpinion.setText(msg);
            merchantQualificationActivity.getBinding().reviewPrimaryButton.setVisibility(0);
            merchantQualificationActivity.getBinding().reviewPrimaryButton.setText("重新连接");
            merchantQualificationActivity.getBinding().appealButton.setVisibility(8);
            merchantQualificationActivity.getBinding().reviewSecondaryButton.setVisibility(8);
            return;
        }
        JSONObject data = dataResponse.getData();
        // The opt* reads return false or null for absent keys instead of throwing, so a partial
        // payload leaves the matching fields unset.
        merchantQualificationActivity.hasExistingApplication = data != null && data.optBoolean("certified");
        JSONObject data2 = dataResponse.getData();
        JSONObject store = data2 != null ? data2.optJSONObject("store") : null;
        merchantQualificationActivity.storeInfo = store;
        JSONObject data3 = dataResponse.getData();
        merchantQualificationActivity.ownerContext = data3 != null ? data3.optJSONObject("application") : null;
        JSONObject data4 = dataResponse.getData();
        merchantQualificationActivity.formSnapshot = data4 != null ? data4.optJSONObject("qualification") : null;
        merchantQualificationActivity.fillFromStoreInfo(merchantQualificationActivity.ownerContext, store);
        // It is called again after any draft is applied, so a default slug is still considered
        // once the draft data has been filled in.
        merchantQualificationActivity.fillDefaultSlug();
        JSONObject data5 = dataResponse.getData();
        JSONObject serverDraft = data5 != null ? data5.optJSONObject("draft") : null;
        SharedPreferences sharedPreferences = merchantQualificationActivity.getSharedPreferences("merchant_qualification_drafts", 0);
        String savedDraft = sharedPreferences.getString(MerchantQualificationActivity.draftKey(), "");
        if (savedDraft == null) {
            savedDraft = "";
        }
        JSONObject localDraft = null;
        if (!StringsKt.isBlank(savedDraft)) {
            // an unreadable stored draft counts as no local draft
            try {
                localDraft = new JSONObject(savedDraft);
            } catch (Throwable e) {
                localDraft = null;
            }
        }
        // A missing draft or a missing field counts as step 0 and time 0.
        int serverStep = serverDraft != null ? serverDraft.optInt("completedStep", 0) : 0;
        long serverUpdatedAt = serverDraft != null ? serverDraft.optLong("updatedAtEpoch", 0L) : 0L;
        int localStep = localDraft != null ? localDraft.optInt("completedStep", 0) : 0;
        long localSavedAt = localDraft != null ? localDraft.optLong("savedAt", 0L) : 0L;
        // Prefer a newer local draft, else the server draft, else any local draft with progress
        JSONObject chosenDraft = localDraft;
        // For example, a local step of 2 saved at 500 beats a server draft updated at 400. If the
        // local draft was saved at 400 or earlier, the server draft wins as long as its step is
        // above 0. With both steps at 0, no draft is used. A local draft with progress is kept
        // whenever the server step is 0, whatever the timestamps.
        if (localStep <= 0 || localSavedAt <= serverUpdatedAt) {
            if (serverStep > 0) {
                chosenDraft = serverDraft;
            } else if (localStep <= 0) {
                chosenDraft = null;
            }
        }
        // A chosen draft without formData leaves draftData and completedStep as they were.
        if (chosenDraft != null) {
            JSONObject formData = chosenDraft.optJSONObject("formData");
            if (formData != null) {
                merchantQualificationActivity.draftData = formData;
                // The step is clamped into the range 0 to 3, so a stored 7 becomes 3 and -1
                // becomes 0.
                merchantQualificationActivity.completedStep = RangesKt.coerceIn(chosenDraft.optInt("completedStep", 0), 0, 3);
                merchantQualificationActivity.fillFromDraft(formData);
                // This is a reference comparison. Only a draft taken from the server is written
                // back locally, and serverUpdatedAt is passed along with it.
                if (chosenDraft == serverDraft) {
                    merchantQualificationActivity.saveLocalDraft(merchantQualificationActivity.completedStep, formData, serverUpdatedAt);
                }
            }
        } else {
            merchantQualificationActivity.draftData = null;
            merchantQualificationActivity.completedStep = 0;
        }
        merchantQualificationActivity.fillDefaultSlug();
        JSONObject data6 = dataResponse.getData();
        // optString gives an empty string for a missing key, and the null check covers missing
        // data. The route is kept as initialRoute and, together with the qualification snapshot,
        // drives renderStatus.
        String route = data6 != null ? data6.optString("route") : null;
        if (route == null) {
            route = "";
        }
        merchantQualificationActivity.initialRoute = route;
        merchantQualificationActivity.renderStatus(route, merchantQualificationActivity.formSnapshot);
    }

    /**
     * On success this toasts and calls loadOwnerContext to reload the status. On failure it only
     * toasts the server message or a default.
     */
    private static void handleAppealWithdrawn(MerchantQualificationActivity merchantQualificationActivity, DataBean dataResponse) {
        merchantQualificationActivity.isSubmitting = false;
        merchantQualificationActivity.dismissLoadingDialog();
        if (dataResponse.getCode() != null && dataResponse.getCode().intValue() == 0) {
            ToastUtil.showToast("申诉已撤回");
            merchantQualificationActivity.loadOwnerContext();
            return;
        }
        String msg = dataResponse.getMsg();
        if (msg == null) {
            msg = "申诉撤回失败";
        }
        ToastUtil.showToast(msg);
    }

    /**
     * Same flow as the withdrawal handler; only the messages differ.
     */
    private static void handleAppealSubmitted(MerchantQualificationActivity merchantQualificationActivity, DataBean dataResponse) {
        merchantQualificationActivity.isSubmitting = false;
        merchantQualificationActivity.dismissLoadingDialog();
        if (dataResponse.getCode() != null && dataResponse.getCode().intValue() == 0) {
            ToastUtil.showToast("申诉已提交，平台将重新复核");
            merchantQualificationActivity.loadOwnerContext();
            return;
        }
        String msg = dataResponse.getMsg();
        if (msg == null) {
            msg = "申诉提交失败";
        }
        ToastUtil.showToast(msg);
    }

}
