/*
 * Handles taps on one entry of a sports-result history screen, choosing one of three actions on
 * the entry's JSON record by a fixed mode. Mode 0 asks for confirmation and then removes the
 * device-local waiting record by handing it to a UiActionTask. Mode 1 opens the detail for the
 * record's id. Any other mode applies only to a positive id the current user owns, while no stop
 * request is pending; it asks for confirmation and then hands the id to a SportsTaskAction to stop
 * result reminders.
 */
package app.alvalia;

import android.view.View;

import app.dialog.CustomDialog;
import app.merchant.trend.UiActionTask;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

import org.json.JSONObject;

/**
 * Keeps the host activity and the tapped record for use when the click arrives; the activity also
 * supplies the stop-pending flag and the ownership check.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;

    public final SportsResultHistoryActivity hostActivity;
    public final JSONObject record;

    public HistoryClickListener(SportsResultHistoryActivity sportsResultHistoryActivity, JSONObject jSONObject, int i) {
        this.mode = i;
        this.hostActivity = sportsResultHistoryActivity;
        this.record = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SportsResultHistoryActivity sportsResultHistoryActivity = this.hostActivity;
        JSONObject jSONObject = this.record;
        // The mode is final and set at construction, so one listener instance always performs the
        // same one of the three actions.
        switch (mode) {
            case 0:
                int i = SportsResultHistoryActivity.DEFAULT_TAB;
                CustomDialog dialogListener = new CustomDialog();
                dialogListener.build(sportsResultHistoryActivity);
                dialogListener.setTitle("移除本机等待记录");
                dialogListener.setMessage("仅移除这份本机等待记录，不影响已保存的图片或云端方案。");
                dialogListener.setPrimaryButton("取消", null);
                // Only the confirm button carries work, receiving the whole record; the cancel
                // button is given no action.
                dialogListener.setSecondaryButton("确认移除", new UiActionTask(sportsResultHistoryActivity, 23, jSONObject));
                dialogListener.show();
                return;
            case 1:
                // optLong yields 0 when "id" is absent or cannot be read as a number, so such a
                // record asks for detail 0.
                sportsResultHistoryActivity.loadDetail(jSONObject.optLong("id"));
                return;
            default:
                long jOptLong = jSONObject.optLong("id");
                // A missing or non-positive id, which optLong reports as 0 or less, ends the tap
                // without any dialog.
                if (jOptLong <= 0) {
                    sportsResultHistoryActivity.getClass();
                    return;
                } else {
                    // Nothing is offered while a stop request is running or when the record is not
                    // owned by the current user.
                    if (sportsResultHistoryActivity.stopRequestPending || !sportsResultHistoryActivity.isOwnedByCurrentUser()) {
                        return;
                    }
                    CustomDialog stopDialog = new CustomDialog();
                    stopDialog.build(sportsResultHistoryActivity);
                    stopDialog.setTitle("停止本方案结果提醒");
                    stopDialog.setMessage("停止后不再核对新赛果或发送后续提醒，已有结果记录保留。已经交给推送服务的通知无法撤回。");
                    stopDialog.setPrimaryButton("取消", null);
                    // The stop action receives only the checked positive id, not the whole record.
                    stopDialog.setSecondaryButton("确认停止", new SportsTaskAction(sportsResultHistoryActivity, jOptLong, 2));
                    stopDialog.show();
                    return;
                }
        }
    }
}
