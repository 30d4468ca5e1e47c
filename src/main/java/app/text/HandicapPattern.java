package app.text;

public final class HandicapPattern {
}
