package app.util;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.SdkInitializer;
import kotlin.text.StringsKt;

public final class AppWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load, so a page that fails the TLS check is never
        // shown.
        handler.cancel();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only web and file URLs go through the normal WebView path. Any other scheme is left to
        // the WebView itself; external apps are opened from shouldOverrideUrlLoading.
        if (StringsKt.startsWith(url, "http", false) || StringsKt.startsWith(url, "https", false) || StringsKt.startsWith(url, "file:", false)) {
            return super.shouldInterceptRequest(view, url);
        }
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String weburl) {
        // Web and file URLs are loaded explicitly and reported as handled. Other schemes go to a
        // VIEW intent, and the load is reported as handled.
        if (StringsKt.startsWith(weburl, "http", false) || StringsKt.startsWith(weburl, "https", false) || StringsKt.startsWith(weburl, "file:", false)) {
            view.loadUrl(weburl);
            return true;
        }
        try {
            SdkInitializer.getAppContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(weburl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
