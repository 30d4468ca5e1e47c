/*
 * Shows a static notice screen. The base activity takes the binding's root as its content and the
 * status-bar spacer from the same binding, and the only behaviour set up here is a click listener
 * on the back button.
 */
package com.nortaza.caizhantong.ui.activity.notice;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.lazy.LazyValue;

import databinding.DataNoticeBinding;

import app.network.ViewBindingProvider;

import app.account.handler.MultiActivityClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DataNoticeActivity extends BaseActivity {
   /**
    * Built on the first getValue() call and reused after that. Every accessor below reads the same
    * binding instance.
    */
   public final LazyValue binding;
   public static final int DEFAULT_VALUE = 0;

   public DataNoticeActivity() {
      this.binding = new LazyValue(new ViewBindingProvider(17, this));
   }

   @Override
   public final View createContentView() {
      LinearLayout root = ((DataNoticeBinding)this.binding.getValue()).root;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final View getStatusBarView() {
      return ((DataNoticeBinding)this.binding.getValue()).statusBarSpace;
   }

   /**
    * This runs during the base activity's layout preparation. It only hooks up the back button,
    * and what a click does depends on the listener's integer argument.
    */
   @Override
   public final void onPrepareLayout() {
      ((DataNoticeBinding)this.binding.getValue()).backButton.setOnClickListener(new MultiActivityClickListener(this, 7));
   }
}
