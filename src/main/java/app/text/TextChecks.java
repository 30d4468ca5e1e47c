package app.text;

public final class TextChecks {
}
