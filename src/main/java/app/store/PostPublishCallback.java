package app.store;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;

import app.account.ViewUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback for three responses, chosen by mode. 0 loads visibility groups and users, 1 handles
 * the publish result, and any other value applies the store plan to the visibility spinner.
 */
public final class PostPublishCallback implements C5.l_2 {
    public final StorePostPublishConfirmActivity activity;
    public final int mode;

    public PostPublishCallback(StorePostPublishConfirmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StorePostPublishConfirmActivity activity = this.activity;
        switch (mode) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                int publishCode = StorePostPublishConfirmActivity.DEFAULT_STATE;
                Integer code = dataBean.getCode();
                // Loading needs code 0 and non-null data. Both lists are cleared before parsing,
                // so a failed load leaves them empty rather than holding the previous contents.
                activity.membersLoaded = code != null && code == 0 && dataBean.getData() != null;
                ArrayList mediaItems = activity.mediaItems;
                mediaItems.clear();
                ArrayList extraItems = activity.extraItems;
                extraItems.clear();
                if (activity.membersLoaded) {
                    JSONObject data = dataBean.getData();
                    // getData() is read a second time here. A null result becomes an empty object,
                    // so the parsing below finds no arrays.
                    if (data == null) {
                        data = new JSONObject();
                    }
                    JSONArray groups = data.optJSONArray("groups");
                    if (groups != null) {
                        int length = groups.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject group = groups.optJSONObject(i);
                            // Array entries that are not JSON objects are skipped in both loops.
                            if (group != null) {
                                String id = group.optString("id");
                                String name = ViewUtil.optStringChecked(id, "optString(...)", group, "name", "optString(...)");
                                int userCount = group.optInt("userCount");
                                mediaItems.add(new AudienceGroup(userCount, id, name));
                            }
                        }
                    }
                    JSONArray users = data.optJSONArray("users");
                    if (users != null) {
                        int length2 = users.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject user = users.optJSONObject(i2);
                            if (user != null) {
                                ArrayList groupNameList = new ArrayList();
                                JSONArray groupNames = user.optJSONArray("groupNames");
                                if (groupNames != null) {
                                    int length3 = groupNames.length();
                                    for (int i3 = 0; i3 < length3; i3++) {
                                        String groupName = groupNames.optString(i3);
                                        Intrinsics.checkNotNull(groupName);
                                        // Group names that the StringsKt.isBlank check flags are dropped, so
                                        // the joined label holds only the names that were kept.
                                        if (StringsKt.isBlank(groupName)) {
                                            groupName = null;
                                        }
                                        if (groupName != null) {
                                            groupNameList.add(groupName);
                                        }
                                    }
                                }
                                // The display name falls back from remark to nickname to a fixed
                                // default, moving on each time StringsKt.isBlank holds for the current
                                // value.
                                String displayName = user.optString("remark");
                                if (StringsKt.isBlank(displayName)) {
                                    displayName = user.optString("nickname");
                                    if (StringsKt.isBlank(displayName)) {
                                        displayName = "\u5e97\u94fa\u7528\u6237";
                                    }
                                }
                                String audienceKey = user.optString("audienceKey");
                                Intrinsics.checkNotNullExpressionValue(audienceKey, "optString(...)");
                                // Joins the kept group names with the separator. If the result
                                // fails the same check, the user's single groupName field is used
                                // instead.
                                String groupLabel = CollectionsKt.joinToString(groupNameList, "\u3001", "", "", -1, "...", null);
                                if (StringsKt.isBlank(groupLabel)) {
                                    groupLabel = user.optString("groupName");
                                }
                                Intrinsics.checkNotNullExpressionValue(groupLabel, "ifBlank(...)");
                                // status is "active" when the key is absent.
                                String status = user.optString("status", "active");
                                Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
                                extraItems.add(new AudienceUserBrief(audienceKey, displayName, groupLabel, status));
                            }
                        }
                    }
                }
                // The server message is shown when present; otherwise a fixed fallback is shown.
                if (!activity.membersLoaded) {
                    String msg = dataBean.getMsg();
                    ToastUtil.showToast(msg == null ? "\u53ef\u89c1\u8303\u56f4\u6682\u65f6\u65e0\u6cd5\u8bfb\u53d6" : msg);
                }
                // Reapplies the current spinner position after every load, whether it succeeded or
                // failed, so the selection is rebuilt from the new lists.
                activity.refreshModeState(activity.getBinding().visibilitySpinner.getSelectedItemPosition());
                return unit;
            case 1:
                DataBean dataBean2 = (DataBean) obj;
                int publishCode2 = StorePostPublishConfirmActivity.DEFAULT_STATE;
                Integer code2 = dataBean2.getCode();
                if (code2 != null && code2 == 0) {
                    // On success the stored draft is removed before the screen closes.
                    activity.getSharedPreferences("store_post_editor", 0).edit().remove("store_post_draft_v1").apply();
                    JSONObject result = dataBean2.getData();
                    String resultStatus = result != null ? result.optString("status") : null;
                    // Only status "approved" gets the published message. Any other status, or
                    // none, gets the submitted-for-review message.
                    ToastUtil.showToast((resultStatus == null ? "" : resultStatus).equals("approved") ? "\u673a\u5ba1\u901a\u8fc7\uff0c\u52a8\u6001\u5df2\u53d1\u5e03" : "\u52a8\u6001\u5df2\u63d0\u4ea4\u5e73\u53f0\u5ba1\u6838");
                    // -1 is RESULT_OK for the caller.
                    activity.setResult(-1);
                    activity.finish();
                } else {
                    String msg2 = dataBean2.getMsg();
                    String message = msg2 == null ? "\u53d1\u5e03\u5931\u8d25" : msg2;
                    activity.getClass();
                    ToastUtil.showToast(message);
                    // On failure the publish button is re-enabled and its label restored so the
                    // user can publish again.
                    activity.getBinding().publishButton.setEnabled(true);
                    activity.getBinding().publishButton.setText("\u53d1\u5e03\u5e97\u4e3b\u52a8\u6001");
                }
                return unit;
            default:
                DataBean dataBean3 = (DataBean) obj;
                int publishCode3 = StorePostPublishConfirmActivity.DEFAULT_STATE;
                Integer code3 = dataBean3.getCode();
                if (code3 != null && code3 == 0) {
                    // Cached and refresh-failed responses are ignored, so only a fresh response
                    // can change the plan-dependent options.
                    if (!(dataBean3.getData() != null) || dataBean3.getFromCache() || dataBean3.getRefreshFailed()) {
                        return unit;
                    }
                    JSONObject data2 = dataBean3.getData();
                    Intrinsics.checkNotNull(data2);
                    // hasPendingSave holds the result of comparing plan with "pro". When it is
                    // true the spinner offers four visibility options, otherwise two.
                    activity.hasPendingSave = Intrinsics.areEqual(data2.optString("plan"), "pro");
                    Spinner spinner = activity.getBinding().visibilitySpinner;
                    List options = activity.hasPendingSave ? CollectionsKt.listOf(new String[]{"\u9ed8\u8ba4\u5206\u7ec4\uff08\u65e0\u9700\u767b\u5f55\uff09", "\u5168\u90e8\u767b\u5f55\u7528\u6237", "\u7279\u6b8a\u5206\u7ec4", "\u6307\u5b9a\u7528\u6237"}) : CollectionsKt.listOf(new String[]{"\u9ed8\u8ba4\u5206\u7ec4\uff08\u65e0\u9700\u767b\u5f55\uff09", "\u5168\u90e8\u767b\u5f55\u7528\u6237"});
                    // Replacing the adapter replaces the spinner items. Positions 0 and 1 carry
                    // the same labels in both lists.
                    spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, options));
                }
                return unit;
        }
    }
}
