/*
 * Shows the privacy policy page in a WebView, with the title set in code and the action button
 * hidden. Lifecycle handling matches the other WebView screens: the WebView is paused and resumed
 * with the activity, and stopped and destroyed on teardown. Back presses walk the page history
 * first, and activity results are passed to AppUtils.onFileChooserResult for file pickers opened
 * from the page.
 */
package com.nortaza.caizhantong.ui.activity.privacy;

import app.lazy.LazyValue;
import app.util.ConsentManager;

import app.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;

import databinding.PrivacyBinding;

import app.network.ViewBindingProvider;

import app.account.handler.MultiActivityClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyItemActivity extends BaseActivity {
   public final String url;
   public final LazyValue binding;
   public static final int DEFAULT_VALUE = 0;

   public PrivacyItemActivity() {
      // Fixed when the activity is constructed and loaded as is in initViews.
      this.url = AppUtils.PRIVACY_POLICY_URL;
      this.binding = new LazyValue(new ViewBindingProvider(20, this));
   }

   public final PrivacyBinding getBinding() {
      return (PrivacyBinding)this.binding.getValue();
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
      // The title, WebView setup and load happen in that order. The action button is then hidden,
      // and ConsentManager.disableAnalytics is called after the page load has already started.
      this.getBinding().titleText.setText("隐私政策");
      d_2.setupWebView(this, this.getBinding().webView, this.getBinding().progressBar);
      this.getBinding().webView.loadUrl(this.url);
      this.getBinding().actionButton.setVisibility(8);
      ConsentManager.disableAnalytics();
      this.getBinding().actionButton.setVisibility(8);
   }

   @Override
   public final void onPrepareLayout() {
      this.getBinding().backButton.setOnClickListener(new MultiActivityClickListener(this, 9));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();

      // The WebView is stopped and destroyed after super.onDestroy. Any Exception it throws is
      // swallowed so that teardown finishes.
      try {
         this.getBinding().webView.stopLoading();
         this.getBinding().webView.destroy();
      } catch (Exception ignored) {
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Lets a file chooser opened from the page receive its result. Super still handles the
      // result first.
      AppUtils.onFileChooserResult(requestCode, resultCode, data);
   }

   @Override
   public final void onResume() {
      // The WebView resumes before the activity's resume, and pauses before the activity's pause
      // in onPause.
      this.getBinding().webView.onResume();
      super.onResume();
   }

   @Override
   public final void onPause() {
      this.getBinding().webView.onPause();
      super.onPause();
   }

   @Override
   public final void onBackPressed() {
      // Goes back inside the page history when possible; otherwise the default back behaviour
      // finishes the activity.
      if (this.getBinding().webView.canGoBack()) {
         this.getBinding().webView.goBack();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }
}
