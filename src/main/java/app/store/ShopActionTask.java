/*
 * Handles one callback result whose meaning depends on kind, with the four Object fields holding
 * targets specific to that kind. Kind 0 finishes an image upload on the qualification screen, and
 * kind 1 applies an audience-data response to the store owner tools screen. Kind 2 fills a content
 * layout with the lottery-type settings rows and a save button, and kind 3 applies a chosen
 * multiplier and closes its popup. Any other kind, as set by the four-argument constructor,
 * forwards a permission response to a success or an error callback. Each branch returns Unit, and
 * any throwable is rethrown unchecked.
 */
package app.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callbacks.ResultSupplier;
import app.callbacks.TransformFunction;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.check.Intrinsics;
import app.check.PopupHolder;
import app.common.util.AppHelpers;
import app.lang.Pair;
import kotlin.Unit;
import app.alvalia.LotteryType;
import app.alvalia.SelectionAction;
import app.text.StringsKt;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopActionTask implements TransformFunction {
    /**
     * Selects the branch in invoke; the four-argument constructor fixes it at 4, which falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Generic slots whose types depend on kind and are cast in invoke; in kind 0, for example,
     * first is the uploaded file, second the activity, third the status label and fourth the image
     * slot name.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ShopActionTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The slot order differs from the parameter order: the token goes to fourth, onSuccess to
     * second and onError to third, matching the casts in the default branch.
     */
    public ShopActionTask(BaseActivity activity, String token, TransformFunction onSuccess, TransformFunction onError) {
        this.kind = 4;
        this.first = activity;
        this.fourth = token;
        this.second = onSuccess;
        this.third = onError;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object fourth = this.fourth;
            Object first = this.first;
            switch (this.kind) {
                case 0:
                    DataBean uploadBean = (DataBean) obj;
                    int requestCode = MerchantQualificationCenterActivity.STATE_NONE;
                    ((File) first).delete();
                    MerchantQualificationCenterActivity uploadActivity = (MerchantQualificationCenterActivity) second;
                    // The uploading flag and the submit button are released on every outcome, so
                    // the user can submit or pick again.
                    uploadActivity.uploading = false;
                    TextView submitButton = uploadActivity.submitButton;
                    if (submitButton != null) {
                        submitButton.setEnabled(true);
                    }
                    TextView statusView = (TextView) third;
                    if (statusView != null) {
                        // A code of exactly 0 is success; a null code counts as failure, as in the
                        // check below.
                        Integer statusCode = uploadBean.getCode();
                        statusView.setText((statusCode == null || statusCode.intValue() != 0) ? "\u91cd\u65b0\u9009\u62e9\u56fe\u7247" : "\u56fe\u7247\u5df2\u4e0a\u4f20");
                    }
                    Integer uploadCode = uploadBean.getCode();
                    if (uploadCode == null || uploadCode.intValue() != 0) {
                        String uploadMsg = uploadBean.getMsg();
                        // Shows the server message, or a fixed fallback text when it is null.
                        ToastUtil.showToast(uploadMsg == null ? "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25" : uploadMsg);
                        return unit;
                    }
                    JSONObject uploadData = uploadBean.getData();
                    String tides = "";
                    // Missing data or a missing id leaves the id empty, which is reported as an
                    // unfinished upload and is not stored.
                    String optString = uploadData != null ? uploadData.optString("id") : null;
                    if (optString != null) {
                        tides = optString;
                    }
                    if (!StringsKt.isBlank(tides)) {
                        // Only the slot name "certificate" stores the id as the certificate image;
                        // any other name stores it as the storefront image.
                        if (Intrinsics.areEqual((String) fourth, "certificate")) {
                            uploadActivity.certificateImagePath = tides;
                        } else {
                            uploadActivity.storefrontImagePath = tides;
                        }
                        ToastUtil.showToast("\u56fe\u7247\u5df2\u4e0a\u4f20");
                        return unit;
                    }
                    ToastUtil.showToast("\u56fe\u7247\u4e0a\u4f20\u672a\u5b8c\u6210\uff0c\u8bf7\u91cd\u8bd5");
                    return unit;
                case 1:
                    DataBean audienceBean = (DataBean) obj;
                    List localList = StoreOwnerToolActivity.featureLabels;
                    Intrinsics.checkNotNullParameter(audienceBean, "bean");
                    StoreOwnerToolActivity ownerActivity = (StoreOwnerToolActivity) first;
                    // A response that arrives after the activity is finishing or destroyed is
                    // dropped without touching its state.
                    if (!ownerActivity.isFinishing() && !ownerActivity.isDestroyed()) {
                        ownerActivity.audienceLoading = false;
                        Integer audienceCode = audienceBean.getCode();
                        ResultSupplier refresh = (ResultSupplier) fourth;
                        ShopSection requestedPage = (ShopSection) third;
                        // A non-zero or null code, or missing data, is a failure; the message goes
                        // into audienceKeyword, with a fallback text when it is null.
                        if (audienceCode == null || audienceCode.intValue() != 0 || audienceBean.getData() == null) {
                            // An invalidated-access response also discards the cached audience
                            // data.
                            if (audienceBean.getAccessInvalidated()) {
                                ownerActivity.audienceState = null;
                            }
                            String audienceMsg = audienceBean.getMsg();
                            ownerActivity.audienceKeyword = audienceMsg == null ? "\u6682\u65f6\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668" : audienceMsg;
                            // The refresh runs only if the screen still shows the section this
                            // request was made for, which is given in third.
                            if (ownerActivity.pageType == requestedPage) {
                                refresh.getResult();
                            }
                            return unit;
                        }
                        JSONObject audienceJson = audienceBean.getData();
                        Intrinsics.checkNotNull(audienceJson);
                        ArrayList groups = AppHelpers.mapJsonArray(audienceJson.optJSONArray("groups"), new JsonFactoryReference(1, AudienceGroup2.HELPER, FallbackExtender.class, "fromJson", "fromJson(Lorg/json/JSONObject;)Lcom/nortaza/caizhantong/ui/activity/shop/AudienceGroup;", 0, 0));
                        JSONArray usersArray = audienceJson.optJSONArray("users");
                        ArrayList users = new ArrayList();
                        // Users are parsed entry by entry, and elements that are not JSON objects
                        // are skipped.
                        if (usersArray != null) {
                            int length = usersArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject userJson = usersArray.optJSONObject(i);
                                if (userJson != null) {
                                    users.add(StoreHelper.parseAudience(userJson));
                                }
                            }
                        }
                        ArrayList visitors = AppHelpers.mapJsonArray(audienceJson.optJSONArray("visitors"), new JsonFactoryReference(1, AudienceVisitor.Companion, ApiClientHolder.class, "fromJson", "fromJson(Lorg/json/JSONObject;)Lcom/nortaza/caizhantong/ui/activity/shop/AudienceVisitor;", 0, 1));
                        JSONObject summary = audienceJson.optJSONObject("summary");
                        if (summary == null) {
                            summary = new JSONObject();
                        }
                        JSONObject userPageJson = audienceJson.optJSONObject("userPage");
                        if (userPageJson == null) {
                            userPageJson = new JSONObject();
                        }
                        // Counts fall back to list sizes and paging is clamped. Take no summary
                        // and a userPage with total 120, page 0, no pageSize and no totalPages:
                        // userCount and the filtered total become 120, page becomes 1 and pageSize
                        // 50. totalPages becomes 1 if any user was parsed, else 0.
                        AudienceData data = new AudienceData(groups, users, visitors, summary.optInt("totalVisits"), summary.optInt("userCount", userPageJson.optInt("total", users.size())), userPageJson.optInt("total", users.size()), summary.optInt("visitorCount", visitors.size()), Math.max(userPageJson.optInt("page", 1), 1), Math.max(userPageJson.optInt("pageSize", 50), 1), Math.max(userPageJson.optInt("totalPages", users.isEmpty() ? 0 : 1), 0));
                        AudienceData previous = ownerActivity.audienceState;
                        if (previous != null) {
                            // When earlier data exists, the new data is rebuilt through
                            // withUserPage with the previous state's user list, filtered total and
                            // paging values.
                            data = AudienceData.withUserPage(data, previous.users, previous.userFilteredTotal, previous.userPage, previous.userPageSize, previous.userTotalPages);
                        }
                        ownerActivity.audienceState = data;
                        ShopSection currentPage = ownerActivity.pageType;
                        if (currentPage == ShopSection.AUDIENCE) {
                            ownerActivity.showAudiencePage();
                            // second is a flag shared with the caller; it makes the audience page
                            // request its user list only once, starting from the stored page, or
                            // from 1 when no state exists.
                            BooleanRef pageRequested = (BooleanRef) second;
                            if (!pageRequested.element) {
                                pageRequested.element = true;
                                AudienceData current = ownerActivity.audienceState;
                                ownerActivity.loadAudiencePage(current != null ? current.userPage : 1);
                            }
                        } else if (currentPage == requestedPage) {
                            refresh.getResult();
                        }
                    }
                    return unit;
                case 2:
                    LinearLayout linearLayout = (LinearLayout) obj;
                    List localList2 = StoreOwnerToolActivity.featureLabels;
                    Intrinsics.checkNotNullParameter(linearLayout, "content");
                    StoreOwnerToolActivity toolActivity = (StoreOwnerToolActivity) first;
                    linearLayout.addView(toolActivity.buildTagView("\u5f00\u5956\u6570\u636e\u53ef\u5c55\u793a\u57fa\u7840\u516b\u9879\u548c\u672c\u5730\u5f69\uff1b\u6570\u5b57\u5f69\u9009\u53f7\u76ee\u524d\u652f\u6301\u57fa\u7840\u516b\u9879\u3002\u4e24\u5904\u5206\u522b\u4fdd\u5b58\u663e\u793a\u8303\u56f4\uff0c\u5386\u53f2\u8bb0\u5f55\u4e0d\u4f1a\u88ab\u5220\u9664\u3002"));
                    linearLayout.addView(toolActivity.buildSectionTitle("\u5f00\u5956\u6570\u636e \u00b7 \u57fa\u7840\u516b\u9879"));
                    ArrayList basicRows = (ArrayList) second;
                    // Each Pair's second element is the row view to add; rows are added in list
                    // order under their section title.
                    for (Pair pair : (ArrayList<Pair>) basicRows) {
                        linearLayout.addView((View) pair.second);
                    }
                    linearLayout.addView(toolActivity.buildSectionTitle("\u5f00\u5956\u6570\u636e \u00b7 \u672c\u5730\u5f69"));
                    linearLayout.addView(toolActivity.buildTagView("\u672c\u5730\u5f69\u6570\u636e\u6765\u6e90\u4e8e\u5df2\u63a5\u5165\u7684\u5386\u53f2\u548c\u516c\u5f00\u5f00\u5956\u63a5\u53e3\uff1b\u505c\u552e\u5f69\u79cd\u4ec5\u7528\u4e8e\u5386\u53f2\u67e5\u8be2\u3002"));
                    ArrayList localRows = (ArrayList) third;
                    for (Pair pair : (ArrayList<Pair>) localRows) {
                        linearLayout.addView((View) pair.second);
                    }
                    linearLayout.addView(toolActivity.buildSectionTitle("\u6570\u5b57\u5f69\u9009\u53f7 \u00b7 \u57fa\u7840\u516b\u9879"));
                    linearLayout.addView(toolActivity.buildTagView("\u81f3\u5c11\u4fdd\u7559\u4e00\u4e2a\u5f69\u79cd\u3002\u5982\u9700\u5173\u95ed\u6574\u4e2a\u9009\u53f7\u5165\u53e3\uff0c\u8bf7\u5728\u201c\u6a21\u5757\u72b6\u6001\u201d\u4e2d\u5173\u95ed\u6570\u5b57\u5f69\u9009\u53f7\u3002"));
                    ArrayList pickerRows = (ArrayList) fourth;
                    for (Pair pair : (ArrayList<Pair>) pickerRows) {
                        linearLayout.addView((View) pair.second);
                    }
                    // The save action receives the picker, basic and local row lists together with
                    // the activity, in a different order from the one they are added in here.
                    linearLayout.addView(toolActivity.buildActionButton("\u4fdd\u5b58\u5f69\u79cd\u7ba1\u7406", new StoreSectionAction(pickerRows, toolActivity, basicRows, localRows)));
                    linearLayout.addView(toolActivity.buildFooterNote());
                    return unit;
                case 3:
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "value");
                    // Removes a fixed suffix from the chosen label, so only the multiplier text is
                    // passed on.
                    String multiplier = StringsKt.removeSuffix(str, "\u500d");
                    SelectionAction selection = (SelectionAction) fourth;
                    if (AppHelpers.applyMultiplier((BaseActivity) second, (LotteryType) third, selection, multiplier)) {
                        // The popup is read from the shared reference at selection time and may
                        // still be null; it is closed only when applyMultiplier reports success,
                        // so a rejected value leaves it open.
                        PopupWindow popup = (PopupWindow) ((Ref.ObjectRef) first).element;
                        if (popup != null) {
                            popup.dismiss();
                        }
                    }
                    return unit;
                default:
                    DataBean permissionBean = (DataBean) obj;
                    BaseActivity hostActivity = (BaseActivity) first;
                    // Responses for a host that is finishing or destroyed are ignored.
                    if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                        LoginState loginState = LoginState.ISLOGIN;
                        String token = PrefsStore.getString("TOKEN");
                        // The response is used only if the token captured with the request still
                        // equals the stored token and the data did not come from cache. A reply
                        // for an earlier login, or a cached copy, calls neither callback.
                        if (Intrinsics.areEqual((String) fourth, token) && !permissionBean.getFromCache()) {
                            Integer permissionCode = permissionBean.getCode();
                            // Failure covers a non-zero or null code, missing data, or a failed
                            // refresh; onError gets the message, or a fixed fallback when the
                            // message is null or blank.
                            if (permissionCode == null || permissionCode.intValue() != 0 || permissionBean.getData() == null || permissionBean.getRefreshFailed()) {
                                String permissionMsg = permissionBean.getMsg();
                                String tides2 = "";
                                if (permissionMsg != null) {
                                    tides2 = permissionMsg;
                                }
                                if (StringsKt.isBlank(tides2)) {
                                    tides2 = "功能权限暂时无法确认，请稍后重试";
                                }
                                TransformFunction onError = (TransformFunction) third;
                                onError.invoke(tides2);
                                return unit;
                            }
                            // onSuccess gets a new JSONObject parsed from the data's text, not the
                            // response's own object.
                            JSONObject resultJson = new JSONObject(String.valueOf(permissionBean.getData()));
                            TransformFunction onSuccess = (TransformFunction) second;
                            onSuccess.invoke(resultJson);
                            return unit;
                        }
                    }
                    return unit;
            }
        } catch (Throwable th) {
            // Every throwable, including a JSONException from parsing, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }
}
