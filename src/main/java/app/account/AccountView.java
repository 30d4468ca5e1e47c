package app.account;

/** Hash-code step for an int field: (seed + value) * multiplier. */
public final class AccountView {
    private AccountView() {
    }

    public static int sign(int value, int seed, int multiplier) {
        return (value + seed) * multiplier;
    }
}
