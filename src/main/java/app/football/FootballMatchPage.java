/*
 * Holds one page of football matches: the total count, the page number and size, the page's items
 * and a data notice. Equality covers all five fields. LotteryHelpers.parseMatchPage returns it,
 * and FootballModelInfoCallback reads its total and dataNotice.
 */
package app.football;

import app.text.TextAppender;

import java.util.ArrayList;

public final class FootballMatchPage {
    public final long total;
    public final int pageNum;
    public final int pageSize;
    /**
     * Stored by reference, so later changes to this list show through this page and through its
     * equals and hashCode.
     */
    public final ArrayList items;
    public final String dataNotice;

    public FootballMatchPage(long total, int pageNum, int pageSize, ArrayList items, String dataNotice) {
        this.total = total;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.items = items;
        this.dataNotice = dataNotice;
    }

    /**
     * Compares all five fields. items and dataNotice are dereferenced, so neither may be null when
     * the page is compared with another page.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FootballMatchPage)) {
                return false;
            }
            FootballMatchPage other = (FootballMatchPage) obj;
            if (this.total != other.total || this.pageNum != other.pageNum || this.pageSize != other.pageSize || !this.items.equals(other.items) || !this.dataNotice.equals(other.dataNotice)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes the same five fields as equals, in order, with multiplier 31, so equal pages hash
     * alike. Like equals, it needs non-null items and dataNotice.
     */
    public final int hashCode() {
        return this.dataNotice.hashCode() + ((this.items.hashCode() + TextAppender.mixHash(this.pageSize, TextAppender.mixHash(this.pageNum, Long.hashCode(this.total) * 31, 31), 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FootballMatchPage(total=");
        sb.append(this.total);
        sb.append(", pageNum=");
        sb.append(this.pageNum);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", dataNotice=");
        return TextAppender.appendClosing(sb, this.dataNotice, ")");
    }
}
