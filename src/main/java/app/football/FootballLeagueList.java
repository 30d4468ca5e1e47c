/*
 * Pairs the parsed league entries with a data-notice text. Equality, hash and text form all use
 * both fields.
 */
package app.football;

import java.util.ArrayList;

import app.text.TextAppender;

public final class FootballLeagueList {
    public final String dataNotice;
    public final ArrayList items;

    public FootballLeagueList(String str, ArrayList items) {
        this.items = items;
        this.dataNotice = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FootballLeagueList)) {
            return false;
        }
        FootballLeagueList football = (FootballLeagueList) object;
        // Both fields are dereferenced directly, so equals and hashCode need non-null items and a
        // non-null dataNotice.
        return this.items.equals(football.items) && this.dataNotice.equals(football.dataNotice);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is the items' hash times 31, plus the notice's hash.
        return this.dataNotice.hashCode() + (this.items.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return TextAppender.appendWithSuffix(new StringBuilder("FootballLeagueList(items=").append(this.items).append(", dataNotice="), this.dataNotice, ")");
    }
}
