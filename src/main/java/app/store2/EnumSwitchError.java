package app.store2;

/**
 * Unchecked error of two kinds: 7 is thrown where a switch over an enum or sealed type meets a
 * value none of its branches covers; 5 wraps a failure while creating a startup component.
 */
public final class EnumSwitchError extends RuntimeException {
    public final int kind;

    public EnumSwitchError(int kind) {
        this.kind = kind;
    }

    public EnumSwitchError(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
