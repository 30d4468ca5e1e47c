// Stands in for a library internal (core's ContentInfoCompat) that the app's screens never reach.
package app.insets;

public final class Builder2 {
    public final MenuCompatListener compat;

    public Builder2(MenuCompatListener compat) {
        this.compat = compat;
    }
}
