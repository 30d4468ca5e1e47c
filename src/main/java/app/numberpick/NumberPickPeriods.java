/*
 * Describes which draws a pick covers: draws to skip first, how many draws to cover, draws to skip
 * between covered ones, a stored reference issue and a verification time. normalized() coerces the
 * numbers into fixed ranges and drops a malformed anchor. previewIssues() and summarize()
 * normalize first and build their Chinese text from the result, while staleWarning() and toJson()
 * read the raw fields. Instances never change; copy() builds a new value from selected fields.
 */
package app.numberpick;

import app.account.ViewUtil;
import app.charrange.IntProgressionIterator;
import app.charrange.IntRange;
import app.check.NullChecks;
import app.collections.CollectionSizeKt;
import app.collections.ListUtils;
import app.text.TextAppender;
import app.math.LotteryHelpers;
import app.store.DataSourceChecks;
import app.store.ValueMapper;
import kotlin.text.StringsKt;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class NumberPickPeriods {
    public final int startOffset;
    public final int count;
    public final int gap;
    public final String anchorIssue;
    public final long verifiedAt;

    /**
     * Bit 1 forces startOffset to 0, bit 2 forces count to 1 and bit 4 forces gap to 0.
     * anchorIssue is always empty and verifiedAt is 0, so mask 31 yields the default plan (0, 1,
     * 0, "", 0) whatever the other arguments are.
     */
    public NumberPickPeriods(int startOffset, int count, int gap, int mask) {
        this((mask & 1) != 0 ? 0 : startOffset, (mask & 2) != 0 ? 1 : count, (mask & 4) != 0 ? 0 : gap, "", 0L);
    }

    public NumberPickPeriods(int startOffset, int count, int gap, String anchorIssue, long verifiedAt) {
        this.startOffset = startOffset;
        this.count = count;
        this.gap = gap;
        this.anchorIssue = anchorIssue;
        this.verifiedAt = verifiedAt;
    }

    /**
     * Bits 1, 2, 4 and 16 keep the source's startOffset, count, gap and verifiedAt instead of the
     * matching argument. anchorIssue always comes from the argument, whatever the mask.
     */
    public static NumberPickPeriods copy(NumberPickPeriods numberPickPeriods, int startOffset, int count, int gap, String anchorIssue, long verifiedAt, int mask) {
        int newStartOffset = (mask & 1) != 0 ? numberPickPeriods.startOffset : startOffset;
        int newCount = (mask & 2) != 0 ? numberPickPeriods.count : count;
        int newGap = (mask & 4) != 0 ? numberPickPeriods.gap : gap;
        long newVerifiedAt = (mask & 16) != 0 ? numberPickPeriods.verifiedAt : verifiedAt;
        return new NumberPickPeriods(newStartOffset, newCount, newGap, anchorIssue, newVerifiedAt);
    }

    /**
     * True for anything beyond the current single draw: offset 0 with count 1 gives false, while
     * offset 2 or count 3 gives true.
     */
    public boolean hasCustomPeriods() {
        return this.startOffset > 0 || this.count > 1;
    }

    public NumberPickPeriods normalized() {
        final int offset = LotteryHelpers.coerceInIntRange(this.startOffset, 0, 20);
        final int rawCount = this.count;
        final int clampedCount = LotteryHelpers.coerceInIntRange(rawCount, 1, 20);
        // A gap only matters between covered draws, so it is zeroed when the raw count is 1 or
        // less. The raw value is tested, so a count of 0, raised to 1 above, also gets gap 0.
        final int clampedGap = rawCount > 1 ? LotteryHelpers.coerceInIntRange(this.gap, 0, 10) : 0;

        Pattern pattern = Pattern.compile("[0-9]{5,9}");
        NullChecks.checkValue(pattern, "compile(...)");

        String anchorIssue = this.anchorIssue;
        NullChecks.checkParameter(anchorIssue, "input");
        // The anchor must consist entirely of 5 to 9 digits. Anything else becomes "", and later
        // blank checks treat that as unverified.
        if (!pattern.matcher(anchorIssue).matches()) {
            anchorIssue = null;
        }
        String str = anchorIssue == null ? "" : anchorIssue;
        // Mask 16 keeps this plan's verifiedAt. For example, (25, 3, 15, "abc") becomes (20, 3,
        // 10, "").
        return copy(this, offset, clampedCount, clampedGap, str, 0L, 16);
    }

    public String previewIssues() {
        NumberPickPeriods normalized = normalized();
        String anchorIssue = normalized.anchorIssue;
        // Without a valid anchor no preview is built, and the text asks the user to confirm the
        // selling issue with the shop owner.
        if (StringsKt.isBlank(anchorIssue)) {
            return "期号未核实，请与店主确认销售期号。";
        }
        // Covered draw i lies startOffset + i·(gap+1) draws after the anchor, for i from 0 below
        // count. For example, offset 1, count 3, gap 1 gives 1, 3, 5.
        IntRange range = LotteryHelpers.rangeUntil(0, normalized.count);
        ArrayList list = new ArrayList(CollectionSizeKt.sizeOrDefault(range));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext) {
            int index = ((IntProgressionIterator) iterator).nextInt();
            list.add(Integer.valueOf((normalized.gap + 1) * index + normalized.startOffset));
        }
        return "以已入库第" + anchorIssue + "期为基准，选择之后第" + ListUtils.joinToString(list, "、", null, null, new ValueMapper(24), 30) + "次开奖。";
    }

    public String summarize() {
        NumberPickPeriods normalized = normalized();

        final String startWith;
        if (normalized.startOffset == 0) {
            startWith = "从本期开始";
        } else {
            startWith = DataSourceChecks.joinWithInt(normalized.startOffset, "跳过", "期开始");
        }

        final String gapStr;
        // A single draw has no spacing part. For example, offset 0, count 3, gap 0 reads "从本期开始 ·
        // 3期 · 连续".
        if (normalized.count <= 1) {
            gapStr = "";
        } else if (normalized.gap == 0) {
            gapStr = " · 连续";
        } else {
            gapStr = DataSourceChecks.joinWithInt(normalized.gap, " · 每次间隔", "期");
        }

        return startWith + " · " + normalized.count + "期" + gapStr;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberPickPeriods)) {
            return false;
        }
        NumberPickPeriods other = (NumberPickPeriods) obj;
        if (this.startOffset != other.startOffset) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.gap != other.gap) {
            return false;
        }
        if (!NullChecks.areEqual(this.anchorIssue, other.anchorIssue)) {
            return false;
        }
        return this.verifiedAt == other.verifiedAt;
    }

    /**
     * Writes the raw, un-normalized fields under the same keys that NumberPickSerializer reads
     * back.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("startOffset", this.startOffset).put("count", this.count).put("gap", this.gap).put("anchorIssue", this.anchorIssue).put("verifiedAt", this.verifiedAt);
    }

    public String staleWarning(String str) {
        NullChecks.checkParameter(str, "latestIssue");
        // Any plan with an offset or several draws gets the generic warning to check start, gap
        // and count, even when its anchor is current.
        if (hasCustomPeriods()) {
            return "注意：此图不是仅用于本期的选号单，请核对起始期、间隔及总期数。";
        }
        String str2 = this.anchorIssue;
        // Warns only when both issues are known and differ, meaning draws have moved on since the
        // record was made. An empty result means no warning.
        if (!StringsKt.isBlank(str2) && !StringsKt.isBlank(str) && !NullChecks.areEqual(str2, str)) {
            return "注意：此记录生成后开奖期次已更新，不要作为当前期直接使用。";
        }
        return "";
    }

    public int hashCode() {
        int h1 = Integer.hashCode(this.startOffset) * 31;
        int h2 = TextAppender.hashWithInt(this.count, h1, 31);
        int h3 = ViewUtil.hashWithString(TextAppender.hashWithInt(this.gap, h2, 31), 31, this.anchorIssue);
        return Long.hashCode(verifiedAt) + h3;
    }

    public String toString() {
        return "NumberPickPeriods(startOffset=" + this.startOffset + ", count=" + this.count + ", gap=" + this.gap + ", anchorIssue=" + this.anchorIssue + ", verifiedAt=" + this.verifiedAt + ")";
    }
}
