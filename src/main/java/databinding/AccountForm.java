package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.IntentExtras;

import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;

import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * What the account screens' fields hold (their text watchers fill it), with the checks and request
 * parameters the screens build from it; the trend rows use the same class as the binding of their
 * title and seven number cells.
 */
public final class AccountForm {
    public String account;
    public String username;
    public String password;
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    public String phone;
    public String code;
    public String captcha;
    public String smsCode;
    public String verifyCode;
    public String verifyToken;
    public String email;
    public String invitationCode;

    // Trend rows (root, title and seven number cells): the row views cast each field.
    public LinearLayout root;
    public TrendItemTitleView titleView;
    public TrendItemTitleView title;
    public TrendItemTitleView itemTitle;
    public TextView text1, tvNum1, b1Text, ball1, b1;
    public TextView text2, tvNum2, b2Text, ball2, b2;
    public TextView text3, tvNum3, b3Text, ball3, b3;
    public TextView text4, tvNum4, b4Text, ball4, b4;
    public TextView text5, tvNum5, b5Text, ball5, b5;
    public TextView text6, tvNum6, b6Text, ball6, b6;
    public TextView text7, tvNum7, b7Text, ball7, r1;

    public AccountForm() {
    }

    public AccountForm(LinearLayout root, TrendItemTitleView titleView, TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, TextView text6, TextView text7) {
        this.root = root;
        this.titleView = this.title = this.itemTitle = titleView;
        this.text1 = this.tvNum1 = this.b1Text = this.ball1 = this.b1 = text1;
        this.text2 = this.tvNum2 = this.b2Text = this.ball2 = this.b2 = text2;
        this.text3 = this.tvNum3 = this.b3Text = this.ball3 = this.b3 = text3;
        this.text4 = this.tvNum4 = this.b4Text = this.ball4 = this.b4 = text4;
        this.text5 = this.tvNum5 = this.b5Text = this.ball5 = this.b5 = text5;
        this.text6 = this.tvNum6 = this.b6Text = this.ball6 = this.b6 = text6;
        this.text7 = this.tvNum7 = this.b7Text = this.ball7 = this.r1 = text7;
    }

    public final boolean isAccountValid() {
        return account != null && Pattern.matches("^[A-Za-z0-9._-]{6,16}$", account);
    }

    public final boolean isPasswordValid() {
        return password != null && Pattern.matches("^[A-Za-z0-9._-]{8,16}$", password);
    }

    public final boolean isPhoneValid() {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** The codes the back end sends are five characters long. */
    public final boolean isCodeValid() {
        return code != null && code.length() == 5;
    }

    /** Whether a phone code can be requested for the register screen. */
    public final boolean isValid() {
        return isPhoneValid();
    }

    /** Parameters of a phone code request, or null without a phone. */
    public final TreeMap<String, String> buildPhoneParams() {
        if (phone == null || phone.length() == 0) {
            return null;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        IntentExtras.addCommonParams(params);
        return params;
    }

    /** Parameters of the register screen's phone code request. */
    public final TreeMap<String, String> toMap() {
        return buildPhoneParams();
    }

    /** Parameters of an e-mail code request, or null without account or e-mail. */
    public final TreeMap<String, Object> buildCodeRequest() {
        if (account == null || account.length() == 0 || email == null || email.length() == 0) {
            return null;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("email", email);
        return params;
    }
}
