/*
 * Serves as one click handler for several unrelated activities, where caseIndex decides both the
 * action and the activity type that target is cast to. Most cases just finish the activity. Case 0
 * checks login on the account settings screen, and case 5 opens the icon upload screen through
 * startActivityWithLogin. Case 1 checks a phone number and posts a request for a password
 * verification code, and any value above 11 triggers back navigation. Each caseIndex must be
 * paired with the matching activity type, or the cast throws ClassCastException when the click
 * arrives.
 */
package app.account.handler;

import app.base.BaseActivity;
import app.sports.base.SectionScreen;
import app.util.ToastUtil;
import app.network.RequestHelper;
import app.callback.ObserverWrapper;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.account.MerchantPasswordActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.notice.DataNoticeActivity;
import com.nortaza.caizhantong.ui.activity.privacy.LogOffItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;

import java.util.TreeMap;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class MultiActivityClickListener implements View.OnClickListener {
    /**
     * Picks both the action and the concrete type of target in onClick. Every value above 11 falls
     * to the default case.
     */
    public final int caseIndex;
    public final BaseActivity target;

    public MultiActivityClickListener(BaseActivity base, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = base;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveData g4;
        switch (this.caseIndex) {
            case 0:
                ((AccountSettingActivity) this.target).checkLoginStatus();
                break;
            case 1:
                MerchantPasswordActivity merchantPasswordActivity = (MerchantPasswordActivity) this.target;
                // requesting blocks repeat sends once a code has been requested. If the phone is
                // rejected it stays false, so the user can correct the number and tap again.
                if (!merchantPasswordActivity.requesting) {
                    EditText editText = merchantPasswordActivity.phoneInput;
                    Editable text;
                    String obj2;
                    // Reads the field null-safely: a missing EditText or null text becomes an
                    // empty string, which then fails the phone pattern below.
                    String string = (editText == null || (text = editText.getText()) == null || (obj2 = text.toString()) == null) ? null : StringsKt.trim(obj2).toString();
                    if (string == null) {
                        string = "";
                    }
                    merchantPasswordActivity.phone = string;
                    // Needs 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
                    // 13812345678 passes, 12812345678 fails on its second digit, and a 10-digit
                    // number fails on length.
                    Pattern compile = Pattern.compile("^1[3-9][0-9]{9}$");
                    String str = merchantPasswordActivity.phone;
                    if (!compile.matcher(str).matches()) {
                        ToastUtil.showToast("请输入完整绑定手机号");
                        break;
                    } else {
                        // Both the flag and the disabled button are set before the request is
                        // posted, so a tap while the call is in flight does nothing.
                        merchantPasswordActivity.requesting = true;
                        TextView textView = merchantPasswordActivity.sendCodeButton;
                        if (textView != null) {
                            textView.setEnabled(false);
                        }
                        RequestHelper viewModel = merchantPasswordActivity.getViewModel();
                        TreeMap treeMap = new TreeMap();
                        // Only the trimmed phone number is sent.
                        treeMap.put("phone", merchantPasswordActivity.phone);
                        viewModel.getClass();
                        g4 = RequestHelper.postRequest("/api/account/password/code", treeMap);
                        // The reply goes to SmsResponseCallback with index 0 and is observed under
                        // the activity's lifecycle.
                        g4.observe(merchantPasswordActivity, new ObserverWrapper(new SmsResponseCallback(merchantPasswordActivity, 0), 3));
                        break;
                    }
                }
                break;
            case 2:
                int i3 = FootballLeagueDetailActivity.defaultCount;
                ((FootballLeagueDetailActivity) this.target).finish();
                break;
            case 3:
                int i4 = FootballMatchAnalysisActivity.defaultCount;
                ((FootballMatchAnalysisActivity) this.target).finish();
                break;
            case 4:
                int i5 = FootballModelInfoActivity.defaultCount;
                ((FootballModelInfoActivity) this.target).finish();
                break;
            case 5:
                ((InfoActivity) this.target).startActivityWithLogin(UploadIconActivity.class);
                break;
            case 6:
                ((AccountInfoUpdateListActivity) this.target).finish();
                break;
            case 7:
                ((DataNoticeActivity) this.target).finish();
                break;
            case 8:
                ((LogOffItemActivity) this.target).finish();
                break;
            case 9:
                ((PrivacyItemActivity) this.target).finish();
                break;
            case 10:
                ((UserAgreementItemActivity) this.target).finish();
                break;
            case 11:
                ((LocalListChangeActivity) this.target).finish();
                break;
            default:
                ((SectionScreen) this.target).getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
