// Stands in for a library internal (appcompat's delayed sub-menu open on hover) that the app's screens never reach.
package app.menu;

import app.account.handler.CompatHolder;

public final class ScheduledRunnable implements Runnable {
    public final CompatHolder owner;
    public final MenuItemHolder next;
    public final MenuItemInfo item;
    public final PlanLine menu;

    public ScheduledRunnable(CompatHolder owner, MenuItemHolder next, MenuItemInfo item, PlanLine menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal: not served");
    }
}
