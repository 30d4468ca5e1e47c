/*
 * Immutable value holding a number-pick draft: lottery type, play mode, fold count, append flag,
 * tickets and per-period plans. equals compares all six fields. hashCode folds them in with
 * multiplier 31 in the same field order.
 */
package app.numberpick;

import java.util.List;
import java.util.Map;

import app.account.ViewUtil;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NumberPickDraft {

public final LotteryType lottery;

public final PlayMode mode;

public final int fold;

public final boolean append;

public final List tickets;

public final Map periodPlans;

public NumberPickDraft(LotteryType lottery, PlayMode mode, int fold, boolean append, List tickets, Map periodPlans) {
// Only lottery and mode are null-checked; callers must pass a non-null periodPlans, because
// hashCode calls its hashCode directly.
Intrinsics.checkNotNullParameter(lottery, "lottery");
Intrinsics.checkNotNullParameter(mode, "mode");
this.lottery = lottery;
this.mode = mode;
this.fold = fold;
this.append = append;
this.tickets = tickets;
this.periodPlans = periodPlans;
}

public NumberPickDraft() {
// Default draft: DLT, single mode, fold 1, replacing rather than appending, no tickets and no
// period plans.
this(LotteryType.DLT, PlayMode.SINGLE, 1, false, EmptyList.INSTANCE, MapsKt.emptyMap());
}

@Override
public final boolean equals(Object obj) {
if (this == obj) {
return true;
}
if (!(obj instanceof NumberPickDraft)) {
return false;
}
NumberPickDraft numberPickDraft = (NumberPickDraft) obj;
// The enum fields compare by identity, while tickets and periodPlans compare by content through
// areEqual.
if (this.lottery != numberPickDraft.lottery) {
return false;
}
if (this.mode != numberPickDraft.mode) {
return false;
}
if (this.fold != numberPickDraft.fold) {
return false;
}
if (this.append != numberPickDraft.append) {
return false;
}
if (!Intrinsics.areEqual(this.tickets, numberPickDraft.tickets)) {
return false;
}
if (!Intrinsics.areEqual(this.periodPlans, numberPickDraft.periodPlans)) {
return false;
}
return true;
}

@Override
public final int hashCode() {
// Field order: lottery, then mode (each step times 31), then fold, append and tickets through the
// helper calls, with the periodPlans hash added last.
return this.periodPlans.hashCode() + ViewUtil.hashWithList(this.tickets, ViewUtil.hashWithBoolean(app.account.AccountView.sign(this.fold, (this.mode.hashCode() + (this.lottery.hashCode() * 31)) * 31, 31), 31, this.append), 31);
}

@Override
public final String toString() {
return "NumberPickDraft(lottery=" + this.lottery + ", mode=" + this.mode + ", fold=" + this.fold + ", append=" + this.append + ", tickets=" + this.tickets + ", periodPlans=" + this.periodPlans + ")";
}
}
