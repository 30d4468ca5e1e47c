/*
 * Holds one generated number set as a front list and a back list of integers, with equality and
 * hashing based on both lists.
 */
package app.lottery.random;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Ticket {
    public final List<Integer> front;
    public final List<Integer> back;

    public Ticket(List<Integer> front, List<Integer> back) {
        this.front = front;
        this.back = back;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ticket)) return false;
        Ticket ticket = (Ticket) other;
        // areEqual handles nulls and otherwise uses List.equals, so two tickets match only when
        // both lists hold the same numbers in the same order.
        if (!Intrinsics.areEqual(front, ticket.front)) return false;
        return Intrinsics.areEqual(back, ticket.back);
    }

    @Override
    public final int hashCode() {
        // Computed as front hash times 31 plus back hash: list hashes 3 and 5 give 98, and
        // swapping them gives 158, so the two lists are not interchangeable.
        return back.hashCode() + (front.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Ticket(front=" + front + ", back=" + back + ")";
    }
}
