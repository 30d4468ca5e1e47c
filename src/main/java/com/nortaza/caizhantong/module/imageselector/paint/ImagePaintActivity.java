package com.nortaza.caizhantong.module.imageselector.paint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nortaza.caizhantong.R;

import app.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Doodles on the image named by the "path" extra. Done saves the painted image to a new file and
 * returns result code 52 with its "path" and the "index" extra it was given; cancel returns nothing.
 */
public final class ImagePaintActivity extends BaseActivity {
    public static final int RESULT_PAINTED = 52;

    public ImagePaintView paintView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_paint);
        paintView = (ImagePaintView) findViewById(R.id.paint_view);
        // Status 1 draws red strokes with the finger.
        paintView.setStatus(1);
        paintView.setPaintColor(Color.RED);
        String path = getIntent().getStringExtra("path");
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap != null) {
            paintView.setBitmap(bitmap);
        }
        findViewById(R.id.tv_paint_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_paint_confirm).setOnClickListener(this::save);
    }

    private void save(View view) {
        if (paintView.sourceBitmap == null) {
            finish();
            return;
        }
        File file = new File(getCacheDir(), "paint_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            paintView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", file.getAbsolutePath());
        data.putExtra("index", getIntent().getIntExtra("index", -1));
        setResult(RESULT_PAINTED, data);
        finish();
    }
}
