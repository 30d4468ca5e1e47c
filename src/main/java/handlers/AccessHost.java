package handlers;

import C5.a_2;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;

import databinding.ActivityHlj6j1Binding;

/**
 * Lazy values of the HLJ6J1 trend screen: kind 0 the snapshot view model (kept in the screen's
 * store), 1 a new trend view model, any other kind the inflated layout binding.
 */
public final class AccessHost implements a_2 {
    public final HLJ6J1TrendsActivity activity;
    public final int kind;

    public AccessHost(HLJ6J1TrendsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        HLJ6J1TrendsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return new ViewModelProvider(activity).get(SnapshotViewModel.class);
            case 1:
                return new TrendViewModel();
            default:
                return ActivityHlj6j1Binding.inflate(activity.getLayoutInflater());
        }
    }
}
