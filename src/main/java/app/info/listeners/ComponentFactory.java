/*
 * Creates one object per invoke, chosen by the kind fixed at construction. The result is an empty
 * TreeMap, an ArrayList, the account-update adapter, the home or info fragment, a
 * LocalListViewModel, or the shared LazyDependencies value. Any kind not listed in the switch,
 * negative ones included, falls to the default and gets a new ArrayList, the same as kind 5.
 */
package app.info.listeners;

import app.info.update.AccountInfoUpdateAdapter;
import app.provider.LazyDependencies;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.locallist.LocalListViewModel;

public final class ComponentFactory implements Function0 {
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 each build a new empty TreeMap, so two invokes give two separate maps.
            case 0:
                int i = ChangeAccountActivity.DEFAULT_VALUE;
                return new TreeMap();
            case 1:
                return new TreeMap();
            case 2:
                return new AccountInfoUpdateAdapter();
            case 3:
                return new HomeFragment();
            case 4:
                return new InfoFragment();
            case 5:
                return new ArrayList();
            case 6:
                // The one kind that returns a shared object: whatever
                // LazyDependencies.holder holds, not a fresh instance.
                return (LazyDependencies) ((Lazy) LazyDependencies.holder).getValue();
            case 7:
                return new LocalListViewModel();
            default:
                return new ArrayList();
        }
    }
}
