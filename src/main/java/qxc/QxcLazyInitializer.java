package qxc;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.ResultSupplier;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;

import databinding.QxcTrendsBinding;

/**
 * Lazy values of the 七星彩 trend screen: kind 0 the activity's SnapshotViewModel, 1 a new
 * TrendViewModel, any other kind the inflated binding.
 */
public final class QxcLazyInitializer implements ResultSupplier {
    public final int kind;
    public final QXCTrendsActivity activity;

    public QxcLazyInitializer(QXCTrendsActivity activity, int kind) {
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
                return QxcTrendsBinding.inflate(this.activity.getLayoutInflater());
        }
    }
}
