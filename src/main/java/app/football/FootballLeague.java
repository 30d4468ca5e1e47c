/*
 * Holds one league row: its id, code, name, country, level, logo URL, sort order and status, all
 * fixed at construction. equals and hashCode cover all eight fields. Numbers are compared with ==
 * and strings with ObjectChecks.areEqual, so objects that are equal also hash alike.
 */
package app.football;

import app.check.ObjectChecks;

import app.account.ViewUtil;

import app.text.StringFormatter;

import app.text.TextAppender;

public final class FootballLeague {
    public final String country;
    public final String leagueCode;
    public final String leagueName;
    public final long leagueId;
    public final int sortNum;
    public final int status;
    public final String level;
    public final String logoUrl;

    public FootballLeague(long leagueId, String leagueCode, String leagueName, String country, String level,
            String logoUrl, int sortNum, int status) {
        this.leagueId = leagueId;
        this.leagueCode = leagueCode;
        this.leagueName = leagueName;
        this.country = country;
        this.level = level;
        this.logoUrl = logoUrl;
        this.sortNum = sortNum;
        this.status = status;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FootballLeague)) {
            return false;
        }
        FootballLeague football = (FootballLeague) object;
        return this.leagueId == football.leagueId && ObjectChecks.areEqual(this.leagueCode, football.leagueCode) && ObjectChecks.areEqual(this.leagueName, football.leagueName) && ObjectChecks.areEqual(this.country, football.country) && ObjectChecks.areEqual(this.level, football.level) && ObjectChecks.areEqual(this.logoUrl, football.logoUrl) && this.sortNum == football.sortNum && this.status == football.status;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.leagueId;
        // The hash starts from the id's hash times 31, where a zero id contributes 0. Each string
        // field, from leagueCode to logoUrl, is then folded in through ViewUtil.hashWithString
        // with 31. If a field is added, keep this order in step with equals.
        int kDocId = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString((j != 0 ? Long.hashCode(j) : 0) * 31, 31, this.leagueCode), 31, this.leagueName), 31, this.country), 31, this.level), 31, this.logoUrl);
        // sortNum is folded in through TextAppender.hashWithInt, and status is added last with no
        // further multiply.
        return Integer.hashCode(this.status) + TextAppender.hashWithInt(this.sortNum, kDocId, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("FootballLeague(leagueId=");
        sb.append(this.leagueId);
        sb.append(", leagueCode=");
        sb.append(this.leagueCode);
        sb.append(", leagueName=");
        sb.append(this.leagueName);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", logoUrl=");
        sb.append(this.logoUrl);
        sb.append(", sortNum=");
        sb.append(this.sortNum);
        sb.append(", status=");
        // The output has the form FootballLeague(leagueId=5, leagueCode=..., ..., status=1), and
        // the helper appends the closing bracket.
        return StringFormatter.appendIntWithSuffix(sb, this.status, ")");
    }
}
