/*
 * Holds one draw: a required meta text plus front and back number lists, compared and hashed by
 * value.
 */
package app.lottery3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LotteryDraw {
    public final String meta;
    public final Object front;
    public final Object back;

    public LotteryDraw(String meta, List front, List back) {
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.meta = meta;
        this.front = front;
        this.back = back;
    }

    /**
     * meta is compared null-safely, but front.equals and back.equals are called directly, so a
     * null list throws.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LotteryDraw)) return false;
        LotteryDraw draw = (LotteryDraw)other;
        if (!(Intrinsics.areEqual(this.meta, draw.meta) && this.front.equals(draw.front))) return false;
        return this.back.equals(draw.back);
    }

    /**
     * Hash is (meta * 31 + front) * 31 + back.
     */
    @Override
    public final int hashCode() {
        return (this.front.hashCode() +
                this.meta.hashCode() * 31) * 31 +
                this.back.hashCode();
    }

    @Override
    public final String toString() {
        return "LotteryDraw(meta=" + this.meta + ", front=" + this.front + ", back=" + this.back + ")";
    }
}
