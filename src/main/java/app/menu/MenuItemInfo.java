// Stands in for a library internal (appcompat's hovered menu item) that the app's screens never reach.
package app.menu;

public final class MenuItemInfo {
}
