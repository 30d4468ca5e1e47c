package callback;

import emoji.ActionHandler;

/** Told when the emoji font and its metadata have loaded, or why loading failed. */
public abstract class EntityFactory {
    public abstract void onLoaded(ActionHandler metadata);

    public abstract void onFailed(Throwable error);
}
