/*
 * Handles a tap on a merchant push notification, using the extras of the intent that started it.
 * It first drops member-related message types. It then acts only if a token is stored and the
 * notification's account matches the stored one. In that case it reports the open to the server
 * when an outbox id is present, picks a target screen from the route type or message-type prefix,
 * and starts that screen. It always finishes itself, so it never stays on screen.
 */
package com.nortaza.caizhantong.ui.activity.message;

import app.check.NullChecks;

import app.text.StringReplacer;
import app.text.StringTools;

import app.util.LoginState;
import app.util.PrefsStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;

import app.network.ResponseBodyCloser;
import app.network.HttpClientHolder;
import app.network.ApiClient;

import app.common.util.IntentExtras;

import java.util.TreeMap;

import app.crypto.Crypto;

public final class MerchantNotificationOpenActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Class<?> str2;
        super.onCreate(savedInstanceState);
        String messageType = getIntent().getStringExtra("message_type");
        String str3 = "";
        if (messageType == null) {
            messageType = "";
        }
        // "store_member" or any "store_member_" type ends here, before the login check, with no
        // tracking and no navigation.
        if (messageType.equals("store_member") || StringReplacer.startsWith(messageType, "store_member_", false)) {
            finish();
            return;
        }
        LoginState loginState = LoginState.ISLOGIN;
        // A blank token or a different account skips everything below, so a tap meant for another
        // account only closes this activity.
        if (!StringTools.isBlank(PrefsStore.get("TOKEN")) && NullChecks.areEqual(getIntent().getStringExtra("notification_account"), PrefsStore.get("ACCOUNT"))) {
            long outboxId = getIntent().getLongExtra("push_outbox_id", 0);
            if (outboxId > 0) {
                // TreeMap hands the keys to getSign in sorted order; the same timestamp string
                // goes into the map as "current" and to postCached, so the signature matches the
                // request.
                TreeMap treeMap = new TreeMap();
                treeMap.put("outbox_id", String.valueOf(outboxId));
                treeMap.put("app_kind", "merchant");
                treeMap.put("app_instance_id", Crypto.getAppInstanceId(this));
                String string = String.valueOf(System.currentTimeMillis());
                treeMap.put("current", string);
                String token = PrefsStore.get("TOKEN");
                String sign = IntentExtras.getSign(treeMap);
                ApiClient apiClient = HttpClientHolder.instance;
                NullChecks.checkNotNull(sign);
                // The call is not awaited: the activity finishes right away and the result goes to
                // a ResponseBodyCloser.
                apiClient.postCached("/api/push/track/open", treeMap, token, string, sign).subscribe(new ResponseBodyCloser());
            }
            String messageType2 = getIntent().getStringExtra("message_type");
            if (messageType2 == null) {
                messageType2 = "";
            }
            String stringExtra = getIntent().getStringExtra("notification_route_type");
            if (stringExtra != null) {
                str3 = stringExtra;
            }
            // Profile is tested before qualification; e.g. no route type with message type
            // "store_appeal_rejected" gives MerchantQualificationActivity, and anything unmatched
            // goes to MessageCenterActivity.
            if (str3.equals("merchant_profile") || StringReplacer.startsWith(messageType2, "store_profile_", false)) {
                str2 = StoreProfileActivity.class;
            } else if (str3.equals("merchant_qualification") || StringReplacer.startsWith(messageType2, "qualification_", false) || StringReplacer.startsWith(messageType2, "store_application_", false) || StringReplacer.startsWith(messageType2, "store_appeal_", false)) {
                str2 = MerchantQualificationActivity.class;
            } else {
                str2 = MessageCenterActivity.class;
            }
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target in
            // the task is reused with the activities above it cleared; push_message_id is passed
            // on as received, possibly null.
            startActivity(new Intent(this, str2).putExtra("push_message_id", getIntent().getStringExtra("push_message_id")).addFlags(67108864));
        }
        finish();
    }
}
