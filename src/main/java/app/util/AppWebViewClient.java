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
        // Only web and file URLs go through the normal WebView path. Any other scheme is handed to
        // an external VIEW intent.
        if (StringsKt.startsWith(url, "http", false) || StringsKt.startsWith(url, "https", false) || StringsKt.startsWith(url, "file:", false)) {
            return super.shouldInterceptRequest(view, url);
        }
        try {
            SdkInitializer.getAppContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            view.goBackOrForward(1);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String weburl) {
        // Web and file URLs are loaded explicitly and reported as handled. Other schemes go to a
        // VIEW intent, and false lets the WebView continue as well.
        if (StringsKt.startsWith(weburl, "http", false) || StringsKt.startsWith(weburl, "https", false) || StringsKt.startsWith(weburl, "file:", false)) {
            view.loadUrl(weburl);
            return true;
        }
        try {
            SdkInitializer.getAppContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(weburl)));
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
