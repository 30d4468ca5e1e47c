package app.text;

public final class StringsKt {
}
