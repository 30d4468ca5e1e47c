/*
 * Handles DataBean responses on the sessions screen. Kind 0 handles the session list load: on code
 * 0 it parses the array into AccountSessionEntity objects, replaces the adapter's contents and
 * updates the summary and empty label, and otherwise shows the error. Any other kind handles a
 * remote logout reply, showing its message and reloading the list only when the code is 0.
 */
package app.account.handler;

import android.widget.TextView;

import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionsResultHandler implements C5.l_2 {
    public final int kind;
    public final AccountSessionsActivity activity;

    public SessionsResultHandler(AccountSessionsActivity appCompatActivity, int i3) {
        this.kind = i3;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AccountSessionsActivity accountSessionsActivity = this.activity;
        int i3 = this.kind;
        DataBean dataBean = (DataBean) obj;
        switch (i3) {
            case 0:
                accountSessionsActivity.dismissLoading();
                // The refresh button is enabled again whatever the outcome.
                accountSessionsActivity.getBinding().tvRefresh.setEnabled(true);
                Integer code = dataBean.getCode();
                // A missing code counts as failure, the same as any non-zero code.
                if (code == null || code.intValue() != 0) {
                    accountSessionsActivity.getBinding().tvEmpty.setVisibility(0);
                    TextView textView = accountSessionsActivity.getBinding().tvEmpty;
                    String msg = dataBean.getMsg();
                    // The fallback text applies only to the empty label; the toast gets the raw
                    // message.
                    if (msg == null) {
                        msg = "登录设备加载失败";
                    }
                    textView.setText(msg);
                    ToastUtil.showToast(dataBean.getMsg());
                } else {
                    ArrayList arrayList = new ArrayList();
                    JSONArray array = dataBean.getArray();
                    // A null array yields an empty list and the empty message; elements that are
                    // not JSON objects are skipped.
                    if (array != null) {
                        int length = array.length();
                        for (int i10 = 0; i10 < length; i10++) {
                            JSONObject optJSONObject = array.optJSONObject(i10);
                            if (optJSONObject != null) {
                                arrayList.add(new AccountSessionEntity(optJSONObject));
                            }
                        }
                    }
                    // Reading the lazy value creates the adapter on first use.
                    SessionsAdapter sessionsAdapter = (SessionsAdapter) accountSessionsActivity.adapterLazy.getValue();
                    sessionsAdapter.getClass();
                    ArrayList arrayList2 = sessionsAdapter.sessions;
                    // Contents are replaced in place and the whole list redrawn with
                    // notifyDataSetChanged.
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    sessionsAdapter.notifyDataSetChanged();
                    // For three sessions the summary reads 当前登录 · 3个会话.
                    accountSessionsActivity.getBinding().tvSummary.setText("当前登录 · " + arrayList.size() + "个会话");
                    accountSessionsActivity.getBinding().tvEmpty.setText(arrayList.isEmpty() ? "暂无可用的登录设备记录" : "");
                    // 0 is VISIBLE and 8 is GONE, so the label shows only for an empty list.
                    accountSessionsActivity.getBinding().tvEmpty.setVisibility(arrayList.isEmpty() ? 0 : 8);
                }
                return unit;
            default:
                accountSessionsActivity.dismissLoading();
                ToastUtil.showToast(dataBean.getMsg());
                Integer code2 = dataBean.getCode();
                if (code2 != null && code2.intValue() == 0) {
                    accountSessionsActivity.requestSessions();
                }
                return unit;
        }
    }
}
