/*
 * Hosts the feedback form: listeners and text watchers are attached when the layout is prepared,
 * the submit listener when content is ready, and submitFeedback builds and posts the request. The
 * watchers and listeners all receive the activity itself. The fields feedbackContent, contact
 * and submitting hold form state, and submitFeedback reads contact for the request's contact
 * value. The response goes to ActionLambda (kind 2), which is given the uid/account pair, the
 * content and the encoding flag.
 */
package com.nortaza.caizhantong.ui.activity.feedback;

import app.base.BaseActivity;
import app.lazy.LazyValue;

import databinding.FeedBackBinding;

import feedbackform.FeedbackClickListener;
import feedbackform.FeedbackTextWatcher;

import kotlin.text.StringsKt;

import kotlin.Pair;

import app.network.RequestHelper;
import app.network.ViewBindingProvider;

import app.store.ActionLambda;
import support.LambdaObserver;

import app.util.LoginState;
import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public final class FeedBackActivity extends BaseActivity {

    public static final int defaultCode = 0;
    /**
     * Every view lookup goes through getBinding(), which casts this holder's getValue() to
     * FeedBackBinding.
     */
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(7, this));
    public boolean contactRequired = true;
    public String feedbackContent = "";
    public String contact = "";
    /**
     * The two watchers differ only in the int passed with the activity; onPrepareLayout registers
     * them on the content and contact inputs.
     */
    public final FeedbackTextWatcher contentWatcher = new FeedbackTextWatcher(this, 1);
    public final FeedbackTextWatcher contactWatcher = new FeedbackTextWatcher(this, 0);
    public boolean submitting = false;

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        // Listener ids 0 and 1 go to the back and help buttons here; id 2 is for submit, which is
        // only wired in onContentReady.
        getBinding().backButton.setOnClickListener(new FeedbackClickListener(this, 0));
        getBinding().contentInput.addTextChangedListener(this.contentWatcher);
        getBinding().contactInput.addTextChangedListener(this.contactWatcher);
        getBinding().helpButton.setOnClickListener(new FeedbackClickListener(this, 1));
    }

    @Override
    public final void onContentReady() {
        getBinding().submitButton.setOnClickListener(new FeedbackClickListener(this, 2));
    }

    /**
     * Reads the stored account and uid and builds a sorted map of account, content and connect. It
     * posts that map together with a second parameter map, and FeedbackResultCallback handles the
     * response.
     */
    public final void submitFeedback(String content, boolean contactRequired) {
        try {
            LoginState loginKey = LoginState.ISLOGIN;
            Pair pair = new Pair(PrefsStore.getString("uid"), PrefsStore.getString("ACCOUNT"));
            TreeMap treeMap = new TreeMap();
            treeMap.put("account", PrefsStore.getString("ACCOUNT"));
            treeMap.put("content", content);
            String contact = this.contact;
            // The contact value comes from the contact field, not from a parameter; when StringsKt.isBlank
            // accepts it, the literal "not provided" is sent instead.
            if (StringsKt.isBlank(contact)) {
                contact = "not provided";
            }
            treeMap.put("connect", contact);
            // the second parameter set carries URL-encoded values when requested
            TreeMap formParams;
            // When the flag is true, account is copied as is while content and connect are
            // URL-encoded as UTF-8, and nulls become empty strings; for example, content "a b&c"
            // is sent as "a+b%26c".
            if (contactRequired) {
                formParams = new TreeMap();
                String account = (String) treeMap.get("account");
                formParams.put("account", account == null ? "" : account);
                String text = (String) treeMap.get("content");
                formParams.put("content", URLEncoder.encode(text == null ? "" : text, "UTF-8"));
                String connect = (String) treeMap.get("connect");
                formParams.put("connect", URLEncoder.encode(connect != null ? connect : "", "UTF-8"));
            } else {
                // Otherwise the second map is an unencoded copy of the first, so both parameter
                // sets carry the same values.
                formParams = new TreeMap(treeMap);
            }
            getViewModel().getClass();
            RequestHelper.postWithSeparateParams("/api/feedback/post", treeMap, formParams).observe(this, new LambdaObserver(new ActionLambda(pair, this, content, contactRequired), 12));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected; sneakyThrow
            // rethrows the checked exception without declaring it.
            throw sneakyThrow(e);
        }
    }

    public final FeedBackBinding getBinding() {
        return (FeedBackBinding) this.binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
