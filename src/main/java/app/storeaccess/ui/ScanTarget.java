package app.storeaccess.ui;

/** A store login QR code read by the scanner: the session token and the store slug. */
public final class ScanTarget {
    public final String token;
    public final String store;

    public ScanTarget(String token, String store) {
        this.token = token;
        this.store = store;
    }
}
