/*
 * Holds one saved pick record: its tickets, multiplier and append flag, bet count and amount, the
 * branding shown with it, creation and check times, and the period plan.
 * NumberPickSerializer.parseRecord builds it from stored JSON. Every field is final, and equality
 * and hashing cover all sixteen of them.
 */
package app.numberpick;

import app.account.ViewUtil;
import app.check.NullChecks;
import app.text.TextAppender;
import java.util.List;

public final class NumberPickRecord {
    public final String id;
    public final String accountScope;
    public final LotteryType lottery;
    public final List<NumberPickTicket> tickets;
    /**
     * Multiplier. parseRecord coerces it into 1..9999, with 1 as the default.
     */
    public final int fold;
    public final boolean append;
    /**
     * parseRecord uses the stored value and falls back to the sum of the tickets' bet counts only
     * when the key is absent.
     */
    public final long betCount;
    public final long amount;
    public final String brandName;
    public final String brandDomain;
    public final String brandAvatarText;
    public final String brandAvatarUrl;
    public final long createdAt;
    /**
     * The issue the record was last checked against, with checkedAt as its time. parseRecord
     * stores a missing value as an empty string.
     */
    public final String checkedIssue;
    public final long checkedAt;
    public final NumberPickPeriods periods;

    /**
     * Only id, lottery, brandName, brandDomain and brandAvatarUrl are null-checked. equals calls
     * methods directly on accountScope, tickets, brandAvatarText, checkedIssue and periods, so it
     * needs those to be non-null.
     */
    public NumberPickRecord(String id, String accountScope, LotteryType lottery, List tickets, int fold, boolean append, long betCount, long amount, String brandName, String brandDomain, String brandAvatarText, String brandAvatarUrl, long createdAt, String checkedIssue, long checkedAt, NumberPickPeriods numberPickPeriods) {
        NullChecks.checkParameter(id, "id");
        NullChecks.checkParameter(lottery, "lottery");
        NullChecks.checkParameter(brandName, "brandName");
        NullChecks.checkParameter(brandDomain, "brandDomain");
        NullChecks.checkParameter(brandAvatarUrl, "brandAvatarUrl");
        this.id = id;
        this.accountScope = accountScope;
        this.lottery = lottery;
        this.tickets = tickets;
        this.fold = fold;
        this.append = append;
        this.betCount = betCount;
        this.amount = amount;
        this.brandName = brandName;
        this.brandDomain = brandDomain;
        this.brandAvatarText = brandAvatarText;
        this.brandAvatarUrl = brandAvatarUrl;
        this.createdAt = createdAt;
        this.checkedIssue = checkedIssue;
        this.checkedAt = checkedAt;
        this.periods = numberPickPeriods;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberPickRecord)) {
            return false;
        }
        NumberPickRecord numberPickRecord = (NumberPickRecord) obj;
        // Tickets and periods compare through their own equals, so two records match only if every
        // ticket and the whole plan match too.
        return NullChecks.areEqual(this.id, numberPickRecord.id) && this.accountScope.equals(numberPickRecord.accountScope) && this.lottery == numberPickRecord.lottery && this.tickets.equals(numberPickRecord.tickets) && this.fold == numberPickRecord.fold && this.append == numberPickRecord.append && this.betCount == numberPickRecord.betCount && this.amount == numberPickRecord.amount && NullChecks.areEqual(this.brandName, numberPickRecord.brandName) && NullChecks.areEqual(this.brandDomain, numberPickRecord.brandDomain) && this.brandAvatarText.equals(numberPickRecord.brandAvatarText) && NullChecks.areEqual(this.brandAvatarUrl, numberPickRecord.brandAvatarUrl) && this.createdAt == numberPickRecord.createdAt && this.checkedIssue.equals(numberPickRecord.checkedIssue) && this.checkedAt == numberPickRecord.checkedAt && this.periods.equals(numberPickRecord.periods);
    }

    public int hashCode() {
        // Folds the fields in the same order as equals with a multiplier of 31, so equal records
        // give equal hashes.
        int h1 = ViewUtil.hashWithString(this.id.hashCode() * 31, 31, this.accountScope);
        int h2 = (this.lottery.hashCode() + h1) * 31;
        int h3 = (tickets.hashCode() + h2) * 31;
        int h4 = ViewUtil.hashWithBoolean(TextAppender.hashWithInt(fold, h3, 31), 31, this.append);
        int h5 = TextAppender.hashWithLong(betCount, h4, 31);
        int h6 = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(TextAppender.hashWithLong(amount, h5, 31), 31, this.brandName), 31, this.brandDomain), 31, this.brandAvatarText), 31, this.brandAvatarUrl);
        int h7 = ViewUtil.hashWithString(TextAppender.hashWithLong(createdAt, h6, 31), 31, this.checkedIssue);
        return this.periods.hashCode() + TextAppender.hashWithLong(checkedAt, h7, 31);
    }

    public String toString() {
        return "NumberPickRecord(id=" + this.id + ", accountScope=" + this.accountScope + ", lottery=" + this.lottery + ", tickets=" + this.tickets + ", fold=" + this.fold + ", append=" + this.append + ", betCount=" + this.betCount + ", amount=" + this.amount + ", brandName=" + this.brandName + ", brandDomain=" + this.brandDomain + ", brandAvatarText=" + this.brandAvatarText + ", brandAvatarUrl=" + this.brandAvatarUrl + ", createdAt=" + this.createdAt + ", checkedIssue=" + this.checkedIssue + ", checkedAt=" + this.checkedAt + ", periods=" + this.periods + ")";
    }
}
