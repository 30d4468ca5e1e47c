/*
 * Drives the account tab: it shows login state, requests account, unread-count and store-context
 * data for logged-in users, and spins the refresh icon while an account update runs. Each network
 * path first checks LoginStateKt.syncLoginFlag() and sends no request when logged out. Responses
 * go to callback objects that receive this fragment and are observed with it as lifecycle owner.
 * The first resume loads data directly. Later resumes queue delayed actions on the root view
 * instead, and every resume queues one more.
 */
package com.nortaza.caizhantong.ui.fragment.info;

import app.store.ComponentFactory;
import app.store.FunctionObserver;

import app.check.Intrinsics;

import app.info.InfoClickListener;
import app.info.DelayedAction;
import app.info.InfoResultCallback;
import app.info.UpdateInfoCallback;

import app.util.LoginState;
import app.util.PrefsStore;

import app.image.LotteryUtils;

import app.account.ViewUtil;

import app.account.handler.LoginStateKt;

import app.network.RequestHelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.base.BaseFragment;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

import databinding.InfoBinding;

import java.util.TreeMap;

import app.lazy.LazyValue;
import lang.AccountCredentials;

public final class InfoFragment extends BaseFragment {
    public final LazyValue binding;
    /**
     * Stays false until the first onResume, which uses it to choose direct loading over the
     * delayed path.
     */
    public boolean initialized;
    /**
     * Goes up by one for each account update request, and the new value goes to that request's
     * callback as its id.
     */
    public int refreshCount;
    /**
     * Holds the spin that is running, or null. It is replaced on each update that shows progress.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Angle in degrees, from 0 up to 360, where the next spin starts. It is saved from the icon
     * when a spin is cancelled.
     */
    public float rotation;

    public InfoFragment() {
        ComponentFactory componentFactory = new ComponentFactory(20, this);
        this.binding = new LazyValue(componentFactory);
    }

    public final InfoBinding getBinding() {
        return (InfoBinding) this.binding.getValue();
    }

    public final void updateAccountInfo(boolean showProgress) {
        AccountEntity.Companion.getClass();
        // When logged out there is no request, no counter change and no animation.
        if (LoginStateKt.syncLoginFlag()) {
            LoginState loginState = LoginState.ISLOGIN;
            String credentialUid = PrefsStore.getString("uid");
            String credentialAccount = PrefsStore.getString("ACCOUNT");
            String credentialToken = PrefsStore.getString("TOKEN");
            // Takes a snapshot of the stored uid, account and token before the request and hands
            // it to the callback together with the id.
            AccountCredentials credentials = new AccountCredentials(credentialUid, credentialAccount, credentialToken);
            final int requestId = this.refreshCount + 1;
            this.refreshCount = requestId;
            if (showProgress) {
                Animator previousAnimator = this.rotateAnimator;
                if (previousAnimator != null) {
                    // The angle is read before cancel() so the new spin carries on from where the
                    // icon stopped. The modulo keeps it small: an icon at 450 degrees gives 90, so
                    // the next spin runs from 90 to 450.
                    this.rotation = getBinding().imgInfoUpdate.getRotation() % 360.0f;
                    previousAnimator.cancel();
                }
                this.rotateAnimator = null;
                // Restart the spin from the icon's current angle
                float startRotation = this.rotation;
                ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().imgInfoUpdate, "rotation", startRotation, startRotation + 360.0f);
                animator.setDuration(2000L);
                animator.setInterpolator(new LinearInterpolator());
                // -1 means repeat forever and mode 1 means restart, so the icon makes one full
                // turn every 2000 ms at constant speed until it is cancelled here.
                animator.setRepeatCount(-1);
                animator.setRepeatMode(1);
                animator.start();
                this.rotateAnimator = animator;
            }
            // A TreeMap keeps keys sorted, so the body lists account before uid.
            TreeMap treeMap = new TreeMap();
            treeMap.put("uid", PrefsStore.getString("uid"));
            treeMap.put("account", PrefsStore.getString("ACCOUNT"));
            ((RequestHelper) this.lazyPrimary.getValue()).getClass();
            LiveData request = RequestHelper.postRequest("/api/account/update_info", treeMap);
            UpdateInfoCallback updateInfoCallback = new UpdateInfoCallback(showProgress, this, requestId, credentials);
            request.observe(this, new FunctionObserver(updateInfoCallback, 14));
        }
    }

    public final void updateLoginUi() {
        AccountEntity.Companion.getClass();
        if (LoginStateKt.syncLoginFlag()) {
            // When logged in, bindUserProfile fills the name and image and is given the same image
            // resource that the logged-out branch below sets directly.
            LotteryUtils.bindUserProfile(getBinding().imgInfoHeader, getBinding().txtInfoName, 2131558400);
            LoginState loginState = LoginState.ISLOGIN;
            String info = PrefsStore.getString("ACCOUNT");
            getBinding().txtInfoAccount.setText("账号：".concat(info));
            return;
        }
        getBinding().imgInfoHeader.setImageResource(2131558400);
        getBinding().txtInfoName.setText("未登录用户");
        getBinding().txtInfoAccount.setText("登录后可接收消息和反馈回复");
    }

    public final void loadStoreContext() {
        // The entry is hidden first, so logged-out users never see it. For logged-in users it
        // stays hidden unless something later changes it.
        getBinding().viewStoreContext.setVisibility(8);
        AccountEntity.Companion.getClass();
        if (!LoginStateKt.syncLoginFlag()) {
            return;
        }
        LiveData vm = ViewUtil.createViewModel((RequestHelper) this.lazyPrimary.getValue(), "/api/store/owner/context");
        InfoResultCallback infoResultCallback = new InfoResultCallback(this, 1);
        vm.observe(this, new FunctionObserver(infoResultCallback, 14));
    }

    public final void loadUnreadCount() {
        AccountEntity.Companion.getClass();
        if (!LoginStateKt.syncLoginFlag()) {
            // Unlike the store entry, the badge is hidden only when logged out. When logged in,
            // this method leaves it as it is.
            getBinding().txtInfoMessageBadge.setVisibility(8);
            return;
        }
        LiveData vm = ViewUtil.createViewModel((RequestHelper) this.lazyPrimary.getValue(), "/api/message/unread_count");
        // Index 0 here, against 1 in loadStoreContext, is the only difference between the two
        // callback setups.
        InfoResultCallback infoResultCallback = new InfoResultCallback(this, 0);
        vm.observe(this, new FunctionObserver(infoResultCallback, 14));
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View createStatusBarView() {
        View viewStatusBar = getBinding().viewStatusBar;
        Intrinsics.checkNotNullExpressionValue(viewStatusBar, "viewStatusBar");
        return viewStatusBar;
    }

    @Override
    public final void initListeners() {
        // Thirteen entries share InfoClickListener and are told apart only by index, 0 through 12,
        // none repeated.
        getBinding().flInfoHeader.setOnClickListener(new InfoClickListener(this, 4));
        getBinding().viewStoreContext.setOnClickListener(new InfoClickListener(this, 8));
        getBinding().viewMessageCenter.setOnClickListener(new InfoClickListener(this, 9));
        getBinding().viewAbout.setOnClickListener(new InfoClickListener(this, 10));
        getBinding().viewInfoUpdate.setOnClickListener(new InfoClickListener(this, 11));
        getBinding().lrlInfoUpdate.setOnClickListener(new InfoClickListener(this, 12));
        getBinding().viewPush.setOnClickListener(new InfoClickListener(this, 0));
        getBinding().viewSetting.setOnClickListener(new InfoClickListener(this, 1));
        getBinding().viewFeedback.setOnClickListener(new InfoClickListener(this, 2));
        getBinding().viewFeedbackSummary.setOnClickListener(new InfoClickListener(this, 3));
        getBinding().viewPrivacy.setOnClickListener(new InfoClickListener(this, 5));
        getBinding().viewService.setOnClickListener(new InfoClickListener(this, 6));
        getBinding().imgInfoUpdate.setOnClickListener(new InfoClickListener(this, 7));
    }

    @Override
    public final void initView() {
        getBinding().txtInfoVersion.setText("1.1.191");
        updateLoginUi();
        // Disabled at setup, and nothing in this class enables it again.
        getBinding().cunTxtInfoUpdate.setEnabled(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.initialized) {
            // Later resumes delay action 0 by 180 ms instead of reloading here. The first resume
            // loads the unread count and store context at once.
            getBinding().root.postDelayed(new DelayedAction(this, 0), 180L);
        } else {
            this.initialized = true;
            loadUnreadCount();
            loadStoreContext();
        }
        // Queued on every resume. On later resumes it is posted after action 0 with the same
        // delay, so it runs after it.
        getBinding().root.postDelayed(new DelayedAction(this, 1), 180L);
    }
}
