/*
 * Walks a list of work specs and, for each one, gathers its id, worker class name, an optional
 * system id, its state name and two comma-joined query results keyed by the id. It then assembles
 * them into one tab-separated line that starts with a newline. Both databases are queried once per
 * spec.
 */
package app.diagnostics;

import app.collections.ListUtils;
import app.functions.IdQuery;
import work.Loader;
import app.math.LotteryHelpers;
import app.work.DismissListener;
import app.work.IdInfo;
import app.work.OptimizeCalculator;
import app.work.PlanSummary;

import kotlin.jvm.internal.Intrinsics;

import u1.j_2;

import java.util.Iterator;
import java.util.List;

public abstract class WorkSpecDiagnostics {
    public static final int MARKER;

    static {
        MARKER = 0;
        String tag = Loader.tagWithPrefix("DiagnosticsWrkr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(...)");
    }

    public static final void dumpWorkSpecs(
            PlanSummary planSummary,
            DismissListener dismissListener,
            j_2 systemIdInfoDao,
            List<OptimizeCalculator> workSpecs) {

        // Specs are handled in list order; an empty list makes no lookups or queries.
        Iterator<OptimizeCalculator> iterator = workSpecs.iterator();
        while (iterator.hasNext()) {

            OptimizeCalculator store = iterator.next();
            IdInfo info = systemIdInfoDao.a(
                    LotteryHelpers.toDisplayModel(store)
            );
            // A null lookup result leaves systemId null, and StringBuilder.append(Object) then
            // writes the text "null" in that column.
            Integer systemId = info != null ? Integer.valueOf(info.systemId) : null;

            String id = store.id;
            // Query results from planSummary.database for IdQuery(id, 9) are joined with "," as
            // the separator argument; the dismiss column repeats this with IdQuery(id, 21) against
            // dismissListener.database.
            String plan = ListUtils.joinToString(
                    (List) LotteryHelpers.performQuery(planSummary.database, true, false, new IdQuery(id, 9)),
                    ",", null, null, null, 62);
            String dismiss = ListUtils.joinToString(
                    (List) LotteryHelpers.performQuery(dismissListener.database, true, false, new IdQuery(id, 21)),
                    ",", null, null, null, 62);

            // The line is built but not written anywhere.
            new StringBuilder("\n").append(id)
                    .append("\t ").append(store.workerClassName)
                    .append("\t ").append(systemId)
                    .append("\t ").append(store.state.name())
                    .append("\t ").append(plan)
                    .append("\t ").append(dismiss)
                    .append('\t');
        }

    }
}
