/*
 * Runs a merchant's lottery-retailer qualification screens inside one activity: a center page
 * built from the store context JSON, an edit page for updating one certificate, and a records page
 * listing the active application's audit log. loadStoreContext fetches that context through a view
 * model and a callback, and the render methods read it back through getActiveApplication,
 * isReviewPending and hasManagePermission to choose labels and which buttons are enabled. The page
 * field tracks which view is showing, and onBackPressed and onResume use it to return to or reload
 * the center page. Image picking goes through pickImage and then onActivityResult, which flags
 * uploading and hands the chosen URI to a background task. copyImageToCache can turn such a URI
 * into a downscaled JPEG in the cache directory.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.store.BackgroundTask;
import app.store.CertificateDisplayAction;
import app.store.FunctionObserver;
import app.store.MerchantQualificationAction2;
import app.store.ResultCallback;
import app.store.ResultCallback2;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.UiFactory;

import app.image.LotteryUtils;

import cache.BoundedCache;

import app.account.ViewUtil;

import app.rx.util.SchedulerHolder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.math.LotteryHelpers;

import app.sports.base.SectionScreen;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Keeps all screen state in the fields below, and the action, callback and task objects it creates
 * are each given this activity.
 */
public final class MerchantQualificationCenterActivity extends SectionScreen {
    /**
     * The certificate JSON being edited, set by openEditPage and read by renderEditPage, which
     * draws nothing while it is null.
     */
    public JSONObject editingCertificate;
    public EditText holderNameInput;
    /**
     * Guard for loadStoreContext: while it is true, further calls return without issuing a
     * request.
     */
    public boolean loading;
    /**
     * Lets onResume tell the first resume apart from later returns to the screen.
     */
    public boolean resumedOnce;
    /**
     * Set in onFirstVisible, and onResume reloads only once this is true.
     */
    public boolean started;
    /**
     * Incremented for each request in loadStoreContext, and the new value is passed to that
     * request's result callback.
     */
    public int requestSeq;
    /**
     * Store context JSON read by every render and permission check; when it is null,
     * renderCenterPage draws nothing and the helpers treat every nested field as absent.
     */
    public JSONObject storeContext;

    /**
     * Snapshot cache with capacity 20 that renderCenterPage consults to decide whether the center
     * page must be rebuilt; onBackPressed empties it before returning to the center.
     */
    public final BoundedCache viewCache = new BoundedCache(20);

    /**
     * Per-certificate update buttons from the last center rebuild, kept so their enabled state can
     * be refreshed without rebuilding the page.
     */
    public final ArrayList actionButtons = new ArrayList();
    /**
     * Which page is showing: center, edit or records.
     */
    public String page = "center";

    /**
     * Only the value annual_review changes the edit page title and submit label; any other value
     * gives the update wording.
     */
    public String qualificationType = "qualification_renewal";

    /**
     * Which image the pending pick is for; onActivityResult treats certificate as the certificate
     * photo and any other value as the storefront photo.
     */
    public String uploadTarget = "";
    /**
     * An empty path makes renderEditPage show the choose prompt instead of the uploaded label, and
     * openEditPage resets both paths.
     */
    public String certificateImagePath = "";
    public String storefrontImagePath = "";
    /**
     * First ten characters of the certificate's expiresAt, shown on the expiry button; when blank,
     * the button shows the choose prompt.
     */
    public String expiresDate = "";
    public EditText certificateNoInput;
    public CheckBox agreeCheckBox;
    public TextView expiryButton;
    public TextView certificateImageButton;
    public TextView storeImageButton;
    public TextView submitButton;
    public TextView primaryButton;
    /**
     * Set when a pick result arrives, and while it is true pickImage refuses new picks.
     */
    public boolean uploading;
    /**
     * Must be true for hasManagePermission to pass, and on its own gates the center page's primary
     * link.
     */
    public boolean canManage;
    /**
     * Compared with the stored TOKEN in hasManagePermission, where a mismatch denies management.
     */
    public String token = "";
    public static final int STATE_NONE = 0;

    /**
     * One-shot callback run when a result for request code 7022 arrives.
     */
    public MerchantQualificationAction2 permissionCallback = null;


    /**
     * Marks the screen as started, which lets later resumes reload, and then fetches the store
     * context.
     */
    @Override
    public final void onFirstVisible() {
        this.started = true;
        loadStoreContext();
    }

    @Override
    public final void onContentReady() {
        setTitle("资质认证中心");
        addCaption("正在读取认证资料…");
        LotteryUtils.captureDecorView(new ResultCallback2(this, 0), this, "qualification-center");
    }

    /**
     * Starts one fetch of the owner context endpoint. The sequence number and the uid/token pair
     * are captured at call time and passed with the ResultCallback, so the callback holds the
     * values of the request it belongs to. The LiveData observer is tied to this activity's
     * lifecycle.
     */
    public final void loadStoreContext() {
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Pre-increment, so the first request gets 1.
        final int seq = ++this.requestSeq;
        String uid = PrefsStore.getString("uid");
        String currentToken = PrefsStore.getString("TOKEN");
        Pair credentials = new Pair(uid, currentToken);
        LiveData liveData = ViewUtil.createViewModel(getViewModel(), "/api/store/owner/context");
        final ResultCallback resultCallback = new ResultCallback(seq, this, credentials);
        liveData.observe(this, new FunctionObserver(resultCallback, 2));
    }

    /**
     * Draws the center page from storeContext, or, when no rebuild is needed, only refreshes
     * button enabled states. The snapshot is the extracted store data plus the current status
     * label, so the label is part of what the cache compares.
     */
    public final void renderCenterPage() {
        JSONObject jSONObject = this.storeContext;
        if (jSONObject != null) {
            JSONObject snapshot;
            try {
                snapshot = LotteryUtils.extractStoreSnapshot(jSONObject).put("statusLabel", getStatusLabel());
            } catch (JSONException e) {
                // Any JSONException from building the snapshot is rethrown unchecked.
                throw rethrow(e);
            }
            // The page is rebuilt only when it is not showing yet or its data changed.
            if (!this.page.equals("center") || this.viewCache.updateIfChanged(snapshot, "center")) {
                this.viewCache.updateIfChanged(snapshot, "center");
                this.page = "center";
                // Old buttons are dropped so that the refresh loop below only touches views from
                // this build.
                this.actionButtons.clear();
                setTitle("资质认证中心");
                final JSONObject store = jSONObject.optJSONObject("store");
                ViewGroup container = getContentContainer();
                ViewGroup card = UiFactory.createCard(this, "");
                card.addView(createTextView(getStatusLabel(), 18.0F, false));
                String storeName = store != null ? store.optString("name") : null;
                TextView storeNameView = createTextView(storeName == null ? "" : storeName, 12.0F, true);
                storeNameView.setPadding(0, dpToPx(7), 0, 0);
                card.addView(storeNameView);
                container.addView(card);
                // The review-in-progress notice goes directly under the status card.
                if (isReviewPending()) {
                    getContentContainer().addView(UiFactory.instance.createStatusBadge(this, "已提交证件更新，可查看本次提交进度。", "pending"));
                }
                // For rejected or supplement applications, rejectReason is shown; if it is blank,
                // supplementReason is used instead, and a reason that is still blank after
                // cleaning adds nothing.
                Collection list = ArraysKt.toSet(new String[]{"rejected", "supplement"});
                JSONObject activeApplication = getActiveApplication();
                if (list.contains(activeApplication != null ? activeApplication.optString("status") : null)) {
                    JSONObject activeApplication2 = getActiveApplication();
                    String optString = activeApplication2 != null ? activeApplication2.optString("rejectReason", "") : null;
                    if (optString == null) {
                        optString = "";
                    }
                    if (StringsKt.isBlank(optString)) {
                        JSONObject activeApplication3 = getActiveApplication();
                        String optString2 = activeApplication3 != null ? activeApplication3.optString("supplementReason") : null;
                        optString = optString2 == null ? "" : optString2;
                    }
                    String cleanReviewComments = LotteryHelpers.cleanReviewComments(optString);
                    if (!StringsKt.isBlank(cleanReviewComments)) {
                        addCaption(cleanReviewComments);
                    }
                }
                JSONObject jSONObject3 = this.storeContext;
                JSONObject optJSONObject = jSONObject3 != null ? jSONObject3.optJSONObject("qualification") : null;
                JSONArray optJSONArray = optJSONObject != null ? optJSONObject.optJSONArray("items") : null;
                int length = optJSONArray != null ? optJSONArray.length() : 0;
                // One card per certificate item, skipping null entries; type sports gets the
                // sports-lottery title, and any other type gets the welfare-lottery title.
                for (int index = 0; index < length; index++) {
                    final JSONObject jSONObject4 = optJSONArray != null ? optJSONArray.optJSONObject(index) : null;
                    if (jSONObject4 != null) {
                        String str = jSONObject4.optString("type").equals("sports") ? "体育彩票代销证" : "福利彩票代销证";
                        ViewGroup itemContainer = getContentContainer();
                        ViewGroup card2 = UiFactory.createCard(this, str);
                        String optString3 = jSONObject4.optString("certificateNo");
                        // Only the last four characters of the number are shown, so 44010012345678
                        // gives 5678, while a shorter number is shown whole.
                        TextView certificateNoView = createTextView("证件号码 · 尾号".concat(StringsKt.takeLast(optString3, 4)), 12.0F, true);
                        certificateNoView.setPadding(0, dpToPx(12), 0, 0);
                        card2.addView(certificateNoView);
                        String expiresAt = jSONObject4.optString("expiresAt");
                        // A blank expiry is replaced by the current-certificate fallback text.
                        if (StringsKt.isBlank(expiresAt)) {
                            expiresAt = "以当前证件为准";
                        }
                        TextView expiresView = createTextView("有效期至 " + expiresAt, 13.0F, true);
                        expiresView.setPadding(0, dpToPx(9), 0, 0);
                        card2.addView(expiresView);
                        final LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setOrientation(0);
                        // Both buttons receive the same certificate object, with code 0 for the
                        // view button and code 1 for the update button.
                        TextView createButton = UiFactory.createButton(this, "查看证件", false, new CertificateDisplayAction(this, jSONObject4, 0));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                        layoutParams.setMarginEnd(dpToPx(8));
                        linearLayout.addView(createButton, layoutParams);
                        TextView createButton2 = UiFactory.createButton(this, isReviewPending() ? "审核中" : "更新资料", false, new CertificateDisplayAction(this, jSONObject4, 1));
                        // Update is enabled only with manage permission and no review in progress;
                        // the same rule is reapplied to actionButtons when the page is not
                        // rebuilt.
                        createButton2.setEnabled(hasManagePermission() && !isReviewPending());
                        this.actionButtons.add(createButton2);
                        ViewUtil.addWeightedView(0, -2, 1.0F, linearLayout, createButton2);
                        card2.addView(linearLayout);
                        itemContainer.addView(card2);
                    }
                }
                startSection("认证服务");
                JSONObject jSONObject5 = this.storeContext;
                JSONObject qualification = jSONObject5 != null ? jSONObject5.optJSONObject("qualification") : null;
                // A missing qualification object leaves the annual review subtitle empty.
                String annualReviewDueAt = qualification != null ? qualification.optString("annualReviewDueAt") : null;
                addSection(addSubtitleItem("年度复核", annualReviewDueAt != null ? annualReviewDueAt : "", new MerchantQualificationAction2(this, 7)));
                addSection(addSubtitleItem("提交记录", "查看本次资料与处理进度", new MerchantQualificationAction2(this, 8)));
                // With at least one certificate item, the primary link is labelled for the current
                // submission or for updating and is enabled by canManage alone; with none, a link
                // labelled for viewing the application is added without any enabled check.
                if (optJSONArray != null && optJSONArray.length() != 0) {
                    ViewGroup buttonContainer = getContentContainer();
                    TextView addLinkItem = addLinkItem(isReviewPending() ? "查看本次提交" : "更新认证资料", new MerchantQualificationAction2(this, 10));
                    addLinkItem.setEnabled(this.canManage);
                    this.primaryButton = addLinkItem;
                    buttonContainer.addView(addLinkItem);
                    return;
                }
                getContentContainer().addView(addLinkItem("查看认证申请", new MerchantQualificationAction2(this, 9)));
                return;
            }
            // No rebuild: the existing buttons are kept, and only their enabled states follow the
            // current permission and review status.
            Iterator it = this.actionButtons.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setEnabled(hasManagePermission() && !isReviewPending());
            }
            TextView textView = this.primaryButton;
            if (textView != null) {
                textView.setEnabled(this.canManage);
            }
        }
    }

    /**
     * Switches to the edit page for one certificate unless management is not permitted or a review
     * is pending, in which case a toast is shown and the page stays as it was. Image paths and
     * input references are reset so nothing from a previous edit carries over, and the form opens
     * in its read-only number mode.
     */
    public final void openEditPage(JSONObject certificate) {
        if (!hasManagePermission()) {
            ToastUtil.showToast("正在确认店铺权限，请稍后重试");
            return;
        }
        if (isReviewPending()) {
            ToastUtil.showToast("资料审核中，暂不能重复提交");
            return;
        }
        this.page = "edit";
        this.editingCertificate = certificate;
        this.certificateImagePath = "";
        this.storefrontImagePath = "";
        // take(10) keeps the leading date part of a longer timestamp, and a shorter value is kept
        // whole.
        this.expiresDate = StringsKt.take(certificate.optString("expiresAt"), 10);
        this.certificateNoInput = null;
        this.holderNameInput = null;
        renderEditPage(false);
    }

    /**
     * Builds the edit form for editingCertificate. With z true, inputs for a new certificate
     * number and holder name are created and stored in fields; with z false, the masked verified
     * number and a change-certificate button appear instead. Button labels reflect whether an
     * expiry date or uploaded image paths are already set, and the stored button references are
     * what onActivityResult later updates.
     */
    public final void renderEditPage(boolean z) {
        JSONObject jSONObject = this.editingCertificate;
        if (jSONObject == null) {
            return;
        }
        setTitle(this.qualificationType.equals("annual_review") ? "年度复核" : "更新认证资料");
        final ViewGroup container = getContentContainer();
        ViewGroup card = UiFactory.createCard(this, "");
        JSONObject jSONObject3 = this.storeContext;
        JSONObject optJSONObject;
        String storeName;
        if (jSONObject3 != null && (optJSONObject = jSONObject3.optJSONObject("store")) != null) {
            storeName = optJSONObject.optString("name");
        } else {
            storeName = null;
        }
        card.addView(createTextView(storeName != null ? storeName : "", 16.0F, false));
        container.addView(card);
        final ViewGroup certificateContainer = getContentContainer();
        ViewGroup card2 = UiFactory.createCard(this, jSONObject.optString("type").equals("sports") ? "体育彩票代销证" : "福利彩票代销证");
        if (z) {
            EditText numberInput = new EditText(this);
            numberInput.setHint("填写新证件号码");
            numberInput.setSingleLine(true);
            numberInput.setMinimumHeight(dpToPx(50));
            this.certificateNoInput = numberInput;
            EditText nameInput = new EditText(this);
            nameInput.setHint("填写证件上的持证人姓名");
            nameInput.setSingleLine(true);
            nameInput.setMinimumHeight(dpToPx(50));
            this.holderNameInput = nameInput;
            card2.addView(this.certificateNoInput);
            card2.addView(this.holderNameInput);
        } else {
            String optString = jSONObject.optString("certificateNo");
            TextView createTextView = createTextView("已核验 · 尾号".concat(StringsKt.takeLast(optString, 4)), 13.0F, true);
            createTextView.setPadding(0, dpToPx(14), 0, 0);
            card2.addView(createTextView);
            card2.addView(UiFactory.createButton(this, "更换证件", false, new MerchantQualificationAction2(this, 11)));
        }
        TextView createTextView2 = createTextView("有效期至", 12.0F, true);
        createTextView2.setPadding(0, dpToPx(14), 0, dpToPx(7));
        card2.addView(createTextView2);
        String date = this.expiresDate;
        // Shows the chosen date, or the choose prompt while expiresDate is blank.
        this.expiryButton = UiFactory.createButton(this, StringsKt.isBlank(date) ? "选择有效期" : date, false, new MerchantQualificationAction2(this, 0));
        card2.addView(this.expiryButton);
        this.certificateImageButton = UiFactory.createButton(this, this.certificateImagePath.length() == 0 ? "选择本次证件照片" : "证件照片已上传", false, new MerchantQualificationAction2(this, 1));
        card2.addView(this.certificateImageButton);
        certificateContainer.addView(card2);
        final ViewGroup storeContainer = getContentContainer();
        ViewGroup card3 = UiFactory.createCard(this, "门店照片");
        this.storeImageButton = UiFactory.createButton(this, this.storefrontImagePath.length() == 0 ? "更换门头照片（可选）" : "新门头照片已上传", false, new MerchantQualificationAction2(this, 2));
        card3.addView(this.storeImageButton);
        storeContainer.addView(card3);
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText("我已核对本次资料真实、完整、有效。");
        checkBox.setTextSize(12.0F);
        this.agreeCheckBox = checkBox;
        getContentContainer().addView(this.agreeCheckBox);
        this.submitButton = addLinkItem(this.qualificationType.equals("annual_review") ? "提交年度复核" : "提交更新", new MerchantQualificationAction2(this, 3));
        getContentContainer().addView(this.submitButton);
    }

    /**
     * Shows the active application's status and its audit log; without an active application, only
     * the no-records caption is added.
     */
    public final void renderRecords() {
        this.page = "records";
        setTitle("认证提交记录");
        JSONObject activeApplication = getActiveApplication();
        if (activeApplication == null) {
            addCaption("暂无认证提交记录");
            return;
        }
        final ViewGroup container = getContentContainer();
        ViewGroup card = UiFactory.createCard(this, "本次提交");
        String optString = activeApplication.optString("storeName");
        card.addView(createTextView(optString, 16.0F, false));
        String status = activeApplication.optString("status");
        String statusLabel;
        if (status != null) {
            // pending and second_review share the in-review label, and any unlisted status gets
            // the generic submitted label.
            switch (status) {
                case "supplement":
                    statusLabel = "待补充";
                    break;
                case "pending":
                    statusLabel = "审核中";
                    break;
                case "rejected":
                    statusLabel = "未通过";
                    break;
                case "approved":
                    statusLabel = "已通过";
                    break;
                case "second_review":
                    statusLabel = "审核中";
                    break;
                default:
                    statusLabel = "已提交";
                    break;
            }
        } else {
            statusLabel = "已提交";
        }
        card.addView(createTextView(statusLabel, 13.0F, true));
        container.addView(card);
        // A missing auditLog gives a start index of -1, so the loop body never runs. For example,
        // entries submit, machine_review and reject are shown as reject then submit, with
        // machine_review skipped.
        JSONArray optJSONArray = activeApplication.optJSONArray("auditLog");
        // Newest entries first.
        for (int index = (optJSONArray != null ? optJSONArray.length() : 0) - 1; -1 < index; index--) {
            if (optJSONArray != null) {
                JSONObject jSONObject5 = optJSONArray.optJSONObject(index);
                if (jSONObject5 != null && !jSONObject5.optString("action").equals("machine_review")) {
                    ViewGroup entryContainer = getContentContainer();
                    ViewGroup card2 = UiFactory.createCard(this, "");
                    String action = jSONObject5.optString("action");
                    String actionLabel;
                    if (action != null) {
                        // Unrecognised actions fall back to the data-update label.
                        switch (action) {
                            case "approve":
                                actionLabel = "审核通过";
                                break;
                            case "submit":
                                actionLabel = "提交成功";
                                break;
                            case "reject":
                                actionLabel = "审核未通过";
                                break;
                            default:
                                actionLabel = "资料更新";
                                break;
                        }
                    } else {
                        actionLabel = "资料更新";
                    }
                    card2.addView(createTextView(actionLabel, 14.0F, false));
                    card2.addView(createTextView(jSONObject5.optString("time"), 11.0F, true));
                    // Reasons are cleaned first and shown only if something non-blank remains.
                    String reason = LotteryHelpers.cleanReviewComments(jSONObject5.optString("reason"));
                    if (!StringsKt.isBlank(reason)) {
                        card2.addView(createTextView(reason, 12.0F, true));
                    }
                    entryContainer.addView(card2);
                }
            }
        }
    }

    /**
     * Picks one label by priority: a pending review first, then a supplement request, then the
     * qualification status, annual review level and expiry level in that order, then
     * certification. The first matching check returns, so a pending review hides an expiring
     * certificate.
     */
    public final String getStatusLabel() {
        JSONObject jSONObject = this.storeContext;
        JSONObject qualification = jSONObject != null ? jSONObject.optJSONObject("qualification") : null;
        if (isReviewPending()) {
            return "资料更新审核中";
        }
        JSONObject activeApplication = getActiveApplication();
        if ("supplement".equals(activeApplication != null ? activeApplication.optString("status") : null)) {
            return "需要补充资料";
        }
        if (o5.i.Y(new String[]{"expired", "suspended", "revoked"})
                .contains(qualification != null ? qualification.optString("status") : null)) {
            return "认证待处理";
        }
        if (o5.i.Y(new String[]{"overdue", "due", "notice"})
                .contains(qualification != null ? qualification.optString("annualReviewLevel") : null)) {
            return "年度复核待完成";
        }
        if (o5.i.Y(new String[]{"critical", "warning", "notice"})
                .contains(qualification != null ? qualification.optString("expiryLevel") : null)) {
            return "证件即将到期";
        }
        JSONObject jSONObject2 = this.storeContext;
        // Either the certified flag or a qualification object with at least one key gives the
        // valid label.
        if (jSONObject2 != null && jSONObject2.optBoolean("certified") || (qualification != null ? qualification.length() : 0) > 0) {
            return "认证有效";
        }
        return "尚未完成认证";
    }

    /**
     * Opens the system document picker for one openable image. The target is stored first because
     * the result arrives later in onActivityResult under request code 7021. While an upload runs,
     * the pick is refused with a toast.
     */
    public final void pickImage(String str) {
        if (this.uploading) {
            ToastUtil.showToast("图片正在上传");
            return;
        }
        this.uploadTarget = str;
        final Intent mainActivity = new Intent("android.intent.action.OPEN_DOCUMENT");
        mainActivity.setType("image/*");
        mainActivity.addCategory("android.intent.category.OPENABLE");
        startActivityForResult(mainActivity, 7021);
    }

    /**
     * Requires canManage and a token equal to the stored TOKEN, then reads the member from member,
     * falling back to currentMember. An owner passes; any other role passes only if permissions
     * contains qualification_manage. For example, role staff with permissions view and
     * qualification_manage matches at index 1 and returns true, while an empty or missing list, or
     * a missing member, returns false.
     */
    public final boolean hasManagePermission() {
        if (this.canManage && Objects.equals(this.token, PrefsStore.getString("TOKEN"))) {
            JSONObject jSONObject = this.storeContext;
            JSONObject member;
            if (jSONObject == null || (member = jSONObject.optJSONObject("member")) == null) {
                JSONObject jSONObject2 = this.storeContext;
                member = jSONObject2 != null ? jSONObject2.optJSONObject("currentMember") : null;
            }
            JSONArray optJSONArray = member != null ? member.optJSONArray("permissions") : null;
            if (member != null) {
                // Owners may always manage; other members need the explicit permission.
                if (!"owner".equals(member.optString("role"))) {
                    IntProgression range = RangesKt.until(0, optJSONArray != null ? optJSONArray.length() : 0);
                    if (range instanceof Collection && ((Collection) range).isEmpty()) {
                        return false;
                    }
                    // Scans the indices in order until one names qualification_manage; reaching
                    // the end means false.
                    Iterator it = range.iterator();
                    int index;
                    do {
                        if (!((IntIterator) it).hasNext()) {
                            return false;
                        }
                        index = ((IntIterator) it).nextInt();
                    } while (!"qualification_manage".equals(optJSONArray != null ? optJSONArray.optString(index) : null));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Without an active application this returns false.
     */
    public final boolean isReviewPending() {
        Collection list = ArraysKt.toSet(new String[]{"pending", "second_review"});
        JSONObject activeApplication = getActiveApplication();
        return list.contains(activeApplication != null ? activeApplication.optString("status") : null);
    }

    /**
     * qualificationApplication takes precedence, and the generic application is used only when its
     * applicationType is not profile_change, so profile edits never count as qualification
     * applications here.
     */
    public final JSONObject getActiveApplication() {
        JSONObject jSONObject = this.storeContext;
        JSONObject optJSONObject = jSONObject != null ? jSONObject.optJSONObject("qualificationApplication") : null;
        if (optJSONObject != null) {
            return optJSONObject;
        }
        JSONObject jSONObject2 = this.storeContext;
        JSONObject optJSONObject2 = jSONObject2 != null ? jSONObject2.optJSONObject("application") : null;
        if (optJSONObject2 == null || optJSONObject2.optString("applicationType").equals("profile_change")) {
            return null;
        }
        return optJSONObject2;
    }

    /**
     * Copies the picked content into a temporary source file, checks that it decodes as an image,
     * downsamples it and writes a JPEG at quality 85 to a new cache file, which is returned for
     * the caller to keep or remove. The source file is deleted in the outer finally whether these
     * steps succeed or throw.
     */
    public final File copyImageToCache(Uri uri) throws IOException {
        File createTempFile = File.createTempFile("qualification-", ".source", getCacheDir());
        try {
            InputStream openInputStream = getContentResolver().openInputStream(uri);
            // A null stream is turned into an exception so the outer finally still removes the
            // source file.
            if (openInputStream == null) {
                throw new NullPointerException();
            }
            try (InputStream inputStream = openInputStream) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                    byte[] buffer = new byte[32768];
                    int size = 0;
                    int read;
                    // Copies in 32 KiB chunks and adds each chunk to the running size before it is
                    // written.
                    while ((read = inputStream.read(buffer)) >= 0) {
                        size += read;
                        // The copied source may not exceed 12 MiB.
                        if (size > 12582912) {
                            // Throwing inside the try-with-resources closes both streams, and the
                            // oversized chunk is never written.
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads width and height without allocating pixels; content that
            // does not decode leaves them non-positive and is rejected.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(createTempFile.getPath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            // Integer division by 1800 sets the sample size. For example, 4000x3000 gives
            // 4000/1800 = 2, while anything up to 3599 on its longest side gives 1, which is a
            // full-size decode.
            sampleOptions.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1800);
            Bitmap decodeFile = BitmapFactory.decodeFile(createTempFile.getPath(), sampleOptions);
            if (decodeFile == null) {
                throw new IllegalStateException("image");
            }
            File createTempFile2 = File.createTempFile("qualification-", ".jpg", getCacheDir());
            try {
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(createTempFile2)) {
                    decodeFile.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream2);
                }
            } finally {
                // The bitmap is recycled even if writing the JPEG fails.
                decodeFile.recycle();
            }
            return createTempFile2;
        } finally {
            createTempFile.delete();
        }
    }

    /**
     * Acts only on a result for request 7021 with code -1, which is Activity.RESULT_OK, and a data
     * URI. It sets uploading so pickImage refuses further picks and disables submit so no
     * submission starts mid-upload. It then marks the target button as uploading and hands the
     * URI, the button and the target to a BackgroundTask on the shared scheduler.
     */
    @Override
    public final void onActivityResult(final int i, final int i2, final Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 7021 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                final String str = this.uploadTarget;
                this.uploading = true;
                TextView textView = this.submitButton;
                if (textView != null) {
                    textView.setEnabled(false);
                }
                // certificate selects the certificate photo button, and any other target selects
                // the storefront button.
                TextView textView2 = "certificate".equals(str) ? this.certificateImageButton : this.storeImageButton;
                if (textView2 != null) {
                    textView2.setText("正在上传…");
                }
                SchedulerHolder.instance.execute(new BackgroundTask(this, data, textView2, str, 1));
            }
        }
    }

    /**
     * Back from the edit or records page returns to the center page instead of closing the
     * activity.
     */
    @Override
    public final void onBackPressed() {
        if (!this.page.equals("center")) {
            this.page = "center";
            // page is already center when renderCenterPage runs, so whether it rebuilds rests on
            // the cache, which is emptied first.
            BoundedCache cache = this.viewCache;
            ((LinkedHashMap) cache.entries).clear();
            cache.currentKey = "";
            renderCenterPage();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Only request code 7022 is handled. The callback is cleared before it runs, so each stored
     * callback runs at most once, and the grant results are not inspected here.
     */
    @Override
    public final void onRequestPermissionsResult(int i, final String[] strArr, final int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 7022) {
            MerchantQualificationAction2 callback = this.permissionCallback;
            this.permissionCallback = null;
            if (callback != null) {
                callback.a();
            }
        }
    }

    /**
     * The first resume only sets resumedOnce; later resumes reload when the screen has started and
     * the center page is showing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.resumedOnce && this.started && this.page.equals("center")) {
            loadStoreContext();
        }
        this.resumedOnce = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
