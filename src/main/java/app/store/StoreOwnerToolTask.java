/*
 * Performs an audience group action on StoreOwnerToolActivity, picked by mode: editing members,
 * sending the delete request, reporting an update and reloading groups, opening the group actions,
 * or asking for confirmation before a delete. The two-argument constructor always builds mode 1,
 * which the confirmation dialog uses for its delete button.
 */
package app.store;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import app.dialog.CustomDialog;
import app.network.RequestHelper;
import app.util.ToastUtil;

import java.util.TreeMap;

import kotlin.Unit;

/**
 * Audience group actions of StoreOwnerToolActivity; the mode selects the action.
 */
public final class StoreOwnerToolTask implements C5.a_2 {

    public final int mode;
    public final AudienceGroup group;
    public final StoreOwnerToolActivity activity;

    public StoreOwnerToolTask(AudienceGroup group, StoreOwnerToolActivity activity) {
        this.mode = 1;
        this.group = group;
        this.activity = activity;
    }
    public StoreOwnerToolTask(StoreOwnerToolActivity activity, AudienceGroup group, int mode) {
        this.mode = mode;
        this.activity = activity;

        this.group = group;
    }
    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        AudienceGroup group = this.group;
        StoreOwnerToolActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.editGroupMembers(group);
                return unit;
            }
            case 1: {
                TreeMap params = new TreeMap<>();
                params.put("id", group.id);
                activity.getRequestHelper();
                androidx.lifecycle.LiveData liveData = RequestHelper.postRequest("/api/store/audience/group/delete", params);
                // The delete response is handled by StoreToolActionHandler in mode 6.
                StoreToolActionHandler callback = new StoreToolActionHandler(6, activity);
                // The observer is bound to the activity's lifecycle, so the response is delivered
                // only while the activity is active.
                liveData.observe(activity, new FunctionObserver(callback, 6));
                // Mode 1 returns Boolean.TRUE, while the other modes return Unit.INSTANCE.
                return Boolean.TRUE;
            }
            case 2: {
                // The toast text starts with the group name.
                String message = group.name.concat("成员已更新");
                ToastUtil.showToast(message);
                activity.reloadGroups();
                return unit;
            }
            case 3:
                StoreOwnerToolActivity.openGroupActions(group, activity);
                return unit;
            default: {
                // Confirm before deleting; the positive button runs the delete request (mode 1)
                CustomDialog dialog = new CustomDialog();
                dialog.build(activity);
                dialog.setTitle("删除“" + group.name + "”？");
                dialog.setMessage("只有没有用户且未被动态引用的分组才能删除。");
                dialog.setPrimaryButton("取消", null);
                // A fresh mode 1 task is built here, so the delete request is sent only when this
                // button is pressed.
                dialog.setSecondaryButton("删除", new StoreOwnerToolTask(group, activity));
                dialog.show();
                return unit;
            }
        }
    }
}
