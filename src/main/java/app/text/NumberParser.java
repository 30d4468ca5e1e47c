package app.text;

public final class NumberParser {
}
