/*
 * Applies the reply to one of two account requests on the info screen. Kind 0 handles the
 * effective profile data, and any other kind handles the list of account updates. A reply is used
 * only if isRequestCurrent still accepts its index and the credentials captured when it was sent;
 * otherwise it is dropped without touching the screen or the counter. Both kinds share one
 * Ref.IntRef counter, so the screen leaves its refreshing state only when that count reaches zero.
 */
package app.info.listeners;

import app.image.LotteryUtils;
import app.store2.AppUtils;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;

import kotlin.Triple;
import kotlin.Unit;
import app.callbacks.TransformFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

public final class InfoSyncCallback implements TransformFunction {
    public final InfoActivity activity;
    public final int index;
    public final Ref.IntRef pending;
    public final Triple state;
    public final int kind;

    public InfoSyncCallback(InfoActivity infoActivity, int i, Triple accountCredentials, Ref.IntRef pendingCount, int i2) {
        this.kind = i2;
        this.activity = infoActivity;
        this.index = i;
        this.state = accountCredentials;
        this.pending = pendingCount;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        DataBean dataBean = (DataBean) obj;
        switch (i) {
            case 0:
                if (InfoActivity.isRequestCurrent(this.index, this.activity, this.state)) {
                    Integer code = dataBean.getCode();
                    // Success needs a non-null code equal to 0 and non-null data. A null code
                    // counts as failure, and on failure the profile already shown is left as it
                    // is.
                    if (!((code == null || code.intValue() != 0 || dataBean.getData() == null) ? false : true)) {
                        this.activity.statusMessage = "已生效资料同步失败，保留当前显示，可点击重试。";
                    } else {
                        LotteryUtils.updateUserProfile(dataBean.getData());
                    }
                    // The refresh ends once all pending requests have answered
                    int i2 = this.pending.element - 1;
                    this.pending.element = i2;
                    if (i2 == 0) {
                        this.activity.refreshing = false;
                    }
                    // Content is rebuilt after every current reply, not only the last, so each
                    // result shows as soon as it arrives.
                    this.activity.buildContent();
                }
                return Unit.INSTANCE;
            default:
                if (InfoActivity.isRequestCurrent(this.index, this.activity, this.state)) {
                    Integer code2 = dataBean.getCode();
                    // On failure updateList keeps its previous value; on success it is replaced by
                    // the parsed array.
                    if (code2 == null || code2.intValue() != 0 || dataBean.getArray() == null) {
                        this.activity.statusMessage = "审核状态同步失败，保留已显示内容，可点击重试。";
                    } else {
                        InfoActivity infoActivity = this.activity;
                        JSONArray array = dataBean.getArray();
                        Intrinsics.checkNotNull(array);
                        infoActivity.updateList = AppUtils.parseAccountUpdates(array);
                    }
                    int i3 = this.pending.element - 1;
                    this.pending.element = i3;
                    if (i3 == 0) {
                        this.activity.refreshing = false;
                    }
                    this.activity.buildContent();
                }
                return Unit.INSTANCE;
        }
    }
}
