/*
 * About screen. It shows the version label, which is clickable, and wires the back button, user
 * agreement row and privacy policy row to AboutUsClickListener instances. Each instance is told
 * apart only by its integer argument.
 */
package com.nortaza.caizhantong.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.lazy.LazyValue;

import app.network.ViewBindingProvider;

import kotlin.jvm.internal.Intrinsics;

import databinding.AboutUsBinding;

import app.sports.base.AboutUsClickListener;

public final class AboutUsActivity extends BaseActivity {
   public final LazyValue binding;
   public static final int DEFAULT_VALUE = 0;

   public AboutUsActivity() {
      this.binding = new LazyValue(new ViewBindingProvider(23, this));
   }

   public final AboutUsBinding getBinding() {
      return (AboutUsBinding)this.binding.getValue();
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
      // The label is a formatted string resource filled with the literal version string, with " ·
      // 检查更新" appended. Tapping the label gets its own listener, separate from the rows set up in
      // onPrepareLayout.
      this.getBinding().versionText.setText(this.getResources().getString(2131755311, "1.1.191") + " · 检查更新");
      this.getBinding().versionText.setOnClickListener(new AboutUsClickListener(this, 3));
   }

   @Override
   public final void onPrepareLayout() {
      // Listener arguments 0, 1 and 2 are used here and 3 is used for the version label, so each
      // view gets a distinct action code.
      this.getBinding().backButton.setOnClickListener(new AboutUsClickListener(this, 0));
      this.getBinding().userAgreementItem.setOnClickListener(new AboutUsClickListener(this, 1));
      this.getBinding().privacyPolicyItem.setOnClickListener(new AboutUsClickListener(this, 2));
   }
}
