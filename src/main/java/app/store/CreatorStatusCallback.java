/*
 * Handles server replies for the creator application screen as a TransformFunction over DataBean.
 * Mode 0 handles the apply reply: it restores the submit button, and on code 0 it shows the server
 * message, then requests the status endpoint and observes it with a new instance in mode 1. Any
 * other mode handles the status reply: it reads status, rejectReason and revenueShareBps and
 * passes a title, detail text, colour and a flag to activity.bindStatus. A failed status read
 * shows an error text and hides the apply form.
 */
package app.store;

import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.CommunityCreatorActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.account.ViewUtil;
import app.callbacks.TransformFunction;
import app.util.ToastUtil;

public final class CreatorStatusCallback implements TransformFunction {
    public final int mode;
    public final CommunityCreatorActivity activity;

    public CreatorStatusCallback(CommunityCreatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        CommunityCreatorActivity activity = this.activity;
        int mode = this.mode;
        DataBean bean = (DataBean) o;
        switch (mode) {
            case 0: {
                int defaultValue = CommunityCreatorActivity.DEFAULT_VALUE;
                // The button is restored before the result is checked, so it comes back on success
                // and failure alike.
                activity.getBinding().submitButton.setEnabled(true);
                activity.getBinding().submitButton.setText("提交平台审核");
                Integer code = bean.getCode();
                // Only a non-null code of exactly 0 counts as success; a missing code takes the
                // failure branch.
                if (code != null && code.intValue() == 0) {
                    JSONObject data = bean.getData();
                    String message;
                    // org.json's optString yields an empty string for a missing key, so this
                    // fallback text is used when data is null.
                    if (data == null || (message = data.optString("message")) == null) {
                        message = "申请已提交";
                    }
                    ToastUtil.showToast(message);
                    // Reload the application status after a successful submit
                    androidx.lifecycle.LiveData liveData = ViewUtil.createViewModel(activity.getViewModel(), "/api/community/creator/status");
                    CreatorStatusCallback statusCallback = new CreatorStatusCallback(activity, 1);
                    liveData.observe(activity, new FunctionObserver(statusCallback, 0));
                } else {
                    String msg = bean.getMsg();
                    // A null msg is replaced by a fixed failure text.
                    ToastUtil.showToast(msg == null ? "提交失败" : msg);
                }
                break;
            }
            default: {
                int defaultValue = CommunityCreatorActivity.DEFAULT_VALUE;
                Integer code = bean.getCode();
                // Same success rule as the apply reply: a non-null code equal to 0.
                if (code != null && code.intValue() == 0) {
                    JSONObject data = bean.getData();
                    String status;
                    if (data != null) {
                        status = data.optString("status");
                    } else {
                        status = null;
                    }
                    // status is null only when data is null. It becomes an empty string here and
                    // then "none" below.
                    if (status == null) {
                        status = "";
                    }
                    // When StringsKt.isBlank holds for the status, it becomes "none", which lands in the
                    // default branch.
                    if (StringsKt.isBlank(status)) {
                        status = "none";
                    }
                    String rejectReason;
                    if (data != null) {
                        // A missing or blank rejectReason is replaced by a fixed prompt in the
                        // rejected and suspended cases.
                        rejectReason = data.optString("rejectReason");
                    } else {
                        rejectReason = null;
                    }
                    if (rejectReason == null) {
                        rejectReason = "";
                    }
                    int revenueShareBps;
                    if (data != null) {
                        // A missing or non-numeric revenueShareBps gives 0, which picks the
                        // approved text without a share figure.
                        revenueShareBps = data.optInt("revenueShareBps", 0);
                    } else {
                        revenueShareBps = 0;
                    }
                    // Status strings are matched exactly, case included. Any other value,
                    // including "none", falls to the default case.
                    switch (status) {
                        case "approved":
                            // Basis points go through integer division by 100. For example, 1550
                            // shows 15, and 1 to 99 show 0 while still choosing this text.
                            activity.bindStatus(
                                    "已通过",
                                    revenueShareBps > 0
                                            ? ViewHelper.joinWithInt(revenueShareBps / 100, "已获得创作者身份 · 预设创作者分成 ", "%（真实支付尚未开放）")
                                            : "已获得创作者身份（真实支付尚未开放）",
                                    "#047857",
                                    false);
                            break;
                        // When StringsKt.isBlank holds for rejectReason, a fixed prompt is shown in its
                        // place; the suspended branch does the same.
                        case "rejected":
                            // The last argument to bindStatus is true only here and in the default
                            // case.
                            activity.bindStatus(
                                    "未通过",
                                    StringsKt.isBlank(rejectReason) ? "请完善资料后重新提交。" : rejectReason,
                                    "#B91C1C",
                                    true);
                            break;
                        case "pending":
                            activity.bindStatus(
                                    "审核中",
                                    "申请已提交，平台会核验内容记录和历史风险。",
                                    "#B45309",
                                    false);
                            break;
                        case "suspended":
                            activity.bindStatus(
                                    "已停用",
                                    StringsKt.isBlank(rejectReason) ? "当前创作者能力已被平台停用。" : rejectReason,
                                    "#B91C1C",
                                    false);
                            break;
                        default:
                            activity.bindStatus(
                                    "尚未申请",
                                    "符合要求后可提交个人创作者申请。",
                                    "#111827",
                                    true);
                            break;
                    }
                } else {
                    // On failure the title and detail show an error, and applyForm gets visibility
                    // 8, which is View.GONE.
                    activity.getBinding().statusTitleView.setText("暂时无法读取");
                    TextView errorView = activity.getBinding().statusDetailView;
                    String msg = bean.getMsg();
                    errorView.setText(msg == null ? "请稍后重试" : msg);
                    activity.getBinding().applyForm.setVisibility(8);
                }
                break;
            }
        }
        return unit;
    }
}
