/*
 * Shows long toasts from the application context and keeps at most one on screen by cancelling the
 * previous toast before showing the next; null messages are ignored.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.nortaza.caizhantong.base.BaseApplication;

import app.base.SdkInitializer;

public abstract class ToastUtil {
    public static final Context appContext;
    public static Toast lastToast;

    static {
        BaseApplication.Companion.getClass();
        // The context is read once when the class initialises and reused for every toast.
        appContext = SdkInitializer.getAppContext();
    }

    public static void showToast(String msg) {
		if(msg == null) return;
		Toast previousToast = ToastUtil.lastToast;
		if(previousToast != null) {
			previousToast.cancel();
		}
		ToastUtil.lastToast = Toast.makeText(ToastUtil.appContext, msg, Toast.LENGTH_LONG);
		if(ToastUtil.lastToast != null) {
			ToastUtil.lastToast.show();
		}
    }
}
