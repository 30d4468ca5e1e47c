/*
 * Runs one StartActivity action chosen by the id fixed at construction and returns its result to
 * the caller. Ids 0 to 2 back the account-switch dialog that LoginCallback builds. Id 3 creates an
 * UpdateManager. Ids 4 and 5 inflate and bind the policy dialog and the start layout. Id 6 starts
 * either a handoff inspection or a saved-login check, both answered through LoginCallback. Other
 * ids open the customer app. Progress is coordinated through handoffToken, hasRetried, navigated
 * and pendingExchange on the activity.
 */
package app.login;

import app.callbacks.ResultSupplier;

import app.network.ApiClient;
import app.network.HttpClientHolder;
import app.network.MerchantCache;
import app.network.RequestHelper;

import app.privacy.PolicyClickListener;
import app.privacy.PolicyDialogHolder;

import app.store.FunctionObserver;
import app.store.ShopPreviewCache;
import databinding.StartBinding;
import databinding.DialogEmailRegisterBinding;

import app.update.UpdateManager;

import app.util.LoginState;
import app.util.PolicyLinkSpan;
import app.util.PrefsStore;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.SdkInitializer;
import app.base.InfoCatalog;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;

import app.common.util.IntentExtras;

import app.account.handler.LoginStateKt;

import app.crypto.Crypto;

import kotlin.text.StringsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Actions run for StartActivity, selected by task id. */
public final class StartActivityTask implements ResultSupplier {

    public final int taskId;
    public final StartActivity activity;

    public StartActivityTask(StartActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        StartActivity start = activity;
        switch (taskId) {
            case 0: {
                // Clears the handoff so later startup checks do not resume it, then shows the
                // login screen.
                start.handoffToken = "";
                start.hasRetried = false;
                start.navigateToLogin();
                return Unit.INSTANCE;
            }
            case 1: {
                start.openCustomerApp();
                return Unit.INSTANCE;
            }
            case 2: {
                start.exchangeHandoffToken();
                return true;
            }
            case 3: {
                return new UpdateManager(start);
            }
            case 4: {
                PolicyDialogHolder holder = new PolicyDialogHolder();
                holder.dialog = new android.app.Dialog(start, 2131821812);
                Dialog dialog = holder.dialog;
                // Each dialog call is guarded by a null check on the holder's field.
                if (dialog != null) {
                    dialog.requestWindowFeature(1);
                }
                Dialog dialog2 = holder.dialog;
                if (dialog2 != null) {
                    dialog2.setCancelable(false);
                }
                StartActivity context = start;
                View rootView = LayoutInflater.from(context).inflate(2131427587, null, false);
                // id1 always holds the id being looked up, so a failed lookup reports that view's
                // resource name.
                int id1 = 2131231733;
                TextView contentView = (TextView) e_2.q(rootView, 2131231733);
                if (contentView != null) {
                    id1 = 2131231763;
                    TextView firstActionView = (TextView) e_2.q(rootView, 2131231763);
                    if (firstActionView != null) {
                        id1 = 2131231937;
                        TextView secondActionView = (TextView) e_2.q(rootView, 2131231937);
                        if (secondActionView != null) {
                            id1 = 2131231960;
                            // This fourth view must exist, though the binding receives only the
                            // first three views.
                            TextView extraView = (TextView) e_2.q(rootView, 2131231960);
                            if (extraView != null) {
                                holder.binding = new DialogEmailRegisterBinding((LinearLayout) rootView, contentView, firstActionView, secondActionView, (byte) 0);
                                contentView.setText("欢迎您使用拾光盒。使用服务前，请仔细阅读《拾光盒隐私政策》和《拾光盒用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。");
                                SpannableString spannableString = new SpannableString("欢迎您使用拾光盒。使用服务前，请仔细阅读《拾光盒隐私政策》和《拾光盒用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。");
                                // Each link span starts at the bracketed title's position and
                                // covers 9 characters, which is the whole bracketed title. The
                                // user-agreement title gets PolicyLinkSpan id 1 and the privacy
                                // title id 0, each also coloured.
                                int indexOf = StringsKt.indexOf("欢迎您使用拾光盒。使用服务前，请仔细阅读《拾光盒隐私政策》和《拾光盒用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。", "《拾光盒用户协议》", 0, false);
                                spannableString.setSpan(new PolicyLinkSpan(context, 1), indexOf, indexOf + 9, 33);
                                spannableString.setSpan(new ForegroundColorSpan(start.getResources().getColor(2131035092, null)), indexOf, indexOf + 9, 33);
                                int indexOf2 = StringsKt.indexOf("欢迎您使用拾光盒。使用服务前，请仔细阅读《拾光盒隐私政策》和《拾光盒用户协议》。我们将按照您同意的条款处理必要信息。消息推送按您主动开启的设置提供，不影响基础功能的使用。", "《拾光盒隐私政策》", 0, false);
                                spannableString.setSpan(new PolicyLinkSpan(context, 0), indexOf2, indexOf2 + 9, 33);
                                spannableString.setSpan(new ForegroundColorSpan(start.getResources().getColor(2131035092, null)), indexOf2, indexOf2 + 9, 33);
                                contentView.setText(spannableString);
                                // LinkMovementMethod lets the clickable spans receive taps;
                                // highlight colour 0 is transparent, so tapping shows no
                                // highlight.
                                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                                contentView.setHighlightColor(0);
                                DialogEmailRegisterBinding binding = holder.binding;
                                if (binding != null) {
                                    // Cancel and confirm share the holder and differ only by the
                                    // listener ids 0 and 1.
                                    binding.cancelView.setOnClickListener(new PolicyClickListener(holder, 0));
                                }
                                DialogEmailRegisterBinding binding2 = holder.binding;
                                if (binding2 != null) {
                                    binding2.confirmView.setOnClickListener(new PolicyClickListener(holder, 1));
                                }
                                DialogEmailRegisterBinding binding3 = holder.binding;
                                // The root becomes the dialog content only when both the binding
                                // and the dialog exist; the condition reuses rootView for the
                                // binding's root.
                                if (binding3 != null && (rootView = binding3.root) != null) {
                                    Dialog dialog3 = holder.dialog;
                                    if (dialog3 != null) {
                                        dialog3.setContentView(rootView);
                                    }
                                }
                                return holder;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; id1 names the missing view in the
                // exception.
                String missing = rootView.getResources().getResourceName(id1);
                throw new NullPointerException("Missing required view with ID: ".concat(missing));
            }
            case 5: {
                LayoutInflater inflater = start.getLayoutInflater();
                View rootView = inflater.inflate(2131427408, null, false);
                int id1 = 2131230924;
                Button button = (Button) e_2.q(rootView, 2131230924);
                if (button != null) {
                    id1 = 2131231178;
                    // The image view is required to exist but is not kept in the binding.
                    if (((ImageView) e_2.q(rootView, 2131231178)) != null) {
                        return new StartBinding((RelativeLayout) rootView, button);
                    }
                }
                String missing = rootView.getResources().getResourceName(id1);
                throw new NullPointerException("Missing required view with ID: ".concat(missing));
            }
            case 6: {
                boolean handled;
                String token = start.handoffToken;
                // A non-blank, not yet inspected handoff token is sent once. hasRetried is set
                // before the request, so a second run of this task cannot resend it.
                if (!StringsKt.isBlank(token) && !start.hasRetried) {
                    start.hasRetried = true;
                    TreeMap params = new TreeMap();
                    params.put("handoff", token);
                    start.getViewModel();
                    LiveData response = RequestHelper.postRequest("/api/account/merchant_handoff/inspect", params);
                    LoginCallback callback = new LoginCallback(start, 1);
                    // The reply is observed with the activity as lifecycle owner and handled by
                    // LoginCallback id 1.
                    response.observe(start, new FunctionObserver(callback, 12));
                    handled = true;
                } else {
                    // With no new request, handled reflects whether an inspection already went
                    // out.
                    handled = start.hasRetried;
                }
                // The saved-login check runs only when no handoff is pending or in flight, nothing
                // has navigated yet, and no check has started.
                if (!handled && !start.navigated && !start.pendingExchange && !start.hasRetried && StringsKt.isBlank(start.handoffToken)) {
                    // When not logged in, the redirect happens at once with no network call.
                    if (!LoginStateKt.syncLoginFlag()) {
                        start.scheduleRedirect();
                    } else {
                        // Set before any request, so later runs skip this whole block.
                        start.pendingExchange = true;
                        // A cached shop preview is enough to redirect without checking the login.
                        if (ShopPreviewCache.getCachedPreview() != null) {
                            start.scheduleRedirect();
                        } else {
                            start.getViewModel();
                            MutableLiveData response = new MutableLiveData();
                            TreeMap params = new TreeMap();
                            long now = System.currentTimeMillis();
                            String timestampStr = String.valueOf(now);
                            // The same millisecond timestamp string is the signed "current"
                            // parameter, the payload's time field and the request argument.
                            params.put("current", timestampStr);
                            LoginState loginState = LoginState.ISLOGIN;
                            String savedToken = PrefsStore.get("TOKEN");
                            // Signed while params holds only "current", so random_id, added later,
                            // is not covered by this signature.
                            String signature = IntentExtras.sign(params);
                            JSONObject payload = new JSONObject();
                            try {
                                payload.put("SystemId", Crypto.encode(SdkInitializer.getAppContext()));
                                payload.put("time", timestampStr);
                            } catch (JSONException e) {
                                // rethrow throws the JSONException itself and never returns; the
                                // throw statement only marks the branch as ending.
                                throw rethrow(e);
                            }
                            String payloadJson = payload.toString();
                            ArrayList infoKeys = InfoCatalog.items;
                            // random_id is a signature over the payload JSON of the encoded system
                            // id and the timestamp.
                            params.put("random_id", Crypto.sign(payloadJson, "PLACEHOLDER_SIGNING_KEY_32_BYTES"));
                            ApiClient client = HttpClientHolder.instance;
                            // The cached login_check call, built from the saved token, timestamp
                            // and signature, is bound to response, which LoginCallback id 0 then
                            // observes.
                            MerchantCache.bindLoginToken(client.getCached("/api/account/login_check", savedToken, timestampStr, signature), response);
                            LoginCallback callback = new LoginCallback(start, 0);
                            response.observe(start, new FunctionObserver(callback, 12));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                start.openCustomerApp();
                return Unit.INSTANCE;
            }
            // Unknown ids behave like id 7 but return true, as case 2 does.
            default: {
                start.openCustomerApp();
                return true;
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original Throwable is thrown
        // unchanged while callers can treat it as unchecked; the method never returns normally.
        throw (T) thrown;
    }
}
