/*
 * Turns LiveData results from the HLJ22X5 trends screen into UI updates, using the mode chosen at
 * construction. Mode 0 takes a message string, shows it and closes the loading dialog. Any other
 * mode takes a DataBean of draw rows. It saves the raw JSON, parses each row, adds five upcoming
 * draw numbers and reverses the list to ascending order. It then marks, for each row, the numbers
 * that form patterns with the two draws on either side. The marks go into each row's light list,
 * and the trend view receives the whole list; an empty result hides the scroll view.
 */
package trend.hlj22x5.ui;

import C5.l_2;

import app.dialog.TrendViewModel;

import app.util.ToastUtil;

import app.image.LotteryUtils;

import android.widget.Toast;


import com.bumptech.glide.d_2;
import app.account.ViewUtil;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity;

import app.math.LotteryHelpers;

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
import app.base.BaseActivity;
import kotlin.collections.CollectionsKt;

/**
 * Implements l_2. invoke receives each observed value and always returns Unit.
 */
public final class TrendsDataCallback implements l_2 {

    public final int mode;
    public final HLJ22X5TrendsActivity activity;

    public TrendsDataCallback(HLJ22X5TrendsActivity hljTrendActivity, int i3) {

        this.mode = i3;
        this.activity = hljTrendActivity;
    }

    /**
     * The cast of value depends on mode, so a mode must be paired with a LiveData that emits that
     * type; otherwise the cast throws.
     */
    @Override
    public final Object invoke(Object value) {

        Unit unit = Unit.INSTANCE;
        Set<Integer> set;
        Set<Integer> set2;
        Set<Integer> set4;
        JSONArray jSONArray;
        int i;
        HLJ22X5TrendsActivity hljTrendActivity = this.activity;
        switch (mode) {
            case 0:
                final String it = (String) value;

                // Mode 0: value is the message from the snapshot call. The loading dialog is
                // closed whatever the text says.
                ToastUtil.showToast(it);
                hljTrendActivity.dismissLoadingDialog();

                return unit;
            default:
                // In this branch the list is filled inside the try block and analysed after it. An
                // exception is swallowed, so whatever rows were added before the failure are still
                // drawn.
                final DataBean bean = (DataBean) value;

                ArrayList<HeiLongJiang22Xuan5Entity> arrayList2 = ViewUtil.newEmptyList(bean);
                try {
                    Integer code = bean.getCode();
                    // A null or non-zero code shows the server message but does not stop
                    // processing. The array is still read if the bean has one.
                    if (code == null || code != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(bean.getMsg());
                    }
                    jSONArray = bean.getArray();
                    if (jSONArray != null) {

                        String jsonStr = jSONArray.toString();
                        Intrinsics.checkNotNullExpressionValue(jsonStr, "toString(...)");
                        // The raw array text is written out under the lottery's name before any
                        // row is parsed, so it is saved even if parsing fails later.
                        LotteryHelpers.saveTextToFile(jsonStr, "黑龙江22选5");


                        int length = jSONArray.length();
                        for (i = 0; i < length; i++) {
                            JSONObject optJSONObject2 = jSONArray.optJSONObject(i);
                            // Entries that are not JSON objects are skipped instead of failing the
                            // whole list.
                            if (optJSONObject2 != null) {
                                HeiLongJiang22Xuan5Entity parseHeiLongJiang22Xuan5 = d_2.parseHeiLongJiang22Xuan5(optJSONObject2);
                                arrayList2.add(parseHeiLongJiang22Xuan5);
                            }
                        }
                        // Placeholder rows for the next five draw numbers
                        if (arrayList2.size() > 0) {
                            // Uses the first parsed row's number as the base and inserts each new
                            // row at index 0. With base 100, the front of the list becomes 105,
                            // 104, 103, 102, 101, then 100. Nothing is added when no row parsed or
                            // the array was null.
                            int no = arrayList2.get(0).getNo();

                            int i15 = no + 1;
                            int i16 = i15 + 1;
                            arrayList2.add(0, d_2.emptyHeiLongJiang22Xuan5(i15));
                            int i17 = i16 + 1;
                            arrayList2.add(0, d_2.emptyHeiLongJiang22Xuan5(i16));
                            int i18 = i17 + 1;
                            arrayList2.add(0, d_2.emptyHeiLongJiang22Xuan5(i17));
                            arrayList2.add(0, d_2.emptyHeiLongJiang22Xuan5(i18));
                            arrayList2.add(0, d_2.emptyHeiLongJiang22Xuan5(i18 + 1));
                        }

                    }
                } catch (Exception unused) {
                }

                // Reversing the example gives ... 100, 101 ... 105. Index minus one and minus two
                // then point to the earlier draws, and plus one and plus two to the later ones.
                // The neighbour lookups below depend on this order.
                Collections.reverse(arrayList2);
                int i20 = 0;
                for (Object obj : arrayList2) {
                    int i21 = i20 + 1;
                    // The index can only go negative after int overflow; in that case an exception
                    // is thrown instead of reading the wrong neighbours.
                    if (i20 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    // Collects the numbers to highlight in the current row. LinkedHashSet keeps
                    // the order in which numbers are found and ignores repeats.
                    set = new LinkedHashSet<>();

                    // The current row's numbers as a set. The repeat and step checks iterate over
                    // this set, not over the sorted ball list.
                    Set<Integer> zubieCurrentNumbers = LotteryUtils.heiLongJiang22Xuan5Numbers((HeiLongJiang22Xuan5Entity) obj);




                    HeiLongJiang22Xuan5Entity local_zubie = (HeiLongJiang22Xuan5Entity) obj;
                    // The five ball fields, sorted ascending, are used only by the consecutive-run
                    // check near the end of the loop.
                    List sortedList = CollectionsKt.sorted(CollectionsKt.listOf(new Integer[]{local_zubie.getB1(), local_zubie.getB2(), local_zubie.getB3(), local_zubie.getB4(), local_zubie.getB5()}));

                    // getOrNull returns null beyond either end of the list. The first two and last
                    // two rows therefore get empty neighbour sets and can match fewer patterns.
                    HeiLongJiang22Xuan5Entity zubie_pre_2nd = (HeiLongJiang22Xuan5Entity) CollectionsKt.getOrNull(arrayList2, i20 - 2);
                    HeiLongJiang22Xuan5Entity zubie_pre_first = (HeiLongJiang22Xuan5Entity) CollectionsKt.getOrNull(arrayList2, i20 - 1);
                    HeiLongJiang22Xuan5Entity zubie_current = (HeiLongJiang22Xuan5Entity) obj;
                    HeiLongJiang22Xuan5Entity zubie_next_first = (HeiLongJiang22Xuan5Entity) CollectionsKt.getOrNull(arrayList2, i21);
                    HeiLongJiang22Xuan5Entity zubie_next_second = (HeiLongJiang22Xuan5Entity) CollectionsKt.getOrNull(arrayList2, i21 + 1);
                    if (zubie_pre_2nd != null) {
                        Set<Integer> zubiePreSecondNumbers = LotteryUtils.heiLongJiang22Xuan5Numbers(zubie_pre_2nd);
                        set2 = zubiePreSecondNumbers;
                    } else {


                        Set<Integer> set10 = SetsKt.emptySet();
                        set2 = set10;

                    }
                    Set<Integer> zubiePreFirstNumbers;
                    if (zubie_pre_first != null) {
                        zubiePreFirstNumbers = LotteryUtils.heiLongJiang22Xuan5Numbers(zubie_pre_first);
                    } else {
                        Set<Integer> set11 = SetsKt.emptySet();
                        zubiePreFirstNumbers = set11;

                    }
                    Set<Integer> zubieNextFirstNumbers;
                    if (zubie_next_first != null) {
                        zubieNextFirstNumbers = LotteryUtils.heiLongJiang22Xuan5Numbers(zubie_next_first);

                    } else {
                        Set<Integer> set12 = SetsKt.emptySet();
                        zubieNextFirstNumbers = set12;

                    }
                    if (zubie_next_second != null) {
                        Set<Integer> zubieNextSecondNumbers = LotteryUtils.heiLongJiang22Xuan5Numbers(zubie_next_second);

                        set4 = zubieNextSecondNumbers;
                    } else {


                        Set<Integer> set13 = SetsKt.emptySet();
                        set4 = set13;

                    }
                    // Same number drawn in three consecutive draws
                    Iterator<Integer> it2 = zubieCurrentNumbers.iterator();
                    // z14 is always true because intValue comes from the current row itself. The
                    // three checks below each cover one three-draw window that contains the
                    // current row: two draws before it, one on each side, or two after it.
                    while (it2.hasNext()) {
                        int intValue = ((Number) it2.next()).intValue();

                        boolean z12 = set2.contains(intValue);
                        boolean z13 = zubiePreFirstNumbers.contains(intValue);
                        boolean z14 = zubieCurrentNumbers.contains(intValue);
                        boolean z15 = zubieNextFirstNumbers.contains(intValue);
                        boolean z16 = set4.contains(intValue);
                        if (z12 && z13 && z14) {
                            set.add(Integer.valueOf(intValue));


                            // The matching neighbour rows get the same number added to their light
                            // lists; a null light list is skipped. Earlier rows keep these
                            // additions. A later row's list is replaced once that row becomes
                            // current, and the same window is then found again from its side.
                            if (zubie_pre_2nd != null) {
                                List<Integer> lightList = (List) zubie_pre_2nd.getLightList();

                                if (lightList != null) {
                                    lightList.add((Integer) intValue);

                                }

                            }

                            if (zubie_pre_first != null) {
                                List<Integer> lightList2 = zubie_pre_first.getLightList();

                                if (lightList2 != null) {
                                    lightList2.add((Integer) intValue);

                                }

                            }

                        }
                        if (z13 && z14 && z15) {
                            set.add(Integer.valueOf(intValue));

                            if (zubie_pre_first != null) {
                                List<Integer> lightList3 = (List) zubie_pre_first.getLightList();

                                if (lightList3 != null) {
                                    lightList3.add((Integer) intValue);

                                }

                            }

                            if (zubie_next_first != null) {
                                List<Integer> lightList4 = zubie_next_first.getLightList();

                                if (lightList4 != null) {
                                    lightList4.add((Integer) intValue);

                                }

                            }

                        }
                        if (z14 && z15 && z16) {
                            set.add(Integer.valueOf(intValue));

                            if (zubie_next_first != null) {
                                List<Integer> lightList5 = (List) zubie_next_first.getLightList();

                                if (lightList5 != null) {
                                    lightList5.add((Integer) intValue);

                                }

                            }

                            if (zubie_next_second != null) {
                                List<Integer> lightList6 = zubie_next_second.getLightList();

                                if (lightList6 != null) {
                                    lightList6.add((Integer) intValue);

                                }

                            }

                        }
                    }


                    // Numbers stepping up or down by one across three consecutive draws
                    Iterator<Integer> it3 = zubieCurrentNumbers.iterator();
                    // For a current number n, intValue2 is n-2 and intValue3 is n. Six checks
                    // follow, three rising and three falling, one for each window position. With n
                    // = 7, earlier draws holding 5 and then 6 mark a rise, and earlier draws
                    // holding 9 and then 8 mark a fall.
                    while (it3.hasNext()) {
                        int intValue2 = ((Number) it3.next()).intValue() - 2;
                        // Rising into the current row: n-2 appears two draws back and n-1 one draw
                        // back. In that case each neighbour lights its own number.
                        if (set2.contains(intValue2)) {
                            int i22 = intValue2 + 1;
                            if (zubiePreFirstNumbers.contains(i22)) {
                                set.add(Integer.valueOf(intValue2 + 2));

                                if (zubie_pre_2nd != null) {
                                    List<Integer> lightList7 = (List) zubie_pre_2nd.getLightList();

                                    if (lightList7 != null) {
                                        lightList7.add((Integer) intValue2);

                                    }

                                }

                                if (zubie_pre_first != null) {
                                    List<Integer> lightList8 = zubie_pre_first.getLightList();

                                    if (lightList8 != null) {
                                        lightList8.add((Integer) i22);

                                    }

                                }

                            }

                        }
                        int intValue3 = intValue2 + 2;
                        int i232 = intValue3 - 1;
                        // Rising through the current row: n-1 appears one draw back and n+1 one
                        // draw ahead.
                        if (zubiePreFirstNumbers.contains(i232)) {
                            int i242 = intValue3 + 1;
                            if (zubieNextFirstNumbers.contains(i242)) {
                                set.add(Integer.valueOf(intValue3));

                                if (zubie_pre_first != null) {
                                    List<Integer> lightList9 = (List) zubie_pre_first.getLightList();

                                    if (lightList9 != null) {
                                        lightList9.add((Integer) i232);

                                    }

                                }

                                if (zubie_next_first != null) {
                                    List<Integer> lightList10 = zubie_next_first.getLightList();

                                    if (lightList10 != null) {
                                        lightList10.add((Integer) i242);

                                    }

                                }

                            }

                        }
                        int i24 = intValue3 + 1;
                        // Rising out of the current row: n+1 appears in the next draw and n+2 in
                        // the draw after it.
                        if (zubieNextFirstNumbers.contains(i24)) {
                            int i25 = intValue3 + 2;
                            if (set4.contains(i25)) {
                                set.add(Integer.valueOf(intValue3));

                                if (zubie_next_first != null) {
                                    List<Integer> lightList11 = (List) zubie_next_first.getLightList();

                                    if (lightList11 != null) {
                                        lightList11.add((Integer) i24);

                                    }

                                }

                                if (zubie_next_second != null) {
                                    List<Integer> lightList12 = zubie_next_second.getLightList();

                                    if (lightList12 != null) {
                                        lightList12.add((Integer) i25);

                                    }

                                }

                            }

                        }
                        int i26 = intValue3 + 2;
                        // Falling into the current row: n+2 appears two draws back and n+1 one
                        // draw back.
                        if (set2.contains(i26) && zubiePreFirstNumbers.contains(i24)) {
                            set.add(Integer.valueOf(intValue3));

                            if (zubie_pre_2nd != null) {
                                List<Integer> lightList13 = (List) zubie_pre_2nd.getLightList();

                                if (lightList13 != null) {
                                    lightList13.add((Integer) i26);

                                }

                            }

                            if (zubie_pre_first != null) {
                                List<Integer> lightList14 = zubie_pre_first.getLightList();

                                if (lightList14 != null) {
                                    lightList14.add((Integer) i24);

                                }

                            }

                        }
                        // Falling through the current row: n+1 appears one draw back and n-1 one
                        // draw ahead.
                        if (zubiePreFirstNumbers.contains(i24) && zubieNextFirstNumbers.contains(i232)) {
                            set.add(Integer.valueOf(intValue3));

                            if (zubie_pre_first != null) {
                                List<Integer> lightList15 = (List) zubie_pre_first.getLightList();

                                if (lightList15 != null) {
                                    lightList15.add((Integer) i24);

                                }

                            }

                            if (zubie_next_first != null) {
                                List<Integer> lightList16 = zubie_next_first.getLightList();

                                if (lightList16 != null) {
                                    lightList16.add((Integer) i232);

                                }

                            }

                        }
                        // Falling out of the current row: n-1 appears in the next draw and n-2 in
                        // the draw after it. intValue2 still holds n-2 here.
                        if (zubieNextFirstNumbers.contains(i232) && set4.contains(intValue2)) {
                            set.add(Integer.valueOf(intValue3));

                            if (zubie_next_first != null) {
                                List<Integer> lightList17 = (List) zubie_next_first.getLightList();

                                if (lightList17 != null) {
                                    lightList17.add((Integer) i232);

                                }

                            }

                            if (zubie_next_second != null) {
                                List<Integer> lightList18 = zubie_next_second.getLightList();

                                if (lightList18 != null) {
                                    lightList18.add((Integer) intValue2);

                                }

                            }

                        }
                    }

                    // Runs of three or more consecutive numbers within this draw
                    ArrayList<Integer> successiveNumbers = new ArrayList();
                    // Walks adjacent pairs of the sorted balls and counts the length of the
                    // current run. Any gap other than one resets the count to 1.
                    int size1 = sortedList.size() - 1;
                    int successiveCount = 1;
                    for (int idx = 0; idx < size1; idx++) {
                        int nextIdx = idx + 1;
                        if (((Number) sortedList.get(nextIdx)).intValue() - ((Number) sortedList.get(idx)).intValue() != 1) {
                            successiveCount = 1;
                        } else {

                            successiveCount++;
                            if (successiveCount >= 3) {
                                // Once the run reaches three, start is the index where the run
                                // begins, so the run up to nextIdx is added again. For
                                // [3,4,5,9,10], the count at idx 1 is 3 and start is 0, which adds
                                // 3, 4 and 5. A run of four adds its earlier members again, and
                                // distinct removes the repeats.
                                int start = (idx - successiveCount) + 2;
                                if (start <= nextIdx) {
                                    while (true) {
                                        Object c = sortedList.get(start);
                                        successiveNumbers.add((Integer) c);

                                        if (start == nextIdx) {
                                            break;
                                        }
                                        start++;
                                    }

                                }

                            }

                        }

                    }
                    // Run members are added to the pattern marks; distinct keeps one copy of each.
                    set.addAll(CollectionsKt.distinct(successiveNumbers));

                    // Replaces the current row's light list with a mutable copy of the set. Later
                    // rows can still add to it when this row is their earlier neighbour.
                    zubie_current.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(set)));
                    i20 = i21;
                }

                final ArrayList<HeiLongJiang22Xuan5Entity> list12 = arrayList2;

                // The whole list, including the upcoming-draw rows, is passed to the trend view.
                hljTrendActivity.getBinding().trendView.setData(list12);
                // An empty list shows a notice and makes the scroll view INVISIBLE, which hides it
                // but keeps its space. Otherwise the scroll view is set back to VISIBLE.
                if (list12.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    hljTrendActivity.getBinding().scrollView.setVisibility(4);
                } else {
                    hljTrendActivity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) hljTrendActivity.presenter.getValue()).getClass();
                return unit;


        }
    }
}
