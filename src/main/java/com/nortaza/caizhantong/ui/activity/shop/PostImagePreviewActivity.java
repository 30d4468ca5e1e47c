/*
 * Full-screen swipeable gallery for post images, built entirely in code. onCreate takes the URL
 * list and start index from the intent, or the index from saved state. It builds a pager plus a
 * top bar with a close button and an "n / total" counter, then attaches PostImagePagerAdapter,
 * whose cached ZoomImageView pages are released in onDestroy. A scope string, derived from a
 * SHA-256 hash of the stored login token, is fixed when the gallery opens and saved across
 * recreation. The scope is rechecked in onCreate and onResume, and the gallery finishes whenever
 * it no longer matches the current token.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.animation.dispatch.CallbackAdapter;

import app.merchant.trend.UiActionTask;

import app.store.ImageSelection;
import app.store.FinishClickListener;
import app.store.PostImagePagerAdapter;
import app.store.SafeViewPager;
import app.store.ComponentFactory;
import app.store.ImagePageChangeListener;
import app.store.ZoomImageView;
import app.store.DeferredTask;
import app.store.ValueMapper;
import app.store.StoreHelper;
import app.store.AttachPostListener;

import kotlin.text.Charsets;

import app.util.LoginState;
import app.util.PrefsStore;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.core.view.WindowCompat;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;
import kotlin.jvm.functions.Function1;

public final class PostImagePreviewActivity extends AppCompatActivity {
   public SafeViewPager pager;
   public TextView counterView;
   public PostImagePagerAdapter adapter;
   public RequestManager requestManager;
   /**
    * After onCreate this holds the preview URL list. It is typed Object, but updateCounter reads
    * it as a List, and its size is the counter's total.
    */
   public Object items;
   /**
    * Empty until onCreate sets it from saved state or from computeScopeToken. It is compared with
    * a freshly computed hash to detect a change of login.
    */
   public String scope;
   public static final int DEFAULT_VALUE = 0;

   public PostImagePreviewActivity() {
      this.items = CollectionsKt.emptyList();
      this.scope = "";
   }

   // Hash of the stored token; a gallery opened under another login is closed.
   public static String computeScopeToken() {
      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         LoginState loginState = LoginState.ISLOGIN;
         byte[] tokenBytes = PrefsStore.getString("TOKEN").getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(tokenBytes, "getBytes(...)");
         byte[] bytes = digest.digest(tokenBytes);
         Intrinsics.checkNotNullExpressionValue(bytes, "digest(...)");
         // Each of the 32 digest bytes is turned into text by ValueMapper(2), and the pieces are
         // joined with no separator, prefix or postfix. A limit of -1 means nothing is truncated,
         // so the "..." marker is never added.
         return ArraysKt.joinToString(bytes, "", "", "", -1, "...", (Function1) new ValueMapper(2));
      } catch (Throwable thrown) {
         // Any failure, including the checked exception from getInstance, propagates to the caller
         // unchanged instead of being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Converts dp to pixels, adding 0.5 before the int cast to round to the nearest value. For
    * example, at density 2.75, dp(14) gives 38.5 + 0.5 = 39.
    */
   public final int dp(int value) {
      return (int)(this.getResources().getDisplayMetrics().density * value + 0.5F);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The gallery draws its own top bar: no window title.
      this.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
      // Saved state takes priority, so a gallery recreated after a configuration change keeps the
      // scope it was first opened with. Only a fresh open computes the current scope.
      String savedScope = null;
      if (savedInstanceState != null) {
         savedScope = savedInstanceState.getString("gallery-scope");
      }

      if (savedScope == null) {
         savedScope = computeScopeToken();
      }

      this.scope = savedScope;
      List urls = this.getIntent().getStringArrayListExtra("post-images");
      if (urls == null) {
         urls = CollectionsKt.emptyList();
      }

      // On recreation, the pager position saved in onSaveInstanceState replaces the intent's
      // starting index. When the intent has no index, it defaults to 0.
      int initialIndex = savedInstanceState != null ? savedInstanceState.getInt("gallery-index") : this.getIntent().getIntExtra("post-image-index", 0);
      // The counter total and the starting page both come from buildPreviewData's result, not from
      // the raw intent list and index.
      ImageSelection preview = StoreHelper.buildPreviewData(StoreHelper.INSTANCE, urls, initialIndex);
      ArrayList previewUrls = preview.urls;
      this.items = previewUrls;
      // On a fresh open the scope has just been computed, so this check normally passes. It fails
      // after recreation under a different token. An empty list also ends the activity, and in
      // both cases the pager, counter and adapter fields stay null.
      if (!previewUrls.isEmpty() && Intrinsics.areEqual(this.scope, computeScopeToken())) {
         // Lets the gallery draw edge to edge behind the system bars. Inset handling is then
         // installed on the root through CallbackAdapter.
         WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
         FrameLayout root = new FrameLayout(this);
         root.setBackgroundColor(-16777216);
         SafeViewPager pager = new SafeViewPager(this);
         pager.setTag("post-image-pager");
         pager.setId(View.generateViewId());
         // Keeps one page on each side of the current one alive, which limits how many
         // ZoomImageViews exist at once.
         pager.setOffscreenPageLimit(1);
         this.pager = pager;
         root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
         LinearLayout topBar = new LinearLayout(this);
         topBar.setGravity(16);
         topBar.setBackgroundColor(-1291845632);
         ImageButton back = new ImageButton(this);
         back.setTag("post-image-close");
         back.setContentDescription("返回");
         back.setBackgroundColor(0);
         back.setImageResource(2131165575);
         back.setPadding(this.dp(14), this.dp(14), this.dp(14), this.dp(14));
         back.setOnClickListener(new FinishClickListener(this, 0));
         topBar.addView(back, new LinearLayout.LayoutParams(this.dp(52), this.dp(52)));
         TextView counter = new TextView(this);
         counter.setTag("post-image-counter");
         counter.setTextSize(16.0F);
         counter.setTextColor(-1);
         counter.setGravity(17);
         this.counterView = counter;
         // Zero width with weight 1 lets the counter take the space between the 52 dp back button
         // and the matching 52 dp empty view, so the text stays centred across the screen.
         topBar.addView(counter, new LinearLayout.LayoutParams(0, this.dp(52), 1.0F));
         topBar.addView(new View(this), new LinearLayout.LayoutParams(this.dp(52), 1));
         root.addView(topBar, new FrameLayout.LayoutParams(-1, this.dp(52), 48));
         ViewCompat.setOnApplyWindowInsetsListener(root, new CallbackAdapter(1));
         this.getWindow().setStatusBarColor(-16777216);
         this.getWindow().setNavigationBarColor(-16777216);
         this.setContentView(root);
         // onAttached and applyTask are passed together to whichever of the two paths below runs
         // them.
         ComponentFactory onAttached = new ComponentFactory(2, this);
         UiActionTask applyTask = new UiActionTask(this, 5, root);
         // Runs the task now if the root is attached, otherwise once it gets attached.
         if (root.isAttachedToWindow()) {
            root.post(new DeferredTask(root, onAttached, applyTask));
         } else {
            root.addOnAttachStateChangeListener(new AttachPostListener(root, root, onAttached, applyTask));
         }

         // Assigned before the adapter exists. onDestroy only reads it through a non-null adapter,
         // and updateCounter below needs the counter built above.
         this.requestManager = Glide.with(this);
         PostImagePagerAdapter pagerAdapter = new PostImagePagerAdapter(this);
         this.adapter = pagerAdapter;
         ViewPager viewPager = this.pager;
         viewPager.setAdapter(pagerAdapter);
         viewPager.addOnPageChangeListener(new ImagePageChangeListener(this, 0));
         int index = preview.index;
         // Passing false jumps to the start page without a scroll animation. updateCounter is
         // called directly so the label is set before any page change.
         viewPager.setCurrentItem(index, false);
         this.updateCounter(index);
      } else {
         // Either there is nothing to show or the login has changed, so the activity closes
         // without building any views.
         this.finish();
      }
   }

   @Override
   public final void onDestroy() {
      // Releases images before super runs: each cached zoom view has its Glide request cleared and
      // its drawable dropped, and then the map is emptied. When onCreate ended early the adapter
      // is null and all of this is skipped.
      PostImagePagerAdapter adapter = this.adapter;
      if (adapter != null) {
         LinkedHashMap zoomViews = adapter.zoomViews;
         for (ZoomImageView view : (Collection<ZoomImageView>)zoomViews.values()) {
            RequestManager requests = adapter.activity.requestManager;
            if (requests == null) {
               // Raises the lateinit error if the request manager was never assigned.
               Intrinsics.throwUninitializedPropertyAccessException("imageRequests");
               throw null;
            }

            requests.clear(view);
            view.setImageDrawable(null);
         }

         zoomViews.clear();
      }

      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Checked on every resume, so returning to the gallery after the stored token has changed
      // closes it.
      if (!Intrinsics.areEqual(this.scope, computeScopeToken())) {
         this.finish();
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      // The scope is always saved. The index is saved only when the pager was built, so a restore
      // without it reads 0.
      outState.putString("gallery-scope", this.scope);
      ViewPager viewPager = this.pager;
      if (viewPager != null) {
         outState.putInt("gallery-index", viewPager.getCurrentItem());
      }

      super.onSaveInstanceState(outState);
   }

   public final void updateCounter(int index) {
      // Requires onCreate to have built the counter view; otherwise the lateinit error is thrown.
      TextView counter = this.counterView;
      if (counter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("counter");
         throw null;
      }

      // Shows the zero-based position as one-based over the list size. For example, index 2 of 5
      // images displays "3 / 5".
      counter.setText(index + 1 + " / " + ((List)this.items).size());
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
