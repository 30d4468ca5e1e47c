/*
 * Handles messages in one of two roles chosen by type. Type 0 answers message 103 by starting a
 * 200 ms animation whose updates go to a dispatcher holding the referenced ImagePaintView. Any
 * other type passes dialog button codes to the OnClickListener in msg.obj, or dismisses the dialog
 * in msg.obj on code 1. reference must be set before any message arrives; once its referent is
 * collected, type 0 ignores the message.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

import app.animation.dispatch.AnimatorUpdateDispatcher;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class PaintHandler extends Handler {

    public WeakReference<?> reference;

    // 0 drives the paint view's frame fade; any other value forwards dialog messages
    public final int type;

    public PaintHandler(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (type) {
            case 0:
                super.handleMessage(msg);
                ImagePaintView view = (ImagePaintView) reference.get();
                // The view is read before this check but only used inside it.
                if (reference.get() != null && msg.what == 103) {
                    ObjectAnimator closeOption = ObjectAnimator.ofFloat(null, "translationY", 1F, 0F);
                    closeOption.setDuration(200L);
                    closeOption.addUpdateListener(new AnimatorUpdateDispatcher(2, view));
                    closeOption.start();
                }
                break;
            default:
                int message = msg.what;
                switch (message) {
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) reference.get(), msg.what);
                        break;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                break;
        }
    }
}
