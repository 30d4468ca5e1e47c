/*
 * Receives finished results for the trend screen and applies them to the activity. Kind 0 takes a
 * DataBean, parses its array into draw entities and reverses them. It then marks in each draw the
 * numbers that form patterns with up to two draws before and after it: the same number in three
 * draws in a row, a diagonal run across three draws, or three or more consecutive numbers within
 * the draw. The marked entities go to the trend view. Kind 1 takes a message string, shows it and
 * closes the loading dialog.
 */
package app.account;

import C5.l_2;

import app.crypto.Crypto;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.image.LotteryUtils;

import app.dialog.TrendViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * kind picks the branch of invoke and is fixed at construction. activity is the screen whose
 * binding and dialogs are updated.
 */
public final class TrendResultHandler implements l_2 {
    public final int kind;
    public final DLTTrendsActivity activity;

    public TrendResultHandler(DLTTrendsActivity activity, int i) {
        super();
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return Unit, so callers get no data back and all the work is done on the
        // activity.
        Unit unit = Unit.INSTANCE;
        DLTTrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DataBean dataBean = (DataBean)obj;
                // The helper only checks that the bean is not null and returns a new empty list. A
                // null result therefore throws here, before any parsing.
                ArrayList arrayList = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A missing or non-zero code shows the server message but does not stop
                    // parsing, and whatever array the bean holds is still read.
                    if (code == null || code != 0) {
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        int length = array.length();
                        for(int j = 0; j < length; ++j) {
                            JSONObject item = array.optJSONObject(j);
                            // optJSONObject returns null for entries that are not objects, so
                            // those entries are skipped and the loop does not fail.
                            if (item != null) {
                                arrayList.add(Crypto.parseDaLeTouEntity(item));
                            }
                        }
                    }
                }
                catch (Exception ex) {
                }
                // If parsing throws, the catch keeps the entities added before the failure and
                // carries on with them. The list is then reversed, so it runs in the opposite
                // order to the response array, and the neighbour lookups below depend on that
                // order.
                Collections.reverse(arrayList);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    DaLeTouEntity dLTEntity;
                    dLTEntity = (DaLeTouEntity) it.next();
                    // Each lightList is swapped for a mutable copy because later steps call add on
                    // neighbours' lists. An entity with a null list keeps null, and the add calls
                    // are skipped for it.
                    List lightList = dLTEntity.getLightList();
                    dLTEntity.setLightList(lightList != null ? CollectionsKt.toMutableList(lightList) : null);
                }

                int position = 0;
                for (Object item : arrayList) {
                    int nextPosition = position + 1;
                    // Guards the running index against int overflow, the same check that Kotlin's
                    // indexed iteration makes.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DaLeTouEntity current = (DaLeTouEntity) item;
                    // lightNumbers is a LinkedHashSet, so each lit number appears once, in the
                    // order it was first found.
                    Set lightNumbers = new LinkedHashSet();
                    Set currentNumbers = LotteryUtils.daLeTouNumbers(current);

                    // Only B1 to B5 go into the sorted list used by the consecutive-run rule. The
                    // other rules use the full set from LotteryUtils.daLeTouNumbers.
                    Integer[] blueNumbers = new Integer[5];
                    blueNumbers[0] = current.getB1();
                    blueNumbers[1] = current.getB2();
                    blueNumbers[2] = current.getB3();
                    blueNumbers[3] = current.getB4();
                    blueNumbers[4] = current.getB5();

                    final List sortedNumbers = CollectionsKt.sorted(CollectionsKt.listOf(blueNumbers));
                    // getOrNull returns null past either end of the list. The first two and last
                    // two draws therefore have fewer neighbours, and each missing neighbour
                    // becomes an empty set below, which makes every check that needs it false.
                    DaLeTouEntity prev1 = (DaLeTouEntity) CollectionsKt.getOrNull(arrayList, position - 1);
                    DaLeTouEntity prev2 = (DaLeTouEntity) CollectionsKt.getOrNull(arrayList, position - 2);
                    DaLeTouEntity next1 = (DaLeTouEntity) CollectionsKt.getOrNull(arrayList, nextPosition);
                    DaLeTouEntity next2 = (DaLeTouEntity) CollectionsKt.getOrNull(arrayList, position + 2);

                    // One shared empty set is used for every missing neighbour.
                    Set emptySet = SetsKt.emptySet();
                    Set prev1Numbers;
                    if (prev1 != null) {
                        prev1Numbers = LotteryUtils.daLeTouNumbers(prev1);
                    } else {
                        prev1Numbers = emptySet;
                    }

                    Set prev2Numbers;
                    if (prev2 != null) {
                        prev2Numbers = LotteryUtils.daLeTouNumbers(prev2);
                    } else {
                        prev2Numbers = emptySet;
                    }

                    Set next1Numbers;
                    if (next1 != null) {
                        next1Numbers = LotteryUtils.daLeTouNumbers(next1);
                    } else {
                        next1Numbers = emptySet;
                    }

                    Set next2Numbers;
                    if (next2 != null) {
                        next2Numbers = LotteryUtils.daLeTouNumbers(next2);
                    } else {
                        next2Numbers = emptySet;
                    }

                    // 相邻三期出现同一号码
                    Iterator numberIterator = currentNumbers.iterator();
                    // For each number, three windows of three draws are tried: the two draws
                    // before plus this one, one before to one after, and this one to two after. A
                    // match lights the number here and appends it to the lightList of the other
                    // two draws in that window.
                    while(numberIterator.hasNext()) {
                        int number = ((Number)numberIterator.next()).intValue();
                        boolean inPrev2 = prev2Numbers.contains(number);
                        boolean inPrev1 = prev1Numbers.contains(number);
                        boolean inCurrent = currentNumbers.contains(number);
                        boolean inNext1 = next1Numbers.contains(number);
                        boolean inNext2 = next2Numbers.contains(number);
                        if (inPrev2 && inPrev1 && inCurrent) {
                            lightNumbers.add(number);
                            if (prev2 != null) {
                                List<Integer> lightList = prev2.getLightList();
                                if (lightList != null) {
                                    lightList.add(number);
                                }
                            }

                            if (prev1 != null) {
                                List<Integer> lightList = prev1.getLightList();
                                if (lightList != null) {
                                    lightList.add(number);
                                }
                            }
                        }

                        if (inPrev1 && inCurrent && inNext1) {
                            lightNumbers.add(number);
                            if (prev1 != null) {
                                List<Integer> lightList = prev1.getLightList();
                                if (lightList != null) {
                                    lightList.add(number);
                                }
                            }

                            if (next1 != null) {
                                List<Integer> lightList = next1.getLightList();
                                if (lightList != null) {
                                    lightList.add(number);
                                }
                            }
                        }

                        if (inCurrent && inNext1 && inNext2) {
                            lightNumbers.add(number);
                            if (next1 != null) {
                                List<Integer> lightList = next1.getLightList();
                                if (lightList != null) {
                                    lightList.add(number);
                                }
                            }

                            if (next2 != null) {
                                List<Integer> lightList = next2.getLightList();
                                if (lightList != null) {
                                    lightList.add(number);
                                }
                            }
                        }
                    }

                    // 相邻三期号码呈斜线连号
                    numberIterator = currentNumbers.iterator();
                    // Diagonal runs step the number by one per draw, in either direction, across
                    // the same three windows. Example: this draw has 12, the draw two back has 10
                    // and the draw one back has 11. Then 12 is lit here, 10 is appended to the
                    // draw two back and 11 to the draw one back. The decreasing case mirrors this
                    // with 14 and 13.
                    while(numberIterator.hasNext()) {
                        int number = ((Number)numberIterator.next()).intValue();
                        int minus2 = number - 2;
                        int minus1 = number - 1;
                        int plus1 = number + 1;
                        int plus2 = number + 2;
                        if (prev2Numbers.contains(minus2) && prev1Numbers.contains(minus1)) {
                            lightNumbers.add(number);
                            if (prev2 != null) {
                                List<Integer> lightList = prev2.getLightList();
                                if (lightList != null) {
                                    lightList.add(minus2);
                                }
                            }

                            if (prev1 != null) {
                                List<Integer> lightList = prev1.getLightList();
                                if (lightList != null) {
                                    lightList.add(minus1);
                                }
                            }
                        }

                        if (prev1Numbers.contains(minus1) && next1Numbers.contains(plus1)) {
                            lightNumbers.add(number);
                            if (prev1 != null) {
                                List<Integer> lightList = prev1.getLightList();
                                if (lightList != null) {
                                    lightList.add(minus1);
                                }
                            }

                            if (next1 != null) {
                                List<Integer> lightList = next1.getLightList();
                                if (lightList != null) {
                                    lightList.add(plus1);
                                }
                            }
                        }

                        if (next1Numbers.contains(plus1) && next2Numbers.contains(plus2)) {
                            lightNumbers.add(number);
                            if (next1 != null) {
                                List<Integer> lightList = next1.getLightList();
                                if (lightList != null) {
                                    lightList.add(plus1);
                                }
                            }

                            if (next2 != null) {
                                List<Integer> lightList = next2.getLightList();
                                if (lightList != null) {
                                    lightList.add(plus2);
                                }
                            }
                        }

                        if (prev2Numbers.contains(plus2) && prev1Numbers.contains(plus1)) {
                            lightNumbers.add(number);
                            if (prev2 != null) {
                                List<Integer> lightList = prev2.getLightList();
                                if (lightList != null) {
                                    lightList.add(plus2);
                                }
                            }

                            if (prev1 != null) {
                                List<Integer> lightList = prev1.getLightList();
                                if (lightList != null) {
                                    lightList.add(plus1);
                                }
                            }
                        }

                        if (prev1Numbers.contains(plus1) && next1Numbers.contains(minus1)) {
                            lightNumbers.add(number);
                            if (prev1 != null) {
                                List<Integer> lightList = prev1.getLightList();
                                if (lightList != null) {
                                    lightList.add(plus1);
                                }
                            }

                            if (next1 != null) {
                                List<Integer> lightList = next1.getLightList();
                                if (lightList != null) {
                                    lightList.add(minus1);
                                }
                            }
                        }

                        if (next1Numbers.contains(minus1) && next2Numbers.contains(minus2)) {
                            lightNumbers.add(number);
                            if (next1 != null) {
                                List<Integer> lightList = next1.getLightList();
                                if (lightList != null) {
                                    lightList.add(minus1);
                                }
                            }

                            if (next2 != null) {
                                List<Integer> lightList = next2.getLightList();
                                if (lightList != null) {
                                    lightList.add(minus2);
                                }
                            }
                        }
                    }

                    // 本期三个及以上的连号
                    ArrayList consecutiveList = new ArrayList();
                    // consecutiveCount is the length of the run that ends at sortedNumbers[i + 1].
                    // It resets to 1 when a gap appears.
                    int lastIndex = sortedNumbers.size() - 1;
                    int consecutiveCount = 1;

                    int i = 0;
                    while (i < lastIndex) {
                        int index = i + 1;
                        if (((Number) sortedNumbers.get(index)).intValue() - ((Number) sortedNumbers.get(i)).intValue() == 1) {
                            ++consecutiveCount;
                            if (consecutiveCount >= 3) {
                                // Once a run reaches three, start is the index where the run
                                // began, and the whole run up to index is copied. Example: for
                                // sorted 3, 4, 5, 9, 10 the count reaches 3 at i = 1, so start = 1
                                // + 2 - 3 = 0 and 3, 4 and 5 are added, while 9 and 10 form only a
                                // run of two. A run of four copies its first three numbers again.
                                int start = i + 2 - consecutiveCount;
                                if (start <= index) {
                                    while (true) {
                                        consecutiveList.add(sortedNumbers.get(start));
                                        if (start == index) {
                                            break;
                                        }
                                        start++;
                                    }
                                }
                            }
                        } else {
                            consecutiveCount = 1;
                        }
                        i = index;
                    }
                    // distinct drops the repeats that overlapping runs produce before they join
                    // lightNumbers.
                    lightNumbers.addAll(CollectionsKt.distinct(consecutiveList));

                    // This replaces the list, including numbers that earlier draws appended while
                    // this draw was their next1 or next2. The backward checks above find those
                    // same numbers again from this draw's side.
                    current.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(lightNumbers)));

                    position = nextPosition;
                }
                activity.getBinding().trendView.setData(arrayList);

                // The marked list is handed to the trend view even when it is empty. In that case
                // a notice is shown and the scroll area is hidden (4 is View.INVISIBLE and 0 is
                // View.VISIBLE).
                if (arrayList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    activity.getBinding().scrollView.setVisibility(4);
                } else {
                    activity.getBinding().scrollView.setVisibility(0);
                }
                ((TrendViewModel) activity.trendViewModelLazy.getValue()).getClass();
                return unit;
            }
            default: {
                // The capture path delivers a plain string. It is shown as a toast, and the
                // loading dialog opened by the snapshot click is closed whatever the message says.
                String result = (String) obj;
                ToastUtil.showToast(result);
                activity.dismissLoadingDialog();
                return unit;
            }
        }
    }
}
