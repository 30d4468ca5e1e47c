package app.additem;

import android.view.View;

import app.lottery.LazyMapHolder;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouItemEntity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemEntity;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;

/**
 * The keys of the DaLeTou add-item screen, by kind: 0, 13, 14, 15 and 1 to 6 type the digits 0 to 9
 * (in that order), 7 deletes the last entry, 8 clears the list being typed, 9 and 10 switch to the
 * blue or red list, 11 adds the typed numbers to the statistics, and any other kind goes back.
 */
public final class DaLeTouAddItemClickListener implements View.OnClickListener {
    private static final int[] DIGIT_KINDS = {0, 13, 14, 15, 1, 2, 3, 4, 5, 6};

    public final DaLeTouAddItemActivity activity;
    public final int kind;

    public DaLeTouAddItemClickListener(DaLeTouAddItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        for (int digit = 0; digit < DIGIT_KINDS.length; digit++) {
            if (DIGIT_KINDS[digit] == kind) {
                activity.appendNumber(digit);
                return;
            }
        }
        switch (kind) {
            case 7:
                activity.appendNumber(-100);
                return;
            case 8:
                clear();
                return;
            case 9:
                activity.selectBlueMode();
                return;
            case 10:
                selectRedMode();
                return;
            case 11:
                confirm();
                return;
            default:
                activity.finish();
        }
    }

    private void clear() {
        DaLeTouAddItemModel model = activity.getDataModel();
        if (activity.blueMode) {
            model.getBlueEntries().clear();
            ((BlueNumberAdapter) activity.blueAdapter.getValue()).notifyDataChanged();
        }
        if (activity.redMode) {
            model.getRedEntries().clear();
            ((RedNumberAdapter) activity.redAdapter.getValue()).notifyDataChanged();
        }
    }

    // The mirror of the activity's selectBlueMode.
    private void selectRedMode() {
        activity.blueMode = false;
        activity.redMode = true;
        activity.getBinding().blueTab.setBackgroundResource(2131165396);
        activity.getBinding().redTab.setBackgroundResource(2131165331);
        activity.getBinding().blueSwitchButton.setVisibility(View.VISIBLE);
        activity.getBinding().redSwitchButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds one item (the complete two-digit entries of both lists) to the statistics model and counts
     * each number in its colour's map, then empties the keypad lists and closes the screen.
     */
    private void confirm() {
        DaLeTouAddItemModel model = activity.getDataModel();
        ArrayList<Integer> blue = numbers(model.getBlueEntries());
        ArrayList<Integer> red = numbers(model.getRedEntries());
        if (blue.isEmpty() && red.isEmpty()) {
            ToastUtil.showToast("请先输入号码");
            return;
        }
        LazyMapHolder statistics = (LazyMapHolder) ((Lazy) LazyMapHolder.LOCK).getValue();
        ((ArrayList) statistics.lazyMapA.getValue()).add(new DaLeTouItemEntity(blue, red));
        count(statistics.getMapB(), blue);
        count(statistics.getMapC(), red);
        model.getBlueEntries().clear();
        model.getRedEntries().clear();
        activity.finish();
    }

    private static ArrayList<Integer> numbers(ArrayList entries) {
        ArrayList<Integer> numbers = new ArrayList<>();
        for (Object item : entries) {
            DaLeTouAddItemEntity entry = (DaLeTouAddItemEntity) item;
            if (entry.getOne().length() > 0 && entry.getTwo().length() > 0) {
                numbers.add(Integer.parseInt(entry.getOne() + entry.getTwo()));
            }
        }
        return numbers;
    }

    private static void count(TreeMap counts, ArrayList<Integer> numbers) {
        for (Integer number : numbers) {
            Integer seen = (Integer) counts.get(number);
            counts.put(number, seen == null ? 1 : seen + 1);
        }
    }
}
