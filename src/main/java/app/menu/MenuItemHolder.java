// Stands in for a library internal (appcompat's cascading popup entry) that the app's screens never reach.
package app.menu;

public final class MenuItemHolder {
    public PlanLine line;
}
