package loader;

/**
 * Host whose holder's view is redrawn through its parent on each animation frame
 * (AnimatorUpdateDispatcher kind 3).
 */
public class ImageLoaderHost {
    public Object holder;
}
