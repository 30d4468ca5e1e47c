package app.store;

/** Receives the click that ActionClickListener4 forwards. */
public interface PostActionListener {
    void onAction();
}
