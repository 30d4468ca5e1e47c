package app.text;

public final class TextFunctions {
}
