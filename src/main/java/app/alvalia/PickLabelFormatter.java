/*
 * A function object for the split screen, chosen by kind. Kind 0 re-renders the split when handed
 * a JSON object. Kind 1 sets the title and adds the given text as a caption. Any other kind
 * formats one pick for display as label：value.
 */
package app.alvalia;

import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.collections.ListUtils;
import kotlin.Unit;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;

import org.json.JSONObject;

public final class PickLabelFormatter implements TransformFunction {
    public final int kind;
    public final TraditionalFootballSplitActivity activity;

    public PickLabelFormatter(TraditionalFootballSplitActivity traditionalFootballSplitActivity, int i) {
        this.kind = i;
        this.activity = traditionalFootballSplitActivity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TraditionalFootballSplitActivity traditionalFootballSplitActivity = this.activity;
        switch (this.kind) {
            case 0:
                JSONObject it = (JSONObject) obj;
                int i = TraditionalFootballSplitActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(it, "it");
                traditionalFootballSplitActivity.renderSplit();
                return unit;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                traditionalFootballSplitActivity.setTitle("逐注拆分");
                traditionalFootballSplitActivity.addCaption(it2);
                return unit;
            default:
                TraditionalSplitPosition pick = (TraditionalSplitPosition) obj;
                Intrinsics.checkNotNullParameter(pick, "pick");
                // Only the first value is shown. For jqc it is the goal count followed by a ball
                // suffix. Otherwise 3 becomes home win, 1 becomes draw, and any other value
                // becomes away win. For example, under jqc, label 主队进球 with values [2] gives
                // 主队进球：2 球.
                String str = (String) ListUtils.firstOrNull(pick.values);
                if (str != null) {
                    if (Intrinsics.areEqual(traditionalFootballSplitActivity.getPlan().type, "jqc")) {
                        str = str + " 球";
                    } else if (str.equals("3")) {
                        str = "主胜";
                    } else {
                        str = str.equals("1") ? "平" : "客胜";
                    }
                    if (str == null) {
                        str = "未选";
                    }
                } else {
                    // A pick with no values is shown as not chosen.
                    str = "未选";
                }
                return pick.label + "：" + str;
        }
    }
}
