/*
 * Immutable value holder for a viewer's account, nickname, masked phone, group name and status
 * strings. Equality compares all five fields, with two nulls counted as equal. hashCode mixes the
 * same five, so equal identities hash equally and can serve as map or set keys.
 */
package app.store;

import app.account.ViewUtil;
import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class ViewerIdentity {
    public final String account;
    public final String groupName;
    public final String nickname;
    public final String phoneMask;
    public final String status;

    public ViewerIdentity(String account, String nickname, String phoneMask, String groupName, String status) {
        this.account = account;
        this.nickname = nickname;
        this.phoneMask = phoneMask;
        this.groupName = groupName;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewerIdentity)) {
            return false;
        }
        ViewerIdentity that = (ViewerIdentity) other;
        if (!Intrinsics.areEqual(this.account, that.account) || !Intrinsics.areEqual(this.nickname, that.nickname) || !Intrinsics.areEqual(this.phoneMask, that.phoneMask) || !Intrinsics.areEqual(this.groupName, that.groupName) || !Intrinsics.areEqual(this.status, that.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from account's hash times 31, folds in nickname, phoneMask and groupName through
        // ViewUtil.hashWithString with multiplier 31, then adds status's hash.
        return this.status.hashCode() + ViewUtil.hashWithString(ViewUtil.hashWithString(ViewUtil.hashWithString(this.account.hashCode() * 31, 31, this.nickname), 31, this.phoneMask), 31, this.groupName);
    }

    @Override
    public String toString() {
        // Produces "ViewerIdentity(account=…, nickname=…, phoneMask=…, groupName=…, status=…)";
        // the status value and the closing parenthesis are appended through
        // TextAppender.appendWrapped.
        StringBuilder sb = new StringBuilder("ViewerIdentity(account=");
        sb.append(this.account);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", phoneMask=");
        sb.append(this.phoneMask);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", status=");
        return TextAppender.appendWrapped(sb, this.status, ")");
    }

}
