package app.message.ui;

import com.umeng.message.UmengMessageHandler;

/**
 * The app's push message handler: incoming pushes are shown the push SDK's default way.
 */
public final class PushMessageHandler extends UmengMessageHandler {
}
