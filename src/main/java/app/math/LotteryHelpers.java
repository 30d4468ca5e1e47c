package app.math;

public final class LotteryHelpers {
}
