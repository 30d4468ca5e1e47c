package f6;

import android.util.Log;

/** The camera's logging and support checks. */
public final class l_2 {
    private l_2() {
    }

    /** Whether messages of level are logged for tag. */
    public static boolean G(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    /** Throws J.e_2 unless cameraInfo can run the use cases of state together with features. */
    public static void b0(F.E_2 cameraInfo, Q0.a_2 state, B.c_2 features) throws J.e_2 {
        if (!cameraInfo.supports(state, features)) {
            throw new J.e_2("Feature combination " + features.a + " is not supported");
        }
    }
}
