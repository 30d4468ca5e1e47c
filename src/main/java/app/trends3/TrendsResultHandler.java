/*
 * Turns a server response into rows for a draw trend chart and marks the numbers each row should
 * highlight; the other variant shows an error message and closes the loading dialog. Rows are
 * parsed from the response's JSON array, five placeholder rows are added, and the list is
 * reversed. Each row is then checked against the two rows before and after it, and against runs in
 * its own numbers, to build its highlight list; matching neighbours get numbers appended too. The
 * finished list goes to the trend view, and whether it is empty decides if the content is shown.
 */
package app.trends3;

import app.AppUtils;

import app.base.BaseActivity;

import app.callbacks.TransformFunction;

import app.check.NullChecks;


import app.dialog.TrendViewModel;

import app.image.LotteryUtils;

import app.math.LotteryHelpers;

import app.util.ToastUtil;

import android.widget.Toast;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;


import app.collections.CollectionUtils;
import app.collections.EmptySets;
import app.collections.ListUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import app.account.ViewUtil;

public final class TrendsResultHandler implements TransformFunction {
    /**
     * 0 selects the response-parsing branch. Any other value treats the argument as a message
     * string.
     */
    public final int variant;
    public final ZJ20X5TrendsActivity activity;

    public TrendsResultHandler(ZJ20X5TrendsActivity zJ20X5TrendsActivity, int i) {
        this.variant = i;
        this.activity = zJ20X5TrendsActivity;
    }

    /**
     * Always returns Unit.INSTANCE. Case 0 parses the rows, works out which numbers each row
     * lights, and hands the list to the trend view.
     */
    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        int i2;
        int i3 = this.variant;
        Unit unit = Unit.INSTANCE;
        ZJ20X5TrendsActivity zJ20X5TrendsActivity = this.activity;
        switch (i3) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                ArrayList zJ20X5EntityList = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A missing or non-zero code only shows the message. Parsing still goes on
                    // with whatever array the response holds.
                    if (code == null || code.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String jSONArray = array.toString();
                        NullChecks.checkExpressionNotNull(jSONArray, "toString(...)");
                        // The raw array text is saved before any parsing, so it is kept even if a
                        // row later fails to parse.
                        LotteryHelpers.saveTextToFile(jSONArray, "浙江20选5");
                        int length = array.length();
                        for (int i5 = 0; i5 < length; i5++) {
                            // optJSONObject gives null for elements that are not objects, and
                            // those are skipped rather than failing the loop.
                            JSONObject optJSONObject = array.optJSONObject(i5);
                            if (optJSONObject != null) {
                                zJ20X5EntityList.add(AppUtils.parseZheJiangEntity(optJSONObject));
                            }
                        }
                        if (zJ20X5EntityList.size() > 0) {
                            // Put entries for the next five draw numbers in front of the latest draw
                            int no = ((ZheJiang20Xuan5Entity) zJ20X5EntityList.get(0)).getNo();
                            // Each insert goes at index 0, so the front becomes no+5, no+4, …,
                            // no+1 followed by the first parsed row. For example, if the first row
                            // has no 100, the list starts 105, 104, 103, 102, 101, 100.
                            zJ20X5EntityList.add(0, AppUtils.placeholderZheJiangEntity(no + 1));
                            zJ20X5EntityList.add(0, AppUtils.placeholderZheJiangEntity(no + 2));
                            zJ20X5EntityList.add(0, AppUtils.placeholderZheJiangEntity(no + 3));
                            zJ20X5EntityList.add(0, AppUtils.placeholderZheJiangEntity(no + 4));
                            zJ20X5EntityList.add(0, AppUtils.placeholderZheJiangEntity(no + 5));
                        }
                    }
                } catch (Exception e) {
                }
                // After reversing, the example list ends …, 100, 101, 102, 103, 104, 105, so the
                // placeholders sit at the end and row order runs opposite to the response.
                Collections.reverse(zJ20X5EntityList);
                Iterator it = zJ20X5EntityList.iterator();
                int i6 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i7 = i6 + 1;
                    // This guards against the index wrapping past Integer.MAX_VALUE. It cannot
                    // trigger for any list an ArrayList can hold.
                    if (i6 < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    Integer[] integers = new Integer[5];
                    ZheJiang20Xuan5Entity current = (ZheJiang20Xuan5Entity) next;
                    Set linkedHashSet = new LinkedHashSet();
                    // currentNumbers drives the comparisons below, while sortedNumbers is built
                    // from the five b fields and is used only for the in-row run check.
                    Set currentNumbers = LotteryUtils.zheJiang20Xuan5Numbers(current);
                    integers[0] = current.getB1();
                    integers[1] = current.getB2();
                    integers[2] = current.getB3();
                    integers[3] = current.getB4();
                    integers[4] = current.getB5();
                    List sortedNumbers = ListUtils.sortedList(CollectionUtils.listOf(integers));
                    // The rows two before, one before, one after and two after. elementOrNull
                    // gives null at the list edges. At index 0, both earlier neighbours are null.
                    ZheJiang20Xuan5Entity zheJiang20Xuan5Entity = (ZheJiang20Xuan5Entity) ListUtils.elementOrNull(zJ20X5EntityList, i6 - 2);
                    ZheJiang20Xuan5Entity zheJiang20Xuan5Entity2 = (ZheJiang20Xuan5Entity) ListUtils.elementOrNull(zJ20X5EntityList, i6 - 1);
                    ZheJiang20Xuan5Entity zheJiang20Xuan5Entity3 = (ZheJiang20Xuan5Entity) ListUtils.elementOrNull(zJ20X5EntityList, i7);
                    int i8 = i6 + 2;
                    ZheJiang20Xuan5Entity zheJiang20Xuan5Entity4 = (ZheJiang20Xuan5Entity) ListUtils.elementOrNull(zJ20X5EntityList, i8);
                    // A missing neighbour counts as an empty set, so no window that needs it can
                    // match. The first two and last two rows therefore have fewer checks that can
                    // succeed.
                    Set zj20x5Numbers4 = EmptySets.EMPTY;
                    Set zj20x5Numbers = zheJiang20Xuan5Entity != null ? LotteryUtils.zheJiang20Xuan5Numbers(zheJiang20Xuan5Entity) : zj20x5Numbers4;
                    Set zj20x5Numbers2 = zheJiang20Xuan5Entity2 != null ? LotteryUtils.zheJiang20Xuan5Numbers(zheJiang20Xuan5Entity2) : zj20x5Numbers4;
                    Set zj20x5Numbers3 = zheJiang20Xuan5Entity3 != null ? LotteryUtils.zheJiang20Xuan5Numbers(zheJiang20Xuan5Entity3) : zj20x5Numbers4;
                    if (zheJiang20Xuan5Entity4 != null) {
                        zj20x5Numbers4 = LotteryUtils.zheJiang20Xuan5Numbers(zheJiang20Xuan5Entity4);
                    }
                    // Same number drawn in three draws in a row
                    Iterator it2 = currentNumbers.iterator();
                    while (it2.hasNext()) {
                        int intValue2 = ((Number) it2.next()).intValue();
                        boolean contains = zj20x5Numbers.contains(Integer.valueOf(intValue2));
                        boolean contains2 = zj20x5Numbers2.contains(Integer.valueOf(intValue2));
                        // contains3 is always true, because intValue2 is taken from currentNumbers
                        // itself.
                        boolean contains3 = currentNumbers.contains(Integer.valueOf(intValue2));
                        boolean contains4 = zj20x5Numbers3.contains(Integer.valueOf(intValue2));
                        boolean contains5 = zj20x5Numbers4.contains(Integer.valueOf(intValue2));
                        // The window covering the two previous rows and this one. The number is
                        // added to this row's set and appended to both earlier rows' lists.
                        if (contains && contains2 && contains3) {
                            linkedHashSet.add(Integer.valueOf(intValue2));
                            if (zheJiang20Xuan5Entity != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue2));
                                }
                            }
                            if (zheJiang20Xuan5Entity2 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue2));
                                }
                            }
                        }
                        // The window centred on this row: the previous row, this row and the next
                        // row.
                        if (contains2 && contains3 && contains4) {
                            linkedHashSet.add(Integer.valueOf(intValue2));
                            if (zheJiang20Xuan5Entity2 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue2));
                                }
                            }
                            if (zheJiang20Xuan5Entity3 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity3.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue2));
                                }
                            }
                        }
                        // The window starting at this row and covering the next two rows.
                        if (contains3 && contains4 && contains5) {
                            linkedHashSet.add(Integer.valueOf(intValue2));
                            if (zheJiang20Xuan5Entity3 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity3.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue2));
                                }
                            }
                            if (zheJiang20Xuan5Entity4 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity4.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue2));
                                }
                            }
                        }
                    }
                    // Numbers rising or falling by one across three draws in a row
                    Iterator it3 = currentNumbers.iterator();
                    while (it3.hasNext()) {
                        int intValue = ((Number) it3.next()).intValue();
                        // i9 and i10 are the values a neighbour must hold for a step of one per
                        // row. For example, rows with 5, then 6, then 7 (this row) match the first
                        // check below.
                        int i9 = intValue - 2;
                        int i10 = intValue - 1;
                        // Only this row's own number goes into its set. Each neighbour gets its
                        // own stepped value appended to its list, so in the example 5 and 6 are
                        // lit in those rows.
                        if (zj20x5Numbers.contains(Integer.valueOf(i9)) && zj20x5Numbers2.contains(Integer.valueOf(i10))) {
                            linkedHashSet.add(Integer.valueOf(intValue));
                            if (zheJiang20Xuan5Entity != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i9));
                                }
                            }
                            if (zheJiang20Xuan5Entity2 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i10));
                                }
                            }
                        }
                        // The rising step centred on this row: n-1 in the previous row and n+1 in
                        // the next row.
                        int i11 = intValue + 1;
                        if (zj20x5Numbers2.contains(Integer.valueOf(i10)) && zj20x5Numbers3.contains(Integer.valueOf(i11))) {
                            linkedHashSet.add(Integer.valueOf(intValue));
                            if (zheJiang20Xuan5Entity2 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i10));
                                }
                            }
                            if (zheJiang20Xuan5Entity3 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity3.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i11));
                                }
                            }
                        }
                        // The rising step starting at this row: n+1 in the next row and n+2 in the
                        // row after that.
                        int i12 = intValue + 2;
                        if (zj20x5Numbers3.contains(Integer.valueOf(i11)) && zj20x5Numbers4.contains(Integer.valueOf(i12))) {
                            linkedHashSet.add(Integer.valueOf(intValue));
                            if (zheJiang20Xuan5Entity3 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity3.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i11));
                                }
                            }
                            if (zheJiang20Xuan5Entity4 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity4.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i12));
                                }
                            }
                        }
                        // The first falling pattern: n+2 two rows back and n+1 one row back, so a
                        // row sequence of 9, 8, 7 lights 7 here.
                        if (zj20x5Numbers.contains(Integer.valueOf(i12)) && zj20x5Numbers2.contains(Integer.valueOf(i11))) {
                            linkedHashSet.add(Integer.valueOf(intValue));
                            if (zheJiang20Xuan5Entity != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i12));
                                }
                            }
                            if (zheJiang20Xuan5Entity2 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i11));
                                }
                            }
                        }
                        // The falling step centred on this row: n+1 before and n-1 after.
                        if (zj20x5Numbers2.contains(Integer.valueOf(i11)) && zj20x5Numbers3.contains(Integer.valueOf(i10))) {
                            linkedHashSet.add(Integer.valueOf(intValue));
                            if (zheJiang20Xuan5Entity2 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i11));
                                }
                            }
                            if (zheJiang20Xuan5Entity3 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity3.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i10));
                                }
                            }
                        }
                        // The falling step starting at this row: n-1 and n-2 in the next two rows.
                        if (zj20x5Numbers3.contains(Integer.valueOf(i10)) && zj20x5Numbers4.contains(Integer.valueOf(i9))) {
                            linkedHashSet.add(Integer.valueOf(intValue));
                            if (zheJiang20Xuan5Entity3 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity3.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i10));
                                }
                            }
                            if (zheJiang20Xuan5Entity4 != null) {
                                List<Integer> lightList = zheJiang20Xuan5Entity4.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(i9));
                                }
                            }
                        }
                    }
                    // Runs of three or more consecutive numbers within this draw
                    ArrayList arrayList2 = new ArrayList();
                    // i14 counts the length of the current run of +1 steps across adjacent sorted
                    // pairs, and resets to 1 on any gap. For [3,4,5,9,10] the run reaches 3 at
                    // pair (4,5), and 9,10 only reaches 2.
                    int size = sortedNumbers.size() - 1;
                    int i13 = 0;
                    int i14 = 1;
                    while (i13 < size) {
                        int i15 = i13 + 1;
                        if (((Number) sortedNumbers.get(i15)).intValue() - ((Number) sortedNumbers.get(i13)).intValue() == 1) {
                            i14++;
                            // i2 = i13 - i14 + 2 is the index where the run starts. In the example
                            // i2 = 1 - 3 + 2 = 0, so indices 0 to 2 (3, 4, 5) are added. A longer
                            // run adds its whole span again at each step.
                            if (i14 >= 3 && (i2 = (i13 - i14) + 2) <= i15) {
                                while (true) {
                                    arrayList2.add(sortedNumbers.get(i2));
                                    if (i2 == i15) {
                                        break;
                                    } else {
                                        i2++;
                                    }
                                }
                            }
                        } else {
                            i14 = 1;
                        }
                        i13 = i15;
                    }
                    // distinctValues drops the repeats that longer runs add. In the set, numbers
                    // from the neighbour checks come before numbers from the runs.
                    linkedHashSet.addAll(ListUtils.distinctValues(arrayList2));
                    // Each row gets setLightList only on its own turn, after any marks that
                    // earlier rows appended to it through the forward windows. Marks added to
                    // earlier rows stay as they are.
                    current.setLightList(ListUtils.toMutableList(ListUtils.distinctValues(linkedHashSet)));
                    i6 = i7;
                }
                // The view receives the same list whose rows were just marked, placeholders
                // included.
                zJ20X5TrendsActivity.getBinding().trendView.setData(zJ20X5EntityList);
                if (zJ20X5EntityList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE. An empty result keeps the
                    // layout's space but hides its content.
                    zJ20X5TrendsActivity.getBinding().contentLayout.setVisibility(4);
                } else {
                    zJ20X5TrendsActivity.getBinding().contentLayout.setVisibility(0);
                }
                TrendViewModel trendViewModel = (TrendViewModel) zJ20X5TrendsActivity.serviceLazy.getValue();
                // Reading serviceLazy builds the view model if it was not built yet, and getClass
                // only throws if it is null.
                trendViewModel.getClass();
                break;
            default:
                // In this branch the argument is the error message shown to the user, and the
                // loading dialog opened for the request is closed.
                String str = (String) obj;
                ToastUtil.showToast(str);
                zJ20X5TrendsActivity.dismissLoadingDialog();
                break;
        }
        return unit;
    }
}
