/*
 * Applies one DataBean reply from the auto-draw settings screen to StoreAutoDrawPostActivity: its
 * loading, loaded, config and settingsVerified fields, whether its content is enabled, toasts, and
 * the rows in its container. The activity, request number and token are fixed at construction, and
 * each branch first asks isCurrentRequest, so a reply for a superseded request changes nothing.
 * The save branch clears loaded so a later load may replace config, and the retry branch ends by
 * calling loadConfig, so both lead back into the load branch.
 */
package app.store;

import android.widget.LinearLayout;

import app.network.MerchantCache;
import app.util.ToastUtil;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreAutoDrawPostActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * Applies one auto-draw response. Type 0 is a retry request, type 1 is a save, and any other type
 * is a config load. Every path acts only when isCurrentRequest returns true for this request number
 * and token.
 */
public final class AutoDrawCallback implements C5.l_2 {
    public final int type;
    public final StoreAutoDrawPostActivity activity;
    public final String token;
    public final int requestId;

    /**
     * Arguments come in a different order from the fields: activity, token, request number, then
     * branch type.
     */
    public AutoDrawCallback(StoreAutoDrawPostActivity storeAutoDrawPostActivity, String str, int requestId, int type) {
        this.type = type;
        this.activity = storeAutoDrawPostActivity;
        this.token = str;
        this.requestId = requestId;
    }

    /**
     * obj must be a DataBean; a failed cast or a JSONException from parsing is rethrown unchanged
     * through sneakyThrow.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            StoreAutoDrawPostActivity storeAutoDrawPostActivity = this.activity;
            int requestId = this.requestId;
            String token = this.token;
            DataBean bean = (DataBean) obj;
            switch (this.type) {
                case 0: {
                    int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                    // A reply served from cache is ignored here, so only the network answer to the
                    // retry clears loading and shows a toast.
                    if (storeAutoDrawPostActivity.isCurrentRequest(requestId, token) && !bean.getFromCache()) {
                        storeAutoDrawPostActivity.loading = false;
                        String message;
                        Integer code = bean.getCode();
                        // A null code counts as failure; the server message is shown unless it is
                        // null or blank, which gives a fixed fallback text.
                        if (code == null || code.intValue() != 0) {
                            String msg = bean.getMsg();
                            if (msg == null) {
                                message = "";
                            } else {
                                message = msg;
                            }
                            if (StringsKt.isBlank(message)) {
                                message = "请求未完成";
                            }
                        } else {
                            message = "已提交本店重试请求";
                        }
                        ToastUtil.showToast(message);
                        // Config is reloaded after every current retry reply, success or failure.
                        storeAutoDrawPostActivity.loadConfig();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                    if (storeAutoDrawPostActivity.isCurrentRequest(requestId, token)) {
                        storeAutoDrawPostActivity.loading = false;
                        Integer code = bean.getCode();
                        // A save succeeds only with code 0 and non-null data; on failure
                        // setContentEnabled(true) lets the user edit and save again.
                        if (code == null || code.intValue() != 0 || bean.getData() == null) {
                            String msg = bean.getMsg();
                            if (msg == null) {
                                msg = "";
                            }
                            ToastUtil.showToast((StringsKt.isBlank(msg) ? "保存失败，请重试" : msg));
                            storeAutoDrawPostActivity.setContentEnabled(true);
                        } else {
                            // The load branch keeps the current config while loaded is set, so
                            // clearing it lets the next load replace config.
                            storeAutoDrawPostActivity.loaded = false;
                            // If parsing throws, loaded is already false but config is left
                            // unchanged.
                            JSONObject savedConfig = new JSONObject(String.valueOf(bean.getData()));
                            storeAutoDrawPostActivity.config = savedConfig;
                            // A missing enabled flag reads as false from optBoolean and gives the
                            // turned-off message.
                            ToastUtil.showToast((savedConfig.optBoolean("enabled") ? "每日开奖动态已开启" : "自动发布已关闭，已有动态保留"));
                            storeAutoDrawPostActivity.renderContent();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    int defaultValue = StoreAutoDrawPostActivity.DEFAULT_VALUE;
                    if (storeAutoDrawPostActivity.isCurrentRequest(requestId, token)) {
                        // A cached reply leaves loading set unless refreshFailed is also set; a
                        // network reply always clears it.
                        if (!bean.getFromCache() || bean.getRefreshFailed()) {
                            storeAutoDrawPostActivity.loading = false;
                        }
                        Integer code = bean.getCode();
                        if (code == null || code.intValue() != 0 || bean.getData() == null) {
                            // The screen is replaced with an error text and a re-read button only
                            // when access was invalidated or no config is loaded; otherwise the
                            // config already shown stays.
                            if (bean.getAccessInvalidated() || storeAutoDrawPostActivity.config == null) {
                                storeAutoDrawPostActivity.config = null;
                                storeAutoDrawPostActivity.settingsVerified = false;
                                storeAutoDrawPostActivity.setContentEnabled(false);
                                storeAutoDrawPostActivity.getBinding().container.removeAllViews();
                                LinearLayout linearLayout = storeAutoDrawPostActivity.getBinding().container;
                                String message;
                                String msg = bean.getMsg();
                                if (msg == null) {
                                    message = "";
                                } else {
                                    message = msg;
                                }
                                if (StringsKt.isBlank(message)) {
                                    message = "读取失败，请重试";
                                }
                                storeAutoDrawPostActivity.addTextRow(linearLayout, message, 13.0f, false);
                                storeAutoDrawPostActivity.addActionRow(storeAutoDrawPostActivity.getBinding().container, "重新读取", new StoreAutoDrawPostSupplier(storeAutoDrawPostActivity, 1));
                            }
                        } else {
                            // Only a fresh network reply counts as verified: fromCache false and
                            // refreshFailed false gives true, anything else false.
                            storeAutoDrawPostActivity.settingsVerified = (bean.getFromCache() || bean.getRefreshFailed()) ? false : true;
                            JSONObject jSONObject = storeAutoDrawPostActivity.config;
                            // Keep the current config while loaded is set or when the fetched data is equivalent.
                            if (jSONObject == null || (!storeAutoDrawPostActivity.loaded && (bean.getData() == null || !Intrinsics.areEqual(MerchantCache.canonicalizeJson(jSONObject.toString()), MerchantCache.canonicalizeJson(bean.getData().toString()))))) {
                                storeAutoDrawPostActivity.config = new JSONObject(String.valueOf(bean.getData()));
                                storeAutoDrawPostActivity.renderContent();
                            }
                            // Runs even when config was kept, so a cache hit followed by a network
                            // hit first disables the content, then enables it.
                            storeAutoDrawPostActivity.setContentEnabled(storeAutoDrawPostActivity.settingsVerified);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Fields set earlier in the branch stay set when this rethrows.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
