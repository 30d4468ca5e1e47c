/*
 * Turns a server response of lottery draws into rows for the activity's recycler and decides which
 * numbers each row highlights. Each instance is a callback whose type field picks a branch: type 0
 * shows an error text and closes the loading dialog, and any other type parses a DataBean. Parsing
 * builds a list of entities, puts five empty placeholder draws in front of it, numbered after the
 * first parsed draw, and then reverses the list. Each entry is then compared with the two entries
 * before it and the two after it. Its light list is set from repeated numbers, diagonal steps and
 * runs of consecutive balls, and the same list object is then handed to the recycler.
 */
package app.trends.hb20x5;

import C5.l_2;

import android.view.View;
import android.widget.Toast;

import app.account.ViewUtil;
import app.base.BaseActivity;
import app.dialog.TrendViewModel;
import app.image.LotteryUtils;
import app.math.LotteryHelpers;
import app.store2.AppUtils;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendsDataHandler implements l_2 {
    /**
     * Branch selector read by invoke: 0 means the argument is a message string, and any other
     * value means it is a DataBean.
     */
    public final int type;
    /**
     * Activity whose loading dialog, view binding and lazily held view model invoke uses.
     */
    public final HB20X5TrendsActivity activity;

    public TrendsDataHandler(HB20X5TrendsActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    /**
     * Runs the branch chosen by type and returns Unit.INSTANCE on every path that completes; the
     * argument's runtime class must match the branch, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        HB20X5TrendsActivity activity = this.activity;

        switch (this.type) {
            case 0:
                int i = HB20X5TrendsActivity.DEFAULT_INDEX;
                // Type 0: the argument is cast to String and shown as it is, then the loading
                // dialog is closed, and no list is touched.
                ToastUtil.showToast((String) obj);
                activity.dismissLoadingDialog();
                return unit;
            default:
                final int i2 = HB20X5TrendsActivity.DEFAULT_INDEX;
                // Receives parsed draws and placeholders; it is the same list later given to the
                // recycler, so each reorder or mutation below shows up there.
                final ArrayList<HeBei20Xuan5Entity> entityList = ViewUtil.newEmptyList((DataBean) obj);
                // Any exception, including one thrown partway through parsing, is swallowed;
                // entries added before it stay in the list and the highlighting below still runs.
                try {
                    Integer num = ((DataBean) obj).getCode();
                    // A missing or non-zero code only shows the server message; parsing still goes
                    // on with whatever array is present.
                    if (num == null || num.intValue() != 0) {
                        Toast toast = ToastUtil.lastToast;
                        ToastUtil.showToast(((DataBean) obj).getMsg());
                    }
                    // A null array leaves the list as newEmptyList returned it, and no
                    // placeholders are added.
                    JSONArray optJSONArray = ((DataBean) obj).getArray();
                    if (optJSONArray != null) {
                        String jSONArray = optJSONArray.toString();
                        Intrinsics.checkNotNullExpressionValue(jSONArray, "toString(...)");
                        // The raw array text goes to LotteryHelpers.saveTextToFile with a fixed
                        // label before any element is parsed.
                        LotteryHelpers.saveTextToFile(jSONArray, "河北20选5");
                        int length = optJSONArray.length();
                        for (int i3 = 0; i3 < length; i3++) {
                            // optJSONObject returns null for elements that are not objects, so
                            // those are skipped instead of failing the loop.
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i3);
                            if (optJSONObject != null) {
                                entityList.add(AppUtils.parseHeBei20Xuan5(optJSONObject));
                            }
                        }
                        // Placeholders are added only when at least one draw was parsed, because
                        // their numbers come from the first element. Each is inserted at index 0,
                        // so if the first draw is 100 the list starts 105, 104, 103, 102, 101, 100
                        // and then the other parsed draws.
                        if (entityList.size() > 0) {
                            int no = entityList.get(0).getNo();
                            entityList.add(0, AppUtils.emptyHeBei20Xuan5(no + 1));
                            entityList.add(0, AppUtils.emptyHeBei20Xuan5(no + 2));
                            entityList.add(0, AppUtils.emptyHeBei20Xuan5(no + 3));
                            entityList.add(0, AppUtils.emptyHeBei20Xuan5(no + 4));
                            entityList.add(0, AppUtils.emptyHeBei20Xuan5(no + 5));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Reversing moves the placeholders to the end, so the example list ends 100, 101,
                // 102, 103, 104, 105; the neighbour look-ups below depend on this final order.
                Collections.reverse(entityList);
                int index = 0;
                for (HeBei20Xuan5Entity heBei20Xuan5Entity : entityList) {
                    int nextIndex = index + 1;
                    // index could only turn negative after wrapping past Integer.MAX_VALUE, and
                    // throwIndexOverflow reports that by throwing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Insertion-ordered set of this entry's highlighted numbers; it becomes the
                    // entry's light list at the end of the pass.
                    Set<Integer> lightSet = new LinkedHashSet<>();
                    Set<Integer> currentNumbers = LotteryUtils.heBei20Xuan5Numbers(heBei20Xuan5Entity);
                    // The five balls sorted ascending, used only by the consecutive-run scan
                    // further down.
                    List<Integer> mutableList = CollectionsKt.sorted(CollectionsKt.listOf(new Integer[]{heBei20Xuan5Entity.getB1(), heBei20Xuan5Entity.getB2(), heBei20Xuan5Entity.getB3(), heBei20Xuan5Entity.getB4(), heBei20Xuan5Entity.getB5()}));
                    // Neighbours two and one positions back and one and two ahead; getOrNull gives
                    // null past either end, so the first two and last two entries lack some
                    // neighbours.
                    HeBei20Xuan5Entity heBei20Xuan5Entity2 = (HeBei20Xuan5Entity) CollectionsKt.getOrNull(entityList, index - 2);
                    HeBei20Xuan5Entity heBei20Xuan5Entity3 = (HeBei20Xuan5Entity) CollectionsKt.getOrNull(entityList, index - 1);
                    HeBei20Xuan5Entity heBei20Xuan5Entity4 = (HeBei20Xuan5Entity) CollectionsKt.getOrNull(entityList, nextIndex);
                    HeBei20Xuan5Entity heBei20Xuan5Entity5 = (HeBei20Xuan5Entity) CollectionsKt.getOrNull(entityList, index + 2);
                    // A missing neighbour gets an empty set, so every contains check against it is
                    // false and no pattern that needs it can match.
                    Set<Integer> emptySet = SetsKt.emptySet();
                    Set<Integer> hb20X5Numbers = heBei20Xuan5Entity2 != null ? LotteryUtils.heBei20Xuan5Numbers(heBei20Xuan5Entity2) : emptySet;
                    Set<Integer> hb20X5Numbers2 = heBei20Xuan5Entity3 != null ? LotteryUtils.heBei20Xuan5Numbers(heBei20Xuan5Entity3) : emptySet;
                    Set<Integer> hb20X5Numbers3 = heBei20Xuan5Entity4 != null ? LotteryUtils.heBei20Xuan5Numbers(heBei20Xuan5Entity4) : emptySet;
                    Set<Integer> hb20X5Numbers4 = heBei20Xuan5Entity5 != null ? LotteryUtils.heBei20Xuan5Numbers(heBei20Xuan5Entity5) : emptySet;
                    Iterator it = currentNumbers.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        // List of predicates for the current number (intValue)
                        boolean contains_a_start0 = hb20X5Numbers.contains(intValue);
                        boolean contains_b_start1 = hb20X5Numbers2.contains(intValue);
                        // Always true, since intValue is taken from currentNumbers itself, so each
                        // rule below depends only on the two neighbour sets it names.
                        boolean contains_c_start2 = currentNumbers.contains(intValue);
                        boolean contains_d_start3 = hb20X5Numbers3.contains(intValue);
                        boolean contains_e_start4 = hb20X5Numbers4.contains(intValue);
                        // The three rules cover a number present in three consecutive entries,
                        // with this entry last, in the middle or first. For example, if 7 is in
                        // entries i-2, i-1 and i, the first rule lights 7 here and appends 7 to
                        // both earlier neighbours' lists.
                        if (contains_a_start0 && contains_b_start1 && contains_c_start2) {
                            lightSet.add(Integer.valueOf(intValue));
                            // Earlier entries have already had setLightList called, so appends to
                            // them stay in their final list. A later entry's list is replaced when
                            // the loop reaches it, and that entry's own pass finds the same triple
                            // again from its position.
                            if (heBei20Xuan5Entity2 != null) {
                                List<Integer> lightList = heBei20Xuan5Entity2.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(intValue));
                                }
                            }
                            if (heBei20Xuan5Entity3 != null) {
                                List<Integer> lightList2 = heBei20Xuan5Entity3.getLightList();
                                if (lightList2 != null) {
                                    lightList2.add(Integer.valueOf(intValue));
                                }
                            }
                        }
                        if (contains_b_start1 && contains_c_start2 && contains_d_start3) {
                            lightSet.add(Integer.valueOf(intValue));
                            if (heBei20Xuan5Entity3 != null) {
                                List<Integer> lightList3 = heBei20Xuan5Entity3.getLightList();
                                if (lightList3 != null) {
                                    lightList3.add(Integer.valueOf(intValue));
                                }
                            }
                            if (heBei20Xuan5Entity4 != null) {
                                List<Integer> lightList4 = heBei20Xuan5Entity4.getLightList();
                                if (lightList4 != null) {
                                    lightList4.add(Integer.valueOf(intValue));
                                }
                            }
                        }
                        if (contains_c_start2 && contains_d_start3 && contains_e_start4) {
                            lightSet.add(Integer.valueOf(intValue));
                            if (heBei20Xuan5Entity4 != null) {
                                List<Integer> lightList5 = heBei20Xuan5Entity4.getLightList();
                                if (lightList5 != null) {
                                    lightList5.add(Integer.valueOf(intValue));
                                }
                            }
                            if (heBei20Xuan5Entity5 != null) {
                                List<Integer> lightList6 = heBei20Xuan5Entity5.getLightList();
                                if (lightList6 != null) {
                                    lightList6.add(Integer.valueOf(intValue));
                                }
                            }
                        }
                    }

                    // The second pass finds diagonal lines across three consecutive entries, where
                    // the number moves by one per entry. The first three rules cover rising values
                    // (n-2, n-1, n at indices i-2, i-1, i) and the last three cover falling ones,
                    // each with this entry at the end, middle or start.
                    Iterator it2 = currentNumbers.iterator();
                    while (it2.hasNext()) {
                        int number = ((Number) it2.next()).intValue();
                        // Example: current number 9, with 7 in entry i-2 and 8 in entry i-1,
                        // lights 9 here and appends 7 and 8 to those neighbours' lists.
                        int minusTwo = number - 2;
                        if (hb20X5Numbers.contains(Integer.valueOf(minusTwo))) {
                            int minusOne = number - 1;
                            if (hb20X5Numbers2.contains(Integer.valueOf(minusOne))) {
                                lightSet.add(Integer.valueOf(number));
                                if (heBei20Xuan5Entity2 != null) {
                                    List<Integer> lightList7 = heBei20Xuan5Entity2.getLightList();
                                    if (lightList7 != null) {
                                        lightList7.add(Integer.valueOf(minusTwo));
                                    }
                                }
                                if (heBei20Xuan5Entity3 != null) {
                                    List<Integer> lightList8 = heBei20Xuan5Entity3.getLightList();
                                    if (lightList8 != null) {
                                        lightList8.add(Integer.valueOf(minusOne));
                                    }
                                }
                            }
                        }
                        // Middle position: 8 in entry i-1 and 10 in entry i+1 light 9 here and
                        // mark 8 and 10 on the neighbours.
                        int minusOne = number - 1;
                        if (hb20X5Numbers2.contains(Integer.valueOf(minusOne))) {
                            int plusOne = number + 1;
                            if (hb20X5Numbers3.contains(Integer.valueOf(plusOne))) {
                                lightSet.add(Integer.valueOf(number));
                                if (heBei20Xuan5Entity3 != null) {
                                    List<Integer> lightList9 = heBei20Xuan5Entity3.getLightList();
                                    if (lightList9 != null) {
                                        lightList9.add(Integer.valueOf(minusOne));
                                    }
                                }
                                if (heBei20Xuan5Entity4 != null) {
                                    List<Integer> lightList10 = heBei20Xuan5Entity4.getLightList();
                                    if (lightList10 != null) {
                                        lightList10.add(Integer.valueOf(plusOne));
                                    }
                                }
                            }
                        }
                        // Start position: n+1 one entry ahead and n+2 two entries ahead.
                        int plusOne = number + 1;
                        if (hb20X5Numbers3.contains(Integer.valueOf(plusOne))) {
                            int plusTwo = number + 2;
                            if (hb20X5Numbers4.contains(Integer.valueOf(plusTwo))) {
                                lightSet.add(Integer.valueOf(number));
                                if (heBei20Xuan5Entity4 != null) {
                                    List<Integer> lightList11 = heBei20Xuan5Entity4.getLightList();
                                    if (lightList11 != null) {
                                        lightList11.add(Integer.valueOf(plusOne));
                                    }
                                }
                                if (heBei20Xuan5Entity5 != null) {
                                    List<Integer> lightList12 = heBei20Xuan5Entity5.getLightList();
                                    if (lightList12 != null) {
                                        lightList12.add(Integer.valueOf(plusTwo));
                                    }
                                }
                            }
                        }
                        // Falling diagonal ending here, reusing plusOne from above: for 9, that
                        // means 11 two entries back and 10 one entry back.
                        int plusTwo = number + 2;
                        if (hb20X5Numbers.contains(Integer.valueOf(plusTwo)) && hb20X5Numbers2.contains(Integer.valueOf(plusOne))) {
                            lightSet.add(Integer.valueOf(number));
                            if (heBei20Xuan5Entity2 != null) {
                                List<Integer> lightList13 = heBei20Xuan5Entity2.getLightList();
                                if (lightList13 != null) {
                                    lightList13.add(Integer.valueOf(plusTwo));
                                }
                            }
                            if (heBei20Xuan5Entity3 != null) {
                                List<Integer> lightList14 = heBei20Xuan5Entity3.getLightList();
                                if (lightList14 != null) {
                                    lightList14.add(Integer.valueOf(plusOne));
                                }
                            }
                        }
                        // Falling diagonal with this entry in the middle: n+1 one entry back and
                        // n-1 one entry ahead.
                        if (hb20X5Numbers2.contains(Integer.valueOf(plusOne)) && hb20X5Numbers3.contains(Integer.valueOf(minusOne))) {
                            lightSet.add(Integer.valueOf(number));
                            if (heBei20Xuan5Entity3 != null) {
                                List<Integer> lightList15 = heBei20Xuan5Entity3.getLightList();
                                if (lightList15 != null) {
                                    lightList15.add(Integer.valueOf(plusOne));
                                }
                            }
                            if (heBei20Xuan5Entity4 != null) {
                                List<Integer> lightList16 = heBei20Xuan5Entity4.getLightList();
                                if (lightList16 != null) {
                                    lightList16.add(Integer.valueOf(minusOne));
                                }
                            }
                        }
                        // Falling diagonal starting here: n-1 one entry ahead and n-2 two entries
                        // ahead.
                        if (hb20X5Numbers3.contains(Integer.valueOf(minusOne)) && hb20X5Numbers4.contains(Integer.valueOf(minusTwo))) {
                            lightSet.add(Integer.valueOf(number));
                            if (heBei20Xuan5Entity4 != null) {
                                List<Integer> lightList17 = heBei20Xuan5Entity4.getLightList();
                                if (lightList17 != null) {
                                    lightList17.add(Integer.valueOf(minusOne));
                                }
                            }
                            if (heBei20Xuan5Entity5 != null) {
                                List<Integer> lightList18 = heBei20Xuan5Entity5.getLightList();
                                if (lightList18 != null) {
                                    lightList18.add(Integer.valueOf(minusTwo));
                                }
                            }
                        }
                    }
                    // Collect runs of three or more consecutive numbers in the current draw
                    ArrayList arrayList = new ArrayList();
                    // A run that ends at index next with runLength elements starts at next -
                    // runLength + 1, which is the k computed below. With sorted balls 3, 4, 5, 9,
                    // 10, the run reaches length 3 at j = 1 and k = 0, so 3, 4, 5 are added; the
                    // run 9, 10 never reaches three.
                    int lastIndex = mutableList.size() - 1;
                    int runLength = 1;
                    int j = 0;
                    while (j < lastIndex) {
                        int next = j + 1;
                        // Any gap other than exactly one, including two equal balls, resets the
                        // run to length 1.
                        if (mutableList.get(next).intValue() - mutableList.get(j).intValue() == 1) {
                            runLength++;
                            // Each further step of a long run re-adds the whole run so far, so 3,
                            // 4, 5, 6 adds 3, 4, 5 and then 3, 4, 5, 6; the distinct call below
                            // removes the repeats.
                            if (runLength >= 3) {
                                int k = (j - runLength) + 2;
                                if (k <= next) {
                                    while (true) {
                                        arrayList.add(mutableList.get(k));
                                        if (k == next) {
                                            break;
                                        } else {
                                            k++;
                                        }
                                    }
                                }
                            }
                        } else {
                            runLength = 1;
                        }
                        j = next;
                    }
                    lightSet.addAll(CollectionsKt.distinct(arrayList));
                    // The LinkedHashSet already holds each value once, so distinct keeps insertion
                    // order; this replaces anything the earlier entries' passes appended to this
                    // entry's list.
                    heBei20Xuan5Entity.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(lightSet)));
                    index = nextIndex;
                }
                // The recycler receives the same list object mutated above, placeholders included.
                activity.getBinding().recycler.setData(entityList);
                // An empty list also triggers a notice toast on top of the empty view's visibility
                // change.
                if (entityList.isEmpty()) {
                    BaseActivity.showNoticeToast();
                    activity.getBinding().emptyView.setVisibility(View.INVISIBLE);
                } else {
                    activity.getBinding().emptyView.setVisibility(View.VISIBLE);
                }
                ((TrendViewModel) activity.serviceLazy.getValue()).getClass();
                return unit;
        }
    }
}
