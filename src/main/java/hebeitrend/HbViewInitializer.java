package hebeitrend;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;

import databinding.TrendsHbpl7Binding;

/**
 * Lazy values of the 河北排列七 trend screen: kind 0 the activity's SnapshotViewModel, 1 a new
 * TrendViewModel, any other kind the inflated binding.
 */
public final class HbViewInitializer implements C5.a_2 {
    public final int kind;
    public final HBPL7TrendsActivity activity;

    public HbViewInitializer(HBPL7TrendsActivity activity, int kind) {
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
                return TrendsHbpl7Binding.inflate(this.activity.getLayoutInflater());
        }
    }
}
