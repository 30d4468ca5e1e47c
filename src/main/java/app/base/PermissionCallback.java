package app.base;

/** Runs once the storage permission that BaseActivity.requestStoragePermission asks for is granted. */
public interface PermissionCallback {
    void onGranted();
}
