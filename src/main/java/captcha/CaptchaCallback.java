package captcha;

/**
 * Held in CaptchaDialog.dialogCallback; create and show never assign or call it.
 */
public interface CaptchaCallback {
    void onCaptchaDone();
}
