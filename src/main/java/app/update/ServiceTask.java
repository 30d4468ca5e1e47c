/*
 * A Runnable that performs one of two actions on an AppUpdateDownloadService, chosen by the action
 * code given at construction.
 */
package app.update;

import app.merchant.trend.UiDispatchRunnable;

import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import org.json.JSONObject;

public final class ServiceTask implements Runnable {

    public final int action;
    public final AppUpdateDownloadService service;

    public ServiceTask(AppUpdateDownloadService service, int action) {
        super();
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (action) {
            // Action 0 cancels at most once. It needs a loaded release and a service that is
            // neither finished nor already cancelled. The cancelled flag is set before the work is
            // queued, so a second run does nothing. The current generation is passed along with
            // the queued work.
            case 0:
                JSONObject rel = service.release;
                if (rel == null || service.finished || service.cancelled) {
                } else {
                    service.cancelled = true;
                    int gen = service.generation;
                    service.executor.execute(new UiDispatchRunnable(service, rel, gen, 8));
                }
                return;
            // Any other action code stops the service, but only when its downloader has no current
            // download.
            default:
                int notificationId = AppUpdateDownloadService.NOTIFICATION_ID;
                if (service.getDownloader().getCurrent() == null) {
                    service.stopDownload(null);
                }
                return;
        }
    }
}
