/*
 * Screen that lists entries in a RecyclerView and reloads them from stored preferences whenever
 * onVisible runs. The binding and the adapter are each reached through one LazyValue field, so all
 * three lifecycle methods work on what those fields hold. onPrepareLayout wires the button, the
 * adapter's listener and the toggle. onContentReady attaches the layout manager, adapter and item
 * animator. onVisible replaces the adapter's items and calls refresh.
 */
package com.nortaza.caizhantong.ui.activity.trends.locallist;

import app.store.ToggleChangeHandler;

import app.util.LoginState;
import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import com.bumptech.glide.e_2;

import databinding.LocalListChangeBinding;

import app.network.ViewBindingProvider;

import java.util.ArrayList;

import app.account.handler.MultiActivityClickListener;

import app.lazy.LazyValue;

import app.info.listeners.ComponentFactory;

import app.insets.ListRefreshHandler;

import app.locallist.LocalListViewModel;

public final class LocalListChangeActivity extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;
   public final LazyValue toolbarLazy = new LazyValue(new ComponentFactory(6));
   public final LazyValue adapter$delegate = new LazyValue(new ComponentFactory(7));
   /**
    * Kept as fields and given this activity, so onPrepareLayout hands these same instances to the
    * toggle and the adapter.
    */
   public final ToggleChangeHandler checkedListener = new ToggleChangeHandler(6, this);
   public final ListRefreshHandler itemListener = new ListRefreshHandler(4, this);
   public final LazyValue toolbar$delegate = new LazyValue(new ViewBindingProvider(22, this));

   @Override
   public final void onContentReady() {
      this.getToolbar().recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.getToolbar().recyclerView.setAdapter((LocalListViewModel) this.adapter$delegate.getValue());
      this.getToolbar().recyclerView.setItemAnimator(new DefaultItemAnimator());
   }

   @Override
   public final void onVisible() {
      LoginState loginState = LoginState.ISLOGIN;
      // Reads the string saved under LOCAL_LIST_STR and passes it to e_2.L; the returned list
      // becomes the new item set.
      String stored = PrefsStore.getString("LOCAL_LIST_STR");
      ArrayList list = e_2.L(stored);
      list.size();
      LocalListViewModel adapter = (LocalListViewModel) this.adapter$delegate.getValue();
      // Clearing before addAll replaces the items instead of appending, so running onVisible again
      // does not pile up duplicate rows. refresh is called only after the list is fully replaced.
      adapter.getItems().clear();
      adapter.getItems().addAll(list);
      adapter.refresh();
   }

   @Override
   public final void onPrepareLayout() {
      this.getToolbar().button.setOnClickListener(new MultiActivityClickListener(this, 11));
      LocalListViewModel adapter = (LocalListViewModel) this.adapter$delegate.getValue();
      adapter.listener = this.itemListener;
      this.getToolbar().toggle.setOnCheckedChangeListener(this.checkedListener);
   }

   /**
    * Despite its name, returns the whole LocalListChangeBinding, whose recyclerView, button,
    * toggle, root and headerView the other methods use.
    */
   public final LocalListChangeBinding getToolbar() {
      return (LocalListChangeBinding) this.toolbar$delegate.getValue();
   }

   @Override
   public final View getContentView() {
      LinearLayout root = this.getToolbar().root;
      return root;
   }

   @Override
   public final View getTopView() {
      return this.getToolbar().headerView;
   }
}
