/*
 * Handles a server response delivered as a DataBean in one of two ways chosen by kind. Kind 0
 * finishes a step submission on the qualification form: it restores the submit button and saves a
 * local draft, then either routes the error message to the matching field or moves to the next
 * step. Kind 1 applies dashboard statistics: it drops stale or restricted responses, refreshes the
 * cached preview summary for the store, and writes the three counters into their views. The int
 * and payload fields change meaning with kind, and invoke returns Unit on every completed path.
 */
package app.store;

import android.graphics.Color;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callbacks.TransformFunction;
import app.check.Intrinsics;
import app.collections.CollectionUtils;
import kotlin.Unit;
import app.math.LotteryHelpers;
import app.text.StringsKt;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import java.util.List;

import org.json.JSONObject;

public final class ShopResponseCallback implements TransformFunction {
    public final int kind;

    public final BaseActivity host;

    /**
     * Kind 0: the step just submitted. Kind 1: the day count the request was made for.
     */
    public final int step;

    /**
     * Kind 0: the value passed to saveLocalDraft on failure. Kind 1: the request sequence number
     * used to discard superseded responses.
     */
    public final int tab;

    /**
     * Kind 0: the submitted draft JSON. Kind 1: the store slug the request belonged to.
     */
    public final Object payload;

    public ShopResponseCallback(MerchantQualificationActivity activity, int step, int tab, JSONObject draft) {
        this.kind = 0;
        this.host = activity;
        this.step = step;
        this.tab = tab;
        this.payload = draft;
    }

    public ShopResponseCallback(ShopDashboardActivity activity, String slug, int days, int requestSeq) {
        this.kind = 1;
        this.host = activity;
        this.payload = slug;
        this.step = days;
        this.tab = requestSeq;
    }

    /**
     * JSONObject.put can throw the checked JSONException, which the outer catch passes through
     * rethrow unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    DataBean dataBean = (DataBean) obj;
                    MerchantQualificationActivity activity = (MerchantQualificationActivity) this.host;
                    // The submit state is reset before the response is inspected, so the button is
                    // usable again whatever the outcome.
                    activity.isSubmitting = false;
                    activity.getBinding().nextButton.setEnabled(true);
                    activity.getBinding().nextButton.setAlpha(1.0f);
                    activity.dismissLoadingDialog();
                    Integer code = dataBean.getCode();
                    // A null code, any non-zero code or missing data all count as failure; the
                    // draft is kept locally with the current time, so the input is not lost.
                    if (code == null || code.intValue() != 0 || dataBean.getData() == null) {
                        long now = System.currentTimeMillis();
                        activity.saveLocalDraft(this.tab, (JSONObject) this.payload, now);
                        String msg = dataBean.getMsg();
                        // A null or blank server message falls back to a generic retry message,
                        // and the message text then decides which field, if any, shows it.
                        String message = (msg == null || StringsKt.isBlank(msg)) ? "本步骤保存失败，请检查网络后重试" : msg;
                        // A store-code conflict is shown in red on the slug status text and field,
                        // and the form goes to step 1; a message containing both phone phrases
                        // shows a fixed mismatch hint on the phone field instead.
                        if (StringsKt.contains(message, "店铺码已被使用", false)) {
                            activity.getBinding().slugStatusText.setText(message);
                            activity.getBinding().slugStatusText.setTextColor(Color.parseColor("#DC2626"));
                            activity.goToStep(1, false);
                            activity.showFieldError(activity.getBinding().slugInput, message);
                        } else if (StringsKt.contains(message, "手机号", false) && StringsKt.contains(message, "不一致", false)) {
                            activity.goToStep(1, false);
                            activity.showFieldError(activity.getBinding().phoneInput, MerchantQualificationActivity.getPhoneMismatchHint());
                        } else {
                            ToastUtil.showToast(message);
                        }
                    } else {
                        JSONObject data = dataBean.getData();
                        Intrinsics.checkNotNull(data);
                        JSONObject formData = data.optJSONObject("formData");
                        if (formData != null) {
                            // The server's completedStep (defaulting to the activity's own and
                            // clamped to 0..3, so 5 becomes 3) and its updatedAtEpoch are stored
                            // with the returned form data.
                            activity.saveLocalDraft(LotteryHelpers.coerceIn(data.optInt("completedStep", activity.completedStep), 0, 3), formData, data.optLong("updatedAtEpoch", System.currentTimeMillis()));
                        }
                        // Advances one step, capped at 4: step 2 goes to 3, and step 4 stays at 4.
                        int nextStep = this.step + 1;
                        activity.goToStep(nextStep > 4 ? 4 : nextStep, true);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    DataBean dataBean = (DataBean) obj;
                    int defaultTab = ShopDashboardActivity.DEFAULT_TAB;
                    Integer code = dataBean.getCode();
                    // Only code 0 is applied; any other response is dropped without a message.
                    if (code != null && code.intValue() == 0) {
                        boolean fromCache = dataBean.getFromCache();
                        ShopDashboardActivity activity = (ShopDashboardActivity) this.host;
                        if (fromCache) {
                            JSONObject cachedData = dataBean.getData();
                            // Cached multi-day data is only shown to members
                            if ((cachedData != null ? cachedData.optInt("days", 1) : 1) > 1 && !activity.isMerchantMember) {
                                return Unit.INSTANCE;
                            }
                        }
                        StoreBrandContext storeInfo = activity.storeInfo;
                        // A missing storeInfo gives null, and slug.equals(null) is false, so the
                        // response is ignored.
                        String currentSlug = storeInfo != null ? storeInfo.slug : null;
                        String slug = (String) this.payload;
                        // Ignore responses for a store, period or request that is no longer current
                        if (slug.equals(currentSlug) && this.step == activity.selectedDays && this.tab == activity.requestSeq) {
                            JSONObject data = dataBean.getData();
                            if (data != null) {
                                // The preview cache is updated only when a cache key and a cached
                                // preview both exist and that preview belongs to this slug.
                                String cacheKey = ShopPreviewCache.getCacheKey();
                                if (cacheKey != null) {
                                    JSONObject cachedSummary = ShopPreviewCache.getCachedPreview();
                                    if (cachedSummary != null) {
                                        if (!Intrinsics.areEqual(cachedSummary.optString("slug"), slug)) {
                                            cachedSummary = null;
                                        }
                                        if (cachedSummary != null) {
                                            // views, toolActions and contentRecords are copied as
                                            // longs (0 when absent), then contentRecords is
                                            // replaced by periodContentRecords when that field is
                                            // present.
                                            JSONObject summary = new JSONObject();
                                            for (String key : (List<String>) CollectionUtils.listOf(new String[]{"views", "toolActions", "contentRecords"})) {
                                                summary.put(key, data.optLong(key));
                                            }
                                            summary.put("contentRecords", data.optLong("periodContentRecords", data.optLong("contentRecords")));
                                            // A 7-day result also becomes the default summary.
                                            // Every period is kept under its own key (e.g. days 30
                                            // writes summary_30), and savedAt is refreshed before
                                            // the preview is written back asynchronously with
                                            // apply().
                                            if (this.step == 7) {
                                                cachedSummary.put("summary", summary);
                                            }
                                            cachedSummary.put("summary_" + this.step, summary).put("savedAt", System.currentTimeMillis());
                                            ShopPreviewCache.getPreviewPrefs().edit().putString(cacheKey, cachedSummary.toString()).apply();
                                        }
                                    }
                                }
                            }
                            TextView tvViews = activity.getBinding().merchantViewsValue;
                            JSONObject viewsData = dataBean.getData();
                            // Each counter shows 0 when the data or the field is missing; the
                            // records counter prefers periodContentRecords over contentRecords,
                            // the same rule used for the cached summary.
                            String views = viewsData != null ? Long.valueOf(viewsData.optLong("views", 0L)).toString() : "0";
                            tvViews.setText(views);
                            TextView tvToolActions = activity.getBinding().merchantActionsValue;
                            JSONObject actionsData = dataBean.getData();
                            String toolActions = actionsData != null ? Long.valueOf(actionsData.optLong("toolActions", 0L)).toString() : "0";
                            tvToolActions.setText(toolActions);
                            TextView tvContentRecords = activity.getBinding().merchantInfoRecordsValue;
                            JSONObject recordsData = dataBean.getData();
                            String contentRecords = "0";
                            if (recordsData != null) {
                                JSONObject fallbackData = dataBean.getData();
                                contentRecords = Long.valueOf(recordsData.optLong("periodContentRecords", fallbackData != null ? fallbackData.optLong("contentRecords", 0L) : 0L)).toString();
                            }
                            tvContentRecords.setText(contentRecords);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
