package callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;

import databinding.ActivityPlwTrendsBinding;

/**
 * Lazy values of the PaiLieWu trend screen: kind 0 the screen's SnapshotViewModel, 1 a new
 * TrendViewModel, any other kind the inflated layout binding.
 */
public final class FunctionReference implements C5.a_2 {
    public final PLWTrendsActivity activity;
    public final int kind;

    public FunctionReference(PLWTrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(this.activity).get(SnapshotViewModel.class);
            case 1:
                return new TrendViewModel();
            default:
                return ActivityPlwTrendsBinding.inflate(this.activity.getLayoutInflater());
        }
    }
}
