/*
 * Runs one of two share actions for the share activity, chosen by actionType: 0 copies the
 * download-page link to the clipboard and shows a toast, while any other value opens a system
 * chooser to send a text message containing the link, falling back to the copy when starting the
 * chooser fails.
 */
package ui.share;

import app.base.SdkInitializer;
import app.util.ToastUtil;

import android.content.Intent;
import android.text.ClipboardManager;

import com.nortaza.caizhantong.ui.activity.share.ShareAppActivity;

import kotlin.Unit;

import n5.h;

public final class ShareAppAction implements C5.a_2 {
    public final int actionType;
    public final ShareAppActivity activity;

    public ShareAppAction(ShareAppActivity shareAppActivity, int actionType) {
        this.actionType = actionType;
        this.activity = shareAppActivity;
    }

    @Override
    public final Object a() {
        // Both branches return Unit.INSTANCE.
        switch (this.actionType) {
            case 0:
                // The clipboard service may be absent; in that case only the toast is shown.
                ClipboardManager clipboardManager = (ClipboardManager) SdkInitializer.getAppContext().getSystemService("clipboard");
                if (clipboardManager != null) {
                    clipboardManager.setText("https://app.example/download/merchant.html");
                }
                ToastUtil.showToast("下载页面地址已复制");
                return Unit.INSTANCE;
            default:
                ShareAppActivity shareAppActivity2 = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The message is the app's string resource followed by the link and a further
                // line, each on its own line.
                intent.putExtra("android.intent.extra.TEXT", shareAppActivity2.getString(2131755039) + "\nhttps://app.example/download/merchant.html\n请使用手机系统浏览器打开");
                Object result;
                // A failure starting the chooser is caught here instead of reaching the caller;
                // result then holds whatever c_2.d returns, for the h.a check below.
                try {
                    shareAppActivity2.startActivity(Intent.createChooser(intent, "分享应用"));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = z.c_2.d(th);
                }
                // Fall back to copying the link when no share target could be started
                if (h.a(result) != null) {
                    ClipboardManager clipboardManager2 = (ClipboardManager) SdkInitializer.getAppContext().getSystemService("clipboard");
                    if (clipboardManager2 != null) {
                        clipboardManager2.setText("https://app.example/download/merchant.html");
                    }
                    ToastUtil.showToast("下载页面地址已复制");
                }
                return Unit.INSTANCE;
        }
    }
}
