package R0;

/** Small functions, by kind; kinds 5 and 8 turn one byte of a digest into two lowercase hex digits. */
public final class y_2 implements C5.l_2 {
    public final int a;

    public y_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 5:
            case 8:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("No function of kind " + this.a);
        }
    }
}
