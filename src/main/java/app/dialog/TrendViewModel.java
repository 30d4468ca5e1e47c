package app.dialog;

/**
 * The data source each trend screen keeps in a lazy field. Its request methods were inlined into
 * the screens, which ask RequestHelper for the trend paths themselves; the screens only make one
 * and read it back.
 */
public final class TrendViewModel {
}
