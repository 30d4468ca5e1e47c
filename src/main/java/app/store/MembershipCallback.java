/*
 * Applies a JSONObject result to StoreMembershipActivity by type: 0 stores a checkout quote, 1
 * stores an order detail and may reload or start WeChat payment, 2 reloads the overview, and any
 * other type stores report data. Each branch sets activity fields, then re-renders or reloads, and
 * returns Unit.
 */
package app.store;

import android.widget.Toast;

import app.AppUtils;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MembershipCallback implements C5.l_2 {
    public final int type;
    public final StoreMembershipActivity activity;

    public MembershipCallback(StoreMembershipActivity membershipActivity, int type) {
        this.type = type;
        this.activity = membershipActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StoreMembershipActivity storeMembershipActivity = this.activity;
        JSONObject jSONObject = (JSONObject) obj;
        switch (this.type) {
            case 0: {
                int noPendingFlag = StoreMembershipActivity.DEFAULT_STATE;
                storeMembershipActivity.checkoutQuote = jSONObject;
                // A new quote resets agreedToTerms, so the user must agree again before acting on
                // it.
                storeMembershipActivity.agreedToTerms = false;
                storeMembershipActivity.renderContent();
                return unit;
            }
            case 1: {
                int noPendingFlag = StoreMembershipActivity.DEFAULT_STATE;
                storeMembershipActivity.orderDetail = jSONObject;
                JSONObject overview = storeMembershipActivity.overview;
                // overview must already be loaded, since storeId is read without a null check; the
                // order is saved against that store before any status check.
                String storeId = overview.optString("storeId");
                AppUtils.savePendingWechatOrder(storeMembershipActivity, storeId, jSONObject);
                // A paid order triggers an overview reload instead of re-rendering the current
                // data.
                if (Intrinsics.areEqual(jSONObject.optString("status"), "paid")) {
                    storeMembershipActivity.loadOverview();
                } else {
                    storeMembershipActivity.renderContent();
                    // Payment starts only for an order that StoreHelper.isPendingWechatOrder
                    // accepts, after the screen is rendered with the new detail.
                    if (StoreHelper.isPendingWechatOrder(jSONObject)) {
                        Object result;
                        // Any Throwable from launchWechatPay is caught here, so a launch failure
                        // does not escape the callback.
                        try {
                            JSONObject currentOverview = storeMembershipActivity.overview;
                            String currentStoreId = currentOverview.optString("storeId");
                            AppUtils.launchWechatPay(storeMembershipActivity, currentStoreId, jSONObject);
                            result = unit;
                        } catch (Throwable e) {
                            result = z.c_2.d(e);
                        }

                        Throwable error = n5.h.a(result);
                        if (error != null) {
                            Toast toast = ToastUtil.lastToast;
                            String message = error.getMessage();
                            // A null exception message falls back to a fixed text; an empty
                            // message is shown as is.
                            if (message == null) {
                                message = "未能打开微信，请查询原单后重试";
                            }

                            ToastUtil.showToast(message);
                        }
                    }
                }
                return unit;
            }
            case 2: {
                int noPendingFlag = StoreMembershipActivity.DEFAULT_STATE;
                storeMembershipActivity.loadOverview();
                return unit;
            }
            default: {
                int noPendingFlag = StoreMembershipActivity.DEFAULT_STATE;
                storeMembershipActivity.reportData = jSONObject;
                storeMembershipActivity.renderContent();
                return unit;
            }
        }
    }
}
