package app.math;

import android.os.Build;
import android.os.Trace;

import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.base.SdkInitializer;
import app.football.FootballLeague;
import app.football.FootballLeagueList;
import app.football.FootballMatchCard;
import app.football.FootballMatchPage;
import app.charrange.IntRange;
import app.image.LotteryUtils;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

/**
 * Shared helpers of the lottery screens: Kotlin's ranges and coerceIn under the callers' names,
 * state checks, trace names, the small text parsers and formatters, and the local files: the raw
 * trend data and each lottery type's drawn-number history; and the football data readers, whose
 * JSON keys are the field names.
 */
public final class LotteryHelpers {
    private LotteryHelpers() {
    }

    public static int coerceInIntRange(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return coerceInIntRange(value, minimum, maximum);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return coerceInIntRange(value, minimum, maximum);
    }

    public static long coerceInLongRange(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** The value, at most maximum. */
    public static float coerceInFloatRange(float value, float maximum) {
        return Math.min(value, maximum);
    }

    /** The ints from start up to, but not including, end (Kotlin's until). */
    public static IntRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new IntRange(1, 0, 1);
        }
        return new IntRange(start, end - 1, 1);
    }

    public static IntRange rangeUntil(int start, int end) {
        return until(start, end);
    }

    public static IntRange rangeUntilExclusive(int start, int end) {
        return until(start, end);
    }

    /** The text, or fallback when it is null or blank. */
    public static String orDefault(String text, String fallback) {
        return text == null || kotlin.text.StringsKt.isBlank(text) ? fallback : text;
    }

    /**
     * A message's text without the reviewer's note: an approval (type ending "_approved") drops
     * everything from "审核意见" on; other types keep their text.
     */
    public static String stripReviewOpinion(String content, String type) {
        int at = type.endsWith("_approved") ? content.indexOf("审核意见") : -1;
        return at < 0 ? content : content.substring(0, at).trim();
    }

    /** A reviewer's reason as shown: trimmed, without a leading "审核意见：" label. */
    public static String cleanReviewComments(String reason) {
        String text = reason.trim();
        return text.startsWith("审核意见") ? text.substring(4).replaceFirst("^[：:\\s]+", "") : text;
    }

    public static void requireState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** An amount in fen as yuan with two decimals, e.g. 1250 gives "12.50元"; null gives "--". */
    public static String formatYuanAmount(Long fen) {
        if (fen == null) {
            return "--";
        }
        return String.format(Locale.ROOT, "%.2f元", fen.longValue() / 100.0);
    }

    public static String formatYuanAmount(long fen) {
        return formatYuanAmount(Long.valueOf(fen));
    }

    /** Minutes after midnight of an "HH:mm" text, or null when it is not one. */
    public static Integer parseMinutes(String text) {
        String[] parts = text.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        Integer hours = kotlin.text.StringsKt.toIntOrNull(parts[0].trim());
        Integer minutes = kotlin.text.StringsKt.toIntOrNull(parts[1].trim());
        if (hours == null || minutes == null || hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
            return null;
        }
        return hours * 60 + minutes;
    }

    /** Trace section names are limited to 127 characters. */
    public static String truncateTraceName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    public static boolean isTraceEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    /** Keeps the raw trend data of a lottery under its name in the app's files. */
    public static void saveTextToFile(String text, String name) {
        File dir = new File(SdkInitializer.getAppContext().getFilesDir(), "trends");
        dir.mkdirs();
        FilesKt.writeText(new File(dir, name + ".json"), text, Charsets.UTF_8);
    }

    private static File historyFile(String typeId, String suffix) {
        File dir = new File(SdkInitializer.getAppContext().getFilesDir(), "lottery_history");
        dir.mkdirs();
        return new File(dir, typeId + suffix);
    }

    private static JSONObject readJson(File file) {
        if (!file.isFile()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
        } catch (JSONException e) {
            // A damaged file counts as no local data.
            return new JSONObject();
        }
    }

    /**
     * The stored history of a lottery type: "yearMap" (year to the records of that year) and
     * "pulledYears"; empty when nothing is stored yet.
     */
    public static JSONObject loadHistoryJson(String typeId) {
        return readJson(historyFile(typeId, ".json"));
    }

    public static void saveLotteryData(String typeId, JSONObject history) {
        FilesKt.writeText(historyFile(typeId, ".json"), history.toString(), Charsets.UTF_8);
    }

    /** The summary of the stored history: "localLatestIssue" and "localCount". */
    public static JSONObject readLocalState(String typeId) {
        return readJson(historyFile(typeId, ".state.json"));
    }

    /** Writes the summary of this history: its newest issue and its record count. */
    public static void updateLocalSummary(String typeId, JSONObject history) throws JSONException {
        String latest = "";
        int count = 0;
        JSONObject yearMap = history.optJSONObject("yearMap");
        if (yearMap != null) {
            Iterator<String> years = yearMap.keys();
            while (years.hasNext()) {
                JSONArray records = yearMap.optJSONArray(years.next());
                if (records == null) {
                    continue;
                }
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.optJSONObject(i);
                    if (record == null) {
                        continue;
                    }
                    count++;
                    String issue = record.optString("issue");
                    // Issues are numbers of one width per type; a longer one is newer.
                    if (issue.length() > latest.length() || (issue.length() == latest.length() && issue.compareTo(latest) > 0)) {
                        latest = issue;
                    }
                }
            }
        }
        JSONObject state = new JSONObject();
        state.put("localLatestIssue", latest);
        state.put("localCount", count);
        FilesKt.writeText(historyFile(typeId, ".state.json"), state.toString(), Charsets.UTF_8);
    }

    /** One line about the stored history of the type: how many draws and the newest issue. */
    public static String buildHistorySummary(String typeId) {
        JSONObject state = readLocalState(typeId);
        int count = state.optInt("localCount", 0);
        if (count <= 0) {
            return "暂无本地开奖数据";
        }
        return "本地共 " + count + " 期，最新第 " + state.optString("localLatestIssue") + " 期";
    }

    /** Every stored record of the type, newest year first. */
    public static List<HistoryRecord> loadYearRecords(String typeId) {
        ArrayList<HistoryRecord> result = new ArrayList<>();
        JSONObject yearMap = loadHistoryJson(typeId).optJSONObject("yearMap");
        if (yearMap == null) {
            return result;
        }
        ArrayList<String> years = new ArrayList<>();
        Iterator<String> keys = yearMap.keys();
        while (keys.hasNext()) {
            years.add(keys.next());
        }
        Collections.sort(years, Collections.reverseOrder());
        for (String year : years) {
            JSONArray records = yearMap.optJSONArray(year);
            if (records == null) {
                continue;
            }
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.optJSONObject(i);
                if (record != null) {
                    result.add(LotteryUtils.parseHistoryRecord(typeId, record));
                }
            }
        }
        return result;
    }

    /** The data notice of a football response, or "" when there is none. */
    public static String parseNotice(JSONObject data) {
        return data == null ? "" : data.optString("dataNotice", "");
    }

    private static FootballLeague parseLeague(JSONObject json) {
        return new FootballLeague(json.optLong("leagueId"), json.optString("leagueCode"), json.optString("leagueName"),
                json.optString("country"), json.optString("level"), json.optString("logoUrl"), json.optInt("sortNum"),
                json.optInt("status"));
    }

    /** The leagues in data's "items", skipping entries that are not objects. */
    public static FootballLeagueList parseLeagueList(JSONObject data) {
        ArrayList items = new ArrayList();
        JSONArray array = data == null ? null : data.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(parseLeague(item));
                }
            }
        }
        return new FootballLeagueList(parseNotice(data), items);
    }

    public static FootballMatchCard parseMatch(JSONObject json) {
        FootballMatchCard card = new FootballMatchCard(json.optLong("matchId"), json.optString("matchNo"), json.optLong("leagueId"),
                json.optString("leagueName"), json.optLong("homeTeamId"), json.optString("homeTeamName"),
                json.optLong("awayTeamId"), json.optString("awayTeamName"), json.optString("matchTime"),
                json.optInt("matchStatus"), json.optString("matchStatusText"), json.optString("scoreDisplay"),
                json.optString("roundNum"), json.optString("matchLocation"), json.optString("weather"),
                json.optString("temperature"), json.optString("sourcePlatformText"));
        card.seasonName = json.optString("seasonName");
        return card;
    }

    /** One page of matches: "total", "pageNum", "pageSize", "items" and "dataNotice". */
    public static FootballMatchPage parseMatchPage(JSONObject data) {
        ArrayList items = new ArrayList();
        JSONArray array = data == null ? null : data.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(parseMatch(item));
                }
            }
        }
        if (data == null) {
            return new FootballMatchPage(0L, 1, 0, items, "");
        }
        return new FootballMatchPage(data.optLong("total", items.size()), data.optInt("pageNum", 1),
                data.optInt("pageSize", items.size()), items, parseNotice(data));
    }

    /**
     * Refreshes the business-hours summary under a start and an end time field: the range (an end
     * not after the start reads as the next day), the opening length, and the hint that shows while
     * the end time is still tagged business_end_unconfirmed.
     */
    public static void updateTimeSummaryViews(android.widget.EditText startInput, android.widget.EditText endInput,
            android.widget.TextView rangeView, android.widget.TextView durationView, android.widget.TextView hintView) {
        String startText = startInput.getText().toString().trim();
        String endText = endInput.getText().toString().trim();
        Integer start = parseMinutes(startText);
        Integer end = parseMinutes(endText);
        boolean unconfirmed = "business_end_unconfirmed".equals(endInput.getTag());
        hintView.setText("请确认结束时间");
        hintView.setVisibility(unconfirmed ? 0 : 8);
        if (start == null || end == null) {
            rangeView.setText("营业时间待设置");
            durationView.setText("");
            return;
        }
        int duration = end - start;
        // An end not after the start wraps past midnight; equal times mean a full day.
        if (duration <= 0) {
            duration += 1440;
        }
        rangeView.setText(startText + "—" + (end <= start ? "次日" : "") + endText);
        durationView.setText(duration % 60 == 0 ? "共 " + duration / 60 + " 小时"
                : "共 " + duration / 60 + " 小时 " + duration % 60 + " 分钟");
    }

    /**
     * A row of up to three square-cropped thumbnails of a post's images (tagged with the post id and
     * index); a tap hands the image's index to onImageClick.
     */
    public static android.widget.LinearLayout createImageStrip(android.content.Context context, List urls, String postId,
            kotlin.jvm.functions.Function1 onImageClick) {
        android.widget.LinearLayout strip = new android.widget.LinearLayout(context);
        strip.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        int height = Math.round(96 * density);
        int gap = Math.round(6 * density);
        int count = Math.min(urls.size(), 3);
        for (int i = 0; i < count; i++) {
            final int index = i;
            android.widget.ImageView imageView = new android.widget.ImageView(context);
            imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            imageView.setTag("content-post-image-" + postId + "-" + i);
            imageView.setContentDescription("查看第" + (i + 1) + "张图片，共" + urls.size() + "张");
            imageView.setOnClickListener(v -> onImageClick.invoke(index));
            com.bumptech.glide.Glide.with(imageView).load((String) urls.get(i)).centerCrop().into(imageView);
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(0, height, 1.0f);
            if (i > 0) {
                params.setMarginStart(gap);
            }
            strip.addView(imageView, params);
        }
        return strip;
    }

    /**
     * Opens the end time picker of a business-hours pair at the current end (else the start); the
     * picked time fills the end field, confirms it and refreshes the summary (StoreGrowthCallback
     * kind 1).
     */
    public static void showEndTimePicker(android.widget.EditText startInput, android.widget.EditText endInput, android.app.Activity activity,
            android.widget.TextView rangeView, android.widget.TextView durationView, android.widget.TextView hintView) {
        Integer end = parseMinutes(endInput.getText().toString());
        Integer start = parseMinutes(startInput.getText().toString());
        int minutes = end != null ? end : (start != null ? start : 0);
        showTimePickerDialog(activity, "结束时间", null, minutes,
                new app.store.StoreGrowthCallback(endInput, startInput, rangeView, durationView, hintView, 1));
    }

    /** A time picker at minutes (of the day); the chosen time goes to onPicked as minutes. */
    public static void showTimePickerDialog(android.app.Activity activity, String title, String message, int minutes,
            app.callbacks.TransformFunction onPicked) {
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(activity,
                (view, hour, minute) -> onPicked.invoke(hour * 60 + minute), (minutes / 60) % 24, minutes % 60, true);
        dialog.setTitle(title);
        if (message != null) {
            dialog.setMessage(message);
        }
        dialog.show();
    }

    /** The start and end time fields side by side, each with its label. */
    public static android.widget.LinearLayout buildFieldPairRow(
            com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity activity,
            android.widget.EditText startField, android.widget.EditText endField) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(activity);
        row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        android.widget.LinearLayout start = activity.buildLabeledField(startField, "开始时间");
        android.widget.LinearLayout end = activity.buildLabeledField(endField, "结束时间");
        android.widget.LinearLayout.LayoutParams startParams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f);
        android.widget.LinearLayout.LayoutParams endParams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f);
        endParams.setMarginStart(activity.dpToPx(10));
        row.addView(start, startParams);
        row.addView(end, endParams);
        return row;
    }

    /**
     * The bonus range of a plan, in fen: the smallest line bonus and the highest total payout that
     * the bonus calculation finds. Without them the bounds stay null and the note tells why.
     */
    public static app.alvalia.FenRange calculatePrizeEstimate(List groups, app.alvalia.AlvaLiaBetConfig config) {
        app.alvalia.MatchSelectionGroup first = groups.isEmpty() ? null : (app.alvalia.MatchSelectionGroup) groups.get(0);
        boolean north = first != null && "NORTH_SINGLE".equals(first.lotteryTab);
        app.alvalia.LotteryResult result = app.alvalia.OptimizeCalculator.calculateBonus$default(groups, config, null, north, 4);
        if (!result.error.isEmpty()) {
            return new app.alvalia.FenRange(north, null, null, result.error);
        }
        Long minimum = null;
        for (Object item : result.lines) {
            Long bonus = ((app.alvalia.Line) item).bonusFen;
            if (bonus != null && (minimum == null || bonus < minimum)) {
                minimum = bonus;
            }
        }
        return new app.alvalia.FenRange(north, result.maximumFen != null ? minimum : null, result.maximumFen, result.note);
    }
}
