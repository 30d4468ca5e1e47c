/*
 * Turns a JSON payload of traditional football lottery tabs into TraditionalTab objects and keeps
 * only the sfc, bqc and jqc types. It also supplies helpers for each type. parseTabs walks tabs,
 * then issues, then matches, and skips any array entry that is not an object. issueCount gives the
 * number of matches each type expects, and parseTabs uses it to set the complete flag.
 * buildOptions gives one match's betting positions and choices, and toRows flattens an issue's
 * matches into string rows. Every method is static, and the only shared state is the fixed list of
 * supported types.
 */
package app.alvalia;

import app.account.ViewUtil;
import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;
import app.check.Intrinsics;
import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.math.LotteryHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AlvaLiaParser {
    /**
     * parseTabs drops every tab whose type is not in this list. The three entries are the same
     * types that issueCount and buildOptions recognise.
     */
    public static final List SUPPORTED_TYPES = CollectionUtils.arrayToList(new String[]{"sfc", "bqc", "jqc"});

    /**
     * Returns the number of matches an issue of this type must hold: 14 for sfc, 6 for bqc, 4 for
     * jqc and 0 for any other string.
     */
    public static int issueCount(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        int hashCode = type.hashCode();
        // Switches on the string hash first and then confirms with equals. A different string that
        // happens to share one of these hashes still returns 0.
        if (hashCode != 97780) {
            if (hashCode != 105468) {
                if (hashCode == 113776 && type.equals("sfc")) {
                    return 14;
                }
            } else if (type.equals("jqc")) {
                return 4;
            }
        } else if (type.equals("bqc")) {
            return 6;
        }
        return 0;
    }

    /**
     * Builds one four-element row per match, in issue order: id, position as text, home team, away
     * team. An issue with no matches gives an empty list.
     */
    public static final ArrayList toRows(TraditionalIssue issue) {
        Iterable matches = issue.matches;
        ArrayList rows = new ArrayList(CollectionSizeKt.sizeOf(matches));
        Iterator it = matches.iterator();
        while (it.hasNext()) {
            TraditionalMatch m = (TraditionalMatch) it.next();
            rows.add(CollectionUtils.arrayToList(new String[]{m.id, String.valueOf(m.position), m.homeTeam, m.awayTeam}));
        }
        return rows;
    }

    /**
     * The constructor throws JSONException only when the whole text is not a JSON object. Missing
     * or mistyped fields inside fall back to empty lists or to the opt defaults.
     */
    public static List parseTabs(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject data = root.optJSONObject("data");
        // Tabs are accepted either under a data object or at the root. When a data object is
        // present, only it is searched.
        JSONArray tabsArray = (data != null ? data : root).optJSONArray("tabs");
        List empty = EmptyList.INSTANCE;
        if (tabsArray == null) {
            return empty;
        }
        IntProgression tabIndices = LotteryHelpers.until(0, tabsArray.length());
        ArrayList tabs = new ArrayList();
        Iterator tabIterator = tabIndices.iterator();
        while (((IntProgressionIterator) tabIterator).hasNext) {
            JSONObject tabObject = tabsArray.optJSONObject(((IntProgressionIterator) tabIterator).nextInt());
            TraditionalTab tab;
            if (tabObject != null) {
                String type = tabObject.optString("type");
                // optString returns an empty string for a missing type, and that is not in the
                // supported list, so such tabs are skipped.
                if (SUPPORTED_TYPES.contains(type)) {
                    JSONArray issuesArray = tabObject.optJSONArray("issues");
                    List issues;
                    if (issuesArray == null) {
                        issues = empty;
                    } else {
                        IntProgression issueIndices = LotteryHelpers.until(0, issuesArray.length());
                        ArrayList parsedIssues = new ArrayList();
                        Iterator issueIterator = issueIndices.iterator();
                        while (((IntProgressionIterator) issueIterator).hasNext) {
                            JSONObject issueObject = issuesArray.optJSONObject(((IntProgressionIterator) issueIterator).nextInt());
                            TraditionalIssue issue;
                            if (issueObject == null) {
                                issue = null;
                            } else {
                                JSONArray matchesArray = issueObject.optJSONArray("matches");
                                List matches;
                                if (matchesArray == null) {
                                    matches = empty;
                                } else {
                                    IntProgression matchIndices = LotteryHelpers.until(0, matchesArray.length());
                                    ArrayList parsedMatches = new ArrayList();
                                    Iterator matchIterator = matchIndices.iterator();
                                    while (((IntProgressionIterator) matchIterator).hasNext) {
                                        JSONObject matchObject = matchesArray.optJSONObject(((IntProgressionIterator) matchIterator).nextInt());
                                        TraditionalMatch match;
                                        if (matchObject == null) {
                                            match = null;
                                        } else {
                                            String id = matchObject.optString("id");
                                            Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                                            int position = matchObject.optInt("position");
                                            String leagueName = matchObject.optString("leagueName");
                                            String homeTeam = ViewUtil.optStringChecked(leagueName, "optString(...)", matchObject, "homeTeam", "optString(...)");
                                            String awayTeam = matchObject.optString("awayTeam");
                                            String matchTime = ViewUtil.optStringChecked(awayTeam, "optString(...)", matchObject, "matchTime", "optString(...)");
                                            String result = matchObject.optString("result");
                                            Intrinsics.checkNotNullExpressionValue(result, "optString(...)");
                                            match = new TraditionalMatch(id, position, leagueName, homeTeam, awayTeam, matchTime, result);
                                        }
                                        if (match != null) {
                                            parsedMatches.add(match);
                                        }
                                    }
                                    matches = parsedMatches;
                                }
                                String issueName = issueObject.optString("issue");
                                Intrinsics.checkNotNullExpressionValue(issueName, "optString(...)");
                                long startAt = issueObject.optLong("startAt");
                                long endAt = issueObject.optLong("endAt");
                                String endTime = issueObject.optString("endTime");
                                Intrinsics.checkNotNullExpressionValue(endTime, "optString(...)");
                                boolean complete;
                                // An issue is complete only if the server flags it and it has
                                // exactly the expected number of parsed matches. For example, a
                                // bqc issue flagged complete with 5 usable matches gets false
                                // because 5 is not 6.
                                if (issueObject.optBoolean("complete")) {
                                    int size = matches.size();
                                    Intrinsics.checkNotNull(type);
                                    complete = size == issueCount(type);
                                } else {
                                    complete = false;
                                }
                                issue = new TraditionalIssue(issueName, startAt, endAt, endTime, complete, matches);
                            }
                            if (issue != null) {
                                parsedIssues.add(issue);
                            }
                        }
                        issues = parsedIssues;
                    }
                    Intrinsics.checkNotNull(type);
                    String title = tabObject.optString("title");
                    Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                    long receivedAt = tabObject.optLong("receivedAt");
                    // stale defaults to true when the field is absent. A tab counts as fresh only
                    // if the payload says so explicitly.
                    boolean stale = tabObject.optBoolean("stale", true);
                    tab = new TraditionalTab(type, title, receivedAt, stale, issues);
                } else {
                    tab = null;
                }
            } else {
                tab = null;
            }
            if (tab != null) {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    /**
     * Gives the betting positions for one match, each keyed from the match id. sfc gets a single
     * full-time position with choices 3, 1 and 0. bqc gets half-time and full-time positions keyed
     * id:half and id:full. jqc gets home and away goal positions with choices 0, 1, 2 and 3+.
     * Unknown types get an empty list.
     */
    public static List buildOptions(String type, TraditionalMatch m) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(m, "m");
        String id = m.id;
        int hashCode = type.hashCode();
        if (hashCode != 97780) {
            if (hashCode != 105468) {
                if (hashCode == 113776 && type.equals("sfc")) {
                    // sfc has only one position per match, so its key is the bare match id with no
                    // suffix.
                    return com.bumptech.glide.e_2.I(new TraditionalPosition(id, "全场", CollectionUtils.arrayToList(new String[]{"3", "1", "0"})));
                }
            } else if (type.equals("jqc")) {
                List listOf = CollectionUtils.arrayToList(new TraditionalPosition[]{new TraditionalPosition(id + ":home", "主队进球", CollectionUtils.arrayToList(new String[]{"0", "1", "2", "3+"})), new TraditionalPosition(id + ":away", "客队进球", CollectionUtils.arrayToList(new String[]{"0", "1", "2", "3+"}))});
                return listOf;
            }
        } else if (type.equals("bqc")) {
            List listOf2 = CollectionUtils.arrayToList(new TraditionalPosition[]{new TraditionalPosition(id + ":half", "半场", CollectionUtils.arrayToList(new String[]{"3", "1", "0"})), new TraditionalPosition(id + ":full", "全场", CollectionUtils.arrayToList(new String[]{"3", "1", "0"}))});
            return listOf2;
        }
        return EmptyList.INSTANCE;
    }
}
