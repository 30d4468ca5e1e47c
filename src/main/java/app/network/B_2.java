package app.network;

/** The store owner screen's API holder (TypedDelegate kind 2); nothing reads it yet. */
public final class B_2 {
}
