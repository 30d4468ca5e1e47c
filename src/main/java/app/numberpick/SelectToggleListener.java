/*
 * Handles a tap on one number by toggling it in the LinkedHashSet it was given. A chosen number is
 * removed. An unchosen one is added only while the set is below getMaxCount(f$3). Each change ends
 * with updateLabels.
 */
package app.numberpick;

import app.util.ToastUtil;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.LinkedHashSet;

public final class SelectToggleListener implements View.OnClickListener {
    public final /* synthetic */ SelectActivity f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ LinkedHashSet f$2;
    public final /* synthetic */ boolean f$3;

    public /* synthetic */ SelectToggleListener(SelectActivity selectActivity, int i, LinkedHashSet linkedHashSet, boolean z) {
        this.f$0 = selectActivity;
        this.f$1 = i;
        this.f$2 = linkedHashSet;
        this.f$3 = z;
    }

    @Override
    public final void onClick(View view) {
        int i = SelectActivity.INITIAL_INDEX;
        SelectActivity selectActivity = this.f$0;
        selectActivity.getClass();
        int i2 = this.f$1;
        LinkedHashSet linkedHashSet = this.f$2;
        if (linkedHashSet.remove((Object) Integer.valueOf(i2))) {
            selectActivity.updateLabels();
            return;
        }
        boolean z = this.f$3;
        int maxCount = selectActivity.getMaxCount(z);
        // Uses >= so a set already over the limit still refuses adds. For example, with max 5 and
        // 6 chosen, a tap shows the toast. The removal path above never checks the limit.
        if (linkedHashSet.size() >= maxCount) {
            ToastUtil.showToast("最多选择" + maxCount + "个号码");
        } else {
            linkedHashSet.add(Integer.valueOf(i2));
            selectActivity.updateLabels();
        }
    }
}
