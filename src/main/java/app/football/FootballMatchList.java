package app.football;

import java.util.ArrayList;

/**
 * One page of football matches as the home screen reads it: the match cards in answer order and
 * the data notice that came with them.
 */
public final class FootballMatchList {
    public final ArrayList matches;
    public final String dataNotice;

    public FootballMatchList(ArrayList matches, String dataNotice) {
        this.matches = matches;
        this.dataNotice = dataNotice;
    }
}
