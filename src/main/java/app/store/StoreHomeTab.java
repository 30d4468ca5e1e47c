package app.store;

/** The bottom tabs of the store home page; ordinals follow StoreHomeActivity.ITEMS. */
public enum StoreHomeTab {
    HOME,
    POSTS
}
