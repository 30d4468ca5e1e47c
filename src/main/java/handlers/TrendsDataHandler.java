/*
 * Receives results for the trends screen and, for a loaded response, turns it into the rows the
 * trend chart draws, marking which numbers to highlight. Kind 0 parses a DataBean's array into
 * entities, pads five empty rows, and reverses the list. It then walks the list with a two-row
 * window on each side to flag repeats, one-step sequences and in-draw runs, writing each row's
 * light list before passing everything to the chart view. Any other kind treats the input as a
 * message string, shows it and closes the loading dialog opened by the capture action.
 */
package handlers;

import C5.l_2;

import app.dialog.TrendViewModel;

import app.util.ToastUtil;

import app.image.LotteryUtils;

import notice.EmptyNotice;

import app.account.ViewUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import app.math.LotteryHelpers;

import app.common.util.AppHelpers;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendsDataHandler implements l_2 {
    /**
     * 0 means the input is a DataBean from the trend request; any other value means a String
     * message, matching the casts in invoke.
     */
    public final int kind;
    public final FJ36X7TrendsActivity activity;

    public TrendsDataHandler(FJ36X7TrendsActivity fJ36X7TrendsActivity, int kind) {
        this.kind = kind;
        this.activity = fJ36X7TrendsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        FJ36X7TrendsActivity fJ36X7TrendsActivity = this.activity;
        switch (kind) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                int dataTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                ArrayList entities = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A null or non-zero code only shows the server message; parsing still
                    // continues with whatever array the response carries.
                    if (code == null || code.intValue() != 0) {
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        String string = array.toString();
                        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                        // The raw array text is saved before any item is parsed, so it is written
                        // even if a later item fails.
                        LotteryHelpers.saveTextToFile(string, "福建36选7");
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            // optJSONObject yields null for entries that are not objects, and
                            // those are skipped rather than ending the loop.
                            JSONObject item = array.optJSONObject(index);
                            if (item != null) {
                                entities.add(AppHelpers.parseFuJian36x7(item));
                            }
                        }
                        // Five blank rows are inserted at the front, each before the last,
                        // numbered above the first parsed entry. With a first entry numbered 100
                        // the front becomes 105, 104, 103, 102, 101, then the parsed rows. Nothing
                        // is padded when no item parsed.
                        if (!entities.isEmpty()) {
                            int no = ((FuJian36Xuan7Entity) entities.get(0)).getNo();
                            entities.add(0, AppHelpers.emptyFuJian36x7(no + 1));
                            entities.add(0, AppHelpers.emptyFuJian36x7(no + 2));
                            entities.add(0, AppHelpers.emptyFuJian36x7(no + 3));
                            entities.add(0, AppHelpers.emptyFuJian36x7(no + 4));
                            entities.add(0, AppHelpers.emptyFuJian36x7(no + 5));
                        }
                    }
                } catch (Exception unused) {
                }
                // After reversing, the parsed rows run opposite to the response order and the
                // blank rows sit at the end in ascending order, 101 to 105 in the example above.
                Collections.reverse(entities);
                int position = 0;
                List<Integer> lightList;
                // The loop is indexed; position counts rows, and the overflow branch only fires if
                // the counter wraps past Integer.MAX_VALUE.
                for (Object obj2 : entities) {
                    int nextPosition = position + 1;
                    if (position >= 0) {
                        FuJian36Xuan7Entity fuJian36Xuan7Entity = (FuJian36Xuan7Entity) obj2;
                        Set highlightSet = new LinkedHashSet();
                        Set setFj36x7Numbers = LotteryUtils.fuJian36Xuan7Numbers(fuJian36Xuan7Entity);
                        // The ball values b1 to b7, sorted ascending, feed only the in-draw run
                        // check further down; the neighbour checks use the number sets instead.
                        List drawNumbers = CollectionsKt.sorted(CollectionsKt.listOf(new Integer[]{fuJian36Xuan7Entity.getB1(), fuJian36Xuan7Entity.getB2(), fuJian36Xuan7Entity.getB3(), fuJian36Xuan7Entity.getB4(), fuJian36Xuan7Entity.getB5(), fuJian36Xuan7Entity.getB6(), fuJian36Xuan7Entity.getB7()}));
                        // Neighbours two before, one before, one after and two after; getOrNull
                        // gives null at either end of the list, and a missing neighbour
                        // contributes an empty set, so no pattern matches through it.
                        FuJian36Xuan7Entity fuJian36Xuan7Entity2 = (FuJian36Xuan7Entity) CollectionsKt.getOrNull(entities, position - 2);
                        FuJian36Xuan7Entity fuJian36Xuan7Entity3 = (FuJian36Xuan7Entity) CollectionsKt.getOrNull(entities, position - 1);
                        FuJian36Xuan7Entity fuJian36Xuan7Entity4 = (FuJian36Xuan7Entity) CollectionsKt.getOrNull(entities, nextPosition);
                        FuJian36Xuan7Entity fuJian36Xuan7Entity5 = (FuJian36Xuan7Entity) CollectionsKt.getOrNull(entities, position + 2);
                        Set setFj36x7Numbers5 = SetsKt.emptySet();
                        Set setFj36x7Numbers2 = fuJian36Xuan7Entity2 != null ? LotteryUtils.fuJian36Xuan7Numbers(fuJian36Xuan7Entity2) : setFj36x7Numbers5;
                        Set setFj36x7Numbers3 = fuJian36Xuan7Entity3 != null ? LotteryUtils.fuJian36Xuan7Numbers(fuJian36Xuan7Entity3) : setFj36x7Numbers5;
                        Set setFj36x7Numbers4 = fuJian36Xuan7Entity4 != null ? LotteryUtils.fuJian36Xuan7Numbers(fuJian36Xuan7Entity4) : setFj36x7Numbers5;
                        if (fuJian36Xuan7Entity5 != null) {
                            setFj36x7Numbers5 = LotteryUtils.fuJian36Xuan7Numbers(fuJian36Xuan7Entity5);
                        }
                        // the same number drawn three times in a row
                        Iterator it = setFj36x7Numbers.iterator();
                        while (it.hasNext()) {
                            int number = ((Number) it.next()).intValue();
                            boolean inTwoBefore = setFj36x7Numbers2.contains(number);
                            boolean inBefore = setFj36x7Numbers3.contains(number);
                            boolean inSelf = setFj36x7Numbers.contains(number);
                            boolean inAfter = setFj36x7Numbers4.contains(number);
                            boolean inTwoAfter = setFj36x7Numbers5.contains(number);
                            // Three windows are tested: the two rows before plus this one, the row
                            // before with this one and the row after, and this one with the two
                            // after. A match is highlighted here and appended to the light lists
                            // of the window's other rows.
                            if (inTwoBefore && inBefore && inSelf) {
                                highlightSet.add(Integer.valueOf(number));
                                // Appends to neighbours depend on loop order: rows already visited
                                // keep them, since their setLightList has run, while rows ahead
                                // have their list replaced when the loop reaches them.
                                if (fuJian36Xuan7Entity2 != null && (lightList = fuJian36Xuan7Entity2.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                                if (fuJian36Xuan7Entity3 != null && (lightList = fuJian36Xuan7Entity3.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (inBefore && inSelf && inAfter) {
                                highlightSet.add(Integer.valueOf(number));
                                if (fuJian36Xuan7Entity3 != null && (lightList = fuJian36Xuan7Entity3.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                                if (fuJian36Xuan7Entity4 != null && (lightList = fuJian36Xuan7Entity4.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (inSelf && inAfter && inTwoAfter) {
                                highlightSet.add(Integer.valueOf(number));
                                if (fuJian36Xuan7Entity4 != null && (lightList = fuJian36Xuan7Entity4.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                                if (fuJian36Xuan7Entity5 != null && (lightList = fuJian36Xuan7Entity5.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        // numbers stepping by one across three draws in a row
                        Iterator it2 = setFj36x7Numbers.iterator();
                        while (it2.hasNext()) {
                            int number = ((Number) it2.next()).intValue();
                            int minusTwo = number - 2;
                            // For number n in this row, six shapes are tested across three
                            // neighbouring rows: rising into n, through n and out of n, then the
                            // same three falling. For example, rows holding 5, then 6, then 7 make
                            // n = 7 match the first shape, so 7 is highlighted here, 5 goes to the
                            // row two back and 6 to the row before.
                            if (setFj36x7Numbers2.contains(minusTwo)) {
                                int minusOne = number - 1;
                                if (setFj36x7Numbers3.contains(minusOne)) {
                                    highlightSet.add(Integer.valueOf(number));
                                    if (fuJian36Xuan7Entity2 != null && (lightList = fuJian36Xuan7Entity2.getLightList()) != null) {
                                        lightList.add(Integer.valueOf(minusTwo));
                                    }
                                    if (fuJian36Xuan7Entity3 != null && (lightList = fuJian36Xuan7Entity3.getLightList()) != null) {
                                        lightList.add(Integer.valueOf(minusOne));
                                    }
                                }
                            }
                            int minusOne = number - 1;
                            if (setFj36x7Numbers3.contains(minusOne)) {
                                int plusOne = number + 1;
                                if (setFj36x7Numbers4.contains(plusOne)) {
                                    highlightSet.add(Integer.valueOf(number));
                                    if (fuJian36Xuan7Entity3 != null && (lightList = fuJian36Xuan7Entity3.getLightList()) != null) {
                                        lightList.add(Integer.valueOf(minusOne));
                                    }
                                    if (fuJian36Xuan7Entity4 != null && (lightList = fuJian36Xuan7Entity4.getLightList()) != null) {
                                        lightList.add(Integer.valueOf(plusOne));
                                    }
                                }
                            }
                            int plusOne = number + 1;
                            if (setFj36x7Numbers4.contains(plusOne)) {
                                int plusTwo = number + 2;
                                if (setFj36x7Numbers5.contains(plusTwo)) {
                                    highlightSet.add(Integer.valueOf(number));
                                    if (fuJian36Xuan7Entity4 != null && (lightList = fuJian36Xuan7Entity4.getLightList()) != null) {
                                        lightList.add(Integer.valueOf(plusOne));
                                    }
                                    if (fuJian36Xuan7Entity5 != null && (lightList = fuJian36Xuan7Entity5.getLightList()) != null) {
                                        lightList.add(Integer.valueOf(plusTwo));
                                    }
                                }
                            }
                            int plusTwo = number + 2;
                            // Falling into n: the row two back holds n+2 and the row before holds
                            // n+1, as in 9, 8, 7 for n = 7.
                            if (setFj36x7Numbers2.contains(plusTwo) && setFj36x7Numbers3.contains(plusOne)) {
                                highlightSet.add(Integer.valueOf(number));
                                if (fuJian36Xuan7Entity2 != null && (lightList = fuJian36Xuan7Entity2.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(plusTwo));
                                }
                                if (fuJian36Xuan7Entity3 != null && (lightList = fuJian36Xuan7Entity3.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(plusOne));
                                }
                            }
                            // Falling through n: n+1 in the row before and n-1 in the row after.
                            if (setFj36x7Numbers3.contains(plusOne) && setFj36x7Numbers4.contains(minusOne)) {
                                highlightSet.add(Integer.valueOf(number));
                                if (fuJian36Xuan7Entity3 != null && (lightList = fuJian36Xuan7Entity3.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(plusOne));
                                }
                                if (fuJian36Xuan7Entity4 != null && (lightList = fuJian36Xuan7Entity4.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(minusOne));
                                }
                            }
                            // Falling out of n: n-1 in the row after and n-2 in the one after
                            // that.
                            if (setFj36x7Numbers4.contains(minusOne) && setFj36x7Numbers5.contains(minusTwo)) {
                                highlightSet.add(Integer.valueOf(number));
                                if (fuJian36Xuan7Entity4 != null && (lightList = fuJian36Xuan7Entity4.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(minusOne));
                                }
                                if (fuJian36Xuan7Entity5 != null && (lightList = fuJian36Xuan7Entity5.getLightList()) != null) {
                                    lightList.add(Integer.valueOf(minusTwo));
                                }
                            }
                        }
                        // three or more consecutive numbers within one draw
                        ArrayList runList = new ArrayList();
                        // runLength is the length of the ascending run ending at index j; it
                        // resets to 1 on any gap larger than one.
                        int runLength = 1;
                        int size = drawNumbers.size() - 1;
                        for (int j = 0; j < size; j++) {
                            int next = j + 1;
                            if (((Number) drawNumbers.get(next)).intValue() - ((Number) drawNumbers.get(j)).intValue() == 1) {
                                int grownLength = runLength + 1;
                                // Once a run reaches three, start equals j - runLength + 1, the
                                // run's first index, and every value from there to j+1 is
                                // collected. For sorted balls 3, 4, 5, 9: at j = 0 the run grows
                                // to 2; at j = 1 start = 1 - 3 + 2 = 0, so 3, 4 and 5 are added. A
                                // longer run re-adds earlier members on each step, which distinct
                                // removes.
                                if (runLength >= 2) {
                                    int start = (j - grownLength) + 2;
                                    if (j + 1 >= start) {
                                        while (true) {
                                            runList.add(drawNumbers.get(start));
                                            if (start == next) {
                                                break;
                                            }
                                            start++;
                                        }
                                    }
                                }
                                runLength = grownLength;
                            } else {
                                runLength = 1;
                            }
                        }
                        highlightSet.addAll(CollectionsKt.distinct(runList));
                        // A fresh mutable list is stored because rows further on treat this row as
                        // a neighbour and append to its list.
                        fuJian36Xuan7Entity.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(highlightSet)));
                        position = nextPosition;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // The chart receives the full list including the blank padding rows.
                fJ36X7TrendsActivity.getBinding().trendView.setData(entities);
                // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so the bottom container
                // keeps its space while hidden when there is nothing to show.
                if (entities.isEmpty()) {
                    EmptyNotice.show();
                    fJ36X7TrendsActivity.getBinding().bottomContainer.setVisibility(4);
                } else {
                    fJ36X7TrendsActivity.getBinding().bottomContainer.setVisibility(0);
                }
                ((TrendViewModel) fJ36X7TrendsActivity.viewModelLazy.getValue()).getClass();
                return unit;
            default:
                // In the click listener only the capture action creates this kind, so the string
                // is shown as a toast and the loading dialog that action opened is dismissed.
                String str = (String) obj;
                int messageTab = FJ36X7TrendsActivity.DEFAULT_TAB;
                ToastUtil.showToast(str);
                fJ36X7TrendsActivity.dismissLoadingDialog();
                return unit;
        }
    }
}
