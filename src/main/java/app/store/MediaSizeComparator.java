/*
 * Holds several comparators selected by type. Type 0 orders store posts by a field comparator,
 * then newest time first. Type 1 orders indexes by a value list, ascending in HOT mode and
 * descending otherwise. Type 2 orders indexes by value minus an int offset, largest first. Types 3
 * and 4 defer to another MediaSizeComparator and break ties by Line id. The default, type 5 from
 * the Rational constructor, ranks aspect ratios by how well their fitted rectangle covers a
 * requested one. fitRect reads secondary as the target ratio, so it is only meaningful for
 * instances built by that constructor.
 */
package app.store;

import android.graphics.RectF;
import android.util.Rational;

import app.check.Intrinsics;
import app.entity.EntityFactory;
import app.alvalia.Line;
import app.alvalia.OptimizationMode;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class MediaSizeComparator implements Comparator {
    public final int type;
    public final Object primary;
    public final Object secondary;

    public MediaSizeComparator(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Multiplies the smaller width by the smaller height and ignores position; for rectangles
     * anchored at the origin, as fitRect builds them, that is their overlap. For example, 4x2 and
     * 3x3 give 3*2 = 6.
     */
    public static float overlapArea(RectF rect, RectF other) {
        return (rect.width() < other.width() ? rect.width() : other.width()) * (rect.height() < other.height() ? rect.height() : other.height());
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int result;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.type) {
            case 0:
                int postCompare = ((FieldComparator) primary).compare(left, right);
                if (postCompare != 0) {
                    return postCompare;
                }
                // The right post's time is passed first, so later times sort earlier; an
                // unparsable time counts as 0, which puts such posts last.
                String time = ((StorePost) right).time;
                List items = StoreHomeActivity.ITEMS;
                StoreHomeActivity storeHomeActivity = (StoreHomeActivity) secondary;
                storeHomeActivity.getClass();
                Date rightDate = StoreHomeActivity.parseDate(time);
                Long rightTime = rightDate != null ? Long.valueOf(rightDate.getTime()) : Long.valueOf(0L);
                Date leftDate = StoreHomeActivity.parseDate(((StorePost) left).time);
                // Example: left at 2000 ms and right at 1000 ms compares 1000 with 2000, giving a
                // negative result, so left sorts first.
                return EntityFactory.compareValues(rightTime, leftDate != null ? Long.valueOf(leftDate.getTime()) : Long.valueOf(0L));
            case 1:
                // Types 1 to 4 compare list indexes, not values; the values are looked up in the
                // lists this comparator holds.
                int leftIndex = ((Number) left).intValue();
                OptimizationMode hotMode = OptimizationMode.HOT;
                ArrayList values = (ArrayList) secondary;
                OptimizationMode mode = (OptimizationMode) primary;
                Object leftValue = values.get(leftIndex);
                Intrinsics.checkNotNull(leftValue);
                // outside HOT mode the values are negated to reverse the order
                Comparable leftKey = mode == hotMode ? (Comparable) leftValue : Long.valueOf(-((Number) leftValue).longValue());
                Object rightValue = values.get(((Number) right).intValue());
                Intrinsics.checkNotNull(rightValue);
                Comparable rightKey = mode == hotMode ? (Comparable) rightValue : Long.valueOf(-((Number) rightValue).longValue());
                // Example outside HOT mode: values 5 and 9 become -5 and -9, so the index holding
                // 9 sorts first.
                return EntityFactory.compareValues(leftKey, rightKey);
            case 2:
                // Ranks indexes by list value minus the int array entry, largest first, because
                // right's difference is passed first. An index with 10-4=6 sorts after one with
                // 8-1=7.
                return EntityFactory.compareValues(Double.valueOf(((Number) ((ArrayList) primary).get(((Number) right).intValue())).doubleValue() - ((int[]) secondary)[((Number) right).intValue()]), Double.valueOf(((Number) ((ArrayList) primary).get(((Number) left).intValue())).doubleValue() - ((int[]) secondary)[((Number) left).intValue()]));
            case 3:
                // Types 3 and 4 run the same code: the wrapped comparator decides, and only on a
                // tie do the Line ids at each index settle the order.
                int firstCompare = ((MediaSizeComparator) primary).compare(left, right);
                return firstCompare != 0 ? firstCompare : EntityFactory.compareValues(((Line) ((List) secondary).get(((Number) left).intValue())).id, ((Line) ((List) secondary).get(((Number) right).intValue())).id);
            case 4:
                int nextCompare = ((MediaSizeComparator) primary).compare(left, right);
                return nextCompare != 0 ? nextCompare : EntityFactory.compareValues(((Line) ((List) secondary).get(((Number) left).intValue())).id, ((Line) ((List) secondary).get(((Number) right).intValue())).id);
            default:
                Rational leftRatio = (Rational) left;
                Rational rightRatio = (Rational) right;
                // Equal ratios return 0 at once, without building rectangles.
                if (leftRatio.equals(rightRatio)) {
                    result = 0;
                } else {
                    // Both ratios are fitted into the target ratio's frame, the same way primary
                    // was built from the requested ratio.
                    RectF leftRect = fitRect(leftRatio);
                    RectF rightRect = fitRect(rightRatio);
                    // A ratio covers the request when its fitted rectangle is at least as wide and
                    // as tall as primary.
                    boolean leftCovers = leftRect.width() >= ((RectF) primary).width() && leftRect.height() >= ((RectF) primary).height();
                    boolean rightCovers = rightRect.width() >= ((RectF) primary).width() && rightRect.height() >= ((RectF) primary).height();
                    if (leftCovers && rightCovers) {
                        // When both cover, the smaller area sorts first, so the least oversized
                        // ratio wins; signum keeps the result in -1..1.
                        result = (int) Math.signum((leftRect.width() * leftRect.height()) - (rightRect.width() * rightRect.height()));
                    } else if (leftCovers) {
                        // A covering ratio always sorts before one that does not cover.
                        result = -1;
                    } else {
                        // When neither covers, the larger overlap with the request sorts first,
                        // which is why the difference is negated.
                        result = rightCovers ? 1 : -((int) Math.signum(overlapArea(leftRect, (RectF) primary) - overlapArea(rightRect, (RectF) primary)));
                    }
                }
                return result;
        }
    }

    /**
     * Type 5 constructor: targetRatio defaults to 4:3. secondary is set before fitRect runs
     * because fitRect reads it to build primary from the requested ratio.
     */
    public MediaSizeComparator(Rational rational, Rational targetRatio) {
        this.type = 5;
        if (targetRatio == null) {
            targetRatio = new Rational(4, 3);
        }
        this.secondary = targetRatio;
        this.primary = fitRect(rational);
    }

    public RectF fitRect(Rational rational) {
        Rational target = (Rational) this.secondary;
        // An equal ratio fills the whole target frame; for example, 4:3 in 4:3 gives 4x3.
        if (rational.floatValue() == target.floatValue()) {
            return new RectF(0.0f, 0.0f, target.getNumerator(), target.getDenominator());
        }
        if (rational.floatValue() > target.floatValue()) {
            // A wider ratio keeps the target width and shrinks the height: 16:9 in 4:3 gives width
            // 4 and height 9*4/16 = 2.25.
            return new RectF(0.0f, 0.0f, target.getNumerator(), ((float) rational.getDenominator() * target.getNumerator()) / rational.getNumerator());
        }
        // A taller ratio keeps the target height and shrinks the width: 1:1 in 4:3 gives width
        // 1*3/1 = 3 and height 3.
        return new RectF(0.0f, 0.0f, ((float) rational.getNumerator() * target.getDenominator()) / rational.getDenominator(), target.getDenominator());
    }
}
