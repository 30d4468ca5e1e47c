/*
 * Holds one match row: match, league and team ids and names, time, numeric status and status text,
 * score, round, location, weather, temperature and source text, plus a mutable season name.
 * equals, hashCode and toString cover the 17 constructor fields and leave seasonName out. Two
 * cards that differ only in season are therefore equal and hash alike. The home screen handler
 * reads the names, time, status text, score, round, location and number to build each card.
 */
package app.football;

import app.check.ObjectChecks;

import app.account.ViewUtil;

import app.text.TextAppender;

public final class FootballMatchCard {
    public final String awayTeamName;
    public final String homeTeamName;
    public final String leagueName;
    public final String matchNo;
    public final String matchTime;
    /**
     * hashCode calls hashCode on this field directly, so hashing needs it non-null. The other
     * strings go through ViewUtil.hashWithString instead.
     */
    public final String sourcePlatformText;
    public final long matchId;
    public final long leagueId;
    public final long homeTeamId;
    public final long awayTeamId;
    /**
     * This numeric status sits alongside matchStatusText; the home screen shows only the text.
     */
    public final int matchStatus;
    public final String matchStatusText;
    public final String scoreDisplay;
    public final String roundNum;
    public final String matchLocation;
    public final String weather;
    public final String temperature;
    /** The match's season, set by the parser when the answer carries one. */
    public String seasonName;

    public FootballMatchCard(long matchId, String matchNo, long leagueId, String leagueName, long homeTeamId,
            String homeTeamName, long awayTeamId, String awayTeamName, String matchTime, int matchStatus,
            String matchStatusText, String scoreDisplay, String roundNum, String matchLocation, String weather,
            String temperature, String sourcePlatformText) {
        this.matchId = matchId;
        this.matchNo = matchNo;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
        this.homeTeamId = homeTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamId = awayTeamId;
        this.awayTeamName = awayTeamName;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.matchStatusText = matchStatusText;
        this.scoreDisplay = scoreDisplay;
        this.roundNum = roundNum;
        this.matchLocation = matchLocation;
        this.weather = weather;
        this.temperature = temperature;
        this.sourcePlatformText = sourcePlatformText;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FootballMatchCard)) {
            return false;
        }
        FootballMatchCard football = (FootballMatchCard) object;
        // Long and int fields are compared with == and strings with ObjectChecks.areEqual, in
        // constructor order. The first mismatch ends the check.
        return this.matchId == football.matchId && ObjectChecks.areEqual(this.matchNo, football.matchNo) && this.leagueId == football.leagueId && ObjectChecks.areEqual(this.leagueName, football.leagueName) && this.homeTeamId == football.homeTeamId && ObjectChecks.areEqual(this.homeTeamName, football.homeTeamName) && this.awayTeamId == football.awayTeamId && ObjectChecks.areEqual(this.awayTeamName, football.awayTeamName) && ObjectChecks.areEqual(this.matchTime, football.matchTime) && this.matchStatus == football.matchStatus && ObjectChecks.areEqual(this.matchStatusText, football.matchStatusText) && ObjectChecks.areEqual(this.scoreDisplay, football.scoreDisplay) && ObjectChecks.areEqual(this.roundNum, football.roundNum) && ObjectChecks.areEqual(this.matchLocation, football.matchLocation) && ObjectChecks.areEqual(this.weather, football.weather) && ObjectChecks.areEqual(this.temperature, football.temperature) && ObjectChecks.areEqual(this.sourcePlatformText, football.sourcePlatformText);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is built by passing a running int through one helper call per field, in
        // constructor order, with 31 given to each. The first step is Long.hashCode(matchId) times
        // 31.
        int kDocId = ViewUtil.hashWithString(Long.hashCode(this.matchId) * 31, 31, this.matchNo);
        int kDocId2 = ViewUtil.hashWithString(TextAppender.hashWithLong(this.leagueId, kDocId, 31), 31, this.leagueName);
        int kDocId3 = ViewUtil.hashWithString(TextAppender.hashWithLong(this.homeTeamId, kDocId2, 31), 31, this.homeTeamName);
        // Read the nesting inside-out: awayTeamId, awayTeamName, matchTime and matchStatus, then
        // the remaining strings up to temperature. sourcePlatformText's hash is added last.
        return this.sourcePlatformText.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(TextAppender.hashWithInt(this.matchStatus, ViewUtil.hashWithString(ViewUtil.hashWithString(TextAppender.hashWithLong(this.awayTeamId, kDocId3, 31), 31, this.awayTeamName), 31, this.matchTime), 31), 31, this.matchStatusText), 31, this.scoreDisplay), 31, this.roundNum), 31, this.matchLocation), 31, this.weather), 31, this.temperature);
    }

    @Override // java.lang.Object
    public String toString() {
        // The output lists every constructor field as name=value, for example
        // FootballMatchCard(matchId=1, matchNo=..., ..., sourcePlatformText=...). seasonName is
        // not printed.
        StringBuilder sb = new StringBuilder("FootballMatchCard(matchId=");
        sb.append(this.matchId);
        sb.append(", matchNo=");
        sb.append(this.matchNo);
        sb.append(", leagueId=");
        sb.append(this.leagueId);
        sb.append(", leagueName=");
        sb.append(this.leagueName);
        sb.append(", homeTeamId=");
        sb.append(this.homeTeamId);
        sb.append(", homeTeamName=");
        sb.append(this.homeTeamName);
        sb.append(", awayTeamId=");
        sb.append(this.awayTeamId);
        sb.append(", awayTeamName=");
        sb.append(this.awayTeamName);
        sb.append(", matchTime=");
        sb.append(this.matchTime);
        sb.append(", matchStatus=");
        sb.append(this.matchStatus);
        sb.append(", matchStatusText=");
        sb.append(this.matchStatusText);
        sb.append(", scoreDisplay=");
        sb.append(this.scoreDisplay);
        sb.append(", roundNum=");
        sb.append(this.roundNum);
        sb.append(", matchLocation=");
        sb.append(this.matchLocation);
        sb.append(", weather=");
        sb.append(this.weather);
        sb.append(", temperature=");
        sb.append(this.temperature);
        sb.append(", sourcePlatformText=");
        return TextAppender.appendWithSuffix(sb, this.sourcePlatformText, ")");
    }
}
