package s;

import java.util.LinkedHashMap;

/** A camera: the attach state of its use cases (a_5) and its capture session. */
public abstract class x_2 {
    public final AttachState a_5 = new AttachState();

    /** Writes a debug line about this camera. */
    public abstract void w(String message);

    /** Applies the session configuration of the active use cases. */
    public abstract void M();

    /** The attach state of each use case (F.e1_2), by use case id. */
    public static final class AttachState {
        public final LinkedHashMap a = new LinkedHashMap();
    }
}
