package databinding;

import app.common.util.IntentExtras;

import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * What the account screens' fields hold (their text watchers fill it), with the checks and request
 * parameters the screens build from it.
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
