package app.alvalia;

/** A row of the sports match list: TopHeaderState, DayHeader, MatchItem or EmptyItem. */
public abstract class ListItem {
}
