/*
 * Drives a merchant's store qualification flow. It loads the owner's review context from the
 * server, then shows either a status panel (pending, supplement, rejected or an existing
 * certification) or a form with three input steps and a confirm step. onFirstVisible starts the
 * first load through loadOwnerContext, and renderStatus picks the panel from ownerContext,
 * hasExistingApplication and the application JSON it is given. collectFormData gathers the form
 * into a sorted map that feeds both the local draft in shared preferences and the draft-save
 * request; fillFromDraft and fillFromStoreInfo write such data back into the views. isSubmitting
 * is set before each request and makes the request starters return early while it holds. Actions
 * that wait for notification consent are parked in pendingCallbackHolder with the login token of
 * that moment, and continuePendingFlow resumes them after the permission dialog or the settings
 * screen.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.animation.dispatch.DispatchFocusListener;
import app.lazy.LazyValue;

import app.merchant.trend.UiActionTask;

import app.store.KeyboardInsetsListener;
import app.store.MerchantQualificationClickListener;
import app.store.KeyboardLayoutListener;
import app.store.QualificationCheckListener;
import app.store.QualificationResultHandler;
import app.store.TimeSetListener;
import app.store.GlobalFocusListener;
import app.store.QualificationTask;
import app.store.StoreCheckCallback;
import app.store.MerchantQualificationAction;
import app.store.DatePickerListener;
import app.store.TaskRunnable;
import app.store.ResultCallback;
import app.store.ShopResponseCallback;
import app.store.ShopTextWatcher;
import app.store.PermissionState;
import app.store.FormState;
import app.store.FunctionObserver;

import app.dialog.CustomDialog;

import kotlin.text.StringsKt;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.math.LotteryHelpers;
import app.network.RequestHelper;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import app.entity.EntityFactory;

import databinding.MerchantQualificationBinding;

import app.account.ViewUtil;

import app.message.ui.NotificationScheduler;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MerchantQualificationActivity extends BaseActivity {
    /**
     * Read from the launching intent in onContentReady. When true, the back button is gone, the
     * account button may show, and navigateBack sends the task to the background instead of
     * finishing while no application exists.
     */
    public boolean isMerchantRoot;
    /**
     * Not set in this class. It decides whether collectFormData adds application_purpose, whether
     * renderStatus shows the certification summary or the plain form, whether the secondary review
     * button shows, and how navigateBack leaves the screen.
     */
    public boolean hasExistingApplication;
    /**
     * Recomputed by renderStatus for an existing application. It changes the application_purpose
     * sent, the review panel texts and the flow name in goToStep, where it ranks below
     * isLegacyStore.
     */
    public boolean isAnnualReview;
    /**
     * Server context whose "status" drives renderStatus, the notification panel and the flow name.
     * renderStatus also reads its "appeals", "rejectReason" and "supplementReason" entries.
     */
    public JSONObject ownerContext;
    public JSONObject storeInfo;
    /**
     * Cleared at the start of every loadOwnerContext. While it is true, refreshNotificationState
     * keeps the notification panel gone even during review.
     */
    public boolean statusLoadFailed;
    /**
     * Busy flag for network work. loadOwnerContext, saveDraft and onActivityResult set it, and
     * checkSlugAndSubmit, pickImage, saveDraft, loadOwnerContext and the reload in onResume do
     * nothing while it holds.
     */
    public boolean isSubmitting;
    /**
     * True while the user edits from a status panel. It survives recreation through
     * onSaveInstanceState, makes renderStatus show the form, and blocks the status reload in
     * onResume. navigateBack clears it on step 1 to return to the panel.
     */
    public boolean editSessionStarted;
    /**
     * Passed to renderStatus as the application when navigateBack leaves an edit session, so the
     * panel is rebuilt from this object rather than refetched.
     */
    public JSONObject formSnapshot;
    /**
     * Set at the end of the first onResume, so the status reload there runs only on later resumes;
     * the first load comes from onFirstVisible.
     */
    public boolean hasResumed;
    /**
     * Holds the form JSON last written by saveLocalDraft, without the completed_step entry.
     */
    public JSONObject draftData;
    public Integer pendingStep;
    /**
     * Highest step saved, kept in 0..3 by saveLocalDraft. showConfirmStep opens step completedStep
     * + 1, and goToStep shows it in the step title when it is above 0.
     */
    public int completedStep;
    /**
     * Keyboard height in pixels. scrollFocusedIntoView uses it only when it exceeds 120dp, so
     * smaller values do not limit the visible area.
     */
    public int keyboardHeight;
    /**
     * Copied from the application's "legacy" flag in renderStatus. It comes first in both the
     * review title chain and the flow name in goToStep.
     */
    public boolean isLegacyStore;
    /**
     * Bottom padding of formContent captured once in onContentReady, before any keyboard inset is
     * added; updateBottomPadding adds the inset to this base.
     */
    public int basePaddingBottom;
    /**
     * Selects the renewal wording of the submit button and flow name, and the
     * qualification_renewal purpose when isAnnualReview is false.
     */
    public boolean isRenewal;
    /**
     * Kept so onDestroy can unregister the same instance from the view tree observer.
     */
    public KeyboardLayoutListener globalLayoutListener;
    public GlobalFocusListener focusChangeListener;
    /**
     * Dismissed in onDestroy and dropped in continuePendingFlow.
     */
    public CustomDialog pendingTask;
    /**
     * Set just before a settings screen is launched. onResume clears it and calls
     * continuePendingFlow, and requestNotificationPermission returns early while it holds.
     */
    public boolean awaitingSettings;
    /**
     * True while the system permission dialog is open. It blocks a second request and the onResume
     * reload, and onRequestPermissionsResult clears it.
     */
    public boolean permissionRequested;
    /**
     * Incremented for every slug check sent and again in onDestroy. The value current at send time
     * is handed to StoreCheckCallback.
     */
    public int requestToken;
    /**
     * While a slug check is in flight, checkSlugAndSubmit sends nothing new and only swaps in a
     * non-null callback, so one response serves the latest caller.
     */
    public boolean checkingSlug;
    public MerchantQualificationAction slugCheckCallback;
    /**
     * Uploaded media ids. An empty string means no photo; fillFromStoreInfo and fillFromDraft turn
     * a stored "0" into empty as well.
     */
    public String sportsMediaId = "";
    public String welfareMediaId = "";
    public String storefrontMediaId = "";
    /**
     * Visible form step, 1 to 3 for input and 4 for the confirm panel; goToStep clamps it into
     * that range.
     */
    public int currentStep = 1;
    /**
     * Route handed back to renderStatus when navigateBack ends an edit session.
     */
    public String initialRoute = "";
    /**
     * Holds the action waiting on the notification flow and the login token taken when it was
     * parked. The empty starting token means continuePendingFlow runs nothing until a real token
     * is stored.
     */
    public final FormState pendingCallbackHolder;
    /**
     * Creates the view binding on the first binding() call instead of in the constructor.
     */
    public final LazyValue bindingLazy;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The binding is not built here; bindingLazy builds it from the factory action the first time
     * binding() is called.
     */
    public MerchantQualificationActivity() {
        FormState holder = new FormState(0);
        holder.token = "";
        pendingCallbackHolder = holder;
        MerchantQualificationAction bindingFactory = new MerchantQualificationAction(this, 5);
        bindingLazy = new LazyValue(bindingFactory);
    }

    /**
     * Picks the hint from getPhoneSuffix: with no four-digit suffix a fixed message is returned,
     * otherwise the suffix is placed inside the text. For PHONE "138-1234-5678" the suffix is
     * "5678".
     */
    public static String getPhoneMismatchHint() {
        String suffix = getPhoneSuffix();
        if (suffix.length() == 0) {
            return "\u8054\u7cfb\u4eba\u624b\u673a\u53f7\u4e0e\u5f53\u524d\u767b\u5f55\u8d26\u53f7\u4e0d\u4e00\u81f4\uff0c\u8bf7\u9000\u51fa\u540e\u91cd\u65b0\u767b\u5f55\u518d\u8bd5";
        }
        return "\u8bf7\u586b\u5199\u5f53\u524d\u767b\u5f55\u8d26\u53f7\u5c3e\u53f7 " + suffix
                + " \u5bf9\u5e94\u7684\u5b8c\u6574\u624b\u673a\u53f7";
    }

    /**
     * Gives one draft slot per account: ACCOUNT is used, PHONE when ACCOUNT is blank, and
     * "unknown" when both are blank. ACCOUNT blank and PHONE "13812345678" give
     * "qualification_draft_13812345678".
     */
    public static String draftKey() {
        LoginState loginState = LoginState.ISLOGIN;
        String account = PrefsStore.getString("ACCOUNT");
        if (StringsKt.isBlank(account)) {
            account = PrefsStore.getString("PHONE");
        }
        return "qualification_draft_".concat(StringsKt.isBlank(account) ? "unknown" : account);
    }

    /**
     * The input is trimmed first, then must be exactly eleven digits starting with 1. "
     * 13812345678 " passes; "+8613812345678" and "1381234567" fail.
     */
    public static boolean isValidPhone(String str) {
        Pattern compile = Pattern.compile("^1\\d{10}$");
        String input = StringsKt.trim(str).toString();
        return compile.matcher(input).matches();
    }

    /** Last four digits of the logged-in phone number, or an empty string. */
    public static String getPhoneSuffix() {
        LoginState loginState = LoginState.ISLOGIN;
        String phone = PrefsStore.getString("PHONE");
        StringBuilder digits = new StringBuilder();
        int length = phone.length();
        for (int index = 0; index < length; index++) {
            char ch = phone.charAt(index);
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        // takeLast returns fewer than four characters when PHONE holds fewer digits. PHONE "12a3"
        // yields "123", which is dropped, so the method returns "".
        String suffix = StringsKt.takeLast(digits.toString(), 4);
        if (suffix.length() != 4) {
            suffix = null;
        }
        return suffix == null ? "" : suffix;
    }

    /**
     * Copies the form map into JSON, skipping completed_step because saveLocalDraft stores the
     * step at the top of the draft instead. A JSONException from put is rethrown unchanged through
     * sneakyThrow.
     */
    public static JSONObject buildDraftJson(TreeMap<String, String> treeMap) {
        try {
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!"completed_step".equals(key)) {
                    jSONObject.put(key, value);
                }
            }
            return jSONObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /** Bit 0x40 of {@code defaults} uses the default primary label, bit 0x80 an empty appeal label. */
    public static void showReviewState(MerchantQualificationActivity activity, String title, String subtitle,
            String description, String opinion, boolean showPrimary, boolean showSecondary, String primaryLabel,
            String appealLabel, int defaults) {
        if ((defaults & 0x40) != 0) {
            primaryLabel = "\u4fee\u6539\u5e76\u91cd\u65b0\u63d0\u4ea4";
        }
        if ((defaults & 0x80) != 0) {
            appealLabel = "";
        }
        // Entering the review panel hides the form header and the form itself.
        activity.binding().formHeader.setVisibility(8);
        activity.binding().formContainer.setVisibility(8);
        activity.binding().reviewContainer.setVisibility(0);
        String icon;
        // The order of checks matters: the first pair of substrings is tested before the second,
        // so a title containing both gets the "!" icon. A title matching none gets the last
        // fallback icon.
        if (StringsKt.contains(title, "\u672a\u901a\u8fc7", false) || StringsKt.contains(title, "\u8fc7\u671f", false)) {
            icon = "!";
        } else if (StringsKt.contains(title, "\u901a\u8fc7", false) || StringsKt.contains(title, "\u6838\u9a8c", false)) {
            icon = "\u2713";
        } else if (StringsKt.contains(title, "\u8865\u5145", false)) {
            icon = "\u8865";
        } else {
            icon = "\u5ba1";
        }
        activity.binding().reviewIcon.setText(icon);
        activity.binding().reviewTitle.setText(title);
        activity.binding().reviewSubtitle.setText(subtitle);
        activity.binding().reviewDescription.setText(description);
        // The opinion block is hidden and emptied when StringsKt.isBlank holds for the opinion. Otherwise a
        // constant heading line is put in front of it.
        activity.binding().reviewOpinion.setVisibility(StringsKt.isBlank(opinion) ? 8 : 0);
        activity.binding().reviewOpinion.setText(!StringsKt.isBlank(opinion) ? "\u5ba1\u6838\u610f\u89c1\n".concat(opinion) : "");
        activity.binding().reviewPrimaryButton.setVisibility(showPrimary ? 0 : 8);
        // A null or StringsKt.isBlank label leaves the primary button with whatever text it had last.
        if (!StringsKt.isBlank(primaryLabel)) {
            activity.binding().reviewPrimaryButton.setText(primaryLabel);
        }
        activity.binding().appealButton.setVisibility(StringsKt.isBlank(appealLabel) ? 8 : 0);
        // The appeal text is set even when the button is gone, so an old label does not stay
        // behind.
        activity.binding().appealButton.setText(appealLabel);
        activity.binding().reviewSecondaryButton.setVisibility(showSecondary ? 0 : 8);
        // The account button shows only on the merchant root screen with a logged-in account.
        View accountButton = activity.binding().accountButton;
        int visibility = 8;
        if (activity.isMerchantRoot) {
            if (AccountEntity.Companion.isLoggedIn()) {
                visibility = 0;
            }
        }
        accountButton.setVisibility(visibility);
        // The notification panel depends on ownerContext, so it is refreshed with each review
        // render.
        activity.refreshNotificationState();
    }

    /**
     * A blank media id hides the status line and empties it; otherwise the line names the uploaded
     * photo by the given label.
     */
    public static void setMediaStatus(TextView textView, String mediaId, String label) {
        textView.setVisibility(StringsKt.isBlank(mediaId) ? 8 : 0);
        textView.setText(StringsKt.isBlank(mediaId) ? ""
                : "\u2713 " + label + " \u5df2\u4e0a\u4f20\uff0c\u53ef\u70b9\u51fb\u4e0a\u65b9\u6309\u94ae\u66ff\u6362");
    }

    /**
     * First status load for the screen; onResume skips its reload on the first pass because of
     * hasResumed.
     */
    @Override
    public final void onFirstVisible() {
        loadOwnerContext();
    }

    @Override
    public final void onContentReady() {
        // The loading layout is set up here: the header stays, while both the form and review
        // containers are gone until renderStatus picks one.
        this.isMerchantRoot = getIntent().getBooleanExtra("merchant_qualification_root", false);
        binding().backButton.setVisibility(this.isMerchantRoot ? 8 : 0);
        // Spinner positions 0, 1 and 2 map to holder, operator and employee in collectFormData and
        // back again in fillFromStoreInfo and fillFromDraft, so this order must not change alone.
        binding().relationSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                CollectionsKt.listOf(new String[]{"\u672c\u4eba\u5373\u4ee3\u9500\u8bc1\u6301\u6709\u4eba",
                "\u95e8\u5e97\u7ecf\u8425\u8d1f\u8d23\u4eba", "\u95e8\u5e97\u5de5\u4f5c\u4eba\u5458"})));
        // Default business hours, the same defaults that fillFromStoreInfo and fillFromDraft use
        // for blank values.
        binding().businessStartInput.setText("08:00");
        binding().businessEndInput.setText("22:00");
        binding().formHeader.setVisibility(0);
        binding().formContainer.setVisibility(8);
        binding().reviewContainer.setVisibility(8);
        binding().stepTitle.setText("\u6b63\u5728\u540c\u6b65");
        String stringExtra = getIntent().getStringExtra("merchant_qualification_initial_route");
        String str = stringExtra == null ? "" : stringExtra;
        TextView textView = binding().headline;
        String loadingText;
        // The loading headline depends on the initial route extra; an absent extra is treated as
        // "" and gets the default text.
        switch (str) {
            case "qualification_supplement":
                loadingText = "\u6b63\u5728\u8bfb\u53d6\u8865\u5145\u6750\u6599\u8981\u6c42";
                break;
            case "qualification_review":
                loadingText = "\u6b63\u5728\u8bfb\u53d6\u5ba1\u6838\u8fdb\u5ea6";
                break;
            case "qualification_rejected":
                loadingText = "\u6b63\u5728\u8bfb\u53d6\u5ba1\u6838\u7ed3\u679c";
                break;
            default:
                loadingText = "\u6b63\u5728\u8bfb\u53d6\u8ba4\u8bc1\u72b6\u6001";
                break;
        }
        textView.setText(loadingText);
        binding().subtitle.setText("\u8bf7\u7a0d\u5019\uff0c\u6b63\u5728\u540c\u6b65\u4f60\u7684\u5e97\u94fa\u4e0e\u5ba1\u6838\u8d44\u6599\u3002");
        getWindow().setSoftInputMode(19);
        // Read before any keyboard padding is applied, so updateBottomPadding always adds the
        // inset to the layout's own padding.
        this.basePaddingBottom = binding().formContent.getPaddingBottom();
        // The insets listener is registered only on API 30 and above, and onDestroy removes it
        // under the same check.
        if (Build.VERSION.SDK_INT >= 30) {
            binding().root.setOnApplyWindowInsetsListener(new KeyboardInsetsListener(this));
            binding().root.requestApplyInsets();
        }
        // The layout and focus listeners are kept in fields because onDestroy must remove the same
        // instances.
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener(this, 0);
        this.globalLayoutListener = keyboardLayoutListener;
        this.focusChangeListener = new GlobalFocusListener(this, 0);
        binding().root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        GlobalFocusListener globalFocusListener = this.focusChangeListener;
        if (globalFocusListener != null) {
            binding().root.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
        }
    }

    @Override
    public final void onPrepareLayout() {
        // Every button gets the same listener class with the activity and an integer; the integer
        // is what differs from view to view.
        binding().backButton.setOnClickListener(new MerchantQualificationClickListener(this, 15));
        binding().helpButton.setOnClickListener(new MerchantQualificationClickListener(this, 7));
        binding().sportsCheck.setOnCheckedChangeListener(new QualificationCheckListener(this, 0));
        binding().welfareCheck.setOnCheckedChangeListener(new QualificationCheckListener(this, 1));
        binding().sportsUploadButton.setOnClickListener(new MerchantQualificationClickListener(this, 9));
        binding().welfareUploadButton.setOnClickListener(new MerchantQualificationClickListener(this, 10));
        binding().storefrontUploadButton.setOnClickListener(new MerchantQualificationClickListener(this, 11));
        binding().businessStartInput.setOnClickListener(new MerchantQualificationClickListener(this, 12));
        binding().businessEndInput.setOnClickListener(new MerchantQualificationClickListener(this, 13));
        binding().sportsExpireInput.setOnClickListener(new MerchantQualificationClickListener(this, 14));
        binding().welfareExpireInput.setOnClickListener(new MerchantQualificationClickListener(this, 16));
        binding().previousButton.setOnClickListener(new MerchantQualificationClickListener(this, 17));
        binding().nextButton.setOnClickListener(new MerchantQualificationClickListener(this, 0));
        binding().submitButton.setOnClickListener(new MerchantQualificationClickListener(this, 1));
        binding().checkSlugButton.setOnClickListener(new MerchantQualificationClickListener(this, 2));
        // The slug field gets a focus listener and a text watcher, so programmatic setText calls
        // on it also reach the watcher.
        binding().slugInput.setOnFocusChangeListener(new DispatchFocusListener(2, this));
        binding().slugInput.addTextChangedListener(new ShopTextWatcher(0, this));
        binding().notificationButton.setOnClickListener(new MerchantQualificationClickListener(this, 3));
        binding().appealButton.setOnClickListener(new MerchantQualificationClickListener(this, 4));
        binding().reviewPrimaryButton.setOnClickListener(new MerchantQualificationClickListener(this, 5));
        binding().reviewSecondaryButton.setOnClickListener(new MerchantQualificationClickListener(this, 6));
        binding().accountButton.setOnClickListener(new MerchantQualificationClickListener(this, 8));
    }

    /**
     * The given step is stored as completed_step. Keys sort in the TreeMap, and blank values are
     * removed at the end. intro and avatar_text are derived from the store name, so an empty name
     * drops both entries.
     */
    public final TreeMap<String, String> collectFormData(int step) {
        String storeName = ViewUtil.getTrimmedText(binding().storeNameInput);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("completed_step", String.valueOf(step));
        treeMap.put("owner_name", StringsKt.trim(binding().ownerNameInput.getText().toString()).toString());
        treeMap.put("phone", StringsKt.trim(binding().phoneInput.getText().toString()).toString());
        treeMap.put("store_name", storeName);
        // The slug is trimmed and lowercased with Locale.ROOT, so "  Shop-01 " is sent as
        // "shop-01" whatever the device language.
        String obj = binding().slugInput.getText().toString();
        String obj2 = StringsKt.trim(obj).toString();
        Locale locale = Locale.ROOT;
        String lowerCase = obj2.toLowerCase(locale);
        treeMap.put("slug", lowerCase);
        treeMap.put("city", StringsKt.trim(binding().cityInput.getText().toString()).toString());
        treeMap.put("address", StringsKt.trim(binding().addressInput.getText().toString()).toString());
        treeMap.put("intro", storeName + " \u5b9e\u4f53\u95e8\u5e97");
        treeMap.put("avatar_text", StringsKt.take(storeName, 1));
        int selectedItemPosition = binding().relationSpinner.getSelectedItemPosition();
        // Position 1 maps to operator and 2 to employee; 0 and any other position, such as -1 with
        // nothing selected, map to holder.
        treeMap.put("applicant_relation", selectedItemPosition != 1 ? selectedItemPosition != 2 ? "holder" : "employee" : "operator");
        treeMap.put("business_start", StringsKt.trim(binding().businessStartInput.getText().toString()).toString());
        treeMap.put("business_end", StringsKt.trim(binding().businessEndInput.getText().toString()).toString());
        // Certificate fields are collected only for checked types, so data typed under an
        // unchecked type is not sent.
        ArrayList<String> arrayList = new ArrayList<>();
        if (binding().sportsCheck.isChecked()) {
            arrayList.add("sports");
            treeMap.put("sports_cert_no", StringsKt.trim(binding().sportsCertNoInput.getText().toString()).toString());
            treeMap.put("sports_holder", StringsKt.trim(binding().sportsHolderInput.getText().toString()).toString());
            treeMap.put("sports_expire_date", StringsKt.trim(binding().sportsExpireInput.getText().toString()).toString());
            treeMap.put("sports_cert_media_id", this.sportsMediaId);
        }
        if (binding().welfareCheck.isChecked()) {
            arrayList.add("welfare");
            treeMap.put("welfare_cert_no", StringsKt.trim(binding().welfareCertNoInput.getText().toString()).toString());
            treeMap.put("welfare_holder", StringsKt.trim(binding().welfareHolderInput.getText().toString()).toString());
            treeMap.put("welfare_expire_date", StringsKt.trim(binding().welfareExpireInput.getText().toString()).toString());
            treeMap.put("welfare_cert_media_id", this.welfareMediaId);
        }
        // Both checked gives "sports,welfare", one gives that name alone, and none gives "", which
        // the blank filter then removes.
        treeMap.put("lottery_types", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        treeMap.put("storefront_media_id", this.storefrontMediaId);
        if (this.hasExistingApplication) {
            // Purpose is sent only for an existing application, and annual review wins over
            // renewal: isAnnualReview and isRenewal both true gives annual_review.
            treeMap.put("application_purpose", this.isAnnualReview ? "annual_review" : this.isRenewal ? "qualification_renewal" : "profile_change");
        }
        Iterable<Map.Entry<String, String>> entries = treeMap.entrySet();
        Iterator<Map.Entry<String, String>> it = entries.iterator();
        // Entries whose value StringsKt.isBlank flags are removed, so those keys are absent from the request
        // rather than sent empty.
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (StringsKt.isBlank(entry.getValue())) {
                it.remove();
            }
        }
        return treeMap;
    }

    /**
     * Validates the normalized slug, then sends a check request whose response goes to
     * StoreCheckCallback together with the token number, the ACCOUNT and TOKEN values read at send
     * time, and the slug.
     */
    public final void checkSlugAndSubmit(MerchantQualificationAction callback) {
        // Nothing is checked while another request keeps isSubmitting set.
        if (this.isSubmitting) {
            return;
        }
        // A slug failing validateSlug is reported on the field and no request is made, and the
        // callback passed in is not kept.
        String slug = EntityFactory.normalizeSlug(binding().slugInput.getText().toString());
        String error = EntityFactory.validateSlug(slug);
        if (error != null) {
            showFieldError(binding().slugInput, error);
            return;
        }
        if (!this.checkingSlug) {
            // setText fires the slug text watcher, so the field is rewritten only when
            // normalization changed it.
            if (!binding().slugInput.getText().toString().equals(slug)) {
                binding().slugInput.setText(slug);
            }
            // Each check takes a new number; a value captured here no longer equals requestToken
            // after a later check or after onDestroy.
            int token = ++this.requestToken;
            LoginState loginState = LoginState.ISLOGIN;
            String account = PrefsStore.getString("ACCOUNT");
            String loginToken = PrefsStore.getString("TOKEN");
            this.checkingSlug = true;
            this.slugCheckCallback = callback;
            // The check button is disabled and relabelled while the request is open.
            binding().checkSlugButton.setEnabled(false);
            binding().checkSlugButton.setText("\u6b63\u5728\u68c0\u67e5\u2026");
            binding().slugStatusText.setText("\u6b63\u5728\u68c0\u67e5\u5e97\u94fa\u7801\u2026");
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("slug", slug);
            treeMap.put("phone", StringsKt.trim(binding().phoneInput.getText().toString()).toString());
            getViewModel().postRequest("/api/store/application/slug/check", treeMap)
                    .observe(this, new FunctionObserver(new StoreCheckCallback(token, this, account, loginToken, slug), 1));
            return;
        }
        // A check is already in flight, so no second request is sent; a non-null callback replaces
        // the stored one and a null one keeps it.
        if (callback != null) {
            this.slugCheckCallback = callback;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 8dp gives 22.5
     * and 20dp gives 55.5, which become 22 and 55.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void fillDefaultSlug() {
        Editable text = binding().slugInput.getText();
        // Acts only when StringsKt.isBlank flags the current slug text; a slug the user typed is never
        // overwritten.
        if (text != null && !StringsKt.isBlank(text)) {
            return;
        }
        LoginState loginState = LoginState.ISLOGIN;
        CharSequence source = PrefsStore.getString("PHONE");
        if (StringsKt.isBlank(source)) {
            LoginState loginStateAgain = LoginState.ISLOGIN;
            source = PrefsStore.getString("ACCOUNT");
        }
        // Only the digits of PHONE (or of ACCOUNT when PHONE fails StringsKt.isBlank) feed the slug. When none
        // remain, the slug becomes "shop-store".
        StringBuilder digits = new StringBuilder();
        int length = source.length();
        for (int index = 0; index < length; index++) {
            char ch = source.charAt(index);
            if (Character.isDigit(ch)) {
                digits.append(ch);
            }
        }
        String tail = StringsKt.takeLast(digits.toString(), 6);
        String suffix = StringsKt.isBlank(tail) ? "store" : tail;
        binding().slugInput.setText("shop-".concat(suffix));
    }

    /**
     * The scroll work is posted to the scroll view, so it runs on a later pass of the UI thread
     * after the focus change rather than inside this call.
     */
    public final void showFieldError(EditText editText, String str) {
        editText.setError(str);
        editText.requestFocus();
        ToastUtil.showToast(str);
        binding().scrollView.post(new TaskRunnable(this, 0, editText));
    }

    /**
     * Resumes the parked action after the notification step. Outside the finishing case it
     * reschedules notifications, refreshes the panel and warns when notifications are still off;
     * the parked action runs only when the login token is unchanged.
     */
    public final void continuePendingFlow() {
        this.pendingTask = null;
        boolean finishing = isFinishing();
        FormState holder = this.pendingCallbackHolder;
        // On a finishing or destroyed activity only the holder is cleared, so the parked action is
        // dropped and not run.
        if (!finishing && !isDestroyed()) {
            Context applicationContext = getApplicationContext();
            NotificationScheduler.scheduleAll(applicationContext);
            refreshNotificationState();
            UiActionTask callback = (UiActionTask) holder.callback;
            // The warning shows only when an action is waiting and notifications are off, either
            // in the system (missing permission on API 33+ or disabled in the manager) or in the
            // in-app master or system preference. It does not block the action.
            if (callback != null && ((Build.VERSION.SDK_INT >= 33
                    && ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0 ? true
                    : !NotificationManagerCompat.from(this).areNotificationsEnabled())
                    || !getSharedPreferences("xbc_merchant_notification_preferences", 0).getBoolean("master", true)
                    || !getSharedPreferences("xbc_merchant_notification_preferences", 0).getBoolean("system", true))) {
                ToastUtil.showToast("\u5ba1\u6838\u901a\u77e5\u672a\u5f00\u542f\uff0c\u4ecd\u53ef\u63d0\u4ea4\u5e76\u5728\u5ba1\u6838\u8fdb\u5ea6\u9875\u67e5\u770b\u7ed3\u679c");
            }
            LoginState loginState = LoginState.ISLOGIN;
            String token = PrefsStore.getString("TOKEN");
            UiActionTask pending = (UiActionTask) holder.callback;
            // Only resume the pending action if the login session has not changed meanwhile.
            boolean sameSession = !StringsKt.isBlank((String) holder.token) && token.equals((String) holder.token);
            // The holder is emptied before the action runs, so an action that re-enters this
            // method finds nothing left to run again.
            holder.token = "";
            holder.callback = null;
            if (pending != null && sameSession) {
                pending.getResult();
            }
            return;
        }
        holder.token = "";
        holder.callback = null;
    }

    /** The same binding as binding(), under the name the helper classes use. */
    public final MerchantQualificationBinding getBinding() {
        return binding();
    }

    public final MerchantQualificationBinding binding() {
        return (MerchantQualificationBinding) this.bindingLazy.getValue();
    }

    /**
     * Back steps run in order: one form step back from step 2 or later, then out of an edit
     * session to the status panel, then to the background on the merchant root without an
     * application, else finish.
     */
    public final void navigateBack() {
        if (binding().formContainer.getVisibility() == 0) {
            int step = this.currentStep;
            if (step > 1) {
                goToStep(step - 1, true);
                return;
            }
        }
        // Reached on step 1 of the form. renderStatus is called with editSessionStarted already
        // false, so it shows the status panel instead of reopening the form.
        if (binding().formContainer.getVisibility() == 0 && this.editSessionStarted) {
            this.editSessionStarted = false;
            renderStatus(this.initialRoute, this.formSnapshot);
            return;
        }
        if (this.isMerchantRoot && !this.hasExistingApplication) {
            moveTaskToBack(true);
            return;
        }
        finish();
    }

    /**
     * Scrolls the focused EditText so it sits between 12dp below the scroll view's top and 20dp
     * above whichever comes first, the visible window bottom or the keyboard top, plus an 8dp
     * margin.
     */
    public final void scrollFocusedIntoView() {
        View currentFocus = getCurrentFocus();
        View editText = currentFocus instanceof EditText ? (EditText) currentFocus : null;
        if (editText == null || !editText.isAttachedToWindow() || !editText.hasFocus()) {
            return;
        }
        Rect rect = new Rect();
        binding().root.getWindowVisibleDisplayFrame(rect);
        int[] viewLocation = new int[2];
        int[] scrollLocation = new int[2];
        int[] rootLocation = new int[2];
        editText.getLocationOnScreen(viewLocation);
        binding().scrollView.getLocationOnScreen(scrollLocation);
        binding().root.getLocationOnScreen(rootLocation);
        int topLimit = dpToPx(12) + scrollLocation[1];
        int rootBottom = binding().root.getHeight() + rootLocation[1];
        // With keyboardHeight 800, root bottom 2400 and density 2.75, keyboardTop is 1600 and
        // visibleBottom is 1600 minus 55, so 1545. A field bottom at 1700 scrolls by 155 plus 22,
        // which is 177 pixels.
        int keyboardTop = this.keyboardHeight > dpToPx(120) ? rootBottom - this.keyboardHeight : Integer.MAX_VALUE;
        int visibleBottom = Math.min(rect.bottom, keyboardTop) - dpToPx(20);
        int viewTop = viewLocation[1];
        int viewBottom = editText.getHeight() + viewTop;
        // A field that is too low is handled first; the top check runs only when the bottom
        // already fits.
        if (viewBottom > visibleBottom) {
            binding().scrollView.smoothScrollBy(0, dpToPx(8) + (viewBottom - visibleBottom));
            return;
        }
        if (viewTop < topLimit) {
            binding().scrollView.smoothScrollBy(0, viewTop - topLimit - dpToPx(8));
        }
    }

    /**
     * Starts the status load unless a request is open. The owner context GET is handled by
     * QualificationResultHandler, and statusLoadFailed is cleared so the notification panel can
     * show again.
     */
    public final void loadOwnerContext() {
        if (this.isSubmitting) {
            return;
        }
        this.isSubmitting = true;
        this.statusLoadFailed = false;
        showLoading();
        RequestHelper.getRequest("/api/store/owner/context")
                .observe(this, new FunctionObserver(new QualificationResultHandler(this, 0), 1));
    }

    /**
     * Picks one of three paths from the notification state. In order: enabled in the system, the
     * runtime prompt on API 33+ when the permission is missing and it was never asked or a
     * rationale applies, and otherwise the system notification settings.
     */
    public final void requestNotificationPermission() {
        // Nothing happens while a settings screen or the permission dialog is still open, so a
        // second prompt cannot stack on the first.
        if (this.awaitingSettings || this.permissionRequested) {
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        // On API 33+ a missing POST_NOTIFICATIONS permission counts as disabled without asking the
        // manager; below 33 only the manager's switch counts.
        boolean areNotificationsEnabled = sdk >= 33 && ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0 ? false
                : NotificationManagerCompat.from(this).areNotificationsEnabled();
        boolean granted = !(sdk >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0);
        boolean asked = PrefsStore.getBoolean("merchant_notification_permission_asked");
        boolean shouldShowRationale = sdk >= 33 && shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
        // On API 33, denied once and asked before with no rationale shown, the state is neither
        // ready nor a prompt, so the system settings path is taken.
        int ordinal = (areNotificationsEnabled ? PermissionState.READY
                : sdk >= 33 && !granted && (!asked || shouldShowRationale) ? PermissionState.REQUEST_PERMISSION
                : PermissionState.OPEN_SETTINGS).ordinal();
        // System notifications are on; the in-app master and system preferences, both true by
        // default, must also be on before the pending flow continues. Otherwise the in-app
        // notification settings screen opens.
        if (ordinal == 0) {
            if (getSharedPreferences("xbc_merchant_notification_preferences", 0).getBoolean("master", true)
                    && getSharedPreferences("xbc_merchant_notification_preferences", 0).getBoolean("system", true)) {
                continuePendingFlow();
                return;
            }
            openNotificationSettings(new Intent(this, MerchantNotificationSettingsActivity.class));
        } else if (ordinal == 1) {
            // Marks the prompt as open and records that it was asked; the answer arrives in
            // onRequestPermissionsResult under request code 9302.
            this.permissionRequested = true;
            PrefsStore.put(Boolean.TRUE, "merchant_notification_permission_asked");
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9302);
        } else if (ordinal == 2) {
            Intent putExtra = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            openNotificationSettings(putExtra);
        } else {
            throw new G.d_2(7);
        }
    }

    /**
     * Sets awaitingSettings first so onResume continues the pending flow on return. When the given
     * screen cannot open it tries the app details screen. When that also fails, the flag is
     * cleared, a toast shows and the flow continues at once so the parked action is not lost.
     */
    public final void openNotificationSettings(Intent intent) {
        this.awaitingSettings = true;
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            try {
                startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + getPackageName())));
            } catch (ActivityNotFoundException unused2) {
                this.awaitingSettings = false;
                ToastUtil.showToast("\u6682\u65f6\u65e0\u6cd5\u6253\u5f00\u901a\u77e5\u8bbe\u7f6e\uff0c\u53ef\u7a0d\u540e\u4ece\u624b\u673a\u8bbe\u7f6e\u4e2d\u5f00\u542f");
                continuePendingFlow();
            }
        }
    }

    /**
     * Stores a wrapper with completedStep, savedAt and formData under draftKey in the drafts
     * preferences. apply writes it in the background. The step is clamped first, so step 5 is
     * stored as 3 and -1 as 0.
     */
    public final void saveLocalDraft(int step, JSONObject draftJson, long savedAt) {
        try {
            this.completedStep = RangesKt.coerceIn(step, 0, 3);
            this.draftData = draftJson;
            JSONObject put = new JSONObject().put("completedStep", this.completedStep).put("savedAt", savedAt)
                    .put("formData", draftJson);
            getSharedPreferences("merchant_qualification_drafts", 0).edit().putString(draftKey(), put.toString()).apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Opens a 24-hour time picker seeded from the field's "HH:mm" text; TimeSetListener writes the
     * chosen time back into the field.
     */
    public final void showTimePicker(EditText editText) {
        List parts = StringsKt.split(editText.getText().toString(), new String[]{":"}, false, 0);
        int minute = 0;
        // A missing or non-numeric hour falls back to 8 for the start field and 22 for any other
        // field. A missing or non-numeric minute falls back to 0, so "9:xx" opens at 09:00.
        String hourText = (String) CollectionsKt.getOrNull(parts, 0);
        Integer hourValue;
        int hour;
        if (hourText != null && (hourValue = StringsKt.toIntOrNull(hourText)) != null) {
            hour = hourValue;
        } else {
            hour = editText == binding().businessStartInput ? 8 : 22;
        }
        String minuteText = (String) CollectionsKt.getOrNull(parts, 1);
        if (minuteText != null) {
            Integer minuteValue = StringsKt.toIntOrNull(minuteText);
            if (minuteValue != null) {
                minute = minuteValue;
            }
        }
        new TimePickerDialog(this, new TimeSetListener(editText), hour, minute, true).show();
    }

    /**
     * Opens a date picker seeded from the field text read as an ISO date; DatePickerListener
     * writes the chosen date back into the field.
     */
    public final void showDatePicker(EditText editText) {
        Object parsed;
        try {
            parsed = LocalDate.parse(StringsKt.trim(editText.getText().toString()).toString());
        } catch (Throwable th) {
            parsed = z.c_2.d(th);
        }
        LocalDate localDate = (LocalDate) (n5.h.a(parsed) != null ? LocalDate.now().plusYears(1L) : parsed);
        // DatePickerDialog counts months from 0, hence the minus one on the month value.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerListener(editText, 0),
                localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth());
        // Days before the current moment cannot be picked, which matches the past-date rule in
        // validateExpiryDate.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * The slug is checked first because onActivityResult sends it as store_slug with the upload.
     * An invalid slug sends the user back to step 1 with the error on that field.
     */
    public final void pickImage(int requestCode) {
        if (this.isSubmitting) {
            return;
        }
        String error = EntityFactory.validateSlug(EntityFactory.normalizeSlug(binding().slugInput.getText().toString()));
        if (error != null) {
            goToStep(1, true);
            showFieldError(binding().slugInput, error);
            return;
        }
        // Opens the system document picker limited to openable images. The request code comes back
        // in onActivityResult and selects the upload kind there.
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Fills the form from the application when it is present, else from the store, and returns at
     * once when both are null. Fields that only the application carries are emptied when only the
     * store is given.
     */
    public final void fillFromStoreInfo(JSONObject application, JSONObject store) {
        JSONObject source;
        if (application == null) {
            if (store == null) {
                return;
            }
            source = store;
        } else {
            source = application;
        }
        // The store name key differs by source: "storeName" in an application and "name" in a
        // store object.
        binding().storeNameInput.setText(source.optString(application != null ? "storeName" : "name"));
        binding().slugInput.setText(source.optString("slug"));
        TextView ownerNameView = binding().ownerNameInput;
        String ownerName = application != null ? application.optString("ownerName") : null;
        ownerNameView.setText(ownerName == null ? "" : ownerName);
        String phone = application != null ? application.optString("phone") : null;
        // fillPhone falls back to the stored PHONE and ACCOUNT, so an empty phone here can still
        // fill the field.
        fillPhone(phone == null ? "" : phone);
        binding().cityInput.setText(source.optString("city"));
        binding().addressInput.setText(source.optString("address"));
        TextView textView = binding().businessStartInput;
        String businessStart = source.optString("businessStart");
        // Blank hours fall back to 08:00 and 22:00, the same defaults onContentReady sets.
        textView.setText(StringsKt.isBlank(businessStart) ? "08:00" : businessStart);
        TextView textView2 = binding().businessEndInput;
        String businessEnd = source.optString("businessEnd");
        textView2.setText(StringsKt.isBlank(businessEnd) ? "22:00" : businessEnd);
        String relation = application != null ? application.optString("applicantRelation") : null;
        if (relation == null) {
            relation = "";
        }
        AdapterView adapterView = binding().relationSpinner;
        adapterView.setSelection(relation.equals("operator") ? 1 : relation.equals("employee") ? 2 : 0);
        JSONArray types = application != null ? application.optJSONArray("lotteryTypes") : null;
        // Scans lotteryTypes for "sports" and stops at the first match. A missing array gives an
        // empty range, so the box is unchecked.
        Iterable range = RangesKt.until(0, types != null ? types.length() : 0);
        boolean hasSports = false;
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                if ("sports".equals(types != null ? types.optString(index) : null)) {
                    hasSports = true;
                    break;
                }
            }
        }
        Iterable range2 = RangesKt.until(0, types != null ? types.length() : 0);
        boolean hasWelfare = false;
        if (!(range2 instanceof Collection) || !((Collection) range2).isEmpty()) {
            Iterator iterator = range2.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                if ("welfare".equals(types != null ? types.optString(index) : null)) {
                    hasWelfare = true;
                    break;
                }
            }
        }
        binding().sportsCheck.setChecked(hasSports);
        binding().welfareCheck.setChecked(hasWelfare);
        TextView textView3 = binding().sportsCertNoInput;
        String sportsCertNo = application != null ? application.optString("sportsCertNo") : null;
        textView3.setText(sportsCertNo == null ? "" : sportsCertNo);
        TextView textView4 = binding().sportsHolderInput;
        String sportsHolder = application != null ? application.optString("sportsHolder") : null;
        textView4.setText(sportsHolder == null ? "" : sportsHolder);
        TextView textView5 = binding().sportsExpireInput;
        String sportsExpire = application != null ? application.optString("sportsExpireDate") : null;
        textView5.setText(sportsExpire == null ? "" : sportsExpire);
        TextView textView6 = binding().welfareCertNoInput;
        String welfareCertNo = application != null ? application.optString("welfareCertNo") : null;
        textView6.setText(welfareCertNo == null ? "" : welfareCertNo);
        TextView textView7 = binding().welfareHolderInput;
        String welfareHolder = application != null ? application.optString("welfareHolder") : null;
        textView7.setText(welfareHolder == null ? "" : welfareHolder);
        TextView textView8 = binding().welfareExpireInput;
        String welfareExpire = application != null ? application.optString("welfareExpireDate") : null;
        textView8.setText(welfareExpire == null ? "" : welfareExpire);
        String sportsMedia = application != null ? application.optString("sportsCertMediaId") : null;
        if (sportsMedia == null) {
            sportsMedia = "";
        }
        // A "0" media id counts as no photo and is stored as "", so refreshMediaPreviews shows the
        // upload prompt for it.
        if (sportsMedia.equals("0")) {
            sportsMedia = null;
        }
        this.sportsMediaId = sportsMedia == null ? "" : sportsMedia;
        String welfareMedia = application != null ? application.optString("welfareCertMediaId") : null;
        if (welfareMedia == null) {
            welfareMedia = "";
        }
        if (welfareMedia.equals("0")) {
            welfareMedia = null;
        }
        this.welfareMediaId = welfareMedia == null ? "" : welfareMedia;
        String storefrontMedia = application != null ? application.optString("storefrontMediaId") : null;
        if (storefrontMedia == null) {
            storefrontMedia = "";
        }
        if (storefrontMedia.equals("0")) {
            storefrontMedia = null;
        }
        this.storefrontMediaId = storefrontMedia != null ? storefrontMedia : "";
        // The preview texts depend on the three ids just set, so they are refreshed last.
        refreshMediaPreviews();
    }

    /**
     * Reads the snake_case keys that collectFormData writes and buildDraftJson keeps. Missing keys
     * become "" through optString, which empties the fields.
     */
    public final void fillFromDraft(JSONObject jSONObject) {
        binding().storeNameInput.setText(jSONObject.optString("store_name"));
        binding().slugInput.setText(jSONObject.optString("slug"));
        binding().ownerNameInput.setText(jSONObject.optString("owner_name"));
        String phone = jSONObject.optString("phone");
        // An empty draft phone is replaced through fillPhone's fallbacks, not written as empty.
        fillPhone(phone);
        binding().cityInput.setText(jSONObject.optString("city"));
        binding().addressInput.setText(jSONObject.optString("address"));
        TextView textView = binding().businessStartInput;
        String businessStart = jSONObject.optString("business_start");
        textView.setText(StringsKt.isBlank(businessStart) ? "08:00" : businessStart);
        TextView textView2 = binding().businessEndInput;
        String businessEnd = jSONObject.optString("business_end");
        textView2.setText(StringsKt.isBlank(businessEnd) ? "22:00" : businessEnd);
        AdapterView adapterView = binding().relationSpinner;
        String optString = jSONObject.optString("applicant_relation");
        adapterView.setSelection("operator".equals(optString) ? 1 : "employee".equals(optString) ? 2 : 0);
        String optString2 = jSONObject.optString("lottery_types");
        // The comma split mirrors how collectFormData joins lottery_types. Each part goes through
        // StringsKt.trim before the contains checks.
        Iterable parts = StringsKt.split(optString2, new char[]{','}, false, 0);
        // Example: "sports, welfare" splits into "sports" and " welfare", and the trim makes both
        // contains checks true.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            arrayList.add(StringsKt.trim(part).toString());
        }
        binding().sportsCheck.setChecked(arrayList.contains("sports"));
        binding().welfareCheck.setChecked(arrayList.contains("welfare"));
        binding().sportsCertNoInput.setText(jSONObject.optString("sports_cert_no"));
        binding().sportsHolderInput.setText(jSONObject.optString("sports_holder"));
        binding().sportsExpireInput.setText(jSONObject.optString("sports_expire_date"));
        binding().welfareCertNoInput.setText(jSONObject.optString("welfare_cert_no"));
        binding().welfareHolderInput.setText(jSONObject.optString("welfare_holder"));
        binding().welfareExpireInput.setText(jSONObject.optString("welfare_expire_date"));
        // As in fillFromStoreInfo, "0" is treated as no photo.
        String optString3 = jSONObject.optString("sports_cert_media_id");
        if ("0".equals(optString3)) {
            optString3 = null;
        }
        this.sportsMediaId = optString3 == null ? "" : optString3;
        String optString4 = jSONObject.optString("welfare_cert_media_id");
        if ("0".equals(optString4)) {
            optString4 = null;
        }
        this.welfareMediaId = optString4 == null ? "" : optString4;
        String optString5 = jSONObject.optString("storefront_media_id");
        if ("0".equals(optString5)) {
            optString5 = null;
        }
        this.storefrontMediaId = optString5 != null ? optString5 : "";
        refreshMediaPreviews();
    }

    /**
     * Chooses what to show. An edit session opens the form; pending or second_review shows the
     * waiting panel. Supplement or rejected, by status or by route, shows those panels; no
     * existing application opens the form, and otherwise the application is summarized.
     */
    public final void renderStatus(String route, JSONObject application) {
        JSONObject context = this.ownerContext;
        String status = context != null ? context.optString("status") : null;
        if (status == null) {
            status = "";
        }
        // The edit session is checked before the status, so a recreated screen in the middle of
        // editing goes back to the form.
        if (this.editSessionStarted) {
            showConfirmStep();
            return;
        }
        if (!status.equals("pending") && !status.equals("second_review")) {
            // The supplement and rejected panels open either from the server status or from the
            // initial route, so the route can pick the panel even when the status does not match.
            if (!status.equals("supplement") && !"qualification_supplement".equals(route)) {
                if (!status.equals("rejected") && !"qualification_rejected".equals(route)) {
                    if (!this.hasExistingApplication) {
                        showConfirmStep();
                        return;
                    }
                    // Only this branch updates isLegacyStore and isAnnualReview, so other branches
                    // keep their previous values.
                    boolean legacy = application != null && application.optBoolean("legacy");
                    this.isLegacyStore = legacy;
                    String appStatus = application != null ? application.optString("status") : null;
                    if (appStatus == null) {
                        appStatus = "";
                    }
                    String statusReason = application != null ? application.optString("statusReason") : null;
                    if (statusReason == null) {
                        statusReason = "";
                    }
                    String expiresAt = application != null ? application.optString("expiresAt") : null;
                    if (expiresAt == null) {
                        expiresAt = "";
                    }
                    String expiryLevel = application != null ? application.optString("expiryLevel") : null;
                    if (expiryLevel == null) {
                        expiryLevel = "";
                    }
                    long annualDaysRemaining = 0L;
                    long daysRemaining = application != null ? application.optLong("daysRemaining", 0L) : 0L;
                    String annualDueAt = application != null ? application.optString("annualReviewDueAt") : null;
                    if (annualDueAt == null) {
                        annualDueAt = "";
                    }
                    String annualLevel = application != null ? application.optString("annualReviewLevel") : null;
                    if (annualLevel == null) {
                        annualLevel = "";
                    }
                    if (application != null) {
                        annualDaysRemaining = application.optLong("annualReviewDaysRemaining", 0L);
                    }
                    this.isAnnualReview = appStatus.equals("verified")
                            && !o5.i.Y(new String[]{"expired", "critical", "warning", "notice"}).contains(expiryLevel)
                            && o5.i.Y(new String[]{"overdue", "due", "notice"}).contains(annualLevel);
                    boolean expiringSoon = o5.i.Y(new String[]{"critical", "warning", "notice"}).contains(expiryLevel);
                    // Title, subtitle, description and action label all follow one precedence:
                    // revoked, suspended, legacy, expired, annual review, expiring soon, then the
                    // default. Changing one chain alone would mix texts from different states.
                    String title;
                    if (appStatus.equals("revoked")) {
                        title = "\u8ba4\u8bc1\u5df2\u64a4\u9500";
                    } else if (appStatus.equals("suspended")) {
                        title = "\u8ba4\u8bc1\u5df2\u6682\u505c";
                    } else if (legacy) {
                        title = "\u5f85\u8865\u5f55\u8d44\u8d28";
                    } else if (expiryLevel.equals("expired")) {
                        title = "\u8d44\u8d28\u5df2\u8fc7\u671f";
                    } else if (this.isAnnualReview) {
                        title = "\u5e74\u5ea6\u590d\u6838\u5f85\u5904\u7406";
                    } else if (expiringSoon) {
                        title = "\u8d44\u8d28\u5373\u5c06\u5230\u671f";
                    } else {
                        title = "\u5e73\u53f0\u5df2\u6838\u9a8c";
                    }
                    String subtitle;
                    if (appStatus.equals("revoked")) {
                        subtitle = "\u8bf7\u91cd\u65b0\u63d0\u4ea4\u8d44\u8d28\u8ba4\u8bc1";
                    } else if (appStatus.equals("suspended")) {
                        subtitle = "\u8ba4\u8bc1\u72b6\u6001\u6b63\u5728\u6682\u505c\u4e2d";
                    } else if (legacy) {
                        subtitle = "\u5e97\u94fa\u7ecf\u8425\u529f\u80fd\u6b63\u5e38";
                    } else if (expiryLevel.equals("expired")) {
                        subtitle = "\u8bf7\u5c3d\u5feb\u66f4\u65b0\u7ecf\u8425\u8d44\u8d28";
                    } else if (this.isAnnualReview) {
                        subtitle = "\u8bf7\u5b8c\u6210\u672c\u5e74\u5ea6\u8d44\u8d28\u590d\u6838";
                    } else if (expiringSoon) {
                        subtitle = "\u5efa\u8bae\u63d0\u524d\u529e\u7406\u8d44\u8d28\u7eed\u671f";
                    } else {
                        subtitle = "\u5546\u5bb6\u8d44\u8d28\u8ba4\u8bc1\u5df2\u901a\u8fc7";
                    }
                    String description;
                    if (appStatus.equals("revoked")) {
                        description = "\u5e73\u53f0\u5df2\u64a4\u9500\u5f53\u524d\u8ba4\u8bc1\u3002\u91cd\u65b0\u63d0\u4ea4\u4ee3\u9500\u8bc1\u4e0e\u95e8\u5934\u7167\u7247\u540e\uff0c\u5c06\u8fdb\u5165\u65b0\u4e00\u8f6e\u4eba\u5de5\u590d\u6838\u3002";
                    } else if (appStatus.equals("suspended")) {
                        description = "\u5e73\u53f0\u6682\u65f6\u505c\u6b62\u5c55\u793a\u5f53\u524d\u8ba4\u8bc1\u72b6\u6001\u3002\u4f60\u53ef\u4ee5\u6309\u539f\u56e0\u8865\u5145\u8d44\u6599\uff0c\u5ba1\u6838\u901a\u8fc7\u540e\u6062\u590d\u8ba4\u8bc1\u3002";
                    } else if (legacy) {
                        description = "\u8fd9\u662f\u5df2\u5f00\u901a\u7684\u5b58\u91cf\u5e97\u94fa\u3002\u53ef\u7ee7\u7eed\u4f7f\u7528\u5de5\u4f5c\u53f0\uff0c\u8bf7\u8865\u5f55\u4ee3\u9500\u8d44\u8d28\u5f62\u6210\u5b8c\u6574\u7ecf\u8425\u6863\u6848\u3002";
                    } else if (expiryLevel.equals("expired")) {
                        description = "\u5f53\u524d\u6700\u65e9\u6709\u6548\u671f\u4e3a " + expiresAt
                                + "\uff0c\u5df2\u7ecf\u8fc7\u671f\u3002\u63d0\u4ea4\u65b0\u7684\u4ee3\u9500\u8bc1\u4e0e\u95e8\u5934\u7167\u7247\u540e\u7531\u5e73\u53f0\u91cd\u65b0\u6838\u9a8c\u3002";
                    } else if (this.isAnnualReview) {
                        // An overdue annual review drops the days count; otherwise the days from
                        // annualReviewDaysRemaining are shown, which default to 0 when missing.
                        description = "\u672c\u6b21\u5e74\u5ea6\u590d\u6838\u65e5\u671f\u4e3a " + annualDueAt
                                + (annualLevel.equals("overdue") ? "\uff0c\u5df2\u7ecf\u903e\u671f"
                                : "\uff0c\u5269\u4f59 " + annualDaysRemaining + " \u5929")
                                + "\u3002\u8bf7\u91cd\u65b0\u786e\u8ba4\u4ee3\u9500\u8bc1\u3001\u95e8\u5934\u7167\u7247\u548c\u95e8\u5e97\u4fe1\u606f\u3002";
                    } else if (expiringSoon) {
                        description = "\u5f53\u524d\u6700\u65e9\u6709\u6548\u671f\u81f3 " + expiresAt + "\uff0c\u5269\u4f59 " + daysRemaining
                                + " \u5929\u3002\u7eed\u671f\u5ba1\u6838\u671f\u95f4\u4e0d\u5f71\u54cd\u4f7f\u7528\u5e97\u4e3b\u7248\u3002";
                    } else {
                        // The default description adds the expiry date and the next annual review
                        // date only when each one is not blank.
                        description = "\u5df2\u6838\u9a8c\u7ecf\u8425\u8d44\u8d28"
                                + (StringsKt.isBlank(expiresAt) ? "" : "\uff0c\u5f53\u524d\u6700\u65e9\u6709\u6548\u671f\u81f3 ".concat(expiresAt))
                                + (StringsKt.isBlank(annualDueAt) ? "" : "\uff1b\u4e0b\u6b21\u5e74\u5ea6\u590d\u6838 ".concat(annualDueAt))
                                + "\u3002\u4f60\u4e5f\u53ef\u4ee5\u968f\u65f6\u66f4\u65b0\u8bc1\u4ef6\u8d44\u6599\u3002";
                    }
                    String opinion = !o5.i.Y(new String[]{"suspended", "revoked"}).contains(appStatus) ? "" : statusReason;
                    String actionLabel;
                    if (appStatus.equals("revoked")) {
                        actionLabel = "\u91cd\u65b0\u63d0\u4ea4\u8ba4\u8bc1";
                    } else if (appStatus.equals("suspended")) {
                        actionLabel = "\u8865\u5145\u8d44\u6599\u7533\u8bf7\u6062\u590d";
                    } else if (legacy) {
                        actionLabel = "\u8865\u5f55\u7ecf\u8425\u8d44\u8d28";
                    } else if (expiryLevel.equals("expired")) {
                        actionLabel = "\u7acb\u5373\u63d0\u4ea4\u7eed\u671f\u6750\u6599";
                    } else if (this.isAnnualReview) {
                        actionLabel = "\u63d0\u4ea4\u5e74\u5ea6\u590d\u6838";
                    } else if (expiringSoon) {
                        actionLabel = "\u63d0\u524d\u63d0\u4ea4\u7eed\u671f\u6750\u6599";
                    } else {
                        actionLabel = "\u66f4\u65b0\u7ecf\u8425\u8d44\u8d28";
                    }
                    // Flag 128 empties the appeal label, so the appeal button is gone, while the
                    // computed action label goes on the primary button.
                    showReviewState(this, title, subtitle, description, opinion, true, true, actionLabel, null, 128);
                    return;
                }
                JSONArray appeals;
                JSONObject latestAppeal;
                // The latest appeal is taken as the first element of the appeals array; with no
                // array or an empty one it is null.
                if (context != null && (appeals = context.optJSONArray("appeals")) != null) {
                    latestAppeal = appeals.optJSONObject(0);
                } else {
                    latestAppeal = null;
                }
                String appealStatus = latestAppeal != null ? latestAppeal.optString("status") : null;
                if (appealStatus == null) {
                    appealStatus = "";
                }
                String rejectReason = context != null ? context.optString("rejectReason") : null;
                String cleanReason = LotteryHelpers.cleanReviewComments(rejectReason == null ? "" : rejectReason);
                String reviewReason = latestAppeal != null ? latestAppeal.optString("reviewReason") : null;
                String opinionText = reviewReason == null ? "" : reviewReason;
                String title;
                if (appealStatus.equals("pending")) {
                    title = "\u7533\u8bc9\u590d\u6838\u4e2d";
                } else if (appealStatus.equals("rejected")) {
                    title = "\u7533\u8bc9\u590d\u6838\u5b8c\u6210";
                } else {
                    title = "\u672c\u6b21\u7533\u8bf7\u672a\u901a\u8fc7";
                }
                String desc = appealStatus.equals("pending")
                        ? "\u5e73\u53f0\u6b63\u5728\u91cd\u65b0\u6838\u5bf9\u5ba1\u6838\u7ed3\u8bba"
                        : appealStatus.equals("rejected") ? "\u672c\u6b21\u7533\u8bc9\u7ef4\u6301\u539f\u5ba1\u6838\u7ed3\u679c"
                        : "\u8bf7\u6838\u5bf9\u95e8\u5e97\u4e0e\u8d44\u8d28\u4fe1\u606f";
                String note = appealStatus.equals("pending")
                        ? "\u7533\u8bc9\u5904\u7406\u4e2d\u6682\u4e0d\u91cd\u590d\u63d0\u4ea4\u3002\u4f60\u53ef\u4ee5\u64a4\u56de\u7533\u8bc9\u540e\u4fee\u6539\u8d44\u6599\u5e76\u91cd\u65b0\u63d0\u4ea4\u3002"
                        : appealStatus.equals("rejected")
                        ? "\u4f60\u53ef\u4ee5\u6309\u590d\u6838\u8bf4\u660e\u4fee\u6539\u6750\u6599\uff0c\u518d\u91cd\u65b0\u53d1\u8d77\u8ba4\u8bc1\u3002"
                        : "\u9a73\u56de\u4e0d\u4f1a\u6ce8\u9500\u8d26\u53f7\u3002\u53ef\u4fee\u6539\u6750\u6599\u91cd\u65b0\u63d0\u4ea4\uff1b\u5982\u8ba4\u4e3a\u5ba1\u6838\u4e8b\u5b9e\u6709\u8bef\uff0c\u4e5f\u53ef\u572830\u5929\u5185\u7533\u8bc9\u4e00\u6b21\u3002";
                // The two reasons are joined with a heading between them, and StringsKt.isBlank entries are
                // dropped. Both present gives "reason\n\n<heading>\nopinion"; one present gives
                // that one alone.
                Iterable reasons = CollectionsKt.listOf(new String[]{cleanReason, opinionText});
                ArrayList filledReasons = new ArrayList<>();
                for (Object reason : reasons) {
                    if (!StringsKt.isBlank((String) reason)) {
                        filledReasons.add(reason);
                    }
                }
                // Joining puts a heading between the cleaned reject reason and the appeal's review
                // reason.
                String opinion = CollectionsKt.joinToString(filledReasons, "\n\n\u590d\u6838\u8bf4\u660e\n", "", "", -1, "...", null);
                String appealLabel;
                // A pending appeal offers withdrawal and no appeal offers a new one. Any other
                // appeal status leaves the label empty, so the appeal button is gone.
                if (appealStatus.equals("pending")) {
                    appealLabel = "\u64a4\u56de\u672c\u6b21\u7533\u8bc9";
                } else if (latestAppeal == null) {
                    appealLabel = "\u5bf9\u672c\u6b21\u5ba1\u6838\u7ed3\u679c\u7533\u8bc9";
                } else {
                    appealLabel = "";
                }
                // Flag 64 puts the default text on the primary button. That button hides while an
                // appeal is pending, and the secondary one shows only for an existing application.
                showReviewState(this, title, desc, note, opinion, !appealStatus.equals("pending"),
                        this.hasExistingApplication, null, appealLabel, 64);
                return;
            }
            String supplementReason = context != null ? context.optString("supplementReason") : null;
            // Flag 192 sets both bits: the default primary label and no appeal button.
            showReviewState(this, "\u9700\u8981\u8865\u5145\u6750\u6599",
                    "\u5ba1\u6838\u4eba\u5458\u9700\u8981\u4f60\u8865\u5145\u8d44\u6599",
                    "\u6309\u5ba1\u6838\u610f\u89c1\u4fee\u6539\u540e\u91cd\u65b0\u63d0\u4ea4\uff0c\u4e0d\u9700\u8981\u91cd\u65b0\u6ce8\u518c\u8d26\u53f7\u3002",
                    LotteryHelpers.cleanReviewComments(supplementReason == null ? "" : supplementReason), true, this.hasExistingApplication,
                    null, null, 192);
            return;
        }
        // Only pending and second_review reach here; the boolean picks the second-review texts.
        showReviewPending(status.equals("second_review"));
    }

    /**
     * The panel shows only while the context status is pending or second_review and the last
     * status load did not fail.
     */
    public final void refreshNotificationState() {
        Collection reviewStatuses = ArraysKt.toSet(new String[]{"pending", "second_review"});
        JSONObject context = this.ownerContext;
        boolean reviewing = reviewStatuses.contains(context != null ? context.optString("status") : null);
        // The visibility is set before the texts, which are updated even while the panel is gone.
        binding().notificationPanel.setVisibility(reviewing && !this.statusLoadFailed ? 0 : 8);
        boolean systemEnabled;
        if (Build.VERSION.SDK_INT >= 33 && ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            systemEnabled = false;
        } else {
            systemEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        }
        boolean appEnabled = getSharedPreferences("xbc_merchant_notification_preferences", 0).getBoolean("master", true)
                && getSharedPreferences("xbc_merchant_notification_preferences", 0).getBoolean("system", true);
        // Three hints in order: system notifications off, system on but the in-app master or
        // system preference off, and both on. The button text depends only on the system state.
        binding().notificationHint.setText(!systemEnabled
                ? "\u5ba1\u6838\u901a\u77e5\u5c1a\u672a\u5f00\u542f\uff0c\u53ef\u5f00\u542f\u540e\u63a5\u6536\u5ba1\u6838\u7ed3\u679c\uff1b\u4e5f\u53ef\u4ee5\u56de\u5230\u672c\u9875\u67e5\u770b\u8fdb\u5ea6\u3002"
                : !appEnabled
                ? "\u624b\u673a\u901a\u77e5\u6743\u9650\u5df2\u5f00\u542f\uff0c\u5e94\u7528\u5185\u5ba1\u6838\u901a\u77e5\u4ecd\u5173\u95ed\u3002\u53ef\u5728\u901a\u77e5\u8bbe\u7f6e\u4e2d\u5f00\u542f\u3002"
                : "\u5ba1\u6838\u7ed3\u679c\u901a\u77e5\u5df2\u5f00\u542f\uff0c\u53ef\u5728\u901a\u77e5\u8bbe\u7f6e\u4e2d\u8c03\u6574\uff1b\u5ba1\u6838\u8fdb\u5ea6\u4e5f\u4f1a\u4fdd\u7559\u5728\u672c\u9875\u3002");
        binding().notificationButton.setText(systemEnabled ? "\u901a\u77e5\u8bbe\u7f6e" : "\u5f00\u542f\u5ba1\u6838\u901a\u77e5");
    }

    /**
     * Saves the form at the given step, both locally and on the server. Requests are refused while
     * busy. The next button is disabled and dimmed until ShopResponseCallback takes over with the
     * step, the previous step and the draft.
     */
    public final void saveDraft(int step) {
        if (this.isSubmitting) {
            return;
        }
        int previousStep = this.completedStep;
        // The step sent in the request is the larger of the saved and requested steps, capped at
        // 3, so saving step 2 after step 3 still sends 3.
        int max = Math.max(previousStep, step);
        TreeMap<String, String> form = collectFormData(max > 3 ? 3 : max);
        JSONObject draft = buildDraftJson(form);
        // The local copy is written before the request, so the typed data is kept on the device
        // whatever the network result. It records previousStep, so previous 1 and step 2 store 1
        // locally while the request carries 2.
        saveLocalDraft(previousStep, draft, System.currentTimeMillis());
        this.isSubmitting = true;
        binding().nextButton.setEnabled(false);
        binding().nextButton.setAlpha(0.65F);
        showLoading();
        getViewModel().postRequest("/api/store/application/draft/save", form)
                .observe(this, new FunctionObserver(new ShopResponseCallback(this, step, previousStep, draft), 1));
    }

    /**
     * The same focus scroll is run three times, at once and after 180 and 380 ms, so a later run
     * can correct for layout changes that happen after the first.
     */
    public final void scheduleFocusScroll() {
        binding().scrollView.post(new QualificationTask(this, 0));
        binding().scrollView.postDelayed(new QualificationTask(this, 1), 180L);
        binding().scrollView.postDelayed(new QualificationTask(this, 2), 380L);
    }

    /**
     * Candidates are checked in order: the given value, the stored PHONE, then ACCOUNT. Each goes
     * through StringsKt.trim first, and the first that passes isValidPhone wins. With no match, the field is
     * left as it was, not cleared.
     */
    public final void fillPhone(String str) {
        LoginState loginState = LoginState.ISLOGIN;
        Iterable candidates = CollectionsKt.listOf(new String[]{str, PrefsStore.getString("PHONE"), PrefsStore.getString("ACCOUNT")});
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidates, 10));
        for (String candidate : (Iterable<String>) candidates) {
            arrayList.add(StringsKt.trim(candidate).toString());
        }
        Iterator<String> it = arrayList.iterator();
        String match = null;
        while (it.hasNext()) {
            String candidate = it.next();
            if (isValidPhone(candidate)) {
                match = candidate;
                break;
            }
        }
        // No candidate passes isValidPhone: "" is used, and the length check below leaves the
        // field unchanged.
        if (match == null) {
            match = "";
        }
        if (match.length() > 0) {
            binding().phoneInput.setText(match);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Anything other than RESULT_OK (-1) with a data URI is ignored, including a cancelled
        // picker.
        if (resultCode != -1 || (intent != null ? intent.getData() : null) == null) {
            return;
        }
        Uri data = intent.getData();
        File file;
        try {
            // The cache file name includes the current time in milliseconds, so picks made at
            // different times get separate files.
            file = new File(getCacheDir(), "qualification-" + System.currentTimeMillis() + ".jpg");
            InputStream input = getContentResolver().openInputStream(data);
            if (input == null) {
                throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u56fe\u7247");
            }
            // Both streams are opened as resources, so they close even when the transfer throws. A
            // failure there, a null stream or any other exception shows the toast and sends
            // nothing.
            try (InputStream source = input; FileOutputStream output = new FileOutputStream(file)) {
                z.c_2.c(source, output);
            }
        } catch (Exception e) {
            ToastUtil.showToast("\u56fe\u7247\u8bfb\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            return;
        }
        // Request code 703 uploads as storefront; any other code uploads as certificate.
        String kind = requestCode == 703 ? "storefront" : "certificate";
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("kind", kind);
        String slug = ViewUtil.getTrimmedText(binding().slugInput).toLowerCase(Locale.ROOT);
        treeMap.put("store_slug", slug);
        LoginState loginState = LoginState.ISLOGIN;
        String phone = PrefsStore.getString("PHONE");
        // The phone sent with the upload is PHONE, or ACCOUNT when PHONE is blank.
        treeMap.put("phone", StringsKt.isBlank(phone) ? PrefsStore.getString("ACCOUNT") : phone);
        // The busy flag is set before the upload; ResultCallback receives the file and the request
        // code.
        this.isSubmitting = true;
        showLoading();
        RequestHelper.uploadImage(file, treeMap, null)
                .observe(this, new FunctionObserver(new ResultCallback(this, file, requestCode, 0), 1));
    }

    @Override
    public final void onBackPressed() {
        navigateBack();
    }

    @Override
    public final void onDestroy() {
        // Moves requestToken on, so a value captured for an earlier slug check no longer matches
        // it.
        this.requestToken++;
        this.slugCheckCallback = null;
        // The parked action and its token are dropped so nothing runs on a dead activity.
        FormState holder = this.pendingCallbackHolder;
        holder.token = "";
        holder.callback = null;
        CustomDialog customDialog = this.pendingTask;
        if (customDialog != null) {
            customDialog.dismiss();
        }
        this.pendingTask = null;
        if (Build.VERSION.SDK_INT >= 30) {
            binding().root.setOnApplyWindowInsetsListener(null);
        }
        KeyboardLayoutListener keyboardLayoutListener = this.globalLayoutListener;
        if (keyboardLayoutListener != null) {
            ViewTreeObserver viewTreeObserver = binding().root.getViewTreeObserver();
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so a dead observer is skipped.
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver = null;
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener);
            }
        }
        GlobalFocusListener globalFocusListener = this.focusChangeListener;
        if (globalFocusListener != null) {
            ViewTreeObserver viewTreeObserver2 = binding().root.getViewTreeObserver();
            if (!viewTreeObserver2.isAlive()) {
                viewTreeObserver2 = null;
            }
            if (viewTreeObserver2 != null) {
                viewTreeObserver2.removeOnGlobalFocusChangeListener(globalFocusListener);
            }
        }
        // The listener fields are cleared so this activity keeps no references to the removed
        // listeners.
        this.globalLayoutListener = null;
        this.focusChangeListener = null;
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 9302) {
            return;
        }
        this.permissionRequested = false;
        continuePendingFlow();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.editSessionStarted = savedInstanceState.getBoolean("qualification_edit_session_started", false);
        this.currentStep = savedInstanceState.getInt("qualification_current_step", 1);
        binding().root.post(new QualificationTask(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context applicationContext = getApplicationContext();
        NotificationScheduler.scheduleAll(applicationContext);
        if (this.awaitingSettings) {
            this.awaitingSettings = false;
            continuePendingFlow();
        }
        refreshNotificationState();
        // Later resumes reload the status only when the screen is idle: no edit session, no open
        // request, no parked action and no open permission dialog.
        if (this.hasResumed && !this.editSessionStarted && !this.isSubmitting
                && this.pendingCallbackHolder.callback == null && !this.permissionRequested) {
            loadOwnerContext();
        }
        this.hasResumed = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("qualification_edit_session_started", this.editSessionStarted);
        outState.putInt("qualification_current_step", this.currentStep);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the form and opens the step after the last saved one, clamped into 1..4: completedStep
     * 0 opens step 1 and 3 opens the confirm step.
     */
    public final void showConfirmStep() {
        View accountButton = binding().accountButton;
        int visibility;
        if (this.isMerchantRoot) {
            if (AccountEntity.Companion.isLoggedIn()) {
                visibility = 0;
            } else {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        accountButton.setVisibility(visibility);
        refreshNotificationState();
        binding().formHeader.setVisibility(0);
        binding().reviewContainer.setVisibility(8);
        binding().formContainer.setVisibility(0);
        binding().submitButton.setText(this.isRenewal ? "\u786e\u8ba4\u63d0\u4ea4\u7eed\u671f" : "\u786e\u8ba4\u5e76\u63d0\u4ea4\u5ba1\u6838");
        goToStep(RangesKt.coerceIn(this.completedStep + 1, 1, 4), false);
    }

    /**
     * Shows the waiting panel for first or second review. The confirm box is unchecked so it
     * starts cleared the next time the form shows. Flag 192 gives the default primary label and no
     * appeal button, and the primary button stays gone.
     */
    public final void showReviewPending(boolean secondReview) {
        binding().submitConfirmCheck.setChecked(false);
        showReviewState(this, secondReview ? "\u5e73\u53f0\u590d\u5ba1\u4e2d" : "\u5e73\u53f0\u5ba1\u6838\u4e2d",
                secondReview ? "\u521d\u5ba1\u5b8c\u6210\uff0c\u6b63\u5728\u4ea4\u53c9\u590d\u6838"
                : "\u8ba4\u8bc1\u8d44\u6599\u5df2\u63d0\u4ea4",
                secondReview
                ? "\u5e73\u53f0\u5df2\u5b8c\u6210\u7b2c\u4e00\u8f6e\u5ba1\u6838\uff0c\u6b63\u5728\u7531\u53e6\u4e00\u540d\u5ba1\u6838\u4eba\u5458\u590d\u6838\u7ed3\u8bba\u3002\u9000\u51fa\u6216\u5207\u6362\u8d26\u53f7\u4e0d\u4f1a\u64a4\u56de\u5ba1\u6838\uff0c\u6700\u7ec8\u7ed3\u679c\u4f1a\u901a\u8fc7\u5546\u5bb6\u7248\u6d88\u606f\u901a\u77e5\u3002"
                : "\u5e73\u53f0\u6b63\u5728\u6838\u5bf9\u4ee3\u9500\u8bc1\u3001\u95e8\u5934\u7167\u7247\u548c\u95e8\u5e97\u4fe1\u606f\u3002\u9000\u51fa\u6216\u5207\u6362\u8d26\u53f7\u4e0d\u4f1a\u64a4\u56de\u5ba1\u6838\uff0c\u91cd\u65b0\u767b\u5f55\u540e\u4ecd\u53ef\u67e5\u770b\u8fdb\u5ea6\u3002",
                "", false, this.hasExistingApplication, null, null, 192);
    }

    /**
     * Clamps the step into 1..4, shows the matching panel and buttons, and writes the step title,
     * headline and subtitle. On step 4 it also builds the summary. Step 4 replaces the next button
     * with submit.
     */
    public final void goToStep(int step, boolean scrollToTop) {
        this.currentStep = RangesKt.coerceIn(step, 1, 4);
        binding().stepOnePanel.setVisibility(this.currentStep == 1 ? 0 : 8);
        binding().stepTwoPanel.setVisibility(this.currentStep == 2 ? 0 : 8);
        binding().stepThreePanel.setVisibility(this.currentStep == 3 ? 0 : 8);
        binding().confirmPanel.setVisibility(this.currentStep == 4 ? 0 : 8);
        binding().previousButton.setVisibility(this.currentStep > 1 ? 0 : 8);
        binding().previousButton.setText(this.currentStep == 4 ? "\u8fd4\u56de\u4fee\u6539" : "\u4e0a\u4e00\u6b65");
        binding().nextButton.setVisibility(this.currentStep < 4 ? 0 : 8);
        binding().nextButton.setText(this.currentStep == 3 ? "\u4fdd\u5b58\u5e76\u6838\u5bf9" : "\u4e0b\u4e00\u6b65");
        binding().submitButton.setVisibility(this.currentStep == 4 ? 0 : 8);
        String flowName;
        // Flow name precedence is legacy, annual review, renewal, then a resubmission when the
        // context status is supplement or rejected, else first certification.
        if (this.isLegacyStore) {
            flowName = "\u8d44\u8d28\u8865\u5f55";
        } else if (this.isAnnualReview) {
            flowName = "\u5e74\u5ea6\u590d\u6838";
        } else if (this.isRenewal) {
            flowName = "\u8d44\u8d28\u7eed\u671f";
        } else {
            Set resubmitStatuses = ArraysKt.toSet(new String[]{"supplement", "rejected"});
            JSONObject context = this.ownerContext;
            String status = context != null ? context.optString("status") : null;
            if (resubmitStatuses.contains(status == null ? "" : status)) {
                flowName = "\u91cd\u65b0\u63d0\u4ea4";
            } else {
                flowName = "\u5e97\u94fa\u8ba4\u8bc1";
            }
        }
        TextView textView = binding().stepTitle;
        String stepTitle;
        if (this.currentStep == 4) {
            stepTitle = flowName.concat(" \u00b7 \u63d0\u4ea4\u524d\u6838\u5bf9 \u00b7 3\u6b65\u5747\u5df2\u4fdd\u5b58");
        } else {
            // Steps 1 to 3 show the step number out of 3 and, when completedStep is above 0, the
            // last saved step.
            StringBuilder builder = new StringBuilder(flowName).append(" \u00b7 \u7b2c ");
            builder.append(this.currentStep);
            builder.append(" \u6b65/3");
            if (this.completedStep > 0) {
                builder.append(" \u00b7 \u5df2\u4fdd\u5b58\u7b2c ");
                builder.append(this.completedStep);
                builder.append(" \u6b65");
            }
            stepTitle = builder.toString();
        }
        textView.setText(stepTitle);
        TextView textView2 = binding().headline;
        int headlineStep = this.currentStep;
        textView2.setText(headlineStep != 1
                ? headlineStep != 2
                ? headlineStep != 3 ? "\u6700\u540e\u6838\u5bf9\u540e\u518d\u6b63\u5f0f\u63d0\u4ea4"
                : "\u4fdd\u5b58\u5b9e\u4f53\u95e8\u5e97\u6838\u9a8c\u8d44\u6599"
                : "\u4e0a\u4f20\u6b63\u5728\u7ecf\u8425\u7684\u4ee3\u9500\u8d44\u8d28"
                : "\u5148\u786e\u8ba4\u5b9e\u4f53\u95e8\u5e97\u4fe1\u606f");
        TextView textView3 = binding().subtitle;
        int subtitleStep = this.currentStep;
        textView3.setText(subtitleStep != 1
                ? subtitleStep != 2
                ? subtitleStep != 3
                ? "\u6b63\u5f0f\u63d0\u4ea4\u540e\u8fdb\u5165\u5e73\u53f0\u5ba1\u6838\uff0c\u5ba1\u6838\u671f\u95f4\u8d44\u6599\u5c06\u9501\u5b9a\u4e14\u4e0d\u80fd\u4fee\u6539\u3002"
                : "\u4e0a\u4f20\u80fd\u8fa8\u8ba4\u62db\u724c\u548c\u5468\u8fb9\u73af\u5883\u7684\u73b0\u573a\u7167\u7247\uff0c\u672c\u6b65\u9aa4\u4fdd\u5b58\u540e\u4ecd\u53ef\u8fd4\u56de\u4fee\u6539\u3002"
                : "\u4f53\u5f69\u3001\u798f\u5f69\u53ef\u5355\u72ec\u9009\u62e9\uff1b\u6bcf\u79cd\u8d44\u8d28\u53ea\u9700\u586b\u5199\u4e00\u6b21\u5e76\u4e0a\u4f20\u6e05\u6670\u8bc1\u4ef6\u7167\u7247\u3002"
                : "\u4fe1\u606f\u4f1a\u7528\u4e8e\u5ba1\u6838\u548c\u5e97\u94fa\u4e3b\u9875\u5c55\u793a\uff0c\u8425\u4e1a\u65f6\u95f4\u5c06\u540c\u6b65\u7ed9\u7528\u6237\u7aef\u3002");
        styleStepTab(binding().stepOneTab, 1);
        styleStepTab(binding().stepTwoTab, 2);
        styleStepTab(binding().stepThreeTab, 3);
        if (this.currentStep == 4) {
            ArrayList<String> arrayList = new ArrayList<>();
            if (binding().sportsCheck.isChecked()) {
                arrayList.add("\u4f53\u5f69");
            }
            if (binding().welfareCheck.isChecked()) {
                arrayList.add("\u798f\u5f69");
            }
            String types = CollectionsKt.joinToString(arrayList, "\u3001", "", "", -1, "...", null);
            TextView summary = binding().summaryText;
            StringBuilder builder = new StringBuilder("\u672c\u6b21\u63d0\u4ea4\n")
                    .append(StringsKt.trim(binding().storeNameInput.getText().toString()).toString()).append(" \u00b7 ")
                    .append(StringsKt.trim(binding().cityInput.getText().toString()).toString()).append("\n\u8054\u7cfb\u4eba\uff1a")
                    .append(StringsKt.trim(binding().ownerNameInput.getText().toString()).toString()).append(" \u00b7 ");
            // A valid phone is masked to its first three and last four digits, so 13812345678
            // shows as 138****5678. An invalid one shows a fixed placeholder.
            String phone = ViewUtil.getTrimmedText(binding().phoneInput);
            // The summary shows the phone number masked.
            summary.setText(builder.append(isValidPhone(phone) ? StringsKt.take(phone, 3) + "****" + StringsKt.takeLast(phone, 4)
                    : "\u672a\u586b\u5199\u5b8c\u6574").append("\n\u5e97\u94fa\u7801\uff1a")
                    .append(StringsKt.trim(binding().slugInput.getText().toString()).toString()).append("\n\u8425\u4e1a\u65f6\u95f4\uff1a")
                    .append(binding().businessStartInput.getText()).append(" - ").append(binding().businessEndInput.getText())
                    .append("\n\u7ecf\u8425\u8d44\u8d28\uff1a").append(StringsKt.isBlank(types) ? "\u672a\u9009\u62e9" : types).toString());
        }
        // The scroll to top is posted so it runs after the panel visibility changes above.
        if (scrollToTop) {
            binding().scrollView.post(new QualificationTask(this, 3));
        }
    }

    /**
     * Earlier steps, the current step and later steps get three different colors. Earlier and
     * current tabs are bold, later ones normal.
     */
    public final void styleStepTab(TextView textView, int step) {
        int current = this.currentStep;
        boolean isCurrent = step == current;
        boolean isDone = step < current;
        textView.setTextColor(Color.parseColor(isCurrent ? "#2563EB" : isDone ? "#059669" : "#64748B"));
        textView.setTypeface(null, (isCurrent || isDone) ? 1 : 0);
    }

    /**
     * A negative inset counts as 0, so base 24 with inset 800 gives 824 and with -5 gives 24.
     * Padding is left alone when it already matches, which avoids a needless layout request.
     */
    public final void updateBottomPadding(int inset) {
        int padding = this.basePaddingBottom + (inset < 0 ? 0 : inset);
        if (binding().formContent.getPaddingBottom() == padding) {
            return;
        }
        binding().formContent.setPadding(binding().formContent.getPaddingLeft(), binding().formContent.getPaddingTop(),
                binding().formContent.getPaddingRight(), padding);
    }

    /**
     * Each upload button shows an upload prompt while its id is blank and a replace prompt once a
     * photo exists.
     */
    public final void refreshMediaPreviews() {
        setMediaStatus(binding().sportsMediaStatus, this.sportsMediaId, "\u4f53\u5f69\u4ee3\u9500\u8bc1\u7167\u7247");
        setMediaStatus(binding().welfareMediaStatus, this.welfareMediaId, "\u798f\u5f69\u4ee3\u9500\u8bc1\u7167\u7247");
        setMediaStatus(binding().storefrontMediaStatus, this.storefrontMediaId, "\u95e8\u5934\u7167\u7247");
        binding().sportsUploadButton.setText(StringsKt.isBlank(this.sportsMediaId) ? "\uff0b \u4e0a\u4f20\u4f53\u5f69\u4ee3\u9500\u8bc1\u7167\u7247"
                : "\u66f4\u6362\u4f53\u5f69\u4ee3\u9500\u8bc1\u7167\u7247");
        binding().welfareUploadButton.setText(StringsKt.isBlank(this.welfareMediaId) ? "\uff0b \u4e0a\u4f20\u798f\u5f69\u4ee3\u9500\u8bc1\u7167\u7247"
                : "\u66f4\u6362\u798f\u5f69\u4ee3\u9500\u8bc1\u7167\u7247");
        binding().storefrontUploadButton.setText(StringsKt.isBlank(this.storefrontMediaId) ? "\uff0b \u4e0a\u4f20\u95e8\u5934\u7167\u7247"
                : "\u66f4\u6362\u95e8\u5934\u7167\u7247");
    }

    /**
     * The text must be an ISO yyyy-MM-dd date. isBefore is strict, so today's date passes and
     * yesterday's fails with the expired message.
     */
    public final boolean validateExpiryDate(EditText editText) {
        String trimmedText = ViewUtil.getTrimmedText(editText);
        LocalDate parse;
        try {
            parse = LocalDate.parse(trimmedText);
        } catch (DateTimeParseException unused) {
            showFieldError(editText, "\u8bf7\u9009\u62e9\u8bc1\u4ef6\u6709\u6548\u671f");
            return false;
        }
        if (parse.isBefore(LocalDate.now())) {
            showFieldError(editText, "\u8be5\u8bc1\u4ef6\u5df2\u8fc7\u671f\uff0c\u8bf7\u4e0a\u4f20\u6709\u6548\u8bc1\u4ef6");
            return false;
        }
        return true;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = binding().root;
        return root;
    }

    /**
     * Checks step 1 fields in a fixed order and stops at the first failure, showing it with
     * showFieldError. Old errors on all eight fields are cleared first so stale messages do not
     * remain.
     */
    public final boolean validateBasicInfo() {
        EditText[] editTextArr = {binding().storeNameInput, binding().slugInput, binding().ownerNameInput,
                binding().phoneInput, binding().cityInput, binding().addressInput, binding().businessStartInput,
                binding().businessEndInput};
        for (int index = 0; index < 8; index++) {
            editTextArr[index].setError(null);
        }
        if (StringsKt.isBlank(StringsKt.trim(binding().storeNameInput.getText().toString()).toString())) {
            showFieldError(binding().storeNameInput, "\u8bf7\u586b\u5199\u5f69\u7968\u5e97\u5168\u79f0");
            return false;
        }
        // The normalized slug is written back and the cursor moved to its end before validation,
        // so the user sees the form that will be sent.
        String slug = EntityFactory.normalizeSlug(binding().slugInput.getText().toString());
        if (!binding().slugInput.getText().toString().equals(slug)) {
            binding().slugInput.setText(slug);
        }
        binding().slugInput.setSelection(slug.length());
        String slugError = EntityFactory.validateSlug(slug);
        if (slugError != null) {
            showFieldError(binding().slugInput, slugError);
            return false;
        }
        Editable text = binding().ownerNameInput.getText();
        if (text == null || StringsKt.isBlank(text)) {
            showFieldError(binding().ownerNameInput, "\u8bf7\u586b\u5199\u7533\u8bf7\u4eba\u59d3\u540d");
            return false;
        }
        if (!isValidPhone(binding().phoneInput.getText().toString())) {
            showFieldError(binding().phoneInput, "\u8bf7\u586b\u5199\u4e0e\u5f53\u524d\u767b\u5f55\u8d26\u53f7\u4e00\u81f4\u768411\u4f4d\u624b\u673a\u53f7");
            return false;
        }
        // With a stored four-digit suffix the phone must end with it; with no suffix any valid
        // number passes. Login "...5678" rejects 13812341234.
        String suffix = getPhoneSuffix();
        if (suffix.length() > 0 && !StringsKt.endsWith(StringsKt.trim(binding().phoneInput.getText().toString()).toString(), suffix, false)) {
            showFieldError(binding().phoneInput, getPhoneMismatchHint());
            return false;
        }
        Editable text2 = binding().cityInput.getText();
        if (text2 == null || StringsKt.isBlank(text2)) {
            showFieldError(binding().cityInput, "\u8bf7\u586b\u5199\u6240\u5728\u57ce\u5e02");
            return false;
        }
        Editable text3 = binding().addressInput.getText();
        if (text3 == null || StringsKt.isBlank(text3)) {
            showFieldError(binding().addressInput, "\u8bf7\u586b\u5199\u5b9e\u4f53\u95e8\u5e97\u8be6\u7ec6\u5730\u5740");
            return false;
        }
        // Times must be two-digit 24-hour HH:mm from 00:00 to 23:59, so "8:00" and "24:00" both
        // fail.
        Pattern startPattern = Pattern.compile("^(?:[01]\\d|2[0-3]):[0-5]\\d$");
        String start = StringsKt.trim(binding().businessStartInput.getText().toString()).toString();
        if (!startPattern.matcher(start).matches()) {
            showFieldError(binding().businessStartInput, "\u8bf7\u9009\u62e9\u8425\u4e1a\u5f00\u59cb\u65f6\u95f4");
            return false;
        }
        Pattern endPattern = Pattern.compile("^(?:[01]\\d|2[0-3]):[0-5]\\d$");
        String end = StringsKt.trim(binding().businessEndInput.getText().toString()).toString();
        if (!endPattern.matcher(end).matches()) {
            showFieldError(binding().businessEndInput, "\u8bf7\u9009\u62e9\u8425\u4e1a\u7ed3\u675f\u65f6\u95f4");
            return false;
        }
        return true;
    }

    @Override
    public final View getStatusBarView() {
        return binding().statusBarView;
    }

    /**
     * At least one type must be checked. Each checked type then needs a certificate number, a
     * holder, a valid expiry date and an uploaded photo, in that order. Unchecked types are
     * skipped even when their fields hold data.
     */
    public final boolean validateQualifications() {
        EditText[] editTextArr = {binding().sportsCertNoInput, binding().sportsHolderInput, binding().sportsExpireInput,
                binding().welfareCertNoInput, binding().welfareHolderInput, binding().welfareExpireInput};
        for (int index = 0; index < 6; index++) {
            editTextArr[index].setError(null);
        }
        if (!binding().sportsCheck.isChecked() && !binding().welfareCheck.isChecked()) {
            ToastUtil.showToast("\u8bf7\u5148\u9009\u62e9\u672c\u5e97\u6b63\u5728\u7ecf\u8425\u7684\u4f53\u5f69\u6216\u798f\u5f69\u8d44\u8d28");
            binding().sportsCheck.requestFocus();
            return false;
        }
        if (binding().sportsCheck.isChecked()) {
            Editable text = binding().sportsCertNoInput.getText();
            if (text == null || StringsKt.isBlank(text)) {
                showFieldError(binding().sportsCertNoInput, "\u8bf7\u586b\u5199\u4f53\u5f69\u4ee3\u9500\u8bc1\u7f16\u53f7");
                return false;
            }
            Editable text2 = binding().sportsHolderInput.getText();
            if (text2 == null || StringsKt.isBlank(text2)) {
                showFieldError(binding().sportsHolderInput, "\u8bf7\u586b\u5199\u4f53\u5f69\u4ee3\u9500\u8bc1\u6301\u6709\u4eba");
                return false;
            }
            if (!validateExpiryDate(binding().sportsExpireInput)) {
                return false;
            }
            // A missing photo is reported by toast and focus on the upload button, since there is
            // no text field to attach an error to.
            if (StringsKt.isBlank(this.sportsMediaId)) {
                ToastUtil.showToast("\u8bf7\u4e0a\u4f20\u6e05\u6670\u7684\u4f53\u5f69\u4ee3\u9500\u8bc1\u7167\u7247");
                binding().sportsUploadButton.requestFocus();
                return false;
            }
        }
        if (binding().welfareCheck.isChecked()) {
            Editable text = binding().welfareCertNoInput.getText();
            if (text == null || StringsKt.isBlank(text)) {
                showFieldError(binding().welfareCertNoInput, "\u8bf7\u586b\u5199\u798f\u5f69\u4ee3\u9500\u8bc1\u7f16\u53f7");
                return false;
            }
            Editable text2 = binding().welfareHolderInput.getText();
            if (text2 == null || StringsKt.isBlank(text2)) {
                showFieldError(binding().welfareHolderInput, "\u8bf7\u586b\u5199\u798f\u5f69\u4ee3\u9500\u8bc1\u6301\u6709\u4eba");
                return false;
            }
            if (!validateExpiryDate(binding().welfareExpireInput)) {
                return false;
            }
            if (StringsKt.isBlank(this.welfareMediaId)) {
                ToastUtil.showToast("\u8bf7\u4e0a\u4f20\u6e05\u6670\u7684\u798f\u5f69\u4ee3\u9500\u8bc1\u7167\u7247");
                binding().welfareUploadButton.requestFocus();
                return false;
            }
        }
        return true;
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
