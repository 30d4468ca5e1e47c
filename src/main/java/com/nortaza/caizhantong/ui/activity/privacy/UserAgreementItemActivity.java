/*
 * Shows the user agreement page in a WebView, reusing the privacy page's layout binding with its
 * own title and URL and with the action button hidden. The WebView is paused and resumed along
 * with the activity, then stopped and destroyed on teardown. Back presses walk the page history
 * first, and activity results are forwarded to AppUtils.onFileChooserResult for pickers started
 * from the page.
 */
package com.nortaza.caizhantong.ui.activity.privacy;

import app.AppUtils;
import app.lazy.LazyValue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;

import databinding.PrivacyBinding;

import app.network.ViewBindingProvider;

import app.account.handler.MultiActivityClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgreementItemActivity extends BaseActivity {
   public final String url;
   public final LazyValue binding;
   public static final int DEFAULT_VALUE = 0;

   public UserAgreementItemActivity() {
      this.url = AppUtils.USER_AGREEMENT_URL;
      // Uses the same PrivacyBinding layout type as PrivacyItemActivity. Only the provider
      // argument, title, URL and back-button listener differ.
      this.binding = new LazyValue(new ViewBindingProvider(21, this));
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
      // The shared layout gets this screen's own title here, since the layout is also used for the
      // privacy page.
      this.getBinding().titleText.setText("用户协议");
      d_2.setupWebView(this, this.getBinding().webView, this.getBinding().progressBar);
      this.getBinding().webView.loadUrl(this.url);
      // The shared layout's action button is not used on this screen, so it is hidden once the
      // load has started.
      this.getBinding().actionButton.setVisibility(8);
   }

   @Override
   public final void onPrepareLayout() {
      this.getBinding().backButton.setOnClickListener(new MultiActivityClickListener(this, 10));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();

      // Runs after super.onDestroy. An Exception from stopping or destroying the WebView is
      // ignored so it cannot interrupt teardown.
      try {
         this.getBinding().webView.stopLoading();
         this.getBinding().webView.destroy();
      } catch (Exception ignored) {
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Called after super so that a file picker opened from the page receives the chosen result.
      AppUtils.onFileChooserResult(requestCode, resultCode, data);
   }

   @Override
   public final void onResume() {
      // Each WebView lifecycle call comes before the matching activity call: resume here, pause in
      // onPause.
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
      // Back navigates within the page first and leaves the activity only when the WebView has no
      // earlier entry.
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
