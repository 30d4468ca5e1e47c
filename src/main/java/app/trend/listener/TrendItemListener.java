package app.trend.listener;

/**
 * Called when a trend row's title is tapped (TrendItemTitleView passes the tap on); each row of
 * the trends list gets its own.
 */
public interface TrendItemListener {
    void run();
}
