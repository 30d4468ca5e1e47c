/*
 * Maps a kind to one UpdateManager action when a() is called. Kind 0 installs, and kinds 1 to 3
 * defer and return Unit.INSTANCE. Any other kind installs if apkFile exists, starts a download
 * otherwise, and does nothing while a download is running. Install and download paths return
 * Boolean.FALSE.
 */
package app.update;

import java.io.File;

import kotlin.Unit;

public final class UpdateTask implements C5.a_2 {
    public final int kind;
    public final UpdateManager manager;

    public UpdateTask(UpdateManager updateManager, int kind) {
        this.kind = kind;
        this.manager = updateManager;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.manager.installApk();
                return Boolean.FALSE;
            case 1:
                this.manager.deferUpdate();
                return Unit.INSTANCE;
            case 2:
                this.manager.deferUpdate();
                return Unit.INSTANCE;
            case 3:
                this.manager.deferUpdate();
                return Unit.INSTANCE;
            case 4:
                // The downloading check turns a repeat tap during an active download into a no-op.
                if (!this.manager.downloading) {
                    File file = this.manager.apkFile;
                    // A null or deleted apkFile leads to a fresh download instead of an install
                    // attempt.
                    if (file == null || !file.exists()) {
                        this.manager.startDownload();
                    } else {
                        this.manager.installApk();
                    }
                }
                return Boolean.FALSE;
            default:
                if (!this.manager.downloading) {
                    File apkFile = this.manager.apkFile;
                    if (apkFile == null || !apkFile.exists()) {
                        this.manager.startDownload();
                    } else {
                        this.manager.installApk();
                    }
                }
                return Boolean.FALSE;
        }
    }
}
