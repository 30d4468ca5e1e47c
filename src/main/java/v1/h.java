package v1;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.UUID;

/** Cancelling work. */
public final class h {
    private h() {
    }

    /** Cancels the work with id workSpecId. */
    public static void a(WorkManagerImpl workManager, String workSpecId) {
        CancelWorkRunnable.forId(UUID.fromString(workSpecId), workManager).run();
    }
}
