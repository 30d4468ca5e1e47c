// Stands in for a library internal (appcompat's menu builder) that the app's screens never reach.
package app.menu;

public class PlanLine {
    public PlanLine getController() {
        throw new UnsupportedOperationException("library internal: not served");
    }

    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
