package style;

/** LayoutStyle's Kotlin companion object; it holds no members that the app calls. */
public final class LayoutStyleCompanion {
}
