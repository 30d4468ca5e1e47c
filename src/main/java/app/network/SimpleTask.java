/*
 * Runnable that performs one of a few small actions chosen by an integer. Action 0 deletes the
 * plain files in the private display directory. Actions 1 and 2 show the same toast text, 3 does
 * nothing, and any other value creates notification channels when a context is pending.
 */
package app.network;

import android.content.Context;

import app.base.BaseActivity;
import app.message.ui.NotificationChannels;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity;

import java.io.File;

/**
 * Small actions selected by kind: clear the private display files, show the invalid phone number
 * toast, or create the notification channels once a context is pending.
 */
public final class SimpleTask implements Runnable {

  public final int action;

  public SimpleTask(int action) {
    this.action = action;
  }

  public SimpleTask(BaseActivity activity, int action) {
    this.action = action;
  }

  private void doNothing() {}

  @Override
  public final void run() {
    switch (action) {
      case 0:
        // The deletion holds the PRIVATE_STORE monitor, so it does not interleave with other code
        // synchronized on the same object.
        synchronized (MerchantCache.PRIVATE_STORE) {
          File[] files = MerchantCache.privateDisplayDir().listFiles();
          // listFiles returns null when the directory is missing or unreadable, and then nothing
          // is deleted.
          if (files != null) {
            for (File file : files) {
              // Only regular files are removed; subdirectories and their contents stay, and a
              // failed delete is ignored.
              if (file.isFile()) {
                file.delete();
              }
            }
          }
          return;
        }
      case 1: {
        int state = PhoneLoginActivity.NONE;
        ToastUtil.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01");
        return;
      }
      case 2: {
        int state = PhoneRegisterActivity.NONE;
        ToastUtil.showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01");
        return;
      }
      case 3: {
        return;
      }
      default: {
        Context context;
        // The pending flag is cleared and the context read together under the lock, so these two
        // steps cannot interleave with other code holding it; channel creation then runs outside
        // the lock.
        synchronized (NotificationChannels.lock) {
          NotificationChannels.pending = false;
          context = NotificationChannels.context;
        }

        // With no context stored, nothing is created, but the pending flag has still been cleared.
        if (context != null) {
          Object lock = NotificationChannels.lock;
          NotificationChannels.createChannels(context);
        }

      }
    }
  }
}
