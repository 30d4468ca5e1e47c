package app.store;

import app.image.LotteryUtils;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one profile-records response; type 0 carries the records themselves and any other type
 * carries the account rows. Both paths act only while requestId equals activity.requestCounter and
 * the token still equals the stored TOKEN, so a late reply after a newer request or a token change
 * is dropped.
 */
public final class ProfileRecordsCallback implements C5.l_2 {
    public final int type;
    public final int requestId;
    public final StoreProfileHistoryActivity activity;
    public final String token;

    public ProfileRecordsCallback(int requestId, StoreProfileHistoryActivity storeProfileHistoryActivity, String token, int type) {
        this.type = type;
        this.requestId = requestId;
        this.activity = storeProfileHistoryActivity;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            StoreProfileHistoryActivity activity = this.activity;
            DataBean bean = (DataBean) obj;
            switch (this.type) {
                case 0: {
                    if (this.requestId == activity.requestCounter) {
                        LoginState loginState = LoginState.ISLOGIN;
                        if (this.token.equals(PrefsStore.get("TOKEN"))) {
                            if (bean.getCode() == null || 0 != bean.getCode().intValue() || bean.getData() == null) {
                                // A failed load shows the error only when no records have been loaded yet
                                // (no owner context, or one holding only account rows), so
                                // records already on screen stay in place.
                                if ((activity.ownerContext == null || (activity.ownerContext.length() == 1 && activity.ownerContext.has("accountRows"))) && Intrinsics.areEqual(activity.recordTab, "store")) {
                                    activity.addCaption("资料记录暂时无法读取，请稍后重试");
                                }
                            } else {
                                // Account rows are written back into the new records because the
                                // rows reply may have arrived first and would otherwise be lost.
                                activity.ownerContext = LotteryUtils.extractStoreSnapshot(bean.getData()).put("accountRows", activity.accountRows);
                                LotteryUtils.reportPageData("profile-records", activity.ownerContext);
                                activity.renderRecords();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    if (this.requestId == activity.requestCounter) {
                        LoginState loginState = LoginState.ISLOGIN;
                        if (this.token.equals(PrefsStore.get("TOKEN"))) {
                            if (bean.getCode() != null && 0 == bean.getCode().intValue()) {
                                JSONArray rows = bean.getArray();
                                // A missing array counts as zero rows rather than leaving
                                // accountRows null.
                                if (rows == null) {
                                    rows = new JSONArray();
                                }

                                activity.accountRows = rows;
                                JSONObject records = activity.ownerContext;
                                // Rows that arrive before any records get an empty object to live
                                // in, and the records reply merges them again later.
                                if (records == null) {
                                    records = new JSONObject();
                                }

                                activity.ownerContext = records.put("accountRows", activity.accountRows);
                                LotteryUtils.reportPageData("profile-records", activity.ownerContext);
                                activity.renderRecords();
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
