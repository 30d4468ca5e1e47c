/*
 * Supplies values for the image preview activity, chosen by tag. Tag 0 inflates a layout and binds
 * its thirteen child views by id into an ActivityBinding, throwing if any view is absent. Tag 1
 * builds a QR bitmap of size 256 from the activity's current record, or returns null. Any other
 * tag posts a TaskRunner(21, activity) to the content layout and returns true.
 */
package app.numberpick;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.animation.dispatch.TaskRunner;
import app.callbacks.ResultSupplier;
import app.store.StoreHelper;
import app.store.StoreBrandContext;
import databinding.ActivityBinding;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import kotlin.text.StringsKt;

public final class ImagePreviewFactory implements ResultSupplier {
    public final NumberPickImagePreviewActivity numberPickImagePreviewActivity;
    public final int tag;

    public ImagePreviewFactory(NumberPickImagePreviewActivity numberPickImagePreviewActivity, int tag) {
        this.tag = tag;
        this.numberPickImagePreviewActivity = numberPickImagePreviewActivity;
    }

    @Override
    public final Object getResult() {
        // Stays null unless tag 1 finds a record whose brand domain is not blank.
        Bitmap bitmap = null;

        switch (this.tag) {
            case 0: {
                int initialValue = NumberPickImagePreviewActivity.INITIAL_VALUE;
                NumberPickImagePreviewActivity activity = this.numberPickImagePreviewActivity;
                // Inflated with no parent and attachToRoot false; the root view is later cast to
                // LinearLayout when the binding is built.
                View inflate = activity.getLayoutInflater().inflate(2131427394, null, false);
                // missingId always holds the id being looked up, so if a lookup fails the
                // exception names the first view that was not found.
                int missingId = 2131231168;
                ImageView avatarImage = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231168);
                // The lookups are nested: the first null skips every later lookup and falls
                // through to the exception after the block.
                if (avatarImage != null) {
                    missingId = 2131231186;
                    ImageView brandNameText = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231186);
                    if (brandNameText != null) {
                        missingId = 2131231197;
                        ImageView avatarText = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231197);
                        if (avatarText != null) {
                            missingId = 2131231242;
                            LinearLayout brandDomainText = (LinearLayout) com.bumptech.glide.e_2.q(inflate, 2131231242);
                            if (brandDomainText != null) {
                                missingId = 2131231295;
                                LinearLayout periodTitle = (LinearLayout) com.bumptech.glide.e_2.q(inflate, 2131231295);
                                if (periodTitle != null) {
                                    missingId = 2131231779;
                                    TextView signalDomainText = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231779);
                                    if (signalDomainText != null) {
                                        missingId = 2131231802;
                                        TextView subtitleText = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231802);
                                        if (subtitleText != null) {
                                            missingId = 2131231856;
                                            TextView title = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231856);
                                            if (title != null) {
                                                missingId = 2131231857;
                                                TextView numbersText = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231857);
                                                if (numbersText != null) {
                                                    missingId = 2131231858;
                                                    TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231858);
                                                    if (textView != null) {
                                                        missingId = 2131231882;
                                                        TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231882);
                                                        if (textView2 != null) {
                                                            missingId = 2131231898;
                                                            TextView signalNumbersText = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231898);
                                                            if (signalNumbersText != null) {
                                                                missingId = 2131232024;
                                                                View signalRewardText = com.bumptech.glide.e_2.q(inflate, 2131232024);
                                                                if (signalRewardText != null) {
                                                                    // Reached only once all thirteen views are non-null;
                                                                    // the arguments are positional, so their order must
                                                                    // follow the ActivityBinding constructor's
                                                                    // parameters.
                                                                    return new ActivityBinding((LinearLayout) inflate, avatarImage, brandNameText, avatarText, brandDomainText, periodTitle, signalDomainText, subtitleText, title, numbersText, textView, textView2, signalNumbersText, signalRewardText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its package:type/name form for the
                // message, and the NullPointerException then ends getResult for tag 0.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                NumberPickImagePreviewActivity activity = this.numberPickImagePreviewActivity;
                NumberPickRecord numberPickRecord = activity.record;
                // A null record gives a null bitmap.
                if (numberPickRecord != null) {
                    // No QR code for a record without a brand domain
                    if (StringsKt.isBlank(numberPickRecord.brandDomain)) {
                        numberPickRecord = null;
                    }
                    if (numberPickRecord != null) {
                        // Only the record's brand name, avatar text, avatar URL and domain feed
                        // the QR context.
                        StoreBrandContext storeInfo = new StoreBrandContext("", numberPickRecord.brandName, numberPickRecord.brandAvatarText, numberPickRecord.brandAvatarUrl, numberPickRecord.brandDomain);
                        bitmap = StoreHelper.createQrBitmap(storeInfo, 256);
                    }
                }
                return bitmap;
            }
            default: {
                int initialValue = NumberPickImagePreviewActivity.INITIAL_VALUE;
                NumberPickImagePreviewActivity activity = this.numberPickImagePreviewActivity;
                // post queues the task on the view's message queue, so it runs after this call has
                // returned; true is reported straight away.
                activity.getBinding().contentLayout.post(new TaskRunner(21, activity));
                return true;
            }
        }
    }
}
