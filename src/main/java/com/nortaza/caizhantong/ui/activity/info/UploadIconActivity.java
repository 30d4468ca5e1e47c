/*
 * Receives the image picked for the account icon and shows the current avatar. An image chosen in
 * another activity comes back through onActivityResult, where its path is stored in a field and a
 * message is posted to a lazily built UploadIconHandler. The account read from preferences at
 * construction is kept and compared with a fresh read on each resume. The binding, the handler and
 * one more component are each built on first use by a LazyValue over a numbered
 * UploadIconViewFactory variant.
 */
package com.nortaza.caizhantong.ui.activity.info;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.account.handler.CompatHolder;
import app.base.BaseActivity;
import app.check.Intrinsics;
import app.image.LotteryUtils;
import app.info.listeners.UploadIconClickListener;
import app.info.listeners.UploadIconHandler;
import app.info.listeners.UploadIconViewFactory;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import app.picker.ImagePicker;

import databinding.UploadIconBinding;

import app.text.StringsKt;

import lang.AccountCredentials;
import app.lazy.LazyValue;

public final class UploadIconActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Snapshot of uid, account and token taken when the activity is constructed; onResume compares
     * a fresh snapshot with it.
     */
    public final AccountCredentials credentials;
    public final LazyValue pickFactoryProvider;
    public final int REQUEST_PICK_IMAGE;
    public final int MSG_PATH_CHOSEN;
    public final int MSG_RESERVED;
    public final int MSG_IMAGE_READY;
    public final LazyValue handlerProvider;
    public final CompatHolder compatHolder;
    public final LazyValue bindingProvider;
    public boolean pending;
    public String selectedImagePath;
    public String capturedPath;

    public UploadIconActivity() {
        super();
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        AccountCredentials loginCredentials = new AccountCredentials(uid, account, token);
        this.credentials = loginCredentials;
        UploadIconViewFactory pickFactory = new UploadIconViewFactory(this, 0);
        this.pickFactoryProvider = new LazyValue(pickFactory);
        // onActivityResult recognizes a picker result only by this request code, and reports the
        // outcome to the handler with MSG_IMAGE_READY or MSG_PATH_CHOSEN.
        this.REQUEST_PICK_IMAGE = 2457;
        this.MSG_PATH_CHOSEN = 2184;
        this.MSG_RESERVED = 1911;
        this.MSG_IMAGE_READY = 1638;
        // Both paths start as empty strings rather than null, so reading them before any result
        // gives an empty string.
        this.selectedImagePath = "";
        this.capturedPath = "";
        // Variant 1 of the factory yields the UploadIconHandler; in this class it is first
        // requested in onActivityResult.
        UploadIconViewFactory handlerFactory = new UploadIconViewFactory(this, 1);
        this.handlerProvider = new LazyValue(handlerFactory);
        this.compatHolder = new CompatHolder(13, this);
        UploadIconViewFactory bindingFactory = new UploadIconViewFactory(this, 2);
        this.bindingProvider = new LazyValue(bindingFactory);
    }

    @Override
    public final void onPrepareLayout() {
        View iconButton = this.getBinding().iconButton;
        // Each listener gets an index (0, 1, 2) telling it which of the three buttons it serves.
        UploadIconClickListener iconListener = new UploadIconClickListener(this, 0);
        iconButton.setOnClickListener(iconListener);
        View primaryButton = this.getBinding().primaryButton;
        UploadIconClickListener primaryListener = new UploadIconClickListener(this, 1);
        primaryButton.setOnClickListener(primaryListener);
        View secondaryButton = this.getBinding().secondaryButton;
        UploadIconClickListener secondaryListener = new UploadIconClickListener(this, 2);
        secondaryButton.setOnClickListener(secondaryListener);
    }

    public final UploadIconBinding getBinding() {
        UploadIconBinding binding = (UploadIconBinding) this.bindingProvider.getValue();
        return binding;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LazyValue handlerLazy = this.handlerProvider;
        // -1 is Activity.RESULT_OK. A picker result always returns inside this block, whether or
        // not the path was read, so the code below only sees other request codes or results.
        if (resultCode == -1 && (requestCode == this.REQUEST_PICK_IMAGE) && (data != null)) {
            // The shared ImagePicker is created on demand, with argument 2, when no instance
            // exists yet.
            if (ImagePicker.instance == null) {
                ImagePicker.instance = new ImagePicker(2);
            }
            ImagePicker picker = ImagePicker.instance;
            picker.getClass();
            String pickedPath = ImagePicker.getPickedPath(this, data);
            // A null path becomes an empty string so the blank check below treats it as a failed
            // read.
            if (pickedPath == null) {
                pickedPath = "";
            }
            if (!StringsKt.isBlank(pickedPath)) {
                this.selectedImagePath = pickedPath;
                UploadIconHandler handler = (UploadIconHandler) handlerLazy.getValue();
                handler.sendEmptyMessage(this.MSG_IMAGE_READY);
                return;
            }
            // Reached when the path is empty or only whitespace; selectedImagePath keeps its
            // previous value and no message is sent.
            ToastUtil.showToast("图片读取失败，请重新选择");
            return;
        }
        // Request code 2 carries a file path in the "path" extra; any other code, a non-OK result
        // or missing data is ignored.
        if (resultCode != -1 || requestCode != 2 || data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        this.capturedPath = String.valueOf(path);
        UploadIconHandler handler = (UploadIconHandler) handlerLazy.getValue();
        handler.sendEmptyMessage(this.MSG_PATH_CHOSEN);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        AccountCredentials currentCredentials = new AccountCredentials(uid, account, token);
        // Leave the screen when the logged-in account changed since it was opened
        if (!Intrinsics.areEqual(this.credentials, currentCredentials)) {
            this.dismissLoadingDialog();
            this.finish();
            return;
        }
        String avatar = PrefsStore.getString("AVATAR");
        // Runs on every resume, so the image is refreshed from the stored AVATAR value each time
        // the screen comes back.
        LotteryUtils.openArrayPromotionDialog(this.getBinding().avatarImage, LotteryUtils.analyze(avatar), 2131165662);
    }

    @Override
    public final View createContentView() {
        LinearLayout root = this.getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBarView;
    }
}
