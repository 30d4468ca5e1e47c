package handlers;

import C5.a_2;
import E.g_2;

import androidx.lifecycle.ViewModelStore;

import app.account.ViewUtil;
import app.dialog.TrendViewModel;
import app.lottery2.SnapshotViewModel;

import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;

import databinding.ActivityHlj6j1Binding;

import app.viewmodel.ViewModelFactory;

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
            case 0: {
                b0_2 store = activity.e();
                g_2 provider = ViewUtil.createViewModelProvider(store, "store", store, new ViewModelFactory(21), activity.c());
                D5.e_2 modelClass = D5.s_2.a(SnapshotViewModel.class);
                String qualifiedName = modelClass.b();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (SnapshotViewModel) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            }
            case 1:
                return new TrendViewModel();
            default:
                return ActivityHlj6j1Binding.inflate(activity.getLayoutInflater());
        }
    }
}
