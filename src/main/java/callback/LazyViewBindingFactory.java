package callback;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendsActivity;

import databinding.ActivityQilecaiBinding;

/**
 * Lazy values of the 七乐彩 trend screen: kind 0 the activity's SnapshotViewModel, 1 a new
 * TrendViewModel, any other kind the inflated binding.
 */
public final class LazyViewBindingFactory implements C5.a_2 {
    public final int kind;
    public final QLCTrendsActivity activity;

    public LazyViewBindingFactory(QLCTrendsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(this.activity).get(SnapshotViewModel.class);
            case 1:
                return new TrendViewModel();
            default:
                return ActivityQilecaiBinding.inflate(this.activity.getLayoutInflater());
        }
    }
}
