package text;

public final class StringExtensions {
}
