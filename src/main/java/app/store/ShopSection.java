package app.store;

/**
 * Declaration order sets ordinal(), so reordering the constants changes it.
 */
public enum ShopSection {
    POST_EDITOR,
    CONTENT,
    PROFILE,
    POST_DETAIL,
    DECOR,
    SHARE,
    DATA,
    SETTINGS,
    AUDIENCE;

    ShopSection() {
    }
}
