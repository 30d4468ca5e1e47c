/*
 * Turns a server response into annotated rows for the horizontal trend view, or reports the
 * outcome of a snapshot. For trend data it parses at most 38 entries and prepends two placeholder
 * rows numbered after the first parsed entry. It then reverses the list and fills each row's light
 * list from three checks. The checks are a number repeated down three adjacent rows, a number
 * stepping by one across three adjacent rows in either direction, and runs of three or more
 * consecutive values within the row. The annotated list goes to the binding's trend view, and the
 * scroll view is hidden when the list is empty.
 */
package branefen.trends.horiz;

import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KL8TrendsHorizActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.horiz.KuaiLe8Horiz2Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.image.LotteryUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.TrendViewModel;

/**
 * Response handler for KL8TrendsHorizActivity data and snapshot requests.
 * kind 0 = load KL8 horizontal trend data, any other kind = show the snapshot result message.
 */
public final class HorzTrendDataCallback implements C5.l_2 {
    /**
     * Picks the branch of invoke, so one instance handles only one kind of response. The data
     * request and the snapshot result each get their own callback.
     */
    public final int kind;
    /**
     * Owner of the binding, the view model and the loading dialog that the two branches touch.
     */
    public final KL8TrendsHorizActivity activity;

    public HorzTrendDataCallback(KL8TrendsHorizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both branches return Unit. The value's type depends on kind, a DataBean for 0 and a String
     * otherwise, and a mismatch fails at the cast.
     */
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        KL8TrendsHorizActivity a = activity;
        switch (kind) {
            case 0:
                DataBean bean = (DataBean) value;
                int DEFAULT_INDEX = KL8TrendsHorizActivity.DEFAULT_INDEX;
                // rows collects the parsed entities and is what the trend view finally receives,
                // even when parsing stops early.
                ArrayList rows = app.account.ViewUtil.newEmptyList(bean);
                try {
                    Integer code = bean.getCode();
                    // A null or non-zero code only shows the server's message and parsing still
                    // goes on, so a response that carries both an error code and an array is still
                    // drawn.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = app.util.ToastUtil.lastToast;
                        app.util.ToastUtil.showToast(bean.getMsg());
                    }
                    JSONArray array = bean.getArray();
                    if (array != null) {
                        int total = array.length();
                        // Reads no more than the first 38 elements: an array of 50 gives at most
                        // 38 rows, one of 10 at most 10.
                        int limit = 38;
                        if (total < 38) {
                            limit = total;
                        }
                        for (int i = 0; i < limit; i++) {
                            // optJSONObject returns null for elements that are not JSON objects,
                            // and those are skipped, so rows can end up shorter than limit.
                            JSONObject json = array.optJSONObject(i);
                            if (json != null) {
                                KuaiLe8Horiz2Entity entity = app.entity.EntityFactory.parseKuaiLe8Horiz2(json);
                                rows.add(entity);
                            }
                        }
                        if (rows.size() > 0) {
                            // Placeholder rows for the next two issues
                            int latestIssue = ((KuaiLe8Horiz2Entity) rows.get(0)).getNo();
                            rows.add(0, new KuaiLe8Horiz2Entity(-10, -10, -10, -10, -10, -10, -10, -10, -10, -10,
                                    -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, latestIssue + 1, ""));
                            rows.add(0, new KuaiLe8Horiz2Entity(-10, -10, -10, -10, -10, -10, -10, -10, -10, -10,
                                    -10, -10, -10, -10, -10, -10, -10, -10, -10, -10, latestIssue + 2, ""));
                        }
                    }
                } catch (Exception ignored) {
                    // Ignore intermediate processing errors
                }
                // An exception inside the try ends parsing but keeps the rows added so far, and if
                // it comes before the inserts the list has no placeholders. Reversing moves the
                // placeholders to the end, so the example list now ends 100, 101, 102, and
                // next-row lookups below move toward them.
                Collections.reverse(rows);
                int index = 0;
                for (Object obj : rows) {
                    int i = index + 1;
                    // i is the index of the following row. The negative check throws once the
                    // counter has wrapped past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    KuaiLe8Horiz2Entity row = (KuaiLe8Horiz2Entity) obj;
                    Set highLightSet = new LinkedHashSet();
                    // numberSet is the row's number set as returned by LotteryUtils. The repeat
                    // and line checks walk it, while the run check at the end uses the twenty raw
                    // values instead.
                    Set numberSet = LotteryUtils.kuaiLe8Horiz2Numbers(row);
                    // Sorting the twenty values puts numbers that differ by one next to each
                    // other, which the run check depends on. Repeated values stay in the list.
                    List groupItems = CollectionsKt.sorted(CollectionsKt.listOf(new Integer[] {
                            row.getN1(), row.getN2(), row.getN3(), row.getN4(), row.getN5(),
                            row.getN6(), row.getN7(), row.getN8(), row.getN9(), row.getN10(),
                            row.getN11(), row.getN12(), row.getN13(), row.getN14(), row.getN15(),
                            row.getN16(), row.getN17(), row.getN18(), row.getN19(), row.getN20()}));
                    // Neighbours by position: prevRow1 is two rows back, prevRow2 one back,
                    // nextRow1 one ahead and nextRow2 two ahead. getOrNull returns null outside
                    // the list, negative indices included, so the first two and last two rows just
                    // have fewer neighbours.
                    KuaiLe8Horiz2Entity prevRow1 = (KuaiLe8Horiz2Entity) CollectionsKt.getOrNull(rows, index - 2);
                    KuaiLe8Horiz2Entity prevRow2 = (KuaiLe8Horiz2Entity) CollectionsKt.getOrNull(rows, index - 1);
                    KuaiLe8Horiz2Entity nextRow1 = (KuaiLe8Horiz2Entity) CollectionsKt.getOrNull(rows, i);
                    KuaiLe8Horiz2Entity nextRow2 = (KuaiLe8Horiz2Entity) CollectionsKt.getOrNull(rows, index + 2);
                    // A missing neighbour gets the empty set, so every check that needs it fails
                    // quietly instead of throwing.
                    Set emptySet = SetsKt.emptySet();
                    Set prevSet1;
                    if (prevRow1 != null) {
                        prevSet1 = LotteryUtils.kuaiLe8Horiz2Numbers(prevRow1);
                    } else {
                        prevSet1 = emptySet;
                    }
                    Set prevSet2;
                    if (prevRow2 != null) {
                        prevSet2 = LotteryUtils.kuaiLe8Horiz2Numbers(prevRow2);
                    } else {
                        prevSet2 = emptySet;
                    }
                    Set nextSet1;
                    if (nextRow1 != null) {
                        nextSet1 = LotteryUtils.kuaiLe8Horiz2Numbers(nextRow1);
                    } else {
                        nextSet1 = emptySet;
                    }
                    Set nextSet2;
                    if (nextRow2 != null) {
                        nextSet2 = LotteryUtils.kuaiLe8Horiz2Numbers(nextRow2);
                    } else {
                        nextSet2 = emptySet;
                    }
                    // Highlight numbers drawn in three consecutive rows
                    Iterator numIter = numberSet.iterator();
                    // The three windows are rows -2..0, -1..+1 and 0..+2 relative to this row. n
                    // is drawn from numberSet itself, so inCurrent is true and a match depends on
                    // the neighbours alone. For example, 7 present in both previous rows adds 7
                    // here and to both of those rows' light lists.
                    while (numIter.hasNext()) {
                        int n = ((Number) numIter.next()).intValue();
                        boolean inPrev2 = prevSet1.contains(n);
                        boolean inPrev1 = prevSet2.contains(n);
                        boolean inCurrent = numberSet.contains(n);
                        boolean inNext1 = nextSet1.contains(n);
                        boolean inNext2 = nextSet2.contains(n);
                        if (inPrev2 && inPrev1 && inCurrent) {
                            highLightSet.add(n);
                            // A neighbour whose light list is null gets nothing. A neighbour
                            // shared by two matching windows receives the same number once per
                            // window.
                            if (prevRow1 != null) {
                                List<Integer> list = prevRow1.getLightList();
                                if (list != null) {
                                    list.add(n);
                                }
                            }
                            if (prevRow2 != null) {
                                List<Integer> list = prevRow2.getLightList();
                                if (list != null) {
                                    list.add(n);
                                }
                            }
                        }
                        if (inPrev1 && inCurrent && inNext1) {
                            highLightSet.add(n);
                            if (prevRow2 != null) {
                                List<Integer> list = prevRow2.getLightList();
                                if (list != null) {
                                    list.add(n);
                                }
                            }
                            if (nextRow1 != null) {
                                List<Integer> list = nextRow1.getLightList();
                                if (list != null) {
                                    list.add(n);
                                }
                            }
                        }
                        if (inCurrent && inNext1 && inNext2) {
                            highLightSet.add(n);
                            if (nextRow1 != null) {
                                List<Integer> list = nextRow1.getLightList();
                                if (list != null) {
                                    list.add(n);
                                }
                            }
                            if (nextRow2 != null) {
                                List<Integer> list = nextRow2.getLightList();
                                if (list != null) {
                                    list.add(n);
                                }
                            }
                        }
                    }
                    // Highlight diagonal sequences spanning three consecutive rows
                    Iterator numIter2 = numberSet.iterator();
                    // Each test needs one value per row stepping by exactly one. With n = 12, the
                    // rising tests look for 10 two back and 11 one back, 11 one back and 13 one
                    // ahead, or 13 and 14 in the next two rows. The last three tests mirror these
                    // for a falling line: 14 and 13 above, 13 above and 11 below, or 11 and 10
                    // below.
                    while (numIter2.hasNext()) {
                        int n = ((Number) numIter2.next()).intValue();
                        int n2 = n - 2;
                        if (prevSet1.contains(n2)) {
                            int n1 = n - 1;
                            if (prevSet2.contains(n1)) {
                                highLightSet.add(n);
                                // Only the current row records n itself. Each neighbour instead
                                // receives the value it contributed to the line, here n-2 and n-1.
                                if (prevRow1 != null) {
                                    List<Integer> list = prevRow1.getLightList();
                                    if (list != null) {
                                        list.add(n2);
                                    }
                                }
                                if (prevRow2 != null) {
                                    List<Integer> list = prevRow2.getLightList();
                                    if (list != null) {
                                        list.add(n1);
                                    }
                                }
                            }
                        }
                        int n1 = n - 1;
                        if (prevSet2.contains(n1)) {
                            int n3 = n + 1;
                            if (nextSet1.contains(n3)) {
                                highLightSet.add(n);
                                if (prevRow2 != null) {
                                    List<Integer> list = prevRow2.getLightList();
                                    if (list != null) {
                                        list.add(n1);
                                    }
                                }
                                if (nextRow1 != null) {
                                    List<Integer> list = nextRow1.getLightList();
                                    if (list != null) {
                                        list.add(n3);
                                    }
                                }
                            }
                        }
                        int n3 = n + 1;
                        if (nextSet1.contains(n3)) {
                            int n4 = n + 2;
                            if (nextSet2.contains(n4)) {
                                highLightSet.add(n);
                                if (nextRow1 != null) {
                                    List<Integer> list = nextRow1.getLightList();
                                    if (list != null) {
                                        list.add(n3);
                                    }
                                }
                                if (nextRow2 != null) {
                                    List<Integer> list = nextRow2.getLightList();
                                    if (list != null) {
                                        list.add(n4);
                                    }
                                }
                            }
                        }
                        // The falling-line tests reuse n1 = n-1, n2 = n-2 and n3 = n+1 from the
                        // rising tests above, so only n+2 needs a name here.
                        int n4 = n + 2;
                        if (prevSet1.contains(n4) && prevSet2.contains(n3)) {
                            highLightSet.add(n);
                            if (prevRow1 != null) {
                                List<Integer> list = prevRow1.getLightList();
                                if (list != null) {
                                    list.add(n4);
                                }
                            }
                            if (prevRow2 != null) {
                                List<Integer> list = prevRow2.getLightList();
                                if (list != null) {
                                    list.add(n3);
                                }
                            }
                        }
                        if (prevSet2.contains(n3) && nextSet1.contains(n1)) {
                            highLightSet.add(n);
                            if (prevRow2 != null) {
                                List<Integer> list = prevRow2.getLightList();
                                if (list != null) {
                                    list.add(n3);
                                }
                            }
                            if (nextRow1 != null) {
                                List<Integer> list = nextRow1.getLightList();
                                if (list != null) {
                                    list.add(n1);
                                }
                            }
                        }
                        if (nextSet1.contains(n1) && nextSet2.contains(n2)) {
                            highLightSet.add(n);
                            if (nextRow1 != null) {
                                List<Integer> list = nextRow1.getLightList();
                                if (list != null) {
                                    list.add(n1);
                                }
                            }
                            if (nextRow2 != null) {
                                List<Integer> list = nextRow2.getLightList();
                                if (list != null) {
                                    list.add(n2);
                                }
                            }
                        }
                    }
                    // Highlight runs of three or more consecutive numbers within the row
                    List tempList = new ArrayList();
                    // k is the length of the run ending at position idx+1. It starts at 1 and goes
                    // back to 1 on any gap, including a repeated value, whose difference is 0.
                    int last = groupItems.size() - 1;
                    int k = 1;
                    for (int idx = 0; idx < last; idx++) {
                        if (((Number) groupItems.get(idx + 1)).intValue() - ((Number) groupItems.get(idx)).intValue() == 1) {
                            int h = k + 1;
                            k = h;
                            if (h >= 3) {
                                // startIdx = idx - k + 2 is the run's first position, and the
                                // whole run is copied again each time it grows, hence the distinct
                                // below. Sorted 3, 4, 5, 9: at idx 1, k becomes 3 and startIdx 0,
                                // adding 3, 4, 5, then 9 resets k. A run of four adds its first
                                // three values and then all four.
                                int startIdx = (idx - h) + 2;
                                // True whenever k is at least 3, so the copy loop always adds k
                                // values, never fewer than three.
                                if (startIdx <= idx + 1) {
                                    while (true) {
                                        tempList.add(groupItems.get(startIdx));
                                        if (startIdx == idx + 1) {
                                            break;
                                        }
                                        startIdx++;
                                    }
                                }
                            }
                        } else {
                            k = 1;
                        }
                    }
                    // The merged set keeps insertion order: repeat matches first, then line
                    // matches, then run values.
                    highLightSet.addAll(CollectionsKt.distinct(tempList));
                    // The row's light list is set from highLightSet, whose values are already
                    // unique because it is a set.
                    row.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(highLightSet)));
                    // Advancing index only here keeps it equal to this row's position for the
                    // neighbour lookups of the next pass.
                    index = i;
                }
                // Render the processed KL8 horizontal trend data
                a.getBinding().trendView.setData(rows);
                // The view gets the list even when it is empty. INVISIBLE hides the scroll view
                // but keeps its layout space, and a later non-empty response makes it visible
                // again.
                if (rows.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    a.getBinding().trendScrollView.setVisibility(View.INVISIBLE);
                } else {
                    a.getBinding().trendScrollView.setVisibility(View.VISIBLE);
                }
                ((TrendViewModel) a.viewModel.getValue()).getClass();
                return unit;
            default:
                // Shows the message whatever it says and then closes the loading dialog opened by
                // the snapshot click, so the dialog stays up until this result arrives.
                String msg = (String) value;
                int DEFAULT_INDEX2 = KL8TrendsHorizActivity.DEFAULT_INDEX;
                app.util.ToastUtil.showToast(msg);
                a.dismissLoadingDialog();
                return unit;
        }
    }
}
