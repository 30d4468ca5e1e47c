/*
 * Result handler shared by several screens. The index given at construction picks both the branch
 * in invoke and the activity type that target is cast to, so a mismatched pair fails with a
 * ClassCastException. Indexes 0 and 1 write a status string into the list or search screen, and
 * index 2 handles a response for the account-change screen. Any other index handles chart data for
 * the lottery home screen. Every branch returns Unit.INSTANCE.
 */
package app.history;

import app.base.BaseActivity;
import app.common.util.AppHelpers;
import app.provider.LazyDependencies;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;

import kotlin.Lazy;
import kotlin.Unit;

import org.json.JSONObject;

public final class HistoryActivityCallback implements C5.l_2 {
    public final int index;
    public final BaseActivity target;

    public HistoryActivityCallback(BaseActivity baseActivity, int n) {
        this.index = n;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke(Object object) {
        final Unit a = Unit.INSTANCE;
        switch (this.index) {
            default: {
                DataBean bean = (DataBean) object;
                LotteryHomeActivity activity = (LotteryHomeActivity) this.target;
                // The flag is cleared before anything else, so it resets on success and on failure
                // alike.
                activity.loadingChart = false;
                final Integer code = bean.getCode();
                if (code == null || code != 0) {
                    // On failure the message is shown only when no chart was loaded earlier, so a
                    // chart already on screen stays there with no error toast.
                    if (activity.chartJson == null) {
                        ToastUtil.showToast(bean.getMsg());
                    }
                } else {
                    final JSONObject data = bean.getData();
                    if (data != null) {
                        activity.chartJson = data;
                        if (AppHelpers.parseTrends(data) != null) {
                            // Make sure the shared instance has been created
                            ((Lazy) LazyDependencies.holder).getValue();
                        }
                        // On success the data is kept in three places: the load time in prefs, the
                        // JSON text under LoginState.CHART_DATA, and lastLoadTime on the activity.
                        // refreshCards below runs in every outcome.
                        PrefsStore.saveLong(System.currentTimeMillis(), "CHART_DATA_LOAD_TIME");
                        LoginState.CHART_DATA.save(data.toString());
                        activity.lastLoadTime = System.currentTimeMillis();
                    }
                }
                activity.refreshCards();
                return a;
            }
            case 2: {
                DataBean bean = (DataBean) object;
                final Integer code2 = bean.getCode();
                ChangeAccountActivity activity = (ChangeAccountActivity) this.target;
                if (code2 != null && code2 == 0) {
                    // Account and token are copied from the data only when
                    // AccountEntity.data(bean) returns false. optString yields an empty string for
                    // a missing account key, and that value is still saved, whereas the token is
                    // saved only when it is non-empty.
                    if (!new AccountEntity().data(bean)) {
                        JSONObject data = bean.getData();
                        if (data != null) {
                            final String optString = data.optString("account");
                            if (optString != null) {
                                LoginState.ACCOUNT.save(optString);
                            }
                        }
                        if (data != null) {
                            String token = data.optString("token");
                            if (token != null && token.length() > 0) {
                                LoginState.TOKEN.save(token);
                            }
                        }
                    }
                    // Result -1 is Activity.RESULT_OK. The screen closes only on code 0, but the
                    // server message toast and the dialog dismissal below run either way.
                    activity.setResult(-1);
                    activity.finish();
                }
                ToastUtil.showToast(bean.getMsg());
                activity.dismissLoadingDialog();
                return a;
            }
            case 1: {
                String text = (String) object;
                ((HistorySearchActivity) this.target).getBinding().statusText.setText(text);
                return a;
            }
            case 0: {
                String text = (String) object;
                ((HistoryListActivity) this.target).getBinding().statusText.setText(text);
                return a;
            }
        }
    }
}
