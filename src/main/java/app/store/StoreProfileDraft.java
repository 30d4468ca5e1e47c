/*
 * Holds an immutable set of store profile text fields with value equality, a hash, a readable
 * toString and a masked copy helper. trimmed() builds a new draft through copy$default: the five
 * text fields are run through StringsKt.trim, and avatarMediaId and avatarUrl are kept as they are.
 */
package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StoreProfileDraft {
    public final String address;
    public final String avatarMediaId;
    public final String avatarText;
    public final String avatarUrl;
    public final String city;
    public final String intro;
    public final String name;

    public StoreProfileDraft(String name, String city, String address, String intro, String avatarText, String avatarMediaId, String avatarUrl) {
        this.name = name;
        this.city = city;
        this.address = address;
        this.intro = intro;
        this.avatarText = avatarText;
        this.avatarMediaId = avatarMediaId;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Each set bit of mask keeps the draft's own value for that field and ignores the argument: 1
     * name, 2 city, 4 address, 8 intro, 16 avatarText, 32 avatarMediaId, 64 avatarUrl. Example:
     * mask 96 (32+64) replaces the first five fields and keeps both avatar fields from draft.
     */
    public static StoreProfileDraft copy$default(StoreProfileDraft draft, String name, String city, String address, String intro, String avatarText, String avatarMediaId, String avatarUrl, int mask) {
        String newName = (mask & 1) != 0 ? draft.name : name;
        String newCity = (mask & 2) != 0 ? draft.city : city;
        String newAddress = (mask & 4) != 0 ? draft.address : address;
        String newIntro = (mask & 8) != 0 ? draft.intro : intro;
        String newAvatarText = (mask & 16) != 0 ? draft.avatarText : avatarText;
        String newAvatarMediaId = (mask & 32) != 0 ? draft.avatarMediaId : avatarMediaId;
        String newAvatarUrl = (mask & 64) != 0 ? draft.avatarUrl : avatarUrl;
        // With mask 0 no field of draft is read, so this getClass call still throws
        // NullPointerException for a null draft.
        draft.getClass();
        // Only the five text fields go through Intrinsics.checkNotNullParameter; avatarMediaId and avatarUrl are passed on
        // as they are.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newCity, "city");
        Intrinsics.checkNotNullParameter(newAddress, "address");
        Intrinsics.checkNotNullParameter(newIntro, "intro");
        Intrinsics.checkNotNullParameter(newAvatarText, "avatarText");

        return new StoreProfileDraft(newName, newCity, newAddress, newIntro, newAvatarText, newAvatarMediaId, newAvatarUrl);
    }

    public final StoreProfileDraft trimmed() {
        // Null is passed for the two avatar fields, but mask 96 makes copy$default ignore those
        // nulls and keep the current values.
        return copy$default(this, StringsKt.trim(this.name).toString(), StringsKt.trim(this.city).toString(), StringsKt.trim(this.address).toString(), StringsKt.trim(this.intro).toString(), StringsKt.trim(this.avatarText).toString(), null, null, 96);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreProfileDraft)) {
            return false;
        }
        StoreProfileDraft object = (StoreProfileDraft) obj;
        // All seven fields are compared with Intrinsics.areEqual, so two drafts are equal only when every
        // pair passes that comparison.
        if (!Intrinsics.areEqual(this.name, object.name) || !Intrinsics.areEqual(this.city, object.city) || !Intrinsics.areEqual(this.address, object.address) || !Intrinsics.areEqual(this.intro, object.intro) || !Intrinsics.areEqual(this.avatarText, object.avatarText) || !Intrinsics.areEqual(this.avatarMediaId, object.avatarMediaId) || !Intrinsics.areEqual(this.avatarUrl, object.avatarUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, with multiplier 31. The
        // fold starts from name.hashCode()*31, and avatarUrl's hash is added last without another
        // multiply.
        int hash = ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.name.hashCode() * 31, 31, this.city), 31, this.address), 31, this.intro), 31, this.avatarText), 31, this.avatarMediaId);
        return (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StoreProfileDraft(name=");
        sb.append(this.name);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", avatarText=");
        sb.append(this.avatarText);
        sb.append(", avatarMediaId=");
        sb.append(this.avatarMediaId);
        sb.append(", avatarUrl=");
        return TextAppender.appendAndBuild(sb, this.avatarUrl, ")");
    }
}
