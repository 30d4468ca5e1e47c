package result;

import androidx.activity.result.ActivityResultCallback;

/** AndroidX's ActivityResultCallback, whose onActivityResult the callers write as onResult. */
public interface ResultCallback extends ActivityResultCallback<Object> {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
