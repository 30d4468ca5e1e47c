/*
 * Handles messages for UploadIconActivity and does nothing once the weakly held activity is gone.
 * A path-chosen message runs the icon upload in a fixed order. It checks that the stored login
 * still matches the credentials held by the activity, and it uses the activity's pending flag to
 * block a repeat upload. It then validates the clipped file and the stored account, sends a signed
 * multipart request, and observes the LiveData result with a callback. The other two message kinds
 * load the stored avatar into the avatar view or open ClipImageActivity for the selected image.
 */
package app.info.listeners;

import app.check.Intrinsics;
import app.common.util.IntentExtras;
import app.image.LotteryUtils;
import lang.AccountCredentials;
import app.network.ApiClient;
import app.network.ApiRequestPolicy;
import app.network.HttpClientHolder;
import app.network.MultiTargetCallback;
import app.network.PerformanceLifecycleObserver;
import app.network.body.CacheControlParser;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.store.FunctionDelegate;
import app.store.StoreActionHandler2;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Triple;

public final class UploadIconHandler extends Handler {
    /**
     * A weak reference lets a queued message avoid keeping a finished activity alive. The
     * reference may be null or cleared, and in both cases handleMessage does nothing.
     */
    public WeakReference activityRef;

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        WeakReference weakReference = this.activityRef;
        UploadIconActivity activity = weakReference != null ? (UploadIconActivity) weakReference.get() : null;
        if (activity != null) {
            int i = UploadIconActivity.DEFAULT_VALUE;
            if (msg.what == activity.MSG_PATH_CHOSEN) {
                LoginState loginState = LoginState.ISLOGIN;
                String currentUid = PrefsStore.getString("uid");
                String localAccount = PrefsStore.getString("ACCOUNT");
                String localToken = PrefsStore.getString("TOKEN");
                AccountCredentials currentCredentials = new AccountCredentials(currentUid, localAccount, localToken);
                // Compares the activity's credentials with uid, ACCOUNT and TOKEN as they are
                // stored now. If another login has replaced them, the screen closes instead of
                // uploading under a different account.
                if (!Intrinsics.areEqual(activity.credentials, currentCredentials)) {
                    activity.dismissLoading();
                    activity.finish();
                    return;
                }
                
                // Once pending is true, later path-chosen messages return here and send no second
                // request until something clears the flag.
                if (activity.pending) {
                    return;
                }
                
                String clippedIconPath = activity.capturedPath;
                File file = new File(clippedIconPath);
                // capturedPath must name an existing regular file. A directory or a missing path
                // shows a toast and leaves pending unset, so the user can pick again.
                if (!file.exists() || !file.isFile()) {
                    ToastUtil.showToast("文件路径错误，请重新选择图片！");
                    return;
                }
                
                // This check runs after the credentials comparison, so an empty uid or ACCOUNT
                // stops here even if it matched the activity's credentials.
                if (PrefsStore.getString("uid").length() == 0 || PrefsStore.getString("ACCOUNT").length() == 0) {
                    ToastUtil.showToast("账号数据异常，请重新登录后重试");
                    return;
                }
                
                // pending is set before the request is built, so a later message is turned away by
                // the check above.
                activity.pending = true;
                activity.showLoading();
                
                // TreeMap keeps its keys sorted, so the signed parameters and the text parts built
                // from them follow key order. current is added below, before signing, so the
                // signature also covers the timestamp.
                TreeMap paramsMap = new TreeMap();
                paramsMap.put("imgname", file.getName());
                paramsMap.put("account", PrefsStore.getString("ACCOUNT"));
                paramsMap.put("uid", PrefsStore.getString("uid"));
                
                String requestUid = PrefsStore.getString("uid");
                String requestAccount = PrefsStore.getString("ACCOUNT");
                String requestToken = PrefsStore.getString("TOKEN");
                Triple requestCredentials = new Triple(requestUid, requestAccount, requestToken);
                
                activity.getViewModel().getClass();
                
                String uploadPath = "/api/account/upload_icon";
                // The result holder becomes a PerformanceLifecycleObserver only when
                // ApiRequestPolicy allows a POST to this path; it is flagged by the path's
                // short-cache or cacheable status. Otherwise a plain MutableLiveData is used.
                MutableLiveData resultLiveData = ApiRequestPolicy.isAllowed("POST", uploadPath) ?
                        new PerformanceLifecycleObserver(ApiRequestPolicy.isShortCachePath(uploadPath) || ApiRequestPolicy.isCacheablePath(uploadPath)) :
                        new MutableLiveData();
                
                String current = String.valueOf(System.currentTimeMillis());
                paramsMap.put("current", current);
                String token = PrefsStore.getString("TOKEN");
                String sign = IntentExtras.sign(paramsMap);
                
                ApiClient apiClient = HttpClientHolder.instance;
                // sign must be non-null here, or this check throws before any request body is
                // built.
                Intrinsics.checkNotNull(sign);
                TreeMap<String, RequestBody> partMap = new TreeMap<>();
                ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
                MediaType fileType = CacheControlParser.parseMediaType("application/octet-stream");
                // The file is sent as one octet-stream part named imageFile, under its own file
                // name. Each parameter, including current, becomes a separate text part keyed by
                // its name.
                RequestBody fileBody = RequestBody.create(fileType, file);
                fileParts.add(CacheControlParser.createFormData("imageFile", file.getName(), fileBody));
                for (Map.Entry entry : (Set<Map.Entry>) paramsMap.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    MediaType textType = CacheControlParser.parseMediaType("multipart/form-data;charset=utf-8");
                    partMap.put(key, RequestBody.create(textType, value));
                }
                // The token, timestamp and signature are passed as separate arguments alongside
                // the parts. The subscriber gets resultLiveData, the same object that the activity
                // observes below.
                ApiClient.applyCachePolicy(86400000L, apiClient.getServer().uploadImage(uploadPath, token, current, sign, partMap, fileParts),
                        null, false, false).subscribe(new MultiTargetCallback(token, resultLiveData));
                
                StoreActionHandler2 callback = new StoreActionHandler2(requestCredentials, 21, activity);
                // The activity is the lifecycle owner, so the callback runs only while the
                // activity is active. It receives the credentials snapshot taken when this request
                // was built.
                resultLiveData.observe(activity, new FunctionDelegate(callback, 17));
                return;
            }
            
            if (msg.what == activity.MSG_RESERVED) {
                ImageView avatarView = activity.getBinding().avatarImage;
                LoginState loginState = LoginState.ISLOGIN;
                String avatarPath = PrefsStore.getString("AVATAR");
                String normalizedPath = LotteryUtils.analyze(avatarPath);
                LotteryUtils.openArrayPromotionDialog(avatarView, normalizedPath, 2131165662);
                return;
            }
            
            if (msg.what == activity.MSG_IMAGE_READY) {
                Intent clipIntent = new Intent(activity, ClipImageActivity.class);
                String selectedImagePath = activity.selectedImagePath;
                clipIntent.putExtra("path", selectedImagePath);
                // Request code 2 marks the clip result when ClipImageActivity returns to the
                // activity.
                activity.startActivityForResult(clipIntent, 2);
            }
        }
    }
}
