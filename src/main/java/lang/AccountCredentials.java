package lang;

import java.util.Objects;

/**
 * Three values held together (Kotlin's Triple): an account's uid, account name and token, or a
 * menu entry's key, title and subtitle. Equal when all three values are equal.
 */
public final class AccountCredentials {
    public final Object key;
    public final Object title;
    public final Object subtitle;

    public AccountCredentials(Object key, Object title, Object subtitle) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountCredentials)) {
            return false;
        }
        AccountCredentials that = (AccountCredentials) other;
        return Objects.equals(key, that.key) && Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(key) * 31 + Objects.hashCode(title)) * 31 + Objects.hashCode(subtitle);
    }

    @Override
    public String toString() {
        return "(" + key + ", " + title + ", " + subtitle + ")";
    }
}
