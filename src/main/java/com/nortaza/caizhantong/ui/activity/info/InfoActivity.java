/*
 * Personal info screen built from SectionScreen helpers. buildContent lays out the avatar card,
 * the nickname row with review status, a refresh entry, the account identifier and a link to
 * update records. loadAccountInfo runs on each resume: it resets state when the stored login
 * changes, rebuilds the layout, then sends two POST requests that share one request id and one
 * pending counter. isRequestCurrent lets response handlers drop results from an older request, a
 * different login or a closing activity. getUpdateStatusText turns the latest review entry of a
 * given type into a status label.
 */
package com.nortaza.caizhantong.ui.activity.info;

import app.util.LoginState;
import app.util.PrefsStore;

import app.image.LotteryUtils;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateEntity;

import app.network.RequestHelper;

import app.callback.ObserverWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.regex.Pattern;

import app.account.handler.LoginStateKt;

import app.info.listeners.InfoActivityNavigator;
import app.info.listeners.InfoSyncCallback;

import app.sports.base.SectionScreen;

import app.account.handler.MultiActivityClickListener;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 个人信息。
 */
public final class InfoActivity extends SectionScreen {
    public static final int DEFAULT_VALUE = 0;


    public static final int $stable;

    /**
     * Starts as null, so the first loadAccountInfo always treats the login as changed.
     */
    public Triple lastCredentials;
    /**
     * Incremented when the login changes and before each sync; a response whose id differs from
     * this value belongs to an older request.
     */
    public int requestSeq;
    /**
     * True from the start of a sync. It switches the refresh label and lets a non-forced call skip
     * starting a new sync.
     */
    public boolean refreshing;
    /**
     * Typed as Object but iterated as an Iterable of AccountInfoUpdateEntity in
     * getUpdateStatusText.
     */
    public Object updateList = CollectionsKt.emptyList();
    public String statusMessage = "";

    static {
        $stable = 0;
    }

    /**
     * Returns true only when all three checks pass: the id is the latest, the stored uid, account
     * and token still equal the given credentials, and the activity is neither finishing nor
     * destroyed. For example, if requests go out with id 5 and another sync moves the value to 6,
     * results for id 5 return false.
     */
    public static final boolean isRequestCurrent(int requestId, InfoActivity activity, Triple credentials) {
        if (requestId == activity.requestSeq) {
            LoginState loginState = LoginState.ISLOGIN;
            String uid = PrefsStore.getString("uid");
            String account = PrefsStore.getString("ACCOUNT");
            String token = PrefsStore.getString("TOKEN");
            if (new Triple(uid, account, token).equals(credentials) && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setupViews() {
        buildContent();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Passes force as true, so each resume starts a new sync even while one is running.
        loadAccountInfo(true);
    }

    public final void buildContent() {
        setTitle("个人信息");
        startSection("公开资料");

        ViewGroup content = getContentContainer();
        String displayName;
        LoginState loginState;

        ViewGroup card = createCard();
        // Tags mark the entries so they can be found by tag.
        card.setTag("profile-avatar-entry");
        ImageView avatarView = new ImageView(this);
        avatarView.setContentDescription("修改个人头像");
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        loginState = LoginState.ISLOGIN;
        String avatarPath = PrefsStore.getString("AVATAR");
        // 2131558401：默认图资源 ID
        LotteryUtils.openArrayPromotionDialog(avatarView, LotteryUtils.analyze(avatarPath), 2131558401);
        card.addView(avatarView, new LinearLayout.LayoutParams(dpToPx(68), dpToPx(68)));

        // Type 1 is the avatar entry; a second status line appears only when its label is not
        // blank.
        if (!StringsKt.isBlank(getUpdateStatusText(1))) {
            card.addView(createTextView("个人头像", 16.0f, false));
            card.addView(createTextView(getUpdateStatusText(1), 12.0f, true));
        } else {
            card.addView(createTextView("个人头像", 16.0f, false));
        }
        card.setOnClickListener(new MultiActivityClickListener(this, 5));
        content.addView(card);

        // 昵称与审核状态中非空白的部分按行拼接
        Iterable names = CollectionsKt.listOf(
                new String[]{LotteryUtils.getDisplayName(), getUpdateStatusText(2)}
        );
        // For example, a nickname with a blank status shows the nickname alone, while a nickname
        // with "审核中 · 通过后生效" shows both lines joined by a newline. A limit of -1 means nothing is
        // truncated.
        ArrayList visibleNames = new ArrayList();
        for (Object item : names) {
            String text = (String) item;
            if (!StringsKt.isBlank(text)) {
                visibleNames.add(item);
            }
        }
        displayName = CollectionsKt.joinToString(visibleNames, "\n", "", "", -1, "...", null);
        LinearLayout nicknameRow = addSubtitleItem("昵称",
                displayName, new InfoActivityNavigator(this, 0));
        nicknameRow.setTag("profile-nickname-entry");
        addSection(nicknameRow);
        addCaption("头像与昵称用于个人账号展示，与店铺资料分开管理。提交后进入审核，通过前继续使用当前资料，不承诺固定审核时间。");

        if (!StringsKt.isBlank(this.statusMessage)) {
            addCaption(this.statusMessage);
        }

        // The label shows the sync is in progress while refreshing is true.
        LinearLayout refreshItem = addSubtitleItem(
                this.refreshing ? "正在同步审核状态…" : "刷新审核状态",
                "查询最新审核进度和已生效资料",
                new InfoActivityNavigator(this, 1));
        refreshItem.setTag("profile-refresh");
        addSection(refreshItem);

        startSection("账号标识");
        loginState = LoginState.ISLOGIN;
        String account = PrefsStore.getString("ACCOUNT");
        // Only an account matching CZT_ plus ten letters or digits, such as CZT_ab12CD34ef, gets a
        // clickable row; any other value is shown in a plain card with no click listener.
        if (Pattern.matches("^CZT_[a-zA-Z0-9]{10}$", account)) {
            LinearLayout accountRow = addSubtitleItem("账号", account,
                    new InfoActivityNavigator(this, 2));
            addSection(accountRow);
        } else {
            ViewGroup accountContainer = getContentContainer();
            card = createCard();
            card.addView(createTextView("账号", 16.0f, false));
            card.addView(createTextView(account, 13.0f, true));
            accountContainer.addView(card);
        }

        LinearLayout materialUpdateItem = addSubtitleItem("资料更新记录",
                "查看头像、昵称等修改的审核状态", new InfoActivityNavigator(this, 3));
        addSection(materialUpdateItem);
        addCaption("密码、手机和登录设备请到“设置 → 账号与安全”；切换店铺请使用“我的”扫码入口。");
    }

    public final void loadAccountInfo(boolean force) {
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        Triple requestAccount = new Triple(uid, account, token);

        // 账号变化时丢弃旧状态，并让进行中的请求失效
        if (!requestAccount.equals(this.lastCredentials)) {
            // Raising the counter makes isRequestCurrent reject responses to requests sent under
            // the old login.
            this.requestSeq++;
            this.refreshing = false;
            this.updateList = CollectionsKt.emptyList();
            this.statusMessage = "";
            this.lastCredentials = requestAccount;
        }

        // Rebuilt before any early return, so a reset state is shown even when no request is sent.
        buildContent();

        // A non-forced call made while a sync is running leaves the existing sync in place.
        boolean existingRequest = this.refreshing && !force;
        if (existingRequest) {
            return;
        }

        AccountEntity.Companion.getClass();
        // When syncLoginFlag returns false, no request is sent and refreshing keeps its current
        // value.
        if (!LoginStateKt.syncLoginFlag()) {
            return;
        }
        this.refreshing = true;
        this.statusMessage = "";
        int nextRequest = this.requestSeq + 1;
        // Both requests carry this same id, so one later sync invalidates both of them.
        this.requestSeq = nextRequest;
        // 两个请求共用的计数
        kotlin.jvm.internal.Ref.IntRef pendingRequests = new kotlin.jvm.internal.Ref.IntRef();
        // Starts at two, one for each request below; both callbacks receive the same IntRef, so
        // the count is shared between them.
        pendingRequests.element = 2;
        // Rebuilt a second time so the refreshing label is visible while the requests run.
        buildContent();

        RequestHelper viewModel = getViewModel();
        TreeMap params = new TreeMap();
        params.put("uid", uid);
        params.put("account", account);
        viewModel.getClass();
        // The response is observed with this activity as lifecycle owner.
        LiveData liveData = RequestHelper.postRequest("/api/account/update_info", params);
        InfoSyncCallback callback = new InfoSyncCallback(this, nextRequest, requestAccount, pendingRequests, 0);
        liveData.observe(this, new ObserverWrapper(callback, 18));

        RequestHelper viewModel2 = getViewModel();
        TreeMap params2 = new TreeMap();
        params2.put("uid", uid);
        params2.put("account", account);
        viewModel2.getClass();
        // The second request fetches the update list with the same uid and account parameters.
        LiveData liveData2 = RequestHelper.postRequest("/api/account/update_info_list", params2);
        InfoSyncCallback callback2 = new InfoSyncCallback(this, nextRequest, requestAccount, pendingRequests, 1);
        liveData2.observe(this, new ObserverWrapper(callback2, 18));
    }

    /**
     * Picks the first entry whose type equals the argument; entries with a null type are skipped.
     * Status 0 to 3 map to under review, approved, rejected and superseded labels, while no entry,
     * a null status or any other value gives an empty string.
     */
    public final String getUpdateStatusText(int type) {
        Object found = null;
        Iterator iterator = ((Iterable) this.updateList).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            AccountInfoUpdateEntity entry = (AccountInfoUpdateEntity) item;
            Integer entryType = entry.getType();
            boolean typeMatches = entryType != null && entryType.intValue() == type;
            if (!typeMatches) {
                continue;
            }
            found = item;
            break;
        }
        AccountInfoUpdateEntity entity = (AccountInfoUpdateEntity) found;
        Integer status = entity != null ? entity.getStatus() : null;
        if (status == null || status.intValue() != 0) {
            if (status == null || status.intValue() != 1) {
                if (status == null || status.intValue() != 2) {
                    if (status == null || status.intValue() != 3) {
                        return "";
                    }
                    return "旧申请已被新提交替代";
                }
                return "最近修改未通过 · 可修改后重新提交";
            }
            return "最近修改已通过";
        }
        return "审核中 · 通过后生效";
    }
}
