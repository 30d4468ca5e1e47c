/*
 * Crop screen for a shop avatar. Its root, the extra toolbar view and the crop view are each
 * created lazily by AvatarCropPageSupplier. initViews stacks a toolbar with a title, a back action
 * and a "使用" action, then the crop view filling the remaining height, then a fixed hint bar.
 * loadData resolves the intent's path with e_2.N and loads that file into the crop view with
 * Picasso. The cropping flag blocks back presses, and the disposable container is cleared on
 * destroy.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.lazy.LazyValue;
import app.store.AvatarCropPageSupplier;

import app.util.ToastUtil;
import app.util.HeaderAction;
import app.util.ToolbarStyler;

import disposables.CompositeDisposable;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;

import com.bumptech.glide.e_2;
import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.ui.view.CropImageView;

import java.io.File;
import java.util.Set;

public final class StoreAvatarCropActivity extends BaseActivity {
   public final LazyValue rootLayout;
   public final LazyValue footerView;
   public final LazyValue cropView;
   /**
    * While this is true, onBackPressed does nothing.
    */
   public boolean cropping;
   public final CompositeDisposable executor;
   public static final int DEFAULT_VALUE = 0;

   public StoreAvatarCropActivity() {
      this.rootLayout = new LazyValue(new AvatarCropPageSupplier(this, 0));
      this.footerView = new LazyValue(new AvatarCropPageSupplier(this, 1));
      this.cropView = new LazyValue(new AvatarCropPageSupplier(this, 2));
      // Cleared in onDestroy before the base teardown runs.
      this.executor = new CompositeDisposable(0);
   }

   @Override
   public final View createContentView() {
      return (LinearLayout)this.rootLayout.getValue();
   }

   @Override
   public final View getStatusBarView() {
      // The same lazily built view is passed to the toolbar in initViews, so the status-bar
      // handling and the toolbar use one instance.
      return (View)this.footerView.getValue();
   }

   @Override
   public final void loadData() {
      String path = this.getIntent().getStringExtra("path");
      // A missing extra becomes an empty path. When e_2.N returns null, the user sees a toast and
      // the screen closes before Picasso is reached.
      File file = e_2.N(path == null ? "" : path);
      if (file == null) {
         ToastUtil.showToast("图片已失效，请重新选择");
         this.finish();
         return;
      }

      Picasso.get().load(file).into((CropImageView)this.cropView.getValue());
   }

   @Override
   public final void onDestroy() {
      this.executor.clear();
      super.onDestroy();
   }

   @Override
   public final void initViews() {
      LinearLayout root = (LinearLayout)this.rootLayout.getValue();
      ToolbarStyler styler = ToolbarStyler.INSTANCE;
      // The toolbar is added first so it sits at the top of the vertical root. The crop view added
      // next has zero height and weight 1, so it takes all the height left by the toolbar and the
      // hint.
      root.addView(styler.buildToolbar(this, "裁剪店铺头像", (kotlin.jvm.functions.Function0) new AvatarCropPageSupplier(this, 3), e_2.I(new HeaderAction("使用", true, new AvatarCropPageSupplier(this, 4)::invoke)), (View)this.footerView.getValue()));
      ((LinearLayout)this.rootLayout.getValue()).addView((CropImageView)this.cropView.getValue(), new LinearLayout.LayoutParams(-1, 0, 1.0F));
      LinearLayout hintParent = (LinearLayout)this.rootLayout.getValue();
      TextView hint = new TextView(this);
      hint.setText("双指缩放、拖动图片，调整头像位置");
      hint.setTextSize(13.0F);
      hint.setTextColor(-1);
      hint.setBackgroundColor(Color.parseColor("#111827"));
      hint.setGravity(17);
      // This padding is in raw pixels rather than dp, so the hint bar's height varies with screen
      // density.
      hint.setPadding(12, 28, 12, 28);
      hintParent.addView(hint, new LinearLayout.LayoutParams(-1, -2));
   }

   @Override
   public final void onBackPressed() {
      // Back only works when no crop is in progress; otherwise the press is dropped.
      if (!this.cropping) {
         super.onBackPressed();
      }
   }
}
