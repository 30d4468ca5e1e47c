/*
 * Immutable value holding a visit source, a visit count and a last-visit time, with data-class
 * style equality, hashing and text form. Equality compares all three fields, and hashCode combines
 * the same three through TextAppender.mixHash, so equal objects hash alike.
 */
package app.store;

import app.text.TextAppender;
import kotlin.jvm.internal.Intrinsics;

public final class AudienceVisitor {
    /**
     * Shared instance created once when the class loads.
     */
    public static final ApiClientHolder Companion = new ApiClientHolder();
    public final String source;
    public final int visitCount;
    public final String lastVisitAt;

    public AudienceVisitor(String str, int i, String str2) {
        this.source = str;
        this.visitCount = i;
        this.lastVisitAt = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudienceVisitor)) {
            return false;
        }
        AudienceVisitor audienceVisitor = (AudienceVisitor) obj;
        return Intrinsics.areEqual(this.source, audienceVisitor.source) && this.visitCount == audienceVisitor.visitCount && Intrinsics.areEqual(this.lastVisitAt, audienceVisitor.lastVisitAt);
    }

    @Override
    public int hashCode() {
        // Expects source and lastVisitAt to be non-null. A null in either throws
        // NullPointerException here, while equals accepts nulls through Intrinsics.areEqual.
        int hashCode = this.source.hashCode();
        return this.lastVisitAt.hashCode() + TextAppender.mixHash(this.visitCount, hashCode * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AudienceVisitor(source=");
        sb.append(this.source);
        sb.append(", visitCount=");
        sb.append(this.visitCount);
        sb.append(", lastVisitAt=");
        return TextAppender.appendAndClose(sb, this.lastVisitAt, ")");
    }
}
