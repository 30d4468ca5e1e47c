/*
 * Applies a loaded batch of the store owner's content posts to StoreOwnerToolActivity, writing the
 * parsed list, the status text and the detail view back onto the activity's shared fields. A
 * result is used only while its requestId still equals activity.requestVersion, the saved token
 * still equals the stored TOKEN, and the activity is neither finishing nor destroyed; any other
 * result is dropped without a message. A successful cached result leaves isFinal false, which
 * skips the teardown at the end. Only a final result clears contentLoading, passes this callback
 * to liveData.i and nulls contentRequest and contentCallback.
 */
package app.store;

import app.AppUtils;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreOwnerDataCallback implements androidx.lifecycle.Observer {
    public final StoreOwnerToolActivity activity;
    public final androidx.lifecycle.MutableLiveData liveData;
    /**
     * When this is true, a failed refresh sets no "cannot update" note. An error also leaves the
     * current status text alone unless contentPosts is still null.
     */
    public final boolean loadMore;
    public final int requestId;
    public final String token;

    public StoreOwnerDataCallback(int requestId, StoreOwnerToolActivity activity, String token, boolean loadMore, androidx.lifecycle.MutableLiveData liveData) {
        this.requestId = requestId;
        this.activity = activity;
        this.token = token;
        this.loadMore = loadMore;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        DataBean bean = (DataBean) obj;
        Intrinsics.checkNotNullParameter(bean, "bean");
        StoreOwnerToolActivity activity = this.activity;
        if (this.requestId == activity.requestVersion) {
            LoginState loginState = LoginState.ISLOGIN;
            if (this.token.equals(PrefsStore.getString("TOKEN"))) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // A successful cached result is followed by the network result
                    boolean isFinal = true;
                    // Example: fromCache=true, refreshFailed=false and code=0 gives isFinal=false.
                    // A cached copy with code 0 but refreshFailed=true counts as final.
                    if (bean.getFromCache() && !bean.getRefreshFailed()) {
                        Integer code = bean.getCode();
                        if (code != null && code.intValue() == 0) {
                            isFinal = false;
                        }
                    }
                    if (isFinal) {
                        activity.contentLoading = false;
                    }
                    Integer code2 = bean.getCode();
                    String loadFailedMessage = "内容记录加载失败";
                    boolean loaded = false;
                    if (code2 != null && code2.intValue() == 0) {
                        JSONArray jsonArray = bean.getArray();
                        if (jsonArray != null) {
                            // Every entry must be an object with a unique, non-blank id
                            HashSet seen = new HashSet();
                            boolean complete = true;
                            // Validation covers the whole array before any parsing, so one bad
                            // entry rejects the batch instead of showing a partial list. For
                            // example, two entries that both have id "a1" fail the seen-set check.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject entry = jsonArray.optJSONObject(i);
                                if (entry == null) {
                                    complete = false;
                                    break;
                                }
                                String id = entry.optString("id");
                                Intrinsics.checkNotNull(id);
                                if (StringsKt.isBlank(id) || !seen.add(id)) {
                                    complete = false;
                                    break;
                                }
                            }
                            if (complete) {
                                // This second pass rereads the array. The first pass proved every
                                // entry is an object, so the null check never drops an item here.
                                List candidate = new ArrayList();
                                JSONArray json = bean.getArray();
                                Intrinsics.checkNotNull(json);
                                for (int i2 = 0; i2 < json.length(); i2++) {
                                    JSONObject item = json.optJSONObject(i2);
                                    if (item != null) {
                                        candidate.add(AppUtils.parseReviewItem(item));
                                    }
                                }
                                boolean isFailedFromCache = bean.getFromCache();
                                boolean isEmpty = candidate.isEmpty();
                                boolean hasExistingData = activity.contentPosts != null && !activity.contentPosts.isEmpty();

                                // An empty cached list does not replace posts already shown
                                boolean updateData = !(isFailedFromCache && isEmpty && hasExistingData);
                                // Example: a cached reply with zero items while three posts are
                                // shown keeps those three. A network reply with zero items does
                                // clear them.
                                if (updateData) {
                                    activity.contentPosts = candidate;
                                }
                                // A failed refresh still applies its list but sets a status note
                                // in pendingSearch. Any other result clears pendingSearch to "".
                                boolean isNetworkError = bean.getRefreshFailed() && !this.loadMore;
                                activity.pendingSearch = isNetworkError ? "暂时无法更新" : "";

                                // In post-detail mode, the open post is looked up by postId in the
                                // new list. If found, it is redrawn with the new data. If a
                                // network result lacks it, the detail is closed and the list is
                                // shown. If a cached result lacks it, the current detail stays.
                                if (updateData && activity.pageType == ShopSection.POST_DETAIL) {

                                    Object matchingPost = null;
                                    for (Object post : candidate) {
                                        if (((OwnerPost) post).postId.equals(activity.postDetail != null ? activity.postDetail.postId : null)) {
                                            matchingPost = post;
                                            break;
                                        }
                                    }

                                    OwnerPost targetPost = (OwnerPost) matchingPost;
                                    if (targetPost != null) {
                                        activity.showPostDetail(targetPost);
                                    } else if (!bean.getFromCache()) {
                                        activity.postDetail = null;
                                        activity.showContentPage();
                                    }
                                }

                                loaded = true;
                            }
                        }
                    }

                    // Errors replace the status text only when nothing was loaded and this is a
                    // first-page load, or when no list exists yet. A failed next page keeps the
                    // current posts.
                    if (!loaded && (!this.loadMore || activity.contentPosts == null)) {
                        Integer code3 = bean.getCode();
                        String errMsg;
                        // Code 0 here means the server answered with success but the array was
                        // missing or failed validation, so a retry message replaces the server
                        // msg. For other codes, a msg that is null or fails StringsKt.isBlank falls back to
                        // loadFailedMessage.
                        if (code3 != null && code3.intValue() == 0) {
                            errMsg = "内容读取不完整，请重试";
                        } else {
                            errMsg = bean.getMsg();
                            if (errMsg == null) {
                                errMsg = loadFailedMessage;
                            } else if (StringsKt.isBlank(errMsg)) {
                                errMsg = null;
                            }
                            if (errMsg == null) {
                                errMsg = loadFailedMessage;
                            }
                        }
                        activity.pendingSearch = errMsg;
                    }

                    // The list page is redrawn for every handled result, whether cached or final
                    // and whether success or error, so the new status text appears.
                    if (activity.pageType == ShopSection.CONTENT) {
                        activity.showContentPage();
                    }

                    // Teardown needs both a final result and a requestId that is still current.
                    if (isFinal && this.requestId == activity.requestVersion) {
                        this.liveData.removeObserver(this);
                        activity.contentRequest = null;
                        activity.contentCallback = null;
                    }
                }
            }
        }
    }
}
