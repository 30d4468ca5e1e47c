/*
 * Consumes the two LiveData results that KL8TrendsClickListener starts, with the action code fixed
 * at construction telling which one. Action 0 takes the DataBean from the trend request and parses
 * its array into KuaiLe8Entity rows. It puts five placeholder rows at the end of the list,
 * computes for every row which numbers to highlight, hands the list to the trend view, and shows
 * or hides the scroll area. Highlights come from three checks on each row against up to two
 * neighbours on each side: the same number in three straight rows, a diagonal step of one across
 * three rows, and runs of three or more consecutive numbers within the row. Any other action takes
 * the capture's String, toasts it and closes the loading dialog.
 */
package branefen.trends.ui;

import app.callbacks.TransformFunction;

import app.dialog.TrendViewModel;

import app.util.ToastUtil;

import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.math.LotteryHelpers;

import app.account.ViewUtil;

import app.entity.EntityFactory;

import app.base.BaseActivity;
import app.image.LotteryUtils;
import kotlin.collections.CollectionsKt;


public final class KL8TrendsLoader implements C5.l_2 {
    public final int action;

    public final KL8TrendsActivity activity;

    public KL8TrendsLoader(KL8TrendsActivity kL8TrendsActivity, int action) {
        this.action = action;
        this.activity = kL8TrendsActivity;
    }

    /**
     * How obj is cast depends on action: 0 must receive a DataBean and any other value a String,
     * or the cast throws ClassCastException. Both branches return Unit.
     */
    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        KL8TrendsActivity kL8TrendsActivity = this.activity;
        switch (this.action) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                int loadDefault = KL8TrendsActivity.DEFAULT_VALUE;
                // Rows are collected here in response order. Placeholders are later inserted at
                // the front, and then the whole list is reversed.
                ArrayList arrayList = ViewUtil.newEmptyList(dataBean);
                // Any exception in this block is caught and ignored, so rendering continues with
                // whatever rows were already added. E.g. if parsing the third object throws, two
                // rows remain and no placeholder rows are added.
                try {
                    Integer code = dataBean.getCode();
                    // A missing or non-zero code only toasts the server message. Parsing still
                    // goes on with whatever array the bean carries.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    // With no array the list stays empty, which later triggers the notice toast
                    // and hides the scroll view.
                    if (array != null) {
                        String jSONArray = array.toString();
                        Intrinsics.checkNotNullExpressionValue(jSONArray, "toString(...)");
                        // The raw array text is passed to LotteryHelpers.saveTextToFile before any
                        // row is parsed, so a later parse failure does not stop that call.
                        LotteryHelpers.saveTextToFile(jSONArray, "快乐8");
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            // optJSONObject returns null for an element that is not a JSON object.
                            // Such elements are skipped rather than ending the loop.
                            JSONObject optJSONObject = array.optJSONObject(index);
                            if (optJSONObject != null) {
                                arrayList.add(EntityFactory.parseKuaiLe8(optJSONObject));
                            }
                        }
                        int offset = 1;
                        // Placeholders are only added when at least one row was parsed, so an
                        // empty response stays empty.
                        if (arrayList.size() > 0) {
                            int no = ((KuaiLe8Entity) arrayList.get(0)).getNo();
                            // five empty rows for the upcoming draw numbers
                            while (offset < 6) {
                                // Each placeholder is inserted at index 0 with issue number no +
                                // offset. E.g. for no = 100 the list begins 105, 104, 103, 102,
                                // 101 and then the parsed rows. The reverse below turns this into
                                // the parsed rows in reverse order followed by 101 to 105.
                                arrayList.add(0, new KuaiLe8Entity(-10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, no + offset, ""));
                                offset++;
                            }
                        }
                    }
                } catch (Exception unused) {
                }
                // The reverse must happen before the highlight pass. Neighbours are found by list
                // index, so "before" and "after" refer to rows in the order passed to the trend
                // view.
                Collections.reverse(arrayList);
                int position = 0;
                // position holds the index of item. Each pass uses it to find neighbours and then
                // restores it to next at the end of the pass.
                for (Object item : arrayList) {
                    int next = position + 1;
                    // Guards against the index wrapping negative after int overflow.
                    // throwIndexOverflow throws, so the throw null after it is not reached.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Integer[] numbers = new Integer[20];
                    KuaiLe8Entity entity = (KuaiLe8Entity) item;
                    Set lightSet = new LinkedHashSet<>();
                    Set currentSet = LotteryUtils.kuaiLe8Numbers(entity);
                    numbers[0] = entity.getN1();
                    numbers[1] = entity.getN2();
                    numbers[2] = entity.getN3();
                    numbers[3] = entity.getN4();
                    numbers[4] = entity.getN5();
                    numbers[5] = entity.getN6();
                    numbers[6] = entity.getN7();
                    numbers[7] = entity.getN8();
                    numbers[8] = entity.getN9();
                    numbers[9] = entity.getN10();
                    numbers[10] = entity.getN11();
                    numbers[11] = entity.getN12();
                    numbers[12] = entity.getN13();
                    numbers[13] = entity.getN14();
                    numbers[14] = entity.getN15();
                    numbers[15] = entity.getN16();
                    numbers[16] = entity.getN17();
                    numbers[17] = entity.getN18();
                    numbers[18] = entity.getN19();
                    numbers[19] = entity.getN20();
                    // sortedNumbers is used only by the run check further down. The neighbour
                    // checks use the sets from LotteryUtils.kuaiLe8Numbers instead.
                    List sortedNumbers = CollectionsKt.sorted(CollectionsKt.listOf(numbers));
                    // getOrNull returns null for an index outside the list, so at position 0 both
                    // earlier neighbours are null and at the last index both later ones are. E.g.
                    // in a 3-row list at position 1, beforeTwo and afterTwo are null.
                    KuaiLe8Entity beforeTwo = (KuaiLe8Entity) CollectionsKt.getOrNull(arrayList, position - 2);
                    KuaiLe8Entity beforeOne = (KuaiLe8Entity) CollectionsKt.getOrNull(arrayList, position - 1);
                    KuaiLe8Entity afterOne = (KuaiLe8Entity) CollectionsKt.getOrNull(arrayList, next);
                    // position is advanced by two only to reach the second row after this one. It
                    // is reset to next before the following pass.
                    position += 2;
                    KuaiLe8Entity afterTwo = (KuaiLe8Entity) CollectionsKt.getOrNull(arrayList, position);
                    // One empty set is the default for every missing neighbour, and empty sets
                    // make every contains check below false. Reassigning afterTwoSet later does
                    // not change the other three, which keep their own references.
                    Set afterTwoSet = SetsKt.emptySet();
                    Set beforeTwoSet;
                    if (beforeTwo != null) {
                        beforeTwoSet = LotteryUtils.kuaiLe8Numbers(beforeTwo);
                    } else {
                        beforeTwoSet = afterTwoSet;
                    }
                    Set beforeOneSet;
                    if (beforeOne != null) {
                        beforeOneSet = LotteryUtils.kuaiLe8Numbers(beforeOne);
                    } else {
                        beforeOneSet = afterTwoSet;
                    }
                    Set afterOneSet;
                    if (afterOne != null) {
                        afterOneSet = LotteryUtils.kuaiLe8Numbers(afterOne);
                    } else {
                        afterOneSet = afterTwoSet;
                    }
                    if (afterTwo != null) {
                        afterTwoSet = LotteryUtils.kuaiLe8Numbers(afterTwo);
                    }
                    // numbers drawn in three consecutive draws
                    Iterator iterator = currentSet.iterator();
                    while (iterator.hasNext()) {
                        int number = ((Number) iterator.next()).intValue();
                        boolean inBeforeTwo = beforeTwoSet.contains(number);
                        boolean inBeforeOne = beforeOneSet.contains(number);
                        // inCurrent is always true because number comes from currentSet, so each
                        // window below really tests only its two neighbour sets.
                        boolean inCurrent = currentSet.contains(number);
                        boolean inAfterOne = afterOneSet.contains(number);
                        boolean inAfterTwo = afterTwoSet.contains(number);
                        // This is the window of the two rows before. E.g. 12 present at p-2, p-1
                        // and p adds 12 to lightSet and appends 12 to both earlier rows' light
                        // lists. A light list that getLightList returns as null is skipped.
                        if (inBeforeTwo && inBeforeOne && inCurrent) {
                            lightSet.add(number);
                            if (beforeTwo != null) {
                                List<Integer> lightList = beforeTwo.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (beforeOne != null) {
                                List<Integer> lightList = beforeOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        // This is the centred window. A number in four straight rows matches both
                        // this window and another one, and appends are not deduplicated, so the
                        // same number can be appended twice to one neighbour's list.
                        if (inBeforeOne && inCurrent && inAfterOne) {
                            lightSet.add(number);
                            if (beforeOne != null) {
                                List<Integer> lightList = beforeOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (afterOne != null) {
                                List<Integer> lightList = afterOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        // This is the window of the two rows after. Its appends land on rows the
                        // loop has not visited yet.
                        if (inCurrent && inAfterOne && inAfterTwo) {
                            lightSet.add(number);
                            if (afterOne != null) {
                                List<Integer> lightList = afterOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (afterTwo != null) {
                                List<Integer> lightList = afterTwo.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                    }
                    // diagonal runs across three consecutive draws
                    Iterator diagonalIterator = currentSet.iterator();
                    while (diagonalIterator.hasNext()) {
                        int number = ((Number) diagonalIterator.next()).intValue();
                        // This is a rising step ending at this row. For number 10, an 8 two rows
                        // before and a 9 one row before highlight 10 here, and 8 and 9 are
                        // appended to those rows' lists.
                        int minusTwo = number - 2;
                        if (beforeTwoSet.contains(minusTwo)) {
                            int minusOne = number - 1;
                            if (beforeOneSet.contains(minusOne)) {
                                lightSet.add(number);
                                if (beforeTwo != null) {
                                    List<Integer> lightList = beforeTwo.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(minusTwo));
                                    }
                                }
                                if (beforeOne != null) {
                                    List<Integer> lightList = beforeOne.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(minusOne));
                                    }
                                }
                            }
                        }
                        // This is a rising step centred here: a 9 in the row before and an 11 in
                        // the row after.
                        int minusOne = number - 1;
                        if (beforeOneSet.contains(minusOne)) {
                            int plusOne = number + 1;
                            if (afterOneSet.contains(plusOne)) {
                                lightSet.add(number);
                                if (beforeOne != null) {
                                    List<Integer> lightList = beforeOne.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(minusOne));
                                    }
                                }
                                if (afterOne != null) {
                                    List<Integer> lightList = afterOne.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(plusOne));
                                    }
                                }
                            }
                        }
                        // This is a rising step starting here: an 11 in the next row and a 12 in
                        // the row after that.
                        int plusOne = number + 1;
                        if (afterOneSet.contains(plusOne)) {
                            int plusTwo = number + 2;
                            if (afterTwoSet.contains(plusTwo)) {
                                lightSet.add(number);
                                if (afterOne != null) {
                                    List<Integer> lightList = afterOne.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(plusOne));
                                    }
                                }
                                if (afterTwo != null) {
                                    List<Integer> lightList = afterTwo.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(plusTwo));
                                    }
                                }
                            }
                        }
                        // The three remaining checks mirror the rising ones with a falling step.
                        // For 10, this one needs a 12 two rows before and an 11 one row before.
                        // The next needs an 11 before and a 9 after, and the last a 9 after and an
                        // 8 two rows after.
                        int plusTwo = number + 2;
                        if (beforeTwoSet.contains(plusTwo) && beforeOneSet.contains(plusOne)) {
                            lightSet.add(number);
                            if (beforeTwo != null) {
                                List<Integer> lightList = beforeTwo.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plusTwo));
                                }
                            }
                            if (beforeOne != null) {
                                List<Integer> lightList = beforeOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plusOne));
                                }
                            }
                        }
                        if (beforeOneSet.contains(plusOne) && afterOneSet.contains(minusOne)) {
                            lightSet.add(number);
                            if (beforeOne != null) {
                                List<Integer> lightList = beforeOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plusOne));
                                }
                            }
                            if (afterOne != null) {
                                List<Integer> lightList = afterOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minusOne));
                                }
                            }
                        }
                        if (afterOneSet.contains(minusOne) && afterTwoSet.contains(minusTwo)) {
                            lightSet.add(number);
                            if (afterOne != null) {
                                List<Integer> lightList = afterOne.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minusOne));
                                }
                            }
                            if (afterTwo != null) {
                                List<Integer> lightList = afterTwo.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minusTwo));
                                }
                            }
                        }
                    }
                    // runs of three or more consecutive numbers within this draw
                    ArrayList runNumbers = new ArrayList<>();
                    // Scans the 20 sorted numbers once, counting the length of the current
                    // step-of-one run. Each time runLength is 3 or more, the whole run so far is
                    // added again.
                    int lastIndex = sortedNumbers.size() - 1;
                    int runLength = 1;
                    int nextIndex;
                    for (int current = 0; current < lastIndex; current = nextIndex) {
                        nextIndex = current + 1;
                        if (((Number) sortedNumbers.get(nextIndex)).intValue() - ((Number) sortedNumbers.get(current)).intValue() == 1) {
                            if (++runLength >= 3) {
                                // start is the first index of the current run. E.g. for sorted 3,
                                // 4, 5, 6, 9: at current 1, runLength is 3 and start is 0, adding
                                // 3, 4, 5. At current 2, runLength is 4 and start is still 0,
                                // adding 3, 4, 5, 6, so earlier members repeat.
                                int start = current - runLength + 2;
                                if (start <= nextIndex) {
                                    while (true) {
                                        runNumbers.add(sortedNumbers.get(start));
                                        if (start == nextIndex) {
                                            break;
                                        }
                                        start++;
                                    }
                                }
                            }
                        } else {
                            // Any gap ends the run, and this includes a repeated number, whose
                            // difference is 0.
                            runLength = 1;
                        }
                    }
                    // distinct drops the repeats that the rescans produce before the numbers join
                    // lightSet.
                    lightSet.addAll(CollectionsKt.distinct(runNumbers));
                    // lightSet is a LinkedHashSet, so the list keeps the order in which numbers
                    // were first found: vertical matches, then diagonal, then runs. toMutableList
                    // gives a list that the add calls in later passes can extend when this row is
                    // their beforeOne or beforeTwo.
                    entity.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(lightSet)));
                    position = next;
                }
                // The view receives the reversed list, including placeholders, with every
                // highlight list filled in.
                kL8TrendsActivity.getBinding().trendView.setData(arrayList);
                // The list is empty only when no row was parsed, since placeholders need at least
                // one row. 4 is View.INVISIBLE, which hides the scroll area but keeps its space,
                // and 0 is View.VISIBLE.
                if (arrayList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    kL8TrendsActivity.getBinding().scrollView.setVisibility(4);
                } else {
                    kL8TrendsActivity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) kL8TrendsActivity.lazyPresenter.getValue()).getClass();
                return unit;
            default:
                // Reached for the capture result. The String comes from
                // SnapshotViewModel.captureViews via KL8TrendsClickListener, and the dialog closed
                // here is the one that listener opened before capturing.
                String str = (String) obj;
                int captureDefault = KL8TrendsActivity.DEFAULT_VALUE;
                ToastUtil.showToast(str);
                kL8TrendsActivity.dismissLoadingDialog();
                return unit;
        }
    }
}
