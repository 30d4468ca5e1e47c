/*
 * Shows the user's community creator application status. loadData requests the status endpoint
 * through a view-model helper and observes the result with this activity as lifecycle owner. A
 * callback turns each result into a call to bindStatus, which fills the status label, its colour,
 * a description, and whether the apply area is shown. The back and apply buttons each get a
 * CommunityApplyClickListener told apart by its integer argument.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.lazy.LazyValue;
import app.store.ComponentFactory;
import app.store.CommunityApplyClickListener;
import app.store.FunctionObserver;
import app.store.CreatorStatusCallback;

import app.account.ViewUtil;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import databinding.CommunityCreatorBinding;

public final class CommunityCreatorActivity extends BaseActivity {
   public final LazyValue binding;
   public static final int DEFAULT_VALUE = 0;

   public CommunityCreatorActivity() {
      // The binding here is produced by ComponentFactory rather than ViewBindingProvider; like the
      // other screens, it is built on first access.
      this.binding = new LazyValue(new ComponentFactory(0, this));
   }

   public final CommunityCreatorBinding getBinding() {
      return (CommunityCreatorBinding)this.binding.getValue();
   }

   @Override
   public final View createContentView() {
      LinearLayout root = this.getBinding().root;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final View getStatusBarView() {
      return this.getBinding().statusBarSpace;
   }

   @Override
   public final void initViews() {
   }

   @Override
   public final void onPrepareLayout() {
      this.getBinding().backButton.setOnClickListener(new CommunityApplyClickListener(this, 0));
      this.getBinding().applyButton.setOnClickListener(new CommunityApplyClickListener(this, 1));
   }

   @Override
   public final void loadData() {
      // Observation is tied to this activity's lifecycle, so updates stop when the activity is
      // destroyed. CreatorStatusCallback(this, 1) receives each value through FunctionObserver.
      LiveData statusData = ViewUtil.createViewModel(this.getViewModel(), "/api/community/creator/status");
      CreatorStatusCallback callback = new CreatorStatusCallback(this, 1);
      statusData.observe(this, new FunctionObserver(callback, 0));
   }

   /**
    * colorText must be a string that Color.parseColor accepts, such as "#RRGGBB"; anything else
    * throws IllegalArgumentException before the description is set. When enabled is false the
    * apply container is hidden, and when true it is shown.
    */
   public final void bindStatus(String label, String text, String colorText, boolean enabled) {
      this.getBinding().statusText.setText(label);
      this.getBinding().statusText.setTextColor(Color.parseColor(colorText));
      this.getBinding().descriptionText.setText(text);
      this.getBinding().applyContainer.setVisibility(enabled ? 0 : 8);
   }
}
