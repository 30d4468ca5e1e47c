/*
 * Runs one of two actions on a merchant qualification screen for a single certificate JSON object.
 * With kind 0 it switches the screen to a document page and appends a card showing the
 * certificate's kind, the last four characters of its number, its expiry and its photo. Any other
 * kind hands the same object to the activity's edit page. Both paths return Unit.
 */
package app.store;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.ResultSupplier;
import app.check.Intrinsics;
import kotlin.Unit;
import app.text.StringsKt;
import app.util.UiFactory;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;

import org.json.JSONObject;

public final class CertificateDisplayAction implements ResultSupplier {
    public final int kind;
    public final MerchantQualificationCenterActivity activity;
    public final JSONObject certificateJson;

    public CertificateDisplayAction(MerchantQualificationCenterActivity activity, JSONObject certificateJson, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.certificateJson = certificateJson;
    }

    @Override
    public final Object getResult() {
        Unit unit = Unit.INSTANCE;
        JSONObject certificate = this.certificateJson;
        MerchantQualificationCenterActivity screen = this.activity;
        switch (this.kind) {
            case 0:
                // Marks the screen as showing the document page; the card below is appended to the
                // existing content container, not put in place of it.
                screen.page = "document";
                screen.setTitle("证件信息");
                ViewGroup contentContainer = screen.getContentContainer();
                UiFactory factory = UiFactory.INSTANCE;
                // Only a type of exactly "sports" picks the sports-lottery title; any other value,
                // including a missing one that optString returns as empty, gets the
                // welfare-lottery title.
                ViewGroup card = UiFactory.createCard(screen, Intrinsics.areEqual(certificate.optString("type"), "sports") ? "体育彩票代销证" : "福利彩票代销证");
                String optString = certificate.optString("certificateNo");
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                card.addView(screen.createTextView("尾号" + StringsKt.takeLast(4, optString), 13.0f, true));
                card.addView(screen.createTextView("有效期至 " + certificate.optString("expiresAt"), 13.0f, true));
                // The camelCase key is tried first and the snake_case key only when the first is
                // blank, so either spelling from the server fills the photo.
                String optString2 = certificate.optString("certificateUrl");
                if (StringsKt.isBlank(optString2)) {
                    optString2 = certificate.optString("certificate_url");
                }
                Intrinsics.checkNotNull(optString2);
                // With both keys blank, a short notice takes the place of the photo.
                if (StringsKt.isBlank(optString2)) {
                    card.addView(screen.createTextView("证件照片暂时无法读取", 12.0f, true));
                } else {
                    ImageView imageView = new ImageView(screen);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // A value not starting with "http" (checked case-sensitively) is treated as a
                    // path. Its leading '/' are dropped and it is joined to the base host.
                    if (!StringsKt.startsWith(optString2, "http", false)) {
                        // The base's trailing '/' is trimmed as well, so exactly one slash joins
                        // host and path.
                        optString2 = DataSourceChecks.join3(StringsKt.trimEnd("https://api.store.example/", '/'), "/", StringsKt.trimStart(optString2, '/'));
                    }
                    com.bumptech.glide.Glide.with(screen).load(optString2).into(imageView);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; with
                    // adjustViewBounds set, the image keeps its aspect ratio inside the card.
                    card.addView(imageView, new LinearLayout.LayoutParams(-1, -2));
                }
                contentContainer.addView(card);
                return unit;
            default:
                int requestCode = MerchantQualificationCenterActivity.STATE_NONE;
                screen.openEditPage(certificate);
                return unit;
        }
    }
}
