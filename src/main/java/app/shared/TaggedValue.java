package app.shared;

/**
 * A value with a kind tag and a flag; MerchantPushNotifier keeps a notice's big-text style in one
 * (kind 27, the expanded body in value).
 */
public final class TaggedValue {
    public final int kind;
    public final boolean flag;
    public Object value;

    public TaggedValue(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
