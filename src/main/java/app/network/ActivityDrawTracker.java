package app.network;

import java.util.WeakHashMap;

/**
 * Per-activity draw state: activities whose decor view has been laid out, and the pending
 * first-draw actions keyed by activity.
 */
public abstract class ActivityDrawTracker {

  /**
   * Keys are weak, so an entry disappears once its activity is garbage collected.
   */
  public static final WeakHashMap drawnActivities = new WeakHashMap();
  public static final WeakHashMap pendingActivities = new WeakHashMap();
}
