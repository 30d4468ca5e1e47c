package app.text;

public final class StringTools {
}
