/*
 * Drives an optional progress bar from WebView load progress, hiding it at 100 and otherwise
 * showing it with the current value. Each file-chooser request stores its callback in
 * AppUtils.fileCallback.
 */
package app.util;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.AppUtils;

public final class WebProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;

    public WebProgressChromeClient(ProgressBar bar) {
        this.progressBar = bar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        ProgressBar bar = this.progressBar;
        if (newProgress == 100) {
            if (bar != null) {
                bar.setVisibility(8);
            }
        } else {
            if (bar != null) {
                bar.setVisibility(0);
            }
            if (bar != null) {
                bar.setProgress(newProgress);
            }
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        AppUtils.fileCallback = filePathCallback;
        // Returning true tells WebView the chooser is handled, so the stored callback must later
        // receive a result.
        return true;
    }
}
