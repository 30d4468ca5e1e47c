package app.store;

import android.text.Editable;
import android.text.Spanned;
import android.util.Rational;

import app.alvalia.AlvaLiaMatch;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
    public final int key;
    public final Object source;

    public SortComparator(int keyMod, Object categoryOrder) {
        this.key = keyMod;
        this.source = categoryOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // key selects the ordering, and source holds whatever that ordering needs.
        switch (this.key) {
            case 0: {
                // Keys missing from the order list sort last.
                List list = (List) this.source;
                // Two keys that are both missing map to MAX_VALUE and compare equal.
                int index = list.indexOf(((StoreService) obj).featureKey);
                int index2 = list.indexOf(((StoreService) obj2).featureKey);
                return ComparisonsKt.compareValues(Integer.valueOf(index < 0 ? Integer.MAX_VALUE : index),
                        Integer.valueOf(index2 < 0 ? Integer.MAX_VALUE : index2));
            }
            case 1: {
                int compare = ((SortComparator) this.source).compare(obj, obj2);
                // Ties from the wrapped comparator fall back to SERVICE_ORDER, with unknown keys
                // last.
                if (compare == 0) {
                    List list = StoreHomeActivity.SERVICE_ORDER;
                    int index = list.indexOf(((StoreService) obj).featureKey);
                    int index2 = list.indexOf(((StoreService) obj2).featureKey);
                    compare = ComparisonsKt.compareValues(Integer.valueOf(index < 0 ? Integer.MAX_VALUE : index),
                            Integer.valueOf(index2 < 0 ? Integer.MAX_VALUE : index2));
                }
                return compare;
            }
            case 2: {
                int compare = ((MediaSizeComparator) this.source).compare(obj, obj2);
                // The rank tie-break passes its operands in reverse order compared with the other
                // cases, which inverts the rank ordering.
                return compare == 0 ? ComparisonsKt.compareValues(((StorePost) obj2).rank, ((StorePost) obj).rank) : compare;
            }
            case 3: {
                Spanned spanned = (Editable) this.source;
                // Orders spans by where they start in the text.
                return ComparisonsKt.compareValues(Integer.valueOf(spanned.getSpanStart(obj)), Integer.valueOf(spanned.getSpanStart(obj2)));
            }
            case 4: {
                PostEditorForm builder = (PostEditorForm) this.source;
                Integer start = builder.editor.getText().getSpanStart((MediaImageSpan) obj);
                return ComparisonsKt.compareValues(start, Integer.valueOf(builder.editor.getText().getSpanStart((MediaImageSpan) obj2)));
            }
            case 5: {
                AlvaLiaMatch match = (AlvaLiaMatch) obj;
                ((AlvaLiaHomeActivity) this.source).getClass();
                // Orders matches by match time, using the stop time when the match time is blank.
                String name = StringsKt.isBlank(match.matchTime) ? match.stopTime : match.matchTime;
                AlvaLiaMatch match2 = (AlvaLiaMatch) obj2;
                return ComparisonsKt.compareValues(name, StringsKt.isBlank(match2.matchTime) ? match2.stopTime : match2.matchTime);
            }
            case 6: {
                int compare = ((java.util.Comparator) this.source).compare(obj, obj2);
                // Ties fall back to the match number.
                return compare == 0 ? ComparisonsKt.compareValues(((AlvaLiaMatch) obj).matchNo, ((AlvaLiaMatch) obj2).matchNo) : compare;
            }
            case 7: {
                // Closer aspect ratio to the target sorts first.
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                Rational target = (Rational) this.source;
                float value = rational.floatValue();
                float targetValue = target.floatValue();
                // Closeness is in (0, 1], where 1 is an exact match. With a target of 4/3 (1.333),
                // 3/2 gives 0.889 and 16/9 gives 0.75, so 3/2 comes first.
                float ratio = value > targetValue ? targetValue / value : value / targetValue;
                float value2 = rational2.floatValue();
                float targetValue2 = target.floatValue();
                // Operands are reversed so that the larger closeness sorts first.
                return Float.compare(value2 > targetValue2 ? targetValue2 / value2 : value2 / targetValue2, ratio);
            }
            default: {
                // Ties fall back to getDistanceFromLatest.
                int compare = ((app.alvalia.SortComparator) this.source).compare(obj, obj2);
                return compare == 0
                        ? ComparisonsKt.compareValues(Integer.valueOf(((app.history.HistoryMatch) obj).record.getDistanceFromLatest()),
                        Integer.valueOf(((app.history.HistoryMatch) obj2).record.getDistanceFromLatest())) : compare;
            }
        }
    }
}
