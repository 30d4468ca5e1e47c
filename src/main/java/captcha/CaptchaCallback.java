package captcha;

/**
 * Held in CaptchaDialog.listener; called once the typed captcha matches.
 */
public interface CaptchaCallback {
    void onCaptchaDone();
}
