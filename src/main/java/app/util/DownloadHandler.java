/*
 * Handles WebView download requests for a BaseActivity. Ordinary URLs are queued with the system
 * DownloadManager into the public Downloads directory under a name guessed from the URL, content
 * disposition and MIME type. data: URLs are decoded from Base64 and written with
 * AppHelpers.saveToDownloads. An exception at any step ends in the same failure toast rather than
 * reaching the WebView.
 */
package app.util;

import app.check.Intrinsics;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.base.BaseActivity;

import app.common.util.AppHelpers;

import text.StringExtensions;
import app.text.StringReplacer;

public final class DownloadHandler implements DownloadListener {
    public final BaseActivity hostContext;
    public DownloadHandler(BaseActivity baseActivity) {
        this.hostContext = baseActivity;
    }
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        boolean isDataUrl = true;
		try {
			// Dereferences url so a null URL throws here and ends in the failure toast.
			url.getClass();
			isDataUrl = StringReplacer.startsWith(url, "data:", false);
		} catch (Exception unused) {
			ToastUtil.showToast("下载失败，请重试！");
			return;
		}
        BaseActivity baseActivity = this.hostContext;
		try {
			if(!isDataUrl) {
				// Null header values fail here, before any request is built.
				userAgent.getClass();
				contentDisposition.getClass();
				mimeType.getClass();
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
				request.addRequestHeader("User-Agent", userAgent);
				// Visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification stays
				// up after the download finishes.
				request.setNotificationVisibility(1);
				request.setAllowedNetworkTypes(3); // WiFi (2) + Mobile (1) = 3
				DownloadManager downloadManager = (DownloadManager) baseActivity.getSystemService("download");
				// Without a DownloadManager service the method returns with nothing queued and no
				// toast.
				if(downloadManager != null) {
					downloadManager.enqueue(request);
				}
				return;
			}
			// data: URLs also require non-null MIME type and content disposition, since both feed
			// the saved file's name and type.
			mimeType.getClass();
			contentDisposition.getClass();
		} catch (Exception unused) {
			ToastUtil.showToast("下载失败，请重试！");
			return;
		}
		// Data URLs are decoded and saved directly; failures here show the failure toast
		try {
			// Everything after the comma is the payload; for data:image/png;base64,AAAA that is
			// AAAA.
			int commaIndex = StringExtensions.indexOf(url, ",", 0, false, 6);
			String substring = url.substring(commaIndex + 1);
			Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
			// Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
			// catch below turns into the toast.
			byte[] decode = Base64.decode(substring, 0);
			Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
			AppHelpers.saveToDownloads(baseActivity, decode, AppHelpers.getFileNameFromDisposition(contentDisposition, mimeType), mimeType);
		} catch (Exception unused) {
			ToastUtil.showToast("下载失败，请重试！");
        }
    }
}
