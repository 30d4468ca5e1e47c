/*
 * Shows a web page in a WebView, loading the URL fixed at construction once the views are set up.
 * The activity keeps the WebView in step with its own lifecycle: it pauses and resumes the WebView
 * with the activity, and stops and destroys it on teardown. Back presses go through the page
 * history before the activity closes. Activity results are forwarded to
 * AppUtils.onFileChooserResult so that a file picker opened from the page can receive its result.
 */
package com.nortaza.caizhantong.ui.activity.privacy;

import app.AppUtils;
import app.lazy.LazyValue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.bumptech.glide.d_2;

import databinding.LogOffItemBinding;

import app.network.ViewBindingProvider;

import app.account.handler.MultiActivityClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class LogOffItemActivity extends BaseActivity {
   public final LazyValue binding;
   public final String url;
   public static final int DEFAULT_VALUE = 0;

   public LogOffItemActivity() {
      this.binding = new LazyValue(new ViewBindingProvider(19, this));
      // Read once at construction. initViews loads exactly this value, so changing the target
      // means changing AppUtils.LOG_OFF_URL.
      this.url = AppUtils.LOG_OFF_URL;
   }

   public final LogOffItemBinding getBinding() {
      return (LogOffItemBinding)this.binding.getValue();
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
      // Setup must run before loadUrl so that whatever it configures, including the progress bar
      // hookup, applies to the first page load.
      d_2.setupWebView(this, this.getBinding().webView, this.getBinding().progressBar);
      this.getBinding().webView.loadUrl(this.url);
   }

   @Override
   public final void onPrepareLayout() {
      this.getBinding().backButton.setOnClickListener(new MultiActivityClickListener(this, 8));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Forwarded after super so that a chooser started from the page gets the picked result even
      // though the activity itself does nothing with it.
      AppUtils.onFileChooserResult(requestCode, resultCode, data);
   }

   @Override
   public final void onPause() {
      // The WebView is paused before the activity's own pause. In onResume below it is resumed
      // before the activity's resume.
      this.getBinding().webView.onPause();
      super.onPause();
   }

   @Override
   public final void onResume() {
      this.getBinding().webView.onResume();
      super.onResume();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();

      // This runs after super.onDestroy. Any Exception from stopping or destroying the WebView is
      // caught and dropped, so it cannot escape onDestroy.
      try {
         this.getBinding().webView.stopLoading();
         this.getBinding().webView.destroy();
      } catch (Exception ignored) {
      }
   }

   @Override
   public final void onBackPressed() {
      // Back first steps through the WebView's history. The activity closes only when there is no
      // earlier page.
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
