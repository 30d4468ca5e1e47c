/*
 * Turns a trend response into chart rows and marks which numbers each row highlights; in mode 0 it
 * instead shows a message and closes the loading dialog. The parsing branch saves the JSON array
 * to a file, turns each object into an entity, adds five empty rows numbered after the first row,
 * and reverses the list. Each row is then compared with up to two rows on each side. Numbers
 * repeated across three neighbouring rows, numbers that step by one across three rows, and runs of
 * three or more consecutive values within a row go into the row's light list. Matching numbers are
 * also appended to the neighbours' lists before the list is handed to the trend view.
 */
package trend;

import app.account.ViewUtil;
import app.base.BaseActivity;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.collections.CollectionUtils;
import kotlin.collections.EmptySet;
import app.collections.ListUtils;
import app.common.util.AppHelpers;
import app.dialog.TrendViewModel;
import app.image.LotteryUtils;
import app.math.LotteryHelpers;
import kotlin.Unit;
import app.util.ToastUtil;

import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendDataCallback implements TransformFunction {
    /**
     * Mode 0 expects a String and any other mode expects a DataBean, so a different object type
     * fails with a ClassCastException.
     */
    public final int mode;
    public final HLJ36X7TrendsActivity activity;

    public TrendDataCallback(HLJ36X7TrendsActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HLJ36X7TrendsActivity activity = this.activity;
        switch (mode) {
            case 0:
                String error = (String) obj;
                int i = HLJ36X7TrendsActivity.DEFAULT_INDEX;
                ToastUtil.showToast(error);
                activity.dismissLoadingDialog();
                return unit;
            default:
                DataBean response = (DataBean) obj;
                ArrayList trendList = ViewUtil.newEmptyList(response);
                // An exception while reading or parsing ends this block early. The rows added so
                // far are kept, including the placeholders if they were already inserted, and
                // rendering continues.
                try {
                    Integer code = response.getCode();
                    // A missing or non-zero code only shows the server message, and the array is
                    // still read below.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(response.getMsg());
                    }
                    JSONArray data = response.getArray();
                    if (data != null) {
                        String text = data.toString();
                        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                        String name = "黑龙江36选7";
                        LotteryHelpers.saveTextToFile(text, name);
                        int length = data.length();
                        for (int i4 = 0; i4 < length; i4++) {
                            JSONObject optJSONObject = data.optJSONObject(i4);
                            // Null array elements are skipped and do not become rows.
                            if (optJSONObject != null) {
                                trendList.add(AppHelpers.parseHeiLongJiang36x7(optJSONObject));
                            }
                        }
                        if (trendList.size() > 0) {
                            // The first parsed row's getNo seeds the placeholders. Each insert
                            // goes to index 0, so with no = 100 the list starts 105, 104, 103,
                            // 102, 101, 100. An empty response adds no placeholders.
                            int no = ((HeiLongJiang36Xuan7Entity) trendList.get(0)).getNo();
                            trendList.add(0, AppHelpers.emptyHeiLongJiang36x7(no + 1));
                            trendList.add(0, AppHelpers.emptyHeiLongJiang36x7(no + 2));
                            trendList.add(0, AppHelpers.emptyHeiLongJiang36x7(no + 3));
                            trendList.add(0, AppHelpers.emptyHeiLongJiang36x7(no + 4));
                            trendList.add(0, AppHelpers.emptyHeiLongJiang36x7(no + 5));
                        }
                    }
                } catch (Exception e) {
                }
                // After the reversal the example above ends in 100, 101, 102, 103, 104, 105, so
                // the placeholders sit last in rising number order.
                Collections.reverse(trendList);
                int currentIndex = 0;
                for (Object currentObj : trendList) {
                    int currIdx = currentIndex + 1;
                    // The index turns negative only if it wraps past Integer.MAX_VALUE, and this
                    // branch then always ends in a throw.
                    if (currentIndex < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    HeiLongJiang36Xuan7Entity currentEntity = (HeiLongJiang36Xuan7Entity) currentObj;
                    Set<Integer> highlightSet = new LinkedHashSet<>();
                    // currNumSet drives both neighbour scans. glideNumbers holds the seven B
                    // values sorted, for the in-row run scan further down.
                    Set<Integer> currNumSet = LotteryUtils.heiLongJiang36Xuan7Numbers(currentEntity);
                    Integer[] numArr = new Integer[]{
                        currentEntity.getB1(), currentEntity.getB2(), currentEntity.getB3(),
                        currentEntity.getB4(), currentEntity.getB5(), currentEntity.getB6(), currentEntity.getB7()
                    };
                    List glideNumbers = ListUtils.sorted(CollectionUtils.listOf(numArr));
                    
                    // Neighbours are read from the reversed list at offsets -2, -1, +1 and +2.
                    // Near either end of the list they are null and become empty sets below, so
                    // any test that needs them fails.
                    HeiLongJiang36Xuan7Entity prevPrevEntity = (HeiLongJiang36Xuan7Entity) ListUtils.getOrNull(trendList, currentIndex - 2);
                    HeiLongJiang36Xuan7Entity prevEntity = (HeiLongJiang36Xuan7Entity) ListUtils.getOrNull(trendList, currentIndex - 1);
                    HeiLongJiang36Xuan7Entity nextEntity = (HeiLongJiang36Xuan7Entity) ListUtils.getOrNull(trendList, currentIndex + 1);
                    HeiLongJiang36Xuan7Entity nextNextEntity = (HeiLongJiang36Xuan7Entity) ListUtils.getOrNull(trendList, currentIndex + 2);
                    
                    Set prevPrevNumSet = prevPrevEntity != null ? LotteryUtils.heiLongJiang36Xuan7Numbers(prevPrevEntity) : EmptySet.INSTANCE;
                    Set prevNumSet = prevEntity != null ? LotteryUtils.heiLongJiang36Xuan7Numbers(prevEntity) : EmptySet.INSTANCE;
                    Set nextNumSet = nextEntity != null ? LotteryUtils.heiLongJiang36Xuan7Numbers(nextEntity) : EmptySet.INSTANCE;
                    Set nextNextNumSet = nextNextEntity != null ? LotteryUtils.heiLongJiang36Xuan7Numbers(nextNextEntity) : EmptySet.INSTANCE;
                    
                    Iterator numIter = currNumSet.iterator();
                    // currContains is always true because num comes from currNumSet, so each test
                    // asks whether the other two rows of the window hold the same number. For
                    // example, if rows i-2, i-1 and i all contain 7, row i highlights 7 and
                    // appends 7 to the light lists of rows i-2 and i-1.
                    while (numIter.hasNext()) {
                        int num = ((Number) numIter.next()).intValue();
                        boolean prevPrevContains = prevPrevNumSet.contains(num);
                        boolean prevContains = prevNumSet.contains(num);
                        boolean currContains = currNumSet.contains(num);
                        boolean nextContains = nextNumSet.contains(num);
                        boolean nextNextContains = nextNextNumSet.contains(num);
                        
                        // Highlight common numbers in prev-prev, prev and current
                        if (prevPrevContains && prevContains && currContains) {
                            highlightSet.add(num);
                            // Rows before the current one already have their lists set, so these
                            // appends stay. A later row's list is replaced when its own turn
                            // comes, and the same window seen from that row adds the number to its
                            // own highlight set. A light list is a List, so one number can be
                            // appended more than once.
                            if (prevPrevEntity != null) {
                                List lightList = prevPrevEntity.getLightList();
                                if (lightList != null) lightList.add(num);
                            }
                            if (prevEntity != null) {
                                List lightList = prevEntity.getLightList();
                                if (lightList != null) lightList.add(num);
                            }
                        }
                        
                        // Highlight common numbers in prev, current and next
                        if (prevContains && currContains && nextContains) {
                            highlightSet.add(num);
                            if (prevEntity != null) {
                                List lightList = prevEntity.getLightList();
                                if (lightList != null) lightList.add(num);
                            }
                            if (nextEntity != null) {
                                List lightList = nextEntity.getLightList();
                                if (lightList != null) lightList.add(num);
                            }
                        }
                        
                        // Highlight common numbers in current, next and next-next
                        if (currContains && nextContains && nextNextContains) {
                            highlightSet.add(num);
                            if (nextEntity != null) {
                                List lightList = nextEntity.getLightList();
                                if (lightList != null) lightList.add(num);
                            }
                            if (nextNextEntity != null) {
                                List lightList = nextNextEntity.getLightList();
                                if (lightList != null) lightList.add(num);
                            }
                        }
                    }
                    
                    Iterator pairIter = currNumSet.iterator();
                    // A number counts here when the other two rows of a window hold values that
                    // change by one per row in a single direction. For example, if rows i-2, i-1
                    // and i hold 10, 11 and 12, num 12 passes the first test: 12 is highlighted,
                    // 10 goes to row i-2 and 11 goes to row i-1.
                    while (pairIter.hasNext()) {
                        int num = ((Number) pairIter.next()).intValue();
                        // These offsets may fall outside every drawn value, in which case they
                        // simply fail the contains checks.
                        int prevPrev = num - 2;
                        int prev = num - 1;
                        int next = num + 1;
                        int nextNext = num + 2;
                        
                        // num-2 in prevPrev and num-1 in prev
                        if (prevPrevNumSet.contains(prevPrev) && prevNumSet.contains(prev)) {
                            highlightSet.add(num);
                            if (prevPrevEntity != null) {
                                List lightList = prevPrevEntity.getLightList();
                                if (lightList != null) lightList.add(prevPrev);
                            }
                            if (prevEntity != null) {
                                List lightList = prevEntity.getLightList();
                                if (lightList != null) lightList.add(prev);
                            }
                        }
                        
                        // num-1 in prev and num+1 in next
                        if (prevNumSet.contains(prev) && nextNumSet.contains(next)) {
                            highlightSet.add(num);
                            if (prevEntity != null) {
                                List lightList = prevEntity.getLightList();
                                if (lightList != null) lightList.add(prev);
                            }
                            if (nextEntity != null) {
                                List lightList = nextEntity.getLightList();
                                if (lightList != null) lightList.add(next);
                            }
                        }
                        
                        // num+1 in next and num+2 in next-next
                        if (nextNumSet.contains(next) && nextNextNumSet.contains(nextNext)) {
                            highlightSet.add(num);
                            if (nextEntity != null) {
                                List lightList = nextEntity.getLightList();
                                if (lightList != null) lightList.add(next);
                            }
                            if (nextNextEntity != null) {
                                List lightList = nextNextEntity.getLightList();
                                if (lightList != null) lightList.add(nextNext);
                            }
                        }
                        
                        // num+2 in prevPrev and num+1 in prev
                        if (prevPrevNumSet.contains(nextNext) && prevNumSet.contains(next)) {
                            highlightSet.add(num);
                            if (prevPrevEntity != null) {
                                List lightList = prevPrevEntity.getLightList();
                                if (lightList != null) lightList.add(nextNext);
                            }
                            if (prevEntity != null) {
                                List lightList = prevEntity.getLightList();
                                if (lightList != null) lightList.add(next);
                            }
                        }
                        
                        // num+1 in prev and num-1 in next
                        if (prevNumSet.contains(next) && nextNumSet.contains(prev)) {
                            highlightSet.add(num);
                            if (prevEntity != null) {
                                List lightList = prevEntity.getLightList();
                                if (lightList != null) lightList.add(next);
                            }
                            if (nextEntity != null) {
                                List lightList = nextEntity.getLightList();
                                if (lightList != null) lightList.add(prev);
                            }
                        }
                        
                        // num-1 in next and num-2 in next-next
                        if (nextNumSet.contains(prev) && nextNextNumSet.contains(prevPrev)) {
                            highlightSet.add(num);
                            if (nextEntity != null) {
                                List lightList = nextEntity.getLightList();
                                if (lightList != null) lightList.add(prev);
                            }
                            if (nextNextEntity != null) {
                                List lightList = nextNextEntity.getLightList();
                                if (lightList != null) lightList.add(prevPrev);
                            }
                        }
                    }
                    
                    // Collect runs of three or more consecutive numbers within this draw
                    ArrayList tripleGlideList = new ArrayList<>();
                    int count = 1;
                    int nextIdx;
                    // Example with sorted values 4, 5, 6, 7, 20. At pos 1, 6 - 5 = 1 makes count 3
                    // and startIdx = 1 - 3 + 2 = 0, which adds 4, 5, 6. At pos 2, count is 4 and
                    // startIdx is again 0, which adds 4, 5, 6, 7. The repeats are removed by toSet
                    // below. A gap resets count to 1, so a run of two never qualifies.
                    for (int pos = 0; pos < glideNumbers.size() - 1; pos = nextIdx) {
                        nextIdx = pos + 1;
                        if (((Number) glideNumbers.get(nextIdx)).intValue() - ((Number) glideNumbers.get(pos)).intValue() == 1) {
                            count++;
                            if (count >= 3) {
                                // The run ends at nextIdx = pos + 1 and holds count values, so its
                                // first value sits at pos + 1 - count + 1 = pos - count + 2.
                                int startIdx = (pos - count) + 2;
                                if (startIdx <= nextIdx) {
                                    while (true) {
                                        tripleGlideList.add(glideNumbers.get(startIdx));
                                        if (startIdx == nextIdx) break;
                                        startIdx++;
                                    }
                                }
                            }
                        } else {
                            count = 1;
                        }
                    }
                    highlightSet.addAll(ListUtils.toSet(tripleGlideList));
                    // The row gets a fresh mutable list, and later rows append to it when this row
                    // becomes their prev or prevPrev neighbour. Values appended to this row before
                    // this point are dropped.
                    currentEntity.setLightList(ListUtils.toMutableList(ListUtils.toSet(highlightSet)));
                    currentIndex = currIdx;
                }
                // The view receives the whole list, placeholders included. An empty list shows a
                // notice and sets the scroll view to INVISIBLE (4); otherwise the scroll view is
                // set to VISIBLE (0).
                activity.getBinding().trendView.setData(trendList);
                if (trendList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    activity.getBinding().scrollView.setVisibility(4);
                } else {
                    activity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) activity.lazyApi.getValue()).getClass();
                return unit;
        }
    }
}
