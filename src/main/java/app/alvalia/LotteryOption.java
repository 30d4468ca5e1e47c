/*
 * Immutable value for one selectable betting option within a play: identifiers, display name,
 * odds, trend marker and flags. Equality and hashing cover all eight fields, so two options built
 * from the same inputs are interchangeable as map keys or list entries.
 */
package app.alvalia;

import app.account.ViewUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LotteryOption {
    public final boolean changed;
    public final String odds;
    public final String optionId;
    public final String optionName;
    public final boolean placeholder;
    public final String playName;
    public final Boolean singleAllowed;
    public final String trend;

    /**
     * The int i is a default mask: bit 16 replaces trend with "SAME", bit 32 forces changed to
     * false, and bit 64 forces singleAllowed to null. Only optionId, playName and optionName are
     * null-checked; odds is stored as passed.
     */
    public LotteryOption(String str, String str2, String str3, String str4, String str5, boolean z, Boolean bool, int i) {
        str5 = (i & 16) != 0 ? "SAME" : str5;
        z = (i & 32) != 0 ? false : z;
        bool = (i & 64) != 0 ? null : bool;
        // placeholder comes from bit 128 of the mask, not from an argument. i = 0 gives true; i =
        // 240 (16+32+64+128) gives false, together with trend SAME, changed false and
        // singleAllowed null.
        boolean z2 = (i & 128) == 0;
        Intrinsics.checkNotNullParameter(str, "optionId");
        Intrinsics.checkNotNullParameter(str2, "playName");
        Intrinsics.checkNotNullParameter(str3, "optionName");
        this.optionId = str;
        this.playName = str2;
        this.optionName = str3;
        this.odds = str4;
        this.trend = str5;
        this.changed = z;
        this.singleAllowed = bool;
        this.placeholder = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LotteryOption)) {
            return false;
        }
        LotteryOption lotteryOption = (LotteryOption) obj;
        if (!Intrinsics.areEqual(this.optionId, lotteryOption.optionId) || !Intrinsics.areEqual(this.playName, lotteryOption.playName) || !Intrinsics.areEqual(this.optionName, lotteryOption.optionName) || !Intrinsics.areEqual(this.odds, lotteryOption.odds) || !Intrinsics.areEqual(this.trend, lotteryOption.trend) || this.changed != lotteryOption.changed || !Intrinsics.areEqual(this.singleAllowed, lotteryOption.singleAllowed) || this.placeholder != lotteryOption.placeholder) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashWithBoolean = ViewUtil.hashWithBoolean(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.optionId.hashCode() * 31, 31, this.playName), 31, this.optionName), 31, this.odds), 31, this.trend), 31, this.changed);
        Boolean bool = this.singleAllowed;
        // singleAllowed is nullable, so null contributes 0 before the final multiply by 31, and
        // placeholder is added last.
        return Boolean.hashCode(this.placeholder) + ((iHashWithBoolean + (bool == null ? 0 : bool.hashCode())) * 31);
    }

    public final String toString() {
        return "AlvaLiaOption(optionId=" + this.optionId + ", playName=" + this.playName + ", optionName=" + this.optionName + ", odds=" + this.odds + ", trend=" + this.trend + ", changed=" + this.changed + ", singleAllowed=" + this.singleAllowed + ", placeholder=" + this.placeholder + ")";
    }
}
