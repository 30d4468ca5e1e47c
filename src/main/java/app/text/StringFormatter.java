package app.text;

public final class StringFormatter {
}
