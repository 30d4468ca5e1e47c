package app.numberpick;

/** The shop shown on a number pick: its name, domain, avatar text and avatar image URL. */
public final class BrandInfo {
    public final String name;
    public final String domain;
    public final String avatarText;
    public final String avatarUrl;

    public BrandInfo(String name, String domain, String avatarText, String avatarUrl) {
        this.name = name;
        this.domain = domain;
        this.avatarText = avatarText;
        this.avatarUrl = avatarUrl;
    }
}
