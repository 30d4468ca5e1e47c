package app.check;

/** The highest total payout found so far (fen) while the calculator walks result combinations. */
public final class PayoutHolder {
    public long maxPayout;
}
