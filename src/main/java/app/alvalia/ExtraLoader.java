/*
 * Supplies values for the image-preview screen on request, chosen by kind. Kind 0 reads the intent
 * extras. Kind 1 builds a QR bitmap of size 256 from the store info, or returns null when there is
 * none. Any other kind inflates the plan paper layout binding.
 */
package app.alvalia;

import databinding.PlanPaperBinding;
import app.callbacks.ResultSupplier;
import app.common.util.IntentExtras;
import app.store.StoreBrandContext;
import app.store.StoreHelper;
import app.text.HandicapPattern;

import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;

public final class ExtraLoader implements ResultSupplier {
    public final int kind;
    public final AlvaLiaImagePreviewActivity activity;

    public ExtraLoader(AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity, int i) {
        this.kind = i;
        this.activity = alvaLiaImagePreviewActivity;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = this.activity;
        switch (this.kind) {
            case 0: {
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                return IntentExtras.fromIntent(alvaLiaImagePreviewActivity.getIntent());
            }
            case 1: {
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                StoreBrandContext storeContext = alvaLiaImagePreviewActivity.getStoreInfo();
                // Returns null rather than throwing when store info is not loaded, so callers must
                // handle the case with no QR image.
                return storeContext != null ? StoreHelper.createQrBitmap(storeContext, 256) : null;
            }
            default: {
                HandicapPattern pattern = AlvaLiaImagePreviewActivity.SIGNED_NUMBER_PATTERN;
                return PlanPaperBinding.inflate(alvaLiaImagePreviewActivity.getLayoutInflater());
            }
        }
    }
}
