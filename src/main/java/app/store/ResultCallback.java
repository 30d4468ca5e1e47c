/*
 * Handles the results of asynchronous requests for four screens, picking a branch by kind: a photo
 * upload on the merchant qualification form, loading the qualification center, loading the store
 * membership overview, and loading the account info update list. Each branch casts the DataBean
 * result and the stored target and payload to the types its screen expects, then updates that
 * screen's fields and views. The three loading branches discard stale responses by comparing
 * requestCode with the screen's current request counter. Kinds 1 and the default branch also
 * compare the saved login session with the one now in PrefsStore. Every branch returns
 * Unit.INSTANCE, and any throwable is rethrown unchecked.
 */
package app.store;

import app.image.LotteryUtils;
import app.info.update.AccountInfoUpdateAdapter;
import app.network.MerchantCache;
import app.store2.AppUtils;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultCallback implements C5.l_2 {

    // 用于区分不同回调分支的判别值
    public final int kind;

    /**
     * Compared with the screen's request counter to drop stale results, except in kind 0, where it
     * selects which media id the upload fills (701, 702 or 703).
     */
    public final int requestCode;
    /**
     * Target and payload swap roles by kind: in kinds 0 to 2 target is the activity, while in the
     * default branch target is the session Triple and payload is the activity.
     */
    public final Object target;
    public final Object payload;

    /**
     * Always builds a kind 1 callback, pairing the qualification center screen with the uid and
     * token session Pair captured when the request started.
     */
    public ResultCallback(int i, MerchantQualificationCenterActivity merchantQualificationCenterActivity, Pair pair) {
        this.kind = 1;
        this.requestCode = i;
        this.target = merchantQualificationCenterActivity;
        this.payload = pair;
    }

    /**
     * The argument order differs from the field order: target, payload, requestCode, then kind.
     */
    public ResultCallback(Object target, Object payload, int requestCode, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    DataBean bean = (DataBean) result;
                    MerchantQualificationActivity activity = (MerchantQualificationActivity) target;
                    activity.isSubmitting = false;
                    activity.dismissLoadingDialog();
                    ((File) payload).delete();
                    Integer i = bean.getCode();
                    // Success needs code 0 and a non-null data object; a null code counts as
                    // failure.
                    if (i != null && i == 0 && bean.getData() != null) {
                        JSONObject data = bean.getData();
                        String id = data != null ? data.optString("id") : null;
                        if (id == null) id = "";
                        // For example, requestCode 702 stores the id in welfareMediaId; any other
                        // code sets no id but still refreshes the previews and shows the success
                        // toast.
                        switch (requestCode) {
                            case 701:
                                activity.sportsMediaId = id;
                                break;
                            case 702:
                                activity.welfareMediaId = id;
                                break;
                            case 703:
                                activity.storefrontMediaId = id;
                                break;
                        }
                        activity.refreshMediaPreviews();
                        // A local draft is saved only when completedStep is positive.
                        if (activity.completedStep > 0) {
                            TreeMap form = activity.collectFormData(activity.completedStep);
                            activity.saveLocalDraft(activity.completedStep, MerchantQualificationActivity.buildDraftJson(form), System.currentTimeMillis());
                        }
                        ToastUtil.showToast("照片上传成功");
                    } else {
                        // Falls back to a generic failure message when the server sends none.
                        String msg = bean.getMsg();
                        ToastUtil.showToast(msg != null ? msg : "照片上传失败");
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    DataBean bean = (DataBean) result;
                    MerchantQualificationCenterActivity activity = (MerchantQualificationCenterActivity) target;
                    // A newer request changes requestSeq, so a late response from an older request
                    // is ignored entirely and does not even clear the loading flag.
                    if (requestCode == activity.requestSeq) {
                        LoginState loginState = LoginState.ISLOGIN;
                        Pair current = new Pair(PrefsStore.getString("uid"), PrefsStore.getString("TOKEN"));
                        Pair session = (Pair) payload;
                        // Ignores the response if the uid or token has changed since the request
                        // was sent.
                        if (session.equals(current)) {
                            activity.loading = false;
                            Integer code = bean.getCode();
                            if (code != null && code == 0 && bean.getData() != null) {
                                activity.canManage = true;
                                // The stored token comes from the request's session, which equals
                                // the current one at this point.
                                activity.token = (String) session.getSecond();
                                activity.storeContext = bean.getData();
                                JSONObject data = bean.getData();
                                Intrinsics.checkNotNull(data);
                                LotteryUtils.reportPageData("qualification-center", LotteryUtils.extractStoreSnapshot(data));
                                // Renders only while the center page is shown; otherwise the data
                                // is kept in storeContext for later.
                                if (Intrinsics.areEqual(activity.page, "center")) {
                                    activity.renderCenterPage();
                                }
                            } else if (activity.storeContext == null) {
                                activity.setTitle("资质认证中心");
                                activity.addCaption("认证资料暂时无法读取");
                                activity.getContentContainer().addView(activity.addLinkItem("重新读取", new MerchantQualificationAction2(activity, 4)));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    DataBean response = (DataBean) result;
                    int noPendingFlag = StoreMembershipActivity.DEFAULT_STATE;
                    StoreMembershipActivity activity = (StoreMembershipActivity) target;
                    String account = (String) payload;
                    if (activity.isCurrentRequest(requestCode, account)) {
                        // A cached response whose refresh has not failed leaves loading true,
                        // because a network result is still expected; a network response or a
                        // failed refresh ends loading.
                        if (!response.getFromCache() || response.getRefreshFailed()) {
                            activity.loading = false;
                        }

                        Integer code = response.getCode();
                        if (code != null && code == 0 && response.getData() != null) {
                            // Data counts as fresh only when it came from the network and no
                            // refresh failed.
                            boolean fresh = !response.getFromCache() && !response.getRefreshFailed();
                            boolean wasFresh = activity.overviewReady;
                            activity.overviewReady = fresh;
                            String json = String.valueOf(response.getData());
                            JSONObject newOverview = new JSONObject(json);
                            JSONObject oldOverview = activity.overview;
                            JSONObject incoming = response.getData();
                            boolean sameContent;
                            // Old and new overviews are compared by their canonicalized JSON
                            // strings; with no previous overview they count as different.
                            if (oldOverview != null && incoming != null) {
                                String oldCanonical = MerchantCache.canonicalizeJson(oldOverview.toString());
                                String newCanonical = MerchantCache.canonicalizeJson(incoming.toString());
                                sameContent = Intrinsics.areEqual(oldCanonical, newCanonical);
                            } else {
                                sameContent = false;
                            }
                            // The overview is replaced even when re-rendering is skipped below.
                            activity.overview = newOverview;
                            // Example: cached data followed by identical network data gives
                            // sameContent true, but wasFresh false and fresh true, so the page
                            // re-renders; a second identical fresh result returns early.
                            if (sameContent && wasFresh == fresh) {
                                return Unit.INSTANCE;
                            }
                            activity.renderContent();
                        } else {
                            // When access was invalidated or nothing was ever loaded, both layouts
                            // are cleared and an error with a retry button is shown; otherwise the
                            // old overview stays and only a toast appears.
                            if (response.getAccessInvalidated() || activity.overview == null) {
                                activity.overview = null;
                                activity.overviewReady = false;
                                activity.getContentLayout().removeAllViews();
                                activity.getFooterLayout().removeAllViews();
                                String msg = response.getMsg();
                                if (msg == null) msg = "";
                                // A blank or missing server message is replaced by default text.
                                StoreMembershipActivity.addTextView(activity, activity.getContentLayout(), StringsKt.isBlank(msg) ? "会员信息暂不可用" : msg, 0.0f, 28);
                                activity.addButton(activity.getContentLayout(), "重新读取", true, new StoreMembershipProvider(activity, 2));
                            } else {
                                ToastUtil.showToast("暂未更新，展示上次读取的记录");
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    DataBean bean = (DataBean) result;
                    Object unit = Unit.INSTANCE;
                    int defaultTab = AccountInfoUpdateListActivity.DEFAULT_VALUE;
                    AccountInfoUpdateListActivity activity = (AccountInfoUpdateListActivity) payload;
                    LoginState loginState = LoginState.ISLOGIN;
                    Triple currentAccount = new Triple(PrefsStore.getString("uid"), PrefsStore.getString("ACCOUNT"), PrefsStore.getString("TOKEN"));
                    // Applied only when uid, account and token all match the request's Triple, the
                    // request is the latest, and the activity is neither finishing nor destroyed.
                    if (((Triple) target).equals(currentAccount) && requestCode == activity.requestCounter && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.loading = false;
                        activity.getBinding().refreshLayout.setRefreshing(false);
                        activity.dismissLoadingDialog();
                        Integer i = bean.getCode();
                        if (i == null || i != 0 || bean.getArray() == null) {
                            // 8 and 0 are View.GONE and View.VISIBLE, so the retry text shows only
                            // when the list is empty, and a failed reload keeps the earlier rows
                            // visible.
                            activity.getBinding().emptyText.setVisibility(((AccountInfoUpdateAdapter) activity.adapterProvider.getValue()).getItemCount() != 0 ? 8 : 0);
                            activity.getBinding().emptyText.setText("资料更新记录加载失败\n点击重试");
                            ToastUtil.showToast("资料更新记录加载失败，已显示内容保留，请重试");
                        } else {
                            JSONArray array = bean.getArray();
                            Intrinsics.checkNotNull(array);
                            ArrayList updates = AppUtils.parseAccountUpdates(array);
                            AccountInfoUpdateAdapter adapter = (AccountInfoUpdateAdapter) activity.adapterProvider.getValue();
                            ((ArrayList) adapter.getItems().getValue()).clear();
                            ((ArrayList) adapter.getItems().getValue()).addAll(updates);
                            adapter.notifyDataSetChanged();
                            // The empty hint appears only when the parsed list has no entries.
                            activity.getBinding().emptyText.setVisibility(!updates.isEmpty() ? 8 : 0);
                            activity.getBinding().emptyText.setText("还没有头像或昵称更新记录\n提交修改后，审核进度会显示在这里\n\n点击刷新");
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unwrapped, including checked ones such as JSONException from
            // new JSONObject.
            throw sneakyThrow(thrown);
        }
    }

    // 以非受检方式重新抛出异常（如 JSONException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
