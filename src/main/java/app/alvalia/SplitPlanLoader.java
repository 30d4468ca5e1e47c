/*
 * Supplies data for the split screen, chosen by kind. Kind 0 reads the intent extras. Any other
 * kind parses the plan JSON in the traditional_split_plan extra into a TraditionalSplitPlan. The
 * parsing is strict: required fields use get methods that throw, and broken size limits throw
 * IllegalArgumentException. Every throwable passes through sneakyThrow, so callers receive the
 * original exception.
 */
package app.alvalia;

import android.app.Activity;

import app.callbacks.ResultSupplier;
import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;
import app.check.Intrinsics;
import app.collections.CollectionSizeKt;
import app.common.util.IntentExtras;
import app.math.LotteryHelpers;

import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballSplitActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplitPlanLoader implements ResultSupplier {
    public final int kind;
    public final TraditionalFootballSplitActivity activity;

    public SplitPlanLoader(TraditionalFootballSplitActivity traditionalFootballSplitActivity, int i) {
        this.kind = i;
        this.activity = traditionalFootballSplitActivity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        try {
            Activity activity = this.activity;
            switch (this.kind) {
                case 0: {
                    int i = TraditionalFootballSplitActivity.CLASS_MARKER;
                    return IntentExtras.fromIntent(activity.getIntent());
                }
                default: {
                    int i = TraditionalFootballSplitActivity.CLASS_MARKER;
                    String planJson = activity.getIntent().getStringExtra("traditional_split_plan");
                    // A missing extra becomes empty text. That text then fails JSON parsing, so
                    // the method throws instead of returning null.
                    if (planJson == null) {
                        planJson = "";
                    }
                    // Text longer than 100000 characters is rejected before any parsing starts.
                    if (planJson.length() > 100000) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    JSONObject plan = new JSONObject(planJson);
                    JSONArray matchesArray = plan.getJSONArray("matches");
                    int matchCount = matchesArray.length();
                    // A plan must have from 4 to 14 matches. Fewer than 4, or 15 or more, throws.
                    if (4 > matchCount || matchCount >= 15) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String type = plan.getString("type");
                    Intrinsics.checkNotNullExpressionValue(type, "getString(...)");
                    String mode = plan.getString("mode");
                    Intrinsics.checkNotNullExpressionValue(mode, "getString(...)");
                    String issue = plan.getString("issue");
                    Intrinsics.checkNotNullExpressionValue(issue, "getString(...)");
                    int fold = plan.getInt("fold");
                    IntProgression matchIndices = LotteryHelpers.until(0, matchesArray.length());
                    ArrayList matches = new ArrayList(CollectionSizeKt.sizeOf(matchIndices));
                    Iterator matchIterator = matchIndices.iterator();
                    while (((IntProgressionIterator) matchIterator).hasNext) {
                        JSONObject matchObject = matchesArray.getJSONObject(((IntProgressionIterator) matchIterator).nextInt());
                        JSONArray picksArray = matchObject.getJSONArray("picks");
                        int pickCount = picksArray.length();
                        // Each match must have one or two picks.
                        if (1 > pickCount || pickCount >= 3) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        int position = matchObject.getInt("position");
                        String home = matchObject.getString("home");
                        Intrinsics.checkNotNullExpressionValue(home, "getString(...)");
                        String away = matchObject.getString("away");
                        Intrinsics.checkNotNullExpressionValue(away, "getString(...)");
                        IntProgression pickIndices = LotteryHelpers.until(0, picksArray.length());
                        ArrayList picks = new ArrayList(CollectionSizeKt.sizeOf(pickIndices));
                        Iterator pickIterator = pickIndices.iterator();
                        while (((IntProgressionIterator) pickIterator).hasNext) {
                            JSONObject pickObject = picksArray.getJSONObject(((IntProgressionIterator) pickIterator).nextInt());
                            JSONArray valuesArray = pickObject.getJSONArray("values");
                            int valueCount = valuesArray.length();
                            // Each pick may hold 0 to 4 values. A length is never negative, so
                            // only 5 or more values fails.
                            if (valueCount < 0 || valueCount >= 5) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            String label = pickObject.getString("label");
                            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                            IntProgression valueIndices = LotteryHelpers.until(0, valuesArray.length());
                            ArrayList values = new ArrayList(CollectionSizeKt.sizeOf(valueIndices));
                            Iterator valueIterator = valueIndices.iterator();
                            while (((IntProgressionIterator) valueIterator).hasNext) {
                                values.add(valuesArray.getString(((IntProgressionIterator) valueIterator).nextInt()));
                            }
                            picks.add(new TraditionalSplitPosition(label, values));
                        }
                        // Matches keep their JSON order. position is read from each object, not
                        // taken from the array index.
                        matches.add(new TraditionalSplitMatch(position, home, away, picks));
                    }
                    return new TraditionalSplitPlan(type, mode, issue, fold, matches);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. This throw only satisfies the compiler, and the original
            // throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
