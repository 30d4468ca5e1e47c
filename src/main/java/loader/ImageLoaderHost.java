package loader;

/**
 * Host whose holder's view is redrawn through its parent on each animation frame
 * (AnimatorUpdateDispatcher kind 3); the image selectors hold their activity in it (kind 27) as
 * owner, read back as host.
 */
public class ImageLoaderHost {
    public Object holder;
    public final int kind;
    public final Object owner;
    public final Object host;

    public ImageLoaderHost(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.host = owner;
    }
}
