package app.trends.hljp62;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ResultSupplier;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;

import databinding.PlayOption;

/**
 * Lazy values of the 黑龙江P62 trend screen: kind 0 the activity's SnapshotViewModel, 1 a new
 * TrendViewModel, any other kind the inflated binding.
 */
public final class TrendsViewModelProvider implements ResultSupplier {
    public final int kind;
    public final HLJP62TrendsActivity activity;

    public TrendsViewModelProvider(HLJP62TrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(this.activity).get(SnapshotViewModel.class);
            case 1:
                return new TrendViewModel();
            default:
                return PlayOption.inflate(this.activity.getLayoutInflater());
        }
    }
}
