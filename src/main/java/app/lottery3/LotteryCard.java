/*
 * Immutable description of one lottery: two ids, display texts, a color and two fallback lists,
 * with value equality and hashing over all nine fields.
 */
package app.lottery3;

import app.account.ViewUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LotteryCard {
    public final String id;
    public final String historyTypeId;
    public final String name;
    public final String category;
    public final String rule;
    public final String desc;
    public final String color;
    public final List fallbackFront;
    public final List fallbackBack;

    public LotteryCard(String id, String historyTypeId, String name, String category, String rule, String desc, String color, List fallbackFront, List fallbackBack) {
        this.id = id;
        this.historyTypeId = historyTypeId;
        this.name = name;
        this.category = category;
        this.rule = rule;
        this.desc = desc;
        this.color = color;
        this.fallbackFront = fallbackFront;
        this.fallbackBack = fallbackBack;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false;
     * Intrinsics.areEqual treats two nulls as equal and never calls equals on a null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LotteryCard)) return false;
        LotteryCard card = (LotteryCard)other;
        if (!Intrinsics.areEqual(this.id, card.id)) return false;
        if (!Intrinsics.areEqual(this.historyTypeId, card.historyTypeId)) return false;
        if (!Intrinsics.areEqual(this.name, card.name)) return false;
        if (!Intrinsics.areEqual(this.category, card.category)) return false;
        if (!Intrinsics.areEqual(this.rule, card.rule)) return false;
        if (!Intrinsics.areEqual(this.desc, card.desc)) return false;
        if (!Intrinsics.areEqual(this.color, card.color)) return false;
        if (!Intrinsics.areEqual(this.fallbackFront, card.fallbackFront)) return false;
        if (!Intrinsics.areEqual(this.fallbackBack, card.fallbackBack)) return false;
        return true;
    }

    /**
     * Uses the usual multiply-by-31 chain over the same nine fields that equals compares. id and
     * fallbackBack are dereferenced directly, so hashing throws NullPointerException if either is
     * null, even though equals accepts null there. The other strings go through
     * ViewUtil.hashWithString and fallbackFront through ViewUtil.hashWithList.
     */
    @Override
    public final int hashCode() {
        int blocks = ViewUtil.hashWithString(this.id.hashCode() * 31, 31, this.historyTypeId);
        blocks = ViewUtil.hashWithString(blocks, 31, this.name);
        blocks = ViewUtil.hashWithString(blocks, 31, this.category);
        blocks = ViewUtil.hashWithString(blocks, 31, this.rule);
        blocks = ViewUtil.hashWithString(blocks, 31, this.desc);
        blocks = ViewUtil.hashWithString(blocks, 31, this.color);
        blocks = ViewUtil.hashWithList(this.fallbackFront, blocks, 31);
        return blocks + this.fallbackBack.hashCode();
    }

    /**
     * Prints every field in declaration order, in the same form as a Kotlin data class.
     */
    @Override
    public final String toString() {
        return "LotteryCard(id=" + this.id +
                ", historyTypeId=" + this.historyTypeId +
                ", name=" + this.name +
                ", category=" + this.category +
                ", rule=" + this.rule +
                ", desc=" + this.desc +
                ", color=" + this.color +
                ", fallbackFront=" + this.fallbackFront +
                ", fallbackBack=" + this.fallbackBack + ")";
    }
}
