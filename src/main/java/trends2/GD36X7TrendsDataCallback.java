/*
 * Handles the values observed by GD36X7TrendsClickListener: kind 0 receives a DataBean from the
 * trend request, and kind 1 receives a message string from the view capture. For kind 0 it turns
 * the JSON array into GuangDong36Xuan7Entity rows, adds five empty rows numbered past the first
 * row, and reverses the list. It then fills each draw's light list with numbers that form patterns
 * with up to two draws on either side: the same number in three draws running, diagonal steps of
 * one across three draws, and runs of three or more consecutive numbers inside one draw. The
 * finished list goes to the binding's trend view, and the scroll view is hidden when the list is
 * empty.
 */
package trends2;

import app.callbacks.TransformFunction;

import app.check.Intrinsics;

import app.dialog.TrendViewModel;

import app.util.ToastUtil;

import app.image.LotteryUtils;

import android.widget.Toast;



import com.bumptech.glide.CommonUtils;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import app.collections.CollectionUtils;
import kotlin.collections.EmptySet;
import app.collections.ListUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import app.base.BaseActivity;
import app.math.LotteryHelpers;

public final class GD36X7TrendsDataCallback implements C5.l_2 {
    /**
     * Selects the branch in invoke; only 0 is the data path, and every other value is treated as
     * the message path.
     */
    public final int kind;
    public final GD36X7TrendsActivity activity;

    public GD36X7TrendsDataCallback(GD36X7TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Always returns Unit.INSTANCE; the expected type of obj depends on kind, so pairing a kind
     * with the wrong LiveData fails at the first cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GD36X7TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    DataBean bean = (DataBean) obj;
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    // The list is seeded by CommonUtils.newEntityList(bean), and parsed rows are
                    // appended after its contents.
                    ArrayList list = CommonUtils.newEntityList(bean);
                    // Any exception inside this block is swallowed, so the list keeps the rows
                    // added before the failure and the pattern marking still runs on them.
                    try {
                        Integer code = bean.getCode();
                        // A null or non-zero code only shows the bean's message; parsing still
                        // goes on with whatever array the bean holds.
                        if (code == null || code.intValue() != 0) {
                            Toast currentToast = ToastUtil.lastToast;
                            ToastUtil.showToast(bean.getMsg());
                        }
                        JSONArray array = bean.getArray();
                        if (array != null) {
                            String json = array.toString();
                            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                            // The raw array text is saved before any parsing, under the same
                            // string the click listener passes to the capture call.
                            LotteryHelpers.saveTextToFile(json, "\u5e7f\u4e1c36\u90097");
                            int length = array.length();
                            for (int position = 0; position < length; position++) {
                                // optJSONObject gives null for elements that are not objects, and
                                // those are skipped, so list positions need not match array
                                // positions.
                                JSONObject item = array.optJSONObject(position);
                                if (item != null) {
                                    list.add(LotteryUtils.galleryItemValue(item));
                                }
                            }
                            // Five placeholder draws for the upcoming issues
                            if (list.size() > 0) {
                                // Each insert goes to index 0, so the front ends up as no+5 down
                                // to no+1 ahead of the first row; rows numbered 100, 99, 98 give
                                // [105, 104, 103, 102, 101, 100, 99, 98].
                                int no = ((GuangDong36Xuan7Entity) list.get(0)).getNo();
                                list.add(0, LotteryUtils.emptyGuangDong36Xuan7(no + 1));
                                list.add(0, LotteryUtils.emptyGuangDong36Xuan7(no + 2));
                                list.add(0, LotteryUtils.emptyGuangDong36Xuan7(no + 3));
                                list.add(0, LotteryUtils.emptyGuangDong36Xuan7(no + 4));
                                list.add(0, LotteryUtils.emptyGuangDong36Xuan7(no + 5));
                            }
                        }
                    } catch (Exception e) {}
                    // After the reverse the example reads [98, 99, 100, 101, 102, 103, 104, 105],
                    // with the placeholders at the end in rising order.
                    Collections.reverse(list);
                    // index is the position of item in list; it is briefly reused as index + 2 and
                    // restored from nextIndex at the end of each pass.
                    int index = 0;
                    for (Object item : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        Integer[] numbersArray = new Integer[7];
                        // Every element, including anything supplied by newEntityList, must be a
                        // GuangDong36Xuan7Entity, or this cast throws.
                        GuangDong36Xuan7Entity entity = (GuangDong36Xuan7Entity) item;
                        Set lightSet = new LinkedHashSet<>();
                        // numbers drives the repeat and diagonal checks; sortedNumbers is built
                        // separately from fields b1 to b7 with null fields dropped, and is used
                        // only for the consecutive-run check.
                        Set numbers = LotteryUtils.guangDong36Xuan7Numbers(entity);
                        numbersArray[0] = entity.getB1();
                        numbersArray[1] = entity.getB2();
                        numbersArray[2] = entity.getB3();
                        numbersArray[3] = entity.getB4();
                        numbersArray[4] = entity.getB5();
                        numbersArray[5] = entity.getB6();
                        numbersArray[6] = entity.getB7();
                        List sortedNumbers = ListUtils.sorted(CollectionUtils.listOfNotNull(numbersArray));
                        // getOrNull yields null outside the list, so the first two and last two
                        // draws lack some neighbours; in the example, 98 at index 0 has no prev2
                        // or prev, and its next and next2 are 99 and 100.
                        GuangDong36Xuan7Entity prev2Entity = (GuangDong36Xuan7Entity) ListUtils.getOrNull(list, index - 2);
                        GuangDong36Xuan7Entity prevEntity = (GuangDong36Xuan7Entity) ListUtils.getOrNull(list, index - 1);
                        GuangDong36Xuan7Entity nextEntity = (GuangDong36Xuan7Entity) ListUtils.getOrNull(list, nextIndex);
                        // index holds index + 2 only to fetch next2Entity; without the later
                        // assignment from nextIndex the loop's index would drift and neighbours
                        // would be looked up at wrong positions.
                        index += 2;
                        GuangDong36Xuan7Entity next2Entity = (GuangDong36Xuan7Entity) ListUtils.getOrNull(list, index);
                        // The empty set is first the fallback for missing prev2, prev and next
                        // neighbours, and it is replaced for next2 only after those fallbacks are
                        // taken; moving that replacement earlier would hand missing neighbours the
                        // next2 numbers.
                        Set next2Numbers = EmptySet.INSTANCE;
                        Set prev2Numbers;
                        if (prev2Entity != null) {
                            prev2Numbers = LotteryUtils.guangDong36Xuan7Numbers(prev2Entity);
                        } else {
                            prev2Numbers = next2Numbers;
                        }
                        Set prevNumbers;
                        if (prevEntity != null) {
                            prevNumbers = LotteryUtils.guangDong36Xuan7Numbers(prevEntity);
                        } else {
                            prevNumbers = next2Numbers;
                        }
                        Set nextNumbers;
                        if (nextEntity != null) {
                            nextNumbers = LotteryUtils.guangDong36Xuan7Numbers(nextEntity);
                        } else {
                            nextNumbers = next2Numbers;
                        }
                        if (next2Entity != null) {
                            next2Numbers = LotteryUtils.guangDong36Xuan7Numbers(next2Entity);
                        }
                        // Numbers repeated in three consecutive draws
                        Iterator iterator = numbers.iterator();
                        while (iterator.hasNext()) {
                            int intValue = ((Number) iterator.next()).intValue();
                            boolean inPrev2 = prev2Numbers.contains(intValue);
                            boolean inPrev = prevNumbers.contains(intValue);
                            // inCurrent is always true because the value comes from numbers
                            // itself, and inNext2 is read only in the third window.
                            boolean inCurrent = numbers.contains(intValue);
                            boolean inNext = nextNumbers.contains(intValue);
                            boolean inNext2 = next2Numbers.contains(intValue);
                            // Three windows are tested: prev2-prev-current, prev-current-next and
                            // current-next-next2. For example, 7 drawn at indexes 3, 4 and 5 is
                            // lit at 5 by the first window, at 4 by the second and at 3 by the
                            // third, and each hit also appends 7 to the two neighbours in that
                            // window.
                            if (inPrev2 && inPrev && inCurrent) {
                                lightSet.add(intValue);
                                if (prev2Entity != null) {
                                    // A neighbour before the current draw already had its list
                                    // replaced on its own pass, so additions to it persist and can
                                    // repeat values; a neighbour after it gets its list replaced
                                    // when the loop reaches it.
                                    List<Integer> lightList = prev2Entity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(intValue));
                                    }
                                }
                                if (prevEntity != null) {
                                    List<Integer> lightList = prevEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(intValue));
                                    }
                                }
                            }
                            if (inPrev && inCurrent && inNext) {
                                lightSet.add(intValue);
                                if (prevEntity != null) {
                                    List<Integer> lightList = prevEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(intValue));
                                    }
                                }
                                if (nextEntity != null) {
                                    List<Integer> lightList = nextEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(intValue));
                                    }
                                }
                            }
                            if (inCurrent && inNext && inNext2) {
                                lightSet.add(intValue);
                                if (nextEntity != null) {
                                    List<Integer> lightList = nextEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(intValue));
                                    }
                                }
                                if (next2Entity != null) {
                                    List<Integer> lightList = next2Entity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(intValue));
                                    }
                                }
                            }
                        }
                        // Diagonal runs of numbers across neighbouring draws
                        Iterator diagonalIterator = numbers.iterator();
                        while (diagonalIterator.hasNext()) {
                            int intValue = ((Number) diagonalIterator.next()).intValue();
                            // Six shapes are tested, each needing two neighbours: rising to here
                            // (prev2 has n-2, prev has n-1), rising through here (prev n-1, next
                            // n+1), rising from here (next n+1, next2 n+2), and three falling
                            // mirrors. Example: 5 in prev2, 6 in prev and 7 here lights 7 here, 5
                            // in prev2 and 6 in prev.
                            int twoBelow = intValue - 2;
                            if (prev2Numbers.contains(twoBelow)) {
                                int oneBelow = intValue - 1;
                                if (prevNumbers.contains(oneBelow)) {
                                    lightSet.add(intValue);
                                    if (prev2Entity != null) {
                                        List<Integer> lightList = prev2Entity.getLightList();
                                        if (lightList != null) {
                                            // Each neighbour receives the value that matched in
                                            // it, such as n - 2 for prev2, while the current draw
                                            // receives n.
                                            lightList.add(Integer.valueOf(twoBelow));
                                        }
                                    }
                                    if (prevEntity != null) {
                                        List<Integer> lightList = prevEntity.getLightList();
                                        if (lightList != null) {
                                            lightList.add(Integer.valueOf(oneBelow));
                                        }
                                    }
                                }
                            }
                            int oneBelow = intValue - 1;
                            // Rising through the current draw: the previous draw holds n - 1 and
                            // the next draw holds n + 1.
                            if (prevNumbers.contains(oneBelow)) {
                                int oneAbove = intValue + 1;
                                if (nextNumbers.contains(oneAbove)) {
                                    lightSet.add(intValue);
                                    if (prevEntity != null) {
                                        List<Integer> lightList = prevEntity.getLightList();
                                        if (lightList != null) {
                                            lightList.add(Integer.valueOf(oneBelow));
                                        }
                                    }
                                    if (nextEntity != null) {
                                        List<Integer> lightList = nextEntity.getLightList();
                                        if (lightList != null) {
                                            lightList.add(Integer.valueOf(oneAbove));
                                        }
                                    }
                                }
                            }
                            int oneAbove = intValue + 1;
                            // Rising from the current draw: the next two draws hold n + 1 and n +
                            // 2.
                            if (nextNumbers.contains(oneAbove)) {
                                int twoAbove = intValue + 2;
                                if (next2Numbers.contains(twoAbove)) {
                                    lightSet.add(intValue);
                                    if (nextEntity != null) {
                                        List<Integer> lightList = nextEntity.getLightList();
                                        if (lightList != null) {
                                            lightList.add(Integer.valueOf(oneAbove));
                                        }
                                    }
                                    if (next2Entity != null) {
                                        List<Integer> lightList = next2Entity.getLightList();
                                        if (lightList != null) {
                                            lightList.add(Integer.valueOf(twoAbove));
                                        }
                                    }
                                }
                            }
                            int twoAbove = intValue + 2;
                            // The remaining three checks are the falling mirrors, where the
                            // earlier draws hold the higher values.
                            if (prev2Numbers.contains(twoAbove) && prevNumbers.contains(oneAbove)) {
                                lightSet.add(intValue);
                                if (prev2Entity != null) {
                                    List<Integer> lightList = prev2Entity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(twoAbove));
                                    }
                                }
                                if (prevEntity != null) {
                                    List<Integer> lightList = prevEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(oneAbove));
                                    }
                                }
                            }
                            if (prevNumbers.contains(oneAbove) && nextNumbers.contains(oneBelow)) {
                                lightSet.add(intValue);
                                if (prevEntity != null) {
                                    List<Integer> lightList = prevEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(oneAbove));
                                    }
                                }
                                if (nextEntity != null) {
                                    List<Integer> lightList = nextEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(oneBelow));
                                    }
                                }
                            }
                            if (nextNumbers.contains(oneBelow) && next2Numbers.contains(twoBelow)) {
                                lightSet.add(intValue);
                                if (nextEntity != null) {
                                    List<Integer> lightList = nextEntity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(oneBelow));
                                    }
                                }
                                if (next2Entity != null) {
                                    List<Integer> lightList = next2Entity.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(twoBelow));
                                    }
                                }
                            }
                        }
                        // Runs of three or more consecutive numbers within the draw
                        ArrayList runNumbers = new ArrayList<>();
                        // An empty or one-number draw gives lastIndex 0 or less, so the loop never
                        // runs and no run is found.
                        int lastIndex = sortedNumbers.size() - 1;
                        int runLength = 1;
                        int next;
                        for (int current = 0; current < lastIndex; current = next) {
                            next = current + 1;
                            if (((Number) sortedNumbers.get(next)).intValue() - ((Number) sortedNumbers.get(current)).intValue() == 1) {
                                // runLength counts the run ending at sortedNumbers[next]; from
                                // length 3 onward the whole run so far is appended each time it
                                // grows, and distinct later collapses the repeats.
                                if (++runLength >= 3) {
                                    // start is the run's first index, next - runLength + 1. For
                                    // [3, 4, 5, 9, 10, 11, 12], current 1 adds 3, 4, 5; current 4
                                    // adds 9, 10, 11; current 5 adds 9, 10, 11, 12; after distinct
                                    // all seven are lit.
                                    int start = current - runLength + 2;
                                    if (start <= next) {
                                        while (true) {
                                            runNumbers.add(sortedNumbers.get(start));
                                            if (start == next) {
                                                break;
                                            }
                                            start++;
                                        }
                                    }
                                }
                            } else {
                                // Any difference other than 1, a repeated value included, resets
                                // the count to 1.
                                runLength = 1;
                            }
                        }
                        lightSet.addAll(ListUtils.distinct(runNumbers));
                        // Replaces the current draw's list with its pattern matches followed by
                        // its run numbers, in insertion order; values appended to it earlier as a
                        // neighbour are dropped here, and the symmetric checks on its own pass
                        // find the same numbers again.
                        entity.setLightList(ListUtils.toMutableList(ListUtils.distinct(lightSet)));
                        index = nextIndex;
                    }
                    // The whole list, placeholders included, is passed on even when parsing
                    // stopped partway.
                    activity.getBinding().trendView.setData(list);
                    // The list is empty only when neither newEntityList nor the array supplied
                    // rows; the scroll view then gets View.INVISIBLE (4), and otherwise
                    // View.VISIBLE (0).
                    if (list.isEmpty()) {
                        BaseActivity.showNoticeToast();
                        activity.getBinding().scrollView.setVisibility(4);
                    } else {
                        activity.getBinding().scrollView.setVisibility(0);
                    }
                    ((TrendViewModel) activity.viewModel.getValue()).getClass();
                    return unit;
                }
            default:
                {
                    // Observed on the capture LiveData from the click listener; the string is
                    // shown as a toast and the loading dialog is dismissed.
                    String message = (String) obj;
                    int marker = GD36X7TrendsActivity.INIT_TRIGGER;
                    ToastUtil.showToast(message);
                    activity.dismissLoadingDialog();
                    return unit;
                }
        }
    }
}
