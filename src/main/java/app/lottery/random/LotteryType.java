/*
 * The two lottery kinds the random-ten screen can switch between.
 */
package app.lottery.random;

public enum LotteryType {
    DLT,
    SSQ;
}
