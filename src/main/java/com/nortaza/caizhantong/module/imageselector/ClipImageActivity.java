/*
 * Shows the image at the file path passed in the "path" extra inside a crop view, full screen.
 * Before the layout is set, the window is made fullscreen, given the cutout mode on Android P and
 * later, and allowed to lay out behind the status bar. Glide loads the file into the crop view.
 * The cancel and confirm buttons get ClipClickListener instances with tags 0 and 1, which tell
 * them apart.
 */
package com.nortaza.caizhantong.module.imageselector;

import app.compat.AccessHost;
import app.lazy.LazyValue;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.view.CropImageView;

import databinding.ClipImageBinding;

import app.network.ViewBindingProvider;

import app.base.BaseActivity;

import app.media.ClipClickListener;

import java.io.File;

public final class ClipImageActivity extends BaseActivity {

    /**
     * Each use calls getValue and casts the result to ClipImageBinding, because the delegate
     * returns an untyped value.
     */
    public final LazyValue binding$delegate = new LazyValue(new ViewBindingProvider(1, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        Window window = getWindow();
        // 设置页面全屏显示
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The display-cutout attributes exist only from API 28, so older devices skip this step;
        // lp still has to be written back through setAttributes to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AccessHost.applyCutoutMode(lp);
        }
        window.setAttributes(lp);
        // 设置页面延伸到刘海区显示
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout flags are OR-ed into the current visibility, so flags that are already set
        // are kept.
        window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility() |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The content view is set only after all the window flags are changed.
        setContentView(((ClipImageBinding) binding$delegate.getValue()).root);

        getWindow().setStatusBarColor(getResources().getColor(R.color.Black));

        String imagePath = getIntent().getStringExtra("path");

        // With no path extra, nothing is loaded and the crop view stays empty.
        if (imagePath != null) {
            CropImageView cropView = ((ClipImageBinding) binding$delegate.getValue()).cropView;
            File file = new File(imagePath);
            // Glide shows the placeholder drawable until the file is decoded, then puts the result
            // into cropView.
            Glide.with(cropView.getContext()).as(Drawable.class).load(file).placeholder(R.drawable.img_load_default).into(cropView);
        }

        ((ClipImageBinding) binding$delegate.getValue()).cancelButton.setOnClickListener(new ClipClickListener(this, 0));

        ((ClipImageBinding) binding$delegate.getValue()).confirmButton.setOnClickListener(new ClipClickListener(this, 1));
    }

    public static final int DEFAULT_FLAG = 0;
}
