/*
 * Handles results for the HD15X5 trends screen. Mode 0 takes a text message, shows it and
 * dismisses the loading dialog. Any other mode takes a DataBean of draws: it parses the JSON array
 * into entities, appends five placeholder draws and marks on each entity the numbers to highlight.
 * A number is highlighted when it repeats over three consecutive draws, steps by one up or down
 * across three consecutive draws, or sits in a run of three or more consecutive numbers within one
 * draw. The marked list goes to the trend view, and the scroll view's visibility follows whether
 * the list is empty.
 */
package app.trends2;

import app.callbacks.TransformFunction;

import app.dialog.TrendViewModel;

import app.util.ToastUtil;

import app.image.LotteryUtils;

import android.widget.Toast;

import app.base.BaseActivity;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.collections.UnitValue;

import app.collections.ListUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.collections.CollectionUtils;

import app.math.LotteryHelpers;

import app.account.ViewUtil;
import kotlin.collections.EmptySet;

public final class TrendsDataCallback implements TransformFunction {
    /**
     * 0 expects a String message; any other value expects a DataBean.
     */
    public final int mode;
    public final HD15X5TrendsActivity activity;

    public TrendsDataCallback(HD15X5TrendsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        HD15X5TrendsActivity activity = this.activity;
        // Position of the entity being marked in the reversed list; its neighbours are looked up
        // relative to it.
        int index = 0;
        switch (this.mode) {
            case 0:
                String message = (String) obj;
                int defaultMode = HD15X5TrendsActivity.DEFAULT_MODE;
                ToastUtil.showToast(message);
                activity.dismissLoadingDialog();
                return unit;
            default:
                DataBean dataBean = (DataBean) obj;
                int defaultMode1 = HD15X5TrendsActivity.DEFAULT_MODE;
                ArrayList list = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A missing or non-zero code shows the server message but does not stop
                    // parsing, so any array present is still used.
                    if (code == null || code.intValue() != 0) {
                        Toast lastToast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String json = array.toString();
                        // The raw array JSON is saved under the lottery name before parsing.
                        LotteryHelpers.saveTextToFile(json, "华东15选5");
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = array.optJSONObject(i);
                            // Elements that are not JSON objects are skipped instead of failing
                            // the whole reply.
                            if (item != null) {
                                list.add(LotteryUtils.parseHuaDong15Xuan5(item));
                            }
                        }
                        // Placeholders are added only when at least one draw parsed, so an empty
                        // reply stays empty and reaches the no-data branch below.
                        if (list.size() > 0) {
                            // Placeholders for the next five draws
                            int no = ((HuaDong15Xuan5Entity) list.get(0)).getNo();
                            list.add(0, LotteryUtils.emptyHuaDong15Xuan5(no + 1));
                            list.add(0, LotteryUtils.emptyHuaDong15Xuan5(no + 2));
                            list.add(0, LotteryUtils.emptyHuaDong15Xuan5(no + 3));
                            list.add(0, LotteryUtils.emptyHuaDong15Xuan5(no + 4));
                            list.add(0, LotteryUtils.emptyHuaDong15Xuan5(no + 5));
                        }
                    }
                } catch (Exception ignored) {
                }
                // An exception while parsing is swallowed, so the list keeps the entries built so
                // far and marking goes on with them. Reversing flips the parsed order and moves
                // the placeholders to the end.
                Collections.reverse(list);
                Iterator entityIterator = list.iterator();
                while (entityIterator.hasNext()) {
                    int nextIndex = index + 1;
                    // index turns negative only through int overflow, and the helper reports that
                    // before any entity is marked.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    Object item = entityIterator.next();
                    // Collects this draw's highlighted numbers in insertion order; it becomes the
                    // entity's light list at the end of the iteration.
                    Set lightSet = new LinkedHashSet();
                    HuaDong15Xuan5Entity entity = (HuaDong15Xuan5Entity) item;
                    Set numbers = LotteryUtils.huaDong15Xuan5Numbers(entity);
                    // Sorted copy of the five balls, used only by the within-draw run check.
                    List sortedNumbers = ListUtils.sorted(CollectionUtils.listOf(new Integer[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5()}));
                    // Neighbours range from two before to two after. A null neighbour is treated
                    // as a draw with no numbers, so draws near either end see fewer matches.
                    HuaDong15Xuan5Entity twoBefore = (HuaDong15Xuan5Entity) ListUtils.getOrNull(list, index - 2);
                    HuaDong15Xuan5Entity oneBefore = (HuaDong15Xuan5Entity) ListUtils.getOrNull(list, index - 1);
                    HuaDong15Xuan5Entity oneAfter = (HuaDong15Xuan5Entity) ListUtils.getOrNull(list, nextIndex);
                    HuaDong15Xuan5Entity twoAfter = (HuaDong15Xuan5Entity) ListUtils.getOrNull(list, index + 2);
                    // Starts as the empty set and also serves as the fallback for the other three
                    // neighbour sets, so the three assignments that follow must run before it is
                    // replaced.
                    Set twoAfterNumbers = EmptySet.INSTANCE;
                    Set twoBeforeNumbers = twoBefore != null ? LotteryUtils.huaDong15Xuan5Numbers(twoBefore) : twoAfterNumbers;
                    Set oneBeforeNumbers = oneBefore != null ? LotteryUtils.huaDong15Xuan5Numbers(oneBefore) : twoAfterNumbers;
                    Set oneAfterNumbers = oneAfter != null ? LotteryUtils.huaDong15Xuan5Numbers(oneAfter) : twoAfterNumbers;
                    if (twoAfter != null) {
                        twoAfterNumbers = LotteryUtils.huaDong15Xuan5Numbers(twoAfter);
                    }
                    // Numbers repeated in three consecutive draws
                    Iterator numberIterator = numbers.iterator();
                    while (numberIterator.hasNext()) {
                        int number = ((Number) numberIterator.next()).intValue();
                        boolean inTwoBefore = twoBeforeNumbers.contains(number);
                        boolean inOneBefore = oneBeforeNumbers.contains(number);
                        // Always true, because number comes from this draw's own set.
                        boolean inCurrent = numbers.contains(number);
                        boolean inOneAfter = oneAfterNumbers.contains(number);
                        boolean inTwoAfter = twoAfterNumbers.contains(number);
                        if (inTwoBefore && inOneBefore && inCurrent) {
                            lightSet.add(Integer.valueOf(number));
                            // Besides lighting the number here, the code appends the matching
                            // number to the neighbours' light lists; a neighbour whose list is
                            // null is skipped.
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        if (inOneBefore && inCurrent && inOneAfter) {
                            lightSet.add(Integer.valueOf(number));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        if (inCurrent && inOneAfter && inTwoAfter) {
                            lightSet.add(Integer.valueOf(number));
                            // A later draw's light list is replaced at the end of its own
                            // iteration, so these additions to oneAfter and twoAfter are
                            // superseded; the same window is found again from that draw's side.
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                    }
                    // Diagonal sequences (step +1 or -1) across three consecutive draws
                    Iterator diagonalIterator = numbers.iterator();
                    while (diagonalIterator.hasNext()) {
                        int number = ((Number) diagonalIterator.next()).intValue();
                        // Ascending checks come first: two before holds number - 2, and one before
                        // holds number - 1.
                        int minusTwo = number - 2;
                        if (twoBeforeNumbers.contains(minusTwo)) {
                            int minusOne = number - 1;
                            if (oneBeforeNumbers.contains(minusOne)) {
                                lightSet.add(Integer.valueOf(number));
                                if (twoBefore != null) {
                                    List<Integer> lightList = twoBefore.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(minusTwo));
                                    }
                                }
                                if (oneBefore != null) {
                                    List<Integer> lightList = oneBefore.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(minusOne));
                                    }
                                }
                            }
                        }
                        int minusOne = number - 1;
                        if (oneBeforeNumbers.contains(minusOne)) {
                            int plusOne = number + 1;
                            if (oneAfterNumbers.contains(plusOne)) {
                                lightSet.add(Integer.valueOf(number));
                                if (oneBefore != null) {
                                    List<Integer> lightList = oneBefore.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(minusOne));
                                    }
                                }
                                if (oneAfter != null) {
                                    List<Integer> lightList = oneAfter.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(plusOne));
                                    }
                                }
                            }
                        }
                        int plusOne = number + 1;
                        if (oneAfterNumbers.contains(plusOne)) {
                            int plusTwo = number + 2;
                            if (twoAfterNumbers.contains(plusTwo)) {
                                lightSet.add(Integer.valueOf(number));
                                if (oneAfter != null) {
                                    List<Integer> lightList = oneAfter.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(plusOne));
                                    }
                                }
                                if (twoAfter != null) {
                                    List<Integer> lightList = twoAfter.getLightList();
                                    if (lightList != null) {
                                        lightList.add(Integer.valueOf(plusTwo));
                                    }
                                }
                            }
                        }
                        // Descending checks mirror the ascending ones, for example 9 two draws
                        // back, 8 one back and 7 now.
                        int plusTwo = number + 2;
                        if (twoBeforeNumbers.contains(plusTwo) && oneBeforeNumbers.contains(plusOne)) {
                            lightSet.add(Integer.valueOf(number));
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plusTwo));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plusOne));
                                }
                            }
                        }
                        if (oneBeforeNumbers.contains(plusOne) && oneAfterNumbers.contains(minusOne)) {
                            lightSet.add(Integer.valueOf(number));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(plusOne));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minusOne));
                                }
                            }
                        }
                        if (oneAfterNumbers.contains(minusOne) && twoAfterNumbers.contains(minusTwo)) {
                            lightSet.add(Integer.valueOf(number));
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minusOne));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(minusTwo));
                                }
                            }
                        }
                    }
                    // Runs of three or more consecutive numbers within this draw
                    ArrayList runNumbers = new ArrayList();
                    int lastPosition = sortedNumbers.size() - 1;
                    int runLength = 1;
                    int following;
                    for (int position = 0; position < lastPosition; position = following) {
                        following = position + 1;
                        if (((Number) sortedNumbers.get(following)).intValue() - ((Number) sortedNumbers.get(position)).intValue() == 1) {
                            if (++runLength >= 3) {
                                // start is the index of the run's first ball, equal to following
                                // minus runLength plus one. A run of four adds its first three
                                // balls twice, and the distinct below removes the repeats.
                                int start = position - runLength + 2;
                                if (start <= following) {
                                    while (true) {
                                        runNumbers.add(sortedNumbers.get(start));
                                        if (start == following) {
                                            break;
                                        }
                                        start++;
                                    }
                                }
                            }
                        } else {
                            // A gap ends the run, so a new run counts from the next ball.
                            runLength = 1;
                        }
                    }
                    lightSet.addAll(ListUtils.distinct(runNumbers));
                    // Replaces rather than merges the entity's light list, dropping anything
                    // earlier draws appended to it. distinct over the insertion-ordered set keeps
                    // the order in which numbers were found.
                    entity.setLightList(ListUtils.toMutableList(ListUtils.distinct(lightSet)));
                    index = nextIndex;
                }
                // The list passed on includes the five placeholders.
                activity.getBinding().trendView.setData(list);
                // The list is empty only when nothing parsed, because placeholders follow a parsed
                // draw. Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE.
                if (list.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    activity.getBinding().scrollView.setVisibility(4);
                } else {
                    activity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) activity.viewModelLazy.getValue()).getClass();
                return unit;
        }
    }
}
