/*
 * Opens the image preview activity for one number-pick record shown in the history screen. Both
 * tags take the same steps: the record's id goes into the intent as extra_number_pick_record_id,
 * and the preview is started from the history activity.
 */
package app.numberpick;

import android.content.Intent;

import app.callbacks.ResultSupplier;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewLauncher implements C5.a_2 {
    public final NumberPickHistoryActivity numberPickHistoryActivity;
    public final NumberPickRecord numberPickRecord;
    public final int tag;

    /**
     * The record is kept by reference, and its id is read only when a() runs, not at construction.
     */
    public ImagePreviewLauncher(NumberPickHistoryActivity numberPickHistoryActivity, NumberPickRecord numberPickRecord, int tag) {
        this.tag = tag;
        this.numberPickHistoryActivity = numberPickHistoryActivity;
        this.numberPickRecord = numberPickRecord;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                NumberPickHistoryActivity context = this.numberPickHistoryActivity;
                // checkNotNullParameter throws if the context or the record id is null, before any
                // intent is built.
                String recordId = this.numberPickRecord.id;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(recordId, "recordId");
                Intent intent = new Intent(context, NumberPickImagePreviewActivity.class);
                // Only the record id is passed, not the record itself.
                intent.putExtra("extra_number_pick_record_id", recordId);
                context.startActivity(intent);
                return unit;
            }
            // Same steps as tag 0.
            default: {
                int baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                NumberPickHistoryActivity context = this.numberPickHistoryActivity;
                String recordId = this.numberPickRecord.id;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(recordId, "recordId");
                Intent intent = new Intent(context, NumberPickImagePreviewActivity.class);
                intent.putExtra("extra_number_pick_record_id", recordId);
                context.startActivity(intent);
                return unit;
            }
        }
    }
}
