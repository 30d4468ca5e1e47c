package app.collections;

/** MapUtils under the name LotteryCalc uses. */
public final class MapsExt extends MapUtils {
    private MapsExt() {
    }
}
