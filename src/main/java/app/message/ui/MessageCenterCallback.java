/*
 * Handles DataBean replies for the message center, with kind choosing how receiver and argument
 * are read. Kind 0 stores argument as the sync fingerprint in the receiver SharedPreferences after
 * a successful call. Kind 1 takes a message-list reply for a MessageCenterActivity, rebuilds its
 * list, opens a message named by a push extra and reports failures. Any other kind marks the
 * receiver MessageEntity read and refilters the argument activity. All three treat only a non-null
 * code of 0 as success.
 */
package app.message.ui;

import app.store.ViewHelper;
import app.util.PrefsStore;
import app.util.ToastUtil;

import android.content.SharedPreferences;

import cache.BoundedCache;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageCenterCallback implements C5.l_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public MessageCenterCallback(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        int kind = this.kind;
        // The cast runs before the switch, so every kind expects result to be a DataBean or null.
        DataBean dataBean = (DataBean) result;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dataBean, "result");
                Integer code = dataBean.getCode();
                // The fingerprint is written only after success, so a failed sync leaves the
                // previously stored fingerprint in place.
                if (code != null && code.intValue() == 0) {
                    ((SharedPreferences) receiver).edit().putString("sync_fingerprint", (String) argument).apply();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dataBean, "bean");
                MessageCenterActivity messageCenterActivity = (MessageCenterActivity) receiver;
                // The loading dialog is closed before the session check, so it goes away even when
                // the reply is then ignored.
                messageCenterActivity.dismissLoadingDialog();
                // Ignore responses that belong to a previous login session
                if (Intrinsics.areEqual((String) argument, ViewHelper.join3(PrefsStore.getString("uid"), "|", PrefsStore.getString("TOKEN")))) {
                    // A finishing or destroyed activity gets no list, view or toast updates.
                    if (!messageCenterActivity.isFinishing() && !messageCenterActivity.isDestroyed()) {
                        Integer code2 = dataBean.getCode();
                        ArrayList messages = messageCenterActivity.messages;
                        BoundedCache messageCache = messageCenterActivity.cache;

                        // Success here needs code 0 and a non-null array; any other reply falls
                        // through to the failure handling below.
                        if (code2 != null && code2.intValue() == 0 && dataBean.getArray() != null) {
                            // The list is rebuilt only when messageCache.update returns true for
                            // this array under the messages key; otherwise the current list stays
                            // as it is, though the push lookup below still runs.
                            if (messageCache.update(dataBean.getArray(), "messages")) {
                                ArrayList parsed = new ArrayList();
                                JSONArray array = dataBean.getArray();
                                if (array != null) {
                                    int length = array.length();
                                    for (int index = 0; index < length; index++) {
                                        JSONObject jSONObject = array.optJSONObject(index);
                                        Intrinsics.checkNotNullExpressionValue(jSONObject, "optJSONObject(...)");
                                        MessageEntity messageEntity = new MessageEntity(jSONObject);
                                        String type = messageEntity.getType();
                                        Intrinsics.checkNotNullParameter(type, "type");
                                        // Leaves out the store_member type, plus types that
                                        // StringsKt.startsWith matches against store_member_ or community.
                                        if (!type.equals("store_member") && !StringsKt.startsWith(type, "store_member_", false) && !StringsKt.startsWith(messageEntity.getType(), "community", false)) {
                                            parsed.add(messageEntity);
                                        }
                                    }
                                }
                                // Clearing and refilling the same ArrayList keeps the activity's
                                // messages reference while replacing every entry, and applyFilter
                                // then works from the new contents.
                                messages.clear();
                                messages.addAll(parsed);
                                messageCenterActivity.applyFilter();
                            }
                            String pushNotificationMessageId = messageCenterActivity.getIntent().getStringExtra("push_message_id");
                            // A missing or non-numeric extra gives null, so no message can match;
                            // for example an extra of "42" becomes 42L and selects the message
                            // whose id is 42.
                            Long pushMessageId = pushNotificationMessageId != null ? StringsKt.toLongOrNull(pushNotificationMessageId) : null;

                            Object next = null;
                            Iterator it = messages.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object candidate = it.next();
                                    // The first message with a matching id wins; later entries
                                    // with the same id are not reached.
                                    if (pushMessageId != null && ((MessageEntity) candidate).getId() == pushMessageId.longValue()) {
                                        next = candidate;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            MessageEntity target = (MessageEntity) next;

                            if (target != null) {
                                // Removing the extra before opening means a later reply in this
                                // activity finds no id and does not open the message again.
                                messageCenterActivity.getIntent().removeExtra("push_message_id");
                                messageCenterActivity.openMessage(target);
                            }
                            // This break leaves the whole switch, so the failure steps below never
                            // run after a successful reply.
                            break;
                        }
                        // When the reply says access was invalidated, the list, the cache entries
                        // and the cache key are all reset, so no earlier messages stay shown or
                        // cached.
                        if (dataBean.getAccessInvalidated()) {
                            messages.clear();
                            ((LinkedHashMap) messageCache.entries).clear();
                            messageCache.currentKey = "";
                            messageCenterActivity.applyFilter();
                        }
                        // The empty-state text is set only when nothing is left to show, so a
                        // failed refresh keeps displaying the earlier messages.
                        if (messages.isEmpty()) {
                            messageCenterActivity.getBinding().emptyText.setText("消息暂时无法读取，请重试");
                        }
                        // Replies served from cache show no toast; only live failures report their
                        // message.
                        if (!dataBean.getFromCache()) {
                            ToastUtil.showToast(dataBean.getMsg());
                        }
                    }
                }
                break;
            default:
                Integer code3 = dataBean.getCode();
                // Here receiver is the MessageEntity and argument the activity; the local read
                // flag changes only after the server reports success.
                if (code3 != null && code3.intValue() == 0) {
                    ((MessageEntity) receiver).setReadStatus(1);
                    ((MessageCenterActivity) argument).applyFilter();
                }
                break;
        }
        return unit;
    }
}
