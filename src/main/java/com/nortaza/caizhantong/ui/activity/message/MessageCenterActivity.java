/*
 * Shows the message list for the current login with four filter tabs, and opens each message in a
 * dialog. loadMessages ties the data to the uid and TOKEN pair from PrefsStore, clears the list
 * and cache when that pair changes, and requests /api/message/list. onVisible starts loading, and
 * onResume reloads only after the pair has changed. applyFilter moves the messages list into the
 * adapter: it filters, diffs against the adapter's previous rows and content keys, then refreshes
 * the title count, empty hint and tab counts. openMessage marks unread rows read on the server and
 * then acts according to the message type.
 */
package com.nortaza.caizhantong.ui.activity.message;

import strings.StringConcat;

import app.store2.EnumSwitchError;

import app.text.TextChecks;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.util.PrefsStore;
import app.util.LoginState;

import cache.BoundedCache;

import app.account.ViewUtil;

import app.lazy.LazyValue;

import app.collections.ListUtils;
import kotlin.collections.CollectionsKt;
import app.collections.CollectionSizeKt;
import kotlin.collections.CollectionsKt;

import app.common.util.AppHelpers;

import app.base.BaseActivity;

import app.callback.ObserverWrapper;

import app.dialog.CustomDialog;

import app.network.RequestHelper;

import app.message.ui.MessageAdapter;
import app.message.ui.MessageCenterCallback;
import app.message.ui.MessageCenterClickListener;
import app.message.ui.MessageCenterViewFactory;
import app.message.ui.MessageDiffCallback;
import app.message.ui.MessageFilter;
import app.message.ui.ProfileNavigationAction;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

import databinding.ActivityMessageCenterBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

public final class MessageCenterActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily by MessageCenterViewFactory and read through getValue, both when wiring the
     * RecyclerView and in applyFilter.
     */
    public final LazyValue adapter$delegate;
    public final LazyValue binding$delegate;
    public final BoundedCache cache;
    public MessageFilter filter;
    /**
     * Full, unfiltered list; applyFilter computes every tab count from it, while the adapter gets
     * only the filtered subset.
     */
    public final ArrayList messages;
    /**
     * The uid|TOKEN pair the loaded messages belong to; it stays empty until the first
     * loadMessages, and onResume checks for that before comparing.
     */
    public String sessionKey;

    public MessageCenterActivity() {
        // Both lazies use the same factory type, and the int argument is what tells the binding
        // factory and the adapter factory apart.
        this.binding$delegate = new LazyValue(new MessageCenterViewFactory(this, 2));
        this.adapter$delegate = new LazyValue(new MessageCenterViewFactory(this, 1));
        this.messages = new ArrayList();
        this.filter = MessageFilter.ALL;
        // Created with 20, and loadMessages clears it together with messages when the login
        // changes.
        this.cache = new BoundedCache(20);
        this.sessionKey = "";
    }

    public final void applyFilter() {
        ArrayList filtered;
        // Picks rows by filter ordinal: 0 keeps everything, 1 keeps broadcasts, 2 keeps personal
        // messages and 3 keeps rows whose readStatus is 0.
        switch (this.filter.ordinal()) {
            case 0:
                // No copy is made here, so for ALL the filtered list is the messages list itself.
                filtered = this.messages;
                break;
            case 1:
                filtered = new ArrayList();
                for (Object element : this.messages) {
                    if (((MessageEntity) element).isBroadcast()) {
                        filtered.add(element);
                    }
                }
                break;
            case 2:
                filtered = new ArrayList();
                for (Object element : this.messages) {
                    if (((MessageEntity) element).isPersonal()) {
                        filtered.add(element);
                    }
                }
                break;
            case 3:
                filtered = new ArrayList();
                for (Object element : this.messages) {
                    if (((MessageEntity) element).getReadStatus() == 0) {
                        filtered.add(element);
                    }
                }
                break;
            default:
                throw new EnumSwitchError(7);
        }
        MessageAdapter adapter = (MessageAdapter) this.adapter$delegate.getValue();
        ArrayList items = adapter.messages;
        // The old rows are snapshotted before the adapter list is cleared below, because DiffUtil
        // needs them intact while it compares.
        List oldData = ListUtils.copyOf(items);
        // Content keys stored by the previous call, handed to the diff as the old keys.
        Object oldKeys = adapter.placeholder;
        // One content key per row so the diff can tell changed rows apart
        ArrayList newKeys = new ArrayList(CollectionSizeKt.sizeOrDefault(filtered));
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            MessageEntity entity = (MessageEntity) iterator.next();
            Object[] fields = new Object[]{
                entity.getTitle(),
                entity.getType(),
                entity.getContent(),
                entity.getTarget(),
                entity.getFeedbackId(),
                entity.getReadStatus(),
                entity.getCreateTime(),
                entity.getReadTime()
            };
            // Example key: title "Hi", type "notice", content "Body", target "all", feedbackId 0,
            // readStatus 0, createTime 5, readTime 0 gives "Hi|notice|Body|all|0|0|5|0". If that
            // row is marked read, its key changes and the row is rebound.
            newKeys.add(ListUtils.joinToString(CollectionsKt.listOf(fields), "|", null, null, null, 62));
        }
        // The true argument turns on move detection, so reordered rows are reported as moves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(oldData, filtered, (List) oldKeys, newKeys), true);
        // The rows are replaced only after the diff is computed and before dispatching, so the
        // notifications describe the new contents; the new keys are kept for the next call.
        items.clear();
        items.addAll(filtered);
        adapter.placeholder = newKeys;
        diffResult.dispatchUpdatesTo(adapter);
        // The title counts only the visible rows, so 3 unread out of 10 messages shows 3 under the
        // UNREAD filter.
        getBinding().titleText.setText("消息列表 · " + filtered.size() + "条");
        TextView textView = getBinding().emptyText;
        String emptyHint;
        // Each filter has its own empty hint; the hint is blank whenever any row is shown.
        if (filtered.isEmpty()) {
            switch (this.filter.ordinal()) {
                case 0:
                    emptyHint = "暂无消息";
                    break;
                case 1:
                    emptyHint = "暂无平台广播消息";
                    break;
                case 2:
                    emptyHint = "暂无个人推送消息";
                    break;
                case 3:
                    emptyHint = "暂无未读消息";
                    break;
                default:
                    throw new EnumSwitchError(7);
            }
        } else {
            emptyHint = "";
        }
        textView.setText(emptyHint);
        // Tab badges count the full list whatever the current filter is, so the ALL tab keeps
        // showing 10 while UNREAD lists 3.
        updateFilterTab(getBinding().tabAll, MessageFilter.ALL, this.messages.size());
        TextView tabBroadcast = getBinding().tabBroadcast;
        int broadcastCount = 0;
        if (!this.messages.isEmpty()) {
            for (Object element : this.messages) {
                MessageEntity entity = (MessageEntity) element;
                // The pre-increment goes negative only if int wraps around, and that case raises
                // the overflow error instead of showing a bad count.
                if (entity.isBroadcast() && ++broadcastCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        updateFilterTab(tabBroadcast, MessageFilter.BROADCAST, broadcastCount);
        TextView tabPersonal = getBinding().tabPersonal;
        int personalCount = 0;
        if (!this.messages.isEmpty()) {
            for (Object element : this.messages) {
                MessageEntity entity = (MessageEntity) element;
                if (entity.isPersonal() && ++personalCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        updateFilterTab(tabPersonal, MessageFilter.PERSONAL, personalCount);
        TextView tabUnread = getBinding().tabUnread;
        int unreadCount = 0;
        if (!this.messages.isEmpty()) {
            for (Object element : this.messages) {
                MessageEntity entity = (MessageEntity) element;
                if (entity.getReadStatus() == 0 && ++unreadCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        updateFilterTab(tabUnread, MessageFilter.UNREAD, unreadCount);
    }

    /**
     * Writes the label followed by a space and the count, so a label with 4 rows reads as "label
     * 4", and highlights the tab only when it matches the current filter.
     */
    public final void updateFilterTab(TextView textView, MessageFilter filterPart, int count) {
        boolean selected = this.filter == filterPart;
        String str = filterPart.label + " " + count;
        textView.setText(str);
        textView.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#64748B"));
        // The selected tab gets a drawable background, and every other tab is set transparent.
        textView.setBackgroundResource(selected ? 2131165445 : android.R.color.transparent);
    }

    public final ActivityMessageCenterBinding getBinding() {
        return (ActivityMessageCenterBinding) this.binding$delegate.getValue();
    }

    public final void loadMessages() {
        LoginState loginState = LoginState.ISLOGIN;
        // The session key is the uid and TOKEN joined with "|", so a change to either one counts
        // as a different login.
        String owner = StringConcat.join3(PrefsStore.getString("uid"), "|", PrefsStore.getString("TOKEN"));
        if (!Objects.equals(this.sessionKey, owner)) {
            this.sessionKey = owner;
            this.messages.clear();
            ((LinkedHashMap) this.cache.entries).clear();
            this.cache.currentKey = "";
            // Running applyFilter on the emptied list clears the previous login's rows and counts
            // before the new response arrives.
            applyFilter();
        }
        // scheduleLoadingHide runs only when there is nothing in the list.
        if (this.messages.isEmpty()) {
            scheduleLoadingHide();
        }
        // owner goes into the callback along with the activity.
        AppHelpers.observeWithLifecycle(ViewUtil.createViewModel(getViewModel(), "/api/message/list"), this, new MessageCenterViewFactory(this, 0), new MessageCenterCallback(this, 1, owner));
    }

    public final void openMessage(MessageEntity message) {
        String type = message.getType();
        // store_member types, and any type starting with store_member_, return at once: no read
        // request is sent and no dialog is shown.
        if (type.equals("store_member") || StringsKt.startsWith(type, "store_member_", false)) {
            return;
        }
        // Only unread rows (readStatus 0) send a read request with the id; the callback receives
        // the message object itself.
        if (message.getReadStatus() == 0) {
            TreeMap params = new TreeMap();
            params.put("id", String.valueOf(message.getId()));
            LiveData liveData = RequestHelper.postRequest("/api/message/read", params);
            MessageCenterCallback callback = new MessageCenterCallback(message, 2, this);
            liveData.observe(this, new ObserverWrapper(callback, 24));
        }
        // security_login opens the sessions screen instead of a dialog; the read request above has
        // already been sent by this point.
        if (Objects.equals(message.getType(), "security_login")) {
            startActivity(new Intent(this, AccountSessionsActivity.class));
            return;
        }
        // These flags choose both the button texts and what ProfileNavigationAction does when the
        // secondary button is pressed.
        boolean profileAction = Objects.equals(message.getType(), "qualification_expiry") || Objects.equals(message.getType(), "store_application_supplement") || Objects.equals(message.getType(), "store_application_rejected");
        boolean postAction = Objects.equals(message.getType(), "store_post_rejected");
        boolean profileAction2 = StringsKt.startsWith(message.getType(), "store_profile_", false);
        CustomDialog dialog = new CustomDialog();
        dialog.build(this);
        String title = message.getTitle();
        // A blank title falls back to typeName, for example a broadcast with no title shows the
        // broadcast label.
        dialog.setTitle(TextChecks.isBlankText(title) ? message.typeName() : title);
        dialog.setMessage(message.getContent());
        String neutralText = (profileAction || postAction || profileAction2) ? "稍后处理" : "关闭";
        dialog.setPrimaryButton(neutralText, null);
        // store_profile_ types are checked first for the secondary text, then the profile and post
        // actions, and any other type gets the plain acknowledgement text.
        dialog.setSecondaryButton(profileAction2 ? "查看店铺资料" : (profileAction || postAction) ? "去处理" : "知道了", new ProfileNavigationAction(profileAction2, this, profileAction, postAction));
        dialog.show();
    }

    @Override
    public final void onPrepareLayout() {
        // Every view gets its own listener, and the int passed to MessageCenterClickListener is
        // what tells them apart.
        getBinding().backView.setOnClickListener(new MessageCenterClickListener(this, 0));
        getBinding().markAllButton.setOnClickListener(new MessageCenterClickListener(this, 2));
        getBinding().refreshButton.setOnClickListener(new MessageCenterClickListener(this, 1));
        getBinding().tabAll.setOnClickListener(new MessageCenterClickListener(this, 3));
        getBinding().tabBroadcast.setOnClickListener(new MessageCenterClickListener(this, 4));
        getBinding().tabPersonal.setOnClickListener(new MessageCenterClickListener(this, 5));
        getBinding().tabUnread.setOnClickListener(new MessageCenterClickListener(this, 6));
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty sessionKey means nothing has loaded yet, so onResume leaves the first load to
        // onVisible.
        if (this.sessionKey.length() > 0) {
            String previousKey = this.sessionKey;
            LoginState loginState = LoginState.ISLOGIN;
            String uid = PrefsStore.getString("uid");
            LoginState currentLoginState = LoginState.ISLOGIN;
            // Reloads only when uid|TOKEN differs from the pair the list was loaded for, for
            // example after switching accounts on another screen.
            if (!Objects.equals(previousKey, uid + "|" + PrefsStore.getString("TOKEN"))) {
                loadMessages();
            }
        }
    }

    @Override
    public final void initViews() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((MessageAdapter) this.adapter$delegate.getValue());
    }

    @Override
    public final void onVisible() {
        // Each time the screen becomes visible, loadMessages runs again, including the server
        // request.
        loadMessages();
    }
}
