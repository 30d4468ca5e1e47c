/*
 * One click listener serving two screens; the constructor used fixes type and how the three
 * untyped fields are cast. For the store owner tool it reads the spinner's position: position 2
 * opens a multi-select dialog of audience groups, position 3 one of active users, and any other
 * position shows a hint toast. Each dialog starts from the activity's saved selection and, on
 * confirm, hands the listed items, the shared checked array and a StoreOwnerToolTask2 bound to the
 * label and button to StoreSectionAction. For the match detail screen it toggles one lottery
 * option and restyles its label.
 */
package app.store;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.dialog.CustomDialog;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryOption;
import app.alvalia.AlvaLiaMatch;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AudienceSelectClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the store owner tool constructor and 1 by the match detail one; onClick sends
     * every value other than 0 down the match detail path.
     */
    public final int type;
    public final KeyEvent.Callback target;
    /**
     * target, context and extra hold different types per constructor, and the casts in onClick
     * depend on that pairing, so a new pairing needs its own case there.
     */
    public final Object context;
    public final TextView label;
    public final Object extra;

    public AudienceSelectClickListener(Spinner spinner, StoreOwnerToolActivity storeOwnerToolActivity, TextView textView, Button button) {
        this.type = 0;
        this.target = spinner;
        this.context = storeOwnerToolActivity;
        this.label = textView;
        this.extra = button;
    }

    public AudienceSelectClickListener(AlvaLiaMatchDetailActivity detailActivity, AlvaLiaMatch match, LotteryOption option, TextView textView) {
        this.type = 1;
        this.target = detailActivity;
        this.context = match;
        this.extra = option;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.label;
        switch (this.type) {
            case 0:
                List featureLabels = StoreOwnerToolActivity.featureLabels;
                int selectedItemPosition = ((Spinner) this.target).getSelectedItemPosition();
                // Used when audienceState or its list is null, so missing data ends in the
                // empty-list toast instead of a null dereference.
                List emptyList = CollectionsKt.emptyList();
                Button button = (Button) this.extra;
                StoreOwnerToolActivity storeOwnerToolActivity = (StoreOwnerToolActivity) this.context;
                if (selectedItemPosition == 2) {
                    // The applier is built with the label, the button and flag 0 for the groups
                    // branch, against flag 1 in the users branch.
                    StoreOwnerToolTask2 selectionApplier = new StoreOwnerToolTask2(storeOwnerToolActivity, textView, button, 0);
                    AudienceData audienceData = storeOwnerToolActivity.audienceState;
                    List groups = audienceData != null ? audienceData.groups : null;
                    if (groups == null) {
                        groups = emptyList;
                    }
                    if (groups.isEmpty()) {
                        ToastUtil.showToast("请先到“访问用户与分组”创建分组");
                    } else {
                        int size = groups.size();
                        // Index i of checked matches groups.get(i); it starts true for groups
                        // whose id is already in selectedGroupKeys, and the same array goes to
                        // both the checklist and the confirm action.
                        boolean[] checked = new boolean[size];
                        for (int i = 0; i < size; i++) {
                            checked[i] = storeOwnerToolActivity.selectedGroupKeys.contains(((AudienceGroup2) groups.get(i)).id);
                        }
                        CustomDialog customDialog = new CustomDialog();
                        customDialog.build(storeOwnerToolActivity);
                        customDialog.setTitle("选择可见分组");
                        // collectionSizeOrDefault only sizes the list: the collection's size here,
                        // or 10 for an iterable that is not a collection.
                        ArrayList groupLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
                        Iterator it = groups.iterator();
                        while (it.hasNext()) {
                            AudienceGroup2 audienceGroup2 = (AudienceGroup2) it.next();
                            StringBuilder sb = new StringBuilder();
                            // Each label is the name plus the member count in full-width brackets,
                            // so a group named VIP with 12 members reads VIP（12人）.
                            sb.append(audienceGroup2.name);
                            sb.append("（");
                            sb.append(audienceGroup2.userCount);
                            sb.append("人）");
                            groupLabels.add(sb.toString());
                        }
                        customDialog.setCustomView(storeOwnerToolActivity.buildUserChecklist(groupLabels, checked));
                        // Cancel gets no listener, so only the confirm button reaches
                        // StoreSectionAction.
                        customDialog.setPrimaryButton("取消", null);
                        customDialog.setSecondaryButton("确定", new StoreSectionAction(storeOwnerToolActivity, groups, selectionApplier, checked, 3));
                        customDialog.show();
                    }
                } else if (selectedItemPosition != 3) {
                    storeOwnerToolActivity.getClass();
                    ToastUtil.showToast("请先选择“特殊分组”或“指定用户”");
                } else {
                    StoreOwnerToolTask2 selectionApplier = new StoreOwnerToolTask2(storeOwnerToolActivity, textView, button, 1);
                    AudienceData audienceData = storeOwnerToolActivity.audienceState;
                    List users = audienceData != null ? audienceData.users : null;
                    if (users == null) {
                        users = emptyList;
                    }
                    // Only users whose status is exactly active are offered, and from here on
                    // indexes refer to activeUsers, which is also the list the confirm action
                    // receives.
                    ArrayList activeUsers = new ArrayList();
                    for (Object obj : users) {
                        if (((AudienceUserDetail) obj).status.equals("active")) {
                            activeUsers.add(obj);
                        }
                    }
                    if (activeUsers.isEmpty()) {
                        ToastUtil.showToast("暂无可以选择的登录用户");
                    } else {
                        int size = activeUsers.size();
                        boolean[] checked = new boolean[size];
                        for (int i = 0; i < size; i++) {
                            // Pre-checks users whose audienceKey is already in selectedUserIds.
                            checked[i] = storeOwnerToolActivity.selectedUserIds.contains(((AudienceUserDetail) activeUsers.get(i)).audienceKey);
                        }
                        ArrayList userLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeUsers, 10));
                        Iterator it = activeUsers.iterator();
                        while (it.hasNext()) {
                            AudienceUserDetail audienceUserDetail = (AudienceUserDetail) it.next();
                            // The label uses the remark first, then the nickname when StringsKt.isBlank
                            // rejects the remark, then the fixed text when it rejects both.
                            String userLabel = audienceUserDetail.remark;
                            if (StringsKt.isBlank(userLabel)) {
                                userLabel = audienceUserDetail.nickname;
                                if (StringsKt.isBlank(userLabel)) {
                                    userLabel = "店铺用户";
                                }
                            }
                            List groupNames = audienceUserDetail.groupNames;
                            // The limit of -1 joins every group name with 、; an empty groupNames
                            // list gives a blank string and no suffix. For example, a blank
                            // remark, nickname Li and groups A and B give Li · A、B.
                            String joinedGroupNames = CollectionsKt.joinToString(groupNames, "、", "", "", -1, "...", null);
                            if (!StringsKt.isBlank(joinedGroupNames)) {
                                userLabel = userLabel + " · " + CollectionsKt.joinToString(groupNames, "、", "", "", -1, "...", null);
                            }
                            userLabels.add(userLabel);
                        }
                        CustomDialog customDialog = new CustomDialog();
                        customDialog.build(storeOwnerToolActivity);
                        customDialog.setTitle("选择可见用户");
                        customDialog.setCustomView(storeOwnerToolActivity.buildUserChecklist(userLabels, checked));
                        customDialog.setPrimaryButton("取消", null);
                        customDialog.setSecondaryButton("确定", new StoreSectionAction(storeOwnerToolActivity, activeUsers, selectionApplier, checked));
                        customDialog.show();
                    }
                }
                break;
            default:
                // Match detail path, reached for type 1 and any other non-zero type.
                kotlin.text.Regex signedNumberRegex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                long uptimeMillis = SystemClock.uptimeMillis();
                AlvaLiaMatchDetailActivity alvaLiaMatchDetailActivity = (AlvaLiaMatchDetailActivity) this.target;
                // Records the click time on the activity, in uptime milliseconds, before toggling.
                alvaLiaMatchDetailActivity.lastTouchTime = uptimeMillis;
                LotteryCalc lotteryCalc = LotteryCalc.INSTANCE;
                AlvaLiaMatch match = (AlvaLiaMatch) this.context;
                LotteryOption lotteryOption = (LotteryOption) this.extra;
                // toggleOption returns the option's new selected state, which applyOptionStyle
                // uses to style the label.
                boolean selected = lotteryCalc.toggleOption(match, lotteryOption);
                alvaLiaMatchDetailActivity.applyOptionStyle(textView, lotteryOption, selected, false);
                break;
        }
    }
}
