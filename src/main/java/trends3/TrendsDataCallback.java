/*
 * Turns a result for the HN22X5 trend screen into entries for the trend view, or for kind 0 shows
 * a String message and closes the loading dialog. For other kinds it parses each JSON object in
 * the DataBean array into an entity and adds five numbered placeholder entries. It then reverses
 * the list and computes, for each entry, the numbers to highlight: numbers repeated across three
 * adjacent entries, numbers forming a one-step diagonal across three entries, and runs of three or
 * more consecutive numbers within one draw. Neighbouring entries receive marks through their own
 * light lists, and the current entry gets a fresh list.
 */
package trends3;

import app.callbacks.TransformFunction;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.TrendViewModel;

import app.util.ToastUtil;

import app.image.LotteryUtils;

import app.base.BaseActivity;

import app.account.ViewUtil;

import app.math.LotteryHelpers;

import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.crypto.Crypto;

/**
 * 河南22选5走势数据回调：0 提示错误信息，其他 解析走势数据并标记需要高亮的号码
 */
public final class TrendsDataCallback implements TransformFunction {
    /**
     * 0 selects the message path; every other value runs the parse and highlight path.
     */
    public final int kind;
    public final HN22X5TrendsActivity activity;

    public TrendsDataCallback(HN22X5TrendsActivity trendsActivity, int kind) {
        this.kind = kind;
        this.activity = trendsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List consecutiveNumbers;
        Unit unit = Unit.INSTANCE;
        HN22X5TrendsActivity hn22X5TrendsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The snapshot capture result arrives as a String; it is toasted, and the loading
                // dialog opened by the click listener is dismissed.
                String str = (String) obj;
                int i = HN22X5TrendsActivity.DEFAULT_INDEX;
                ToastUtil.showToast(str);
                hn22X5TrendsActivity.dismissLoadingDialog();
                return unit;
            default:
                DataBean dataBean = (DataBean) obj;
                // Collects the parsed entities; every later step, including setData, works on this
                // same list.
                ArrayList newEmptyList = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A missing or nonzero code only shows the message; the array is still read
                    // below if it is present.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String arrayText = array.toString();
                        Intrinsics.checkNotNullExpressionValue(arrayText, "toString(...)");
                        // The raw array text is saved under the lottery name before any item is
                        // parsed, so it is written even if parsing fails later.
                        LotteryHelpers.saveTextToFile(arrayText, "河南22选5");
                        int length = array.length();
                        int index = 0;
                        while (index < length) {
                            // optJSONObject yields null for elements that are not JSON objects,
                            // and those elements are skipped.
                            JSONObject item = array.optJSONObject(index);
                            if (item != null) {
                                newEmptyList.add(Crypto.parseHeNan22Xuan5Entity(item));
                            }
                            index++;
                        }
                        // 在最新一期前补上后续五期的占位数据
                        if (newEmptyList.size() > 0) {
                            // Placeholders take numbers counting up from the first parsed entry.
                            // For no = 100, inserting 101 to 105 each at index 0 leaves the list
                            // as 105, 104, 103, 102, 101, 100, …; after the reversal below it ends
                            // …, 100, 101, 102, 103, 104, 105. With no parsed entries, no
                            // placeholders are added.
                            int no = ((HeNan22Xuan5Entity) newEmptyList.get(0)).getNo();
                            newEmptyList.add(0, Crypto.placeholderHeNan22Xuan5Entity(no + 1));
                            newEmptyList.add(0, Crypto.placeholderHeNan22Xuan5Entity(no + 2));
                            newEmptyList.add(0, Crypto.placeholderHeNan22Xuan5Entity(no + 3));
                            newEmptyList.add(0, Crypto.placeholderHeNan22Xuan5Entity(no + 4));
                            newEmptyList.add(0, Crypto.placeholderHeNan22Xuan5Entity(no + 5));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Reached whether or not parsing threw; after an exception the list keeps the
                // entries added before it. Reversing moves the placeholders from the front to the
                // end.
                Collections.reverse(newEmptyList);
                int position = 0;
                for (Object element : newEmptyList) {
                    int nextPosition = position + 1;
                    // position counts up with each element; a negative value means the int wrapped
                    // past its maximum, and throwIndexOverflow stops with an exception instead of
                    // using that index.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The five drawn numbers B1 to B5, sorted ascending, feed only the within-draw
                    // run check further down; the neighbour checks use the set from
                    // LotteryUtils.heNan22Xuan5Numbers.
                    Integer[] drawNumbers = new Integer[5];
                    HeNan22Xuan5Entity entity = (HeNan22Xuan5Entity) element;
                    // Insertion-ordered set of this entry's own highlighted numbers, filled by all
                    // three checks and turned into its light list at the end.
                    Set numberSet = new LinkedHashSet();
                    Set<Integer> hn22x5Numbers = LotteryUtils.heNan22Xuan5Numbers(entity);
                    drawNumbers[0] = entity.getB1();
                    drawNumbers[1] = entity.getB2();
                    drawNumbers[2] = entity.getB3();
                    drawNumbers[3] = entity.getB4();
                    drawNumbers[4] = entity.getB5();
                    List sorted = CollectionsKt.sorted(CollectionsKt.listOf(drawNumbers));
                    // getOrNull returns null outside the list, so missing neighbours count as
                    // empty sets: the first entry has no earlier neighbours and the last entry has
                    // no later ones.
                    HeNan22Xuan5Entity twoBefore = (HeNan22Xuan5Entity) CollectionsKt.getOrNull(newEmptyList, position - 2);
                    HeNan22Xuan5Entity oneBefore = (HeNan22Xuan5Entity) CollectionsKt.getOrNull(newEmptyList, position - 1);
                    HeNan22Xuan5Entity oneAfter = (HeNan22Xuan5Entity) CollectionsKt.getOrNull(newEmptyList, nextPosition);
                    HeNan22Xuan5Entity twoAfter = (HeNan22Xuan5Entity) CollectionsKt.getOrNull(newEmptyList, position + 2);
                    Set emptySet = SetsKt.emptySet();
                    Set<Integer> twoBeforeNumbers = twoBefore != null ? LotteryUtils.heNan22Xuan5Numbers(twoBefore) : emptySet;
                    Set<Integer> oneBeforeNumbers = oneBefore != null ? LotteryUtils.heNan22Xuan5Numbers(oneBefore) : emptySet;
                    Set<Integer> oneAfterNumbers = oneAfter != null ? LotteryUtils.heNan22Xuan5Numbers(oneAfter) : emptySet;
                    Set<Integer> twoAfterNumbers = twoAfter != null ? LotteryUtils.heNan22Xuan5Numbers(twoAfter) : emptySet;
                    // 连续三期出现的相同号码
                    for (Integer number : hn22x5Numbers) {
                        int value = number.intValue();
                        boolean inTwoBefore = twoBeforeNumbers.contains(value);
                        boolean inOneBefore = oneBeforeNumbers.contains(value);
                        boolean inCurrent = hn22x5Numbers.contains(value);
                        boolean inOneAfter = oneAfterNumbers.contains(value);
                        boolean inTwoAfter = twoAfterNumbers.contains(value);
                        if (inTwoBefore && inOneBefore && inCurrent) {
                            numberSet.add(Integer.valueOf(value));
                            if (twoBefore != null && (consecutiveNumbers = twoBefore.getLightList()) != null) {
                                consecutiveNumbers.add(Integer.valueOf(value));
                            }
                            if (oneBefore != null && (consecutiveNumbers = oneBefore.getLightList()) != null) {
                                consecutiveNumbers.add(Integer.valueOf(value));
                            }
                        }
                        if (inOneBefore && inCurrent && inOneAfter) {
                            numberSet.add(Integer.valueOf(value));
                            if (oneBefore != null && (consecutiveNumbers = oneBefore.getLightList()) != null) {
                                consecutiveNumbers.add(Integer.valueOf(value));
                            }
                            if (oneAfter != null && (consecutiveNumbers = oneAfter.getLightList()) != null) {
                                consecutiveNumbers.add(Integer.valueOf(value));
                            }
                        }
                        if (inCurrent && inOneAfter && inTwoAfter) {
                            numberSet.add(Integer.valueOf(value));
                            if (oneAfter != null && (consecutiveNumbers = oneAfter.getLightList()) != null) {
                                consecutiveNumbers.add(Integer.valueOf(value));
                            }
                            if (twoAfter != null) {
                                consecutiveNumbers = twoAfter.getLightList();
                                if (consecutiveNumbers != null) {
                                    consecutiveNumbers.add(Integer.valueOf(value));
                                }
                            }
                        }
                    }
                    // 连续三期呈斜连（递增或递减）的号码
                    for (Integer number : hn22x5Numbers) {
                        int value = number.intValue();
                        int minus2 = value - 2;
                        int minus1 = value - 1;
                        if (twoBeforeNumbers.contains(minus2) && oneBeforeNumbers.contains(minus1)) {
                            numberSet.add(Integer.valueOf(value));
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minus2));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minus1));
                                }
                            }
                        }
                        int plus1 = value + 1;
                        int plus2 = value + 2;
                        if (oneBeforeNumbers.contains(minus1) && oneAfterNumbers.contains(plus1)) {
                            numberSet.add(Integer.valueOf(value));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minus1));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plus1));
                                }
                            }
                        }
                        if (oneAfterNumbers.contains(plus1) && twoAfterNumbers.contains(plus2)) {
                            numberSet.add(Integer.valueOf(value));
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plus1));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plus2));
                                }
                            }
                        }
                        if (twoBeforeNumbers.contains(plus2) && oneBeforeNumbers.contains(plus1)) {
                            numberSet.add(Integer.valueOf(value));
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plus2));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plus1));
                                }
                            }
                        }
                        if (oneBeforeNumbers.contains(plus1) && oneAfterNumbers.contains(minus1)) {
                            numberSet.add(Integer.valueOf(value));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plus1));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minus1));
                                }
                            }
                        }
                        if (oneAfterNumbers.contains(minus1) && twoAfterNumbers.contains(minus2)) {
                            numberSet.add(Integer.valueOf(value));
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minus1));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minus2));
                                }
                            }
                        }
                    }
                    // 同一期内三个及以上的连号
                    int runLength = 1;
                    ArrayList runNumbers = new ArrayList();
                    int index = 0;
                    while (true) {
                        // Stops before the last element because each step compares an element with
                        // the next one; with fewer than two numbers the loop body never runs.
                        if (!(index < sorted.size() - 1)) {
                            break;
                        }
                        int nextIndex = index + 1;
                        if (((Number) sorted.get(nextIndex)).intValue() - ((Number) sorted.get(index)).intValue() == 1) {
                            runLength++;
                            if (runLength >= 3) {
                                // start is the first index of the current chain. For sorted 3, 4,
                                // 5, 6, 10: at index 1, runLength is 3 and start is 0, adding 3,
                                // 4, 5; at index 2, runLength is 4 and start is 0 again, adding 3,
                                // 4, 5, 6. The repeats are removed by distinct below.
                                int start = (index - runLength) + 2;
                                if (start <= nextIndex) {
                                    while (true) {
                                        runNumbers.add(sorted.get(start));
                                        if (start == nextIndex) {
                                            break;
                                        }
                                        start++;
                                    }
                                }
                            }
                        } else {
                            runLength = 1;
                        }
                        index = nextIndex;
                    }
                    numberSet.addAll(CollectionsKt.distinct(runNumbers));
                    // Each entity is handed a new list built from numberSet. Marks added to
                    // neighbours through getLightList go into whatever list those neighbours hold
                    // at that moment. An entry's final marks therefore depend on whether those
                    // additions happen before or after its own turn here.
                    entity.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(numberSet)));
                    position = nextPosition;
                }
                // The view receives the whole list, placeholders included, even when the list is
                // empty.
                hn22X5TrendsActivity.getBinding().trendView.setData(newEmptyList);
                // An empty list shows the notice toast and sets the scroll view to View.INVISIBLE
                // (4), which hides it but keeps its space; otherwise the scroll view is set to
                // VISIBLE (0).
                if (newEmptyList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    hn22X5TrendsActivity.getBinding().scrollView.setVisibility(4);
                } else {
                    hn22X5TrendsActivity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) hn22X5TrendsActivity.holderLazy.getValue()).getClass();
                return unit;
        }
    }
}
