package app.text;

public final class Texts {
}
