/*
 * Runs a full-screen picker where the user chooses up to selectionLimit content URIs, shown as a
 * three-column grid with a Done button that counts the choices. The photos list backs the grid,
 * and selectedPhotos keeps the chosen URIs in the order they were picked. Callers change these
 * collections first, then call setPhotos for a DiffUtil pass, updateConfirmState for the button
 * and status text, and notifySelectionChanged to rebind rows whose selection position moved. URIs
 * come from the system document picker through onActivityResult, or from a background loader
 * started with a number taken from loadGeneration. Both collections are saved to the instance
 * state bundle as strings, and only content URIs are restored.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.animation.dispatch.CallbackAdapter;

import app.store.ComponentFactory;
import app.store.DataSourceChecks;
import app.store.DeferredActionRunnable;
import app.store.ItemDiffCallback;
import app.store.PickerClickListener;
import app.store.PostImageAdapter;
import app.store.StoreDialogClickListener;

import app.check.NullChecks;

import app.text.StringReplacer;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.math.LotteryHelpers;

import app.entity.EntityFactory;

import androidx.core.app.ActivityCompat;

import app.crypto.Crypto;

import kotlin.Unit;
import kotlin.Result;
import app.lazy.LazyValue;
import outcome.Outcomes;

import app.collections.CollectionSizeKt;
import app.collections.ListUtils;

import app.base.BaseActivity;

import androidx.appcompat.app.AlertDialog;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StorePostImagePickerActivity extends BaseActivity {
    public static final int ZERO_VALUE;

    /**
     * Grid contents, in display order; after a restore in onCreate, it holds every selected URI.
     */
    public final ArrayList photos = new ArrayList();
    /**
     * Insertion order is the pick order, so a URI's iteration index is its selection position;
     * adding a URI that is already present changes nothing.
     */
    public final LinkedHashSet selectedPhotos = new LinkedHashSet();
    /**
     * Incremented before each background load and again in onDestroy, so a number handed to an
     * earlier loader no longer equals the current value.
     */
    public final AtomicInteger loadGeneration = new AtomicInteger();
    /**
     * Clamped in onCreate to 1..20 from the intent extra; 20 is used when the extra is absent.
     */
    public int selectionLimit = 20;

    public final LazyValue themeColorHolder = new LazyValue(new ComponentFactory(4, this));

    public PostImageAdapter  adapter;
    public TextView confirmButton;
    public TextView statusView;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Does nothing when the new list equals the current contents, which avoids an empty diff pass.
     */
    public final void setPhotos(ArrayList arrayList) {
        ArrayList currentPhotos = this.photos;
        // Snapshot of the old contents, taken before the backing list is mutated below.
        List nextCrawlState = ListUtils.toList(currentPhotos);
        if (nextCrawlState.equals(arrayList)) {
            return;
        }
        // Move detection is on, so a URI that only shifts position is reported as a move instead
        // of a remove plus an insert.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(nextCrawlState, arrayList, 0), true);
        // The backing list is replaced before the diff is dispatched, so the notifications
        // describe contents already in place.
        currentPhotos.clear();
        currentPhotos.addAll(arrayList);
        PostImageAdapter postImageAdapter = adapter;
        if (postImageAdapter == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        diffResult.dispatchUpdatesTo(postImageAdapter);
    }

    public final void updateConfirmState() {
        TextView textView = confirmButton;
        if (textView == null) {
            NullChecks.throwUninitialized("confirm");
            throw null;
        }
        LinkedHashSet linkedHashSet = selectedPhotos;
        // Builds a label such as 完成(3/20): the selected count, then the limit.
        StringBuilder sb = new StringBuilder("完成(");
        sb.append(linkedHashSet.size());
        sb.append("/");
        textView.setText(sb.append(selectionLimit).append(")").toString());
        TextView enabledView = confirmButton;
        if (enabledView == null) {
            NullChecks.throwUninitialized("confirm");
            throw null;
        }
        // Done is disabled while nothing is selected and is drawn at half opacity; otherwise it is
        // fully opaque.
        enabledView.setEnabled(!linkedHashSet.isEmpty());
        TextView alphaView = confirmButton;
        if (alphaView == null) {
            NullChecks.throwUninitialized("confirm");
            throw null;
        }
        alphaView.setAlpha(alphaView.isEnabled() ? 1.0f : 0.5f);
        TextView statusText = statusView;
        if (statusText != null) {
            // With an empty grid this shows the prompt to add from the system album; otherwise it
            // shows the selected count joined between the two text fragments.
            statusText.setText(photos.isEmpty() ? "暂无可选照片，可从系统相册添加" : DataSourceChecks.joinWithInt(linkedHashSet.size(), "已选择", "张图片"));
        } else {
            NullChecks.throwUninitialized("status");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only a successful result (-1 is RESULT_OK) for the request code that
        // openSystemPicker sends, and only when data came back.
        if (requestCode == 7312 && resultCode == -1 && intent != null) {
            // A LinkedHashSet drops a URI returned twice while keeping the order the picker
            // returned them in.
            LinkedHashSet pickedUris = new LinkedHashSet();
            LinkedHashSet selected = selectedPhotos;
            // Selection order before this result, used by notifySelectionChanged to find rows
            // whose position changed.
            List nextCrawlState = ListUtils.toList(selected);
            ArrayList mutableList = ListUtils.toMutableList(photos);
            ClipData clipData = intent.getClipData();
            // Multi-select results arrive in ClipData; a single pick may come only through
            // getData.
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    pickedUris.add(clipData.getItemAt(i).getUri());
                }
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    pickedUris.add(data);
                }
            }
            Iterator it = pickedUris.iterator();
            NullChecks.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                NullChecks.checkNotNullExpressionValue(next, "next(...)");
                Uri uri = (Uri) next;
                // Only content URIs are taken, and only while the selection is below the limit;
                // once it is full, the remaining URIs are skipped but the loop still runs to the
                // end.
                if (NullChecks.areEqual(uri.getScheme(), "content") && selected.size() < selectionLimit) {
                    Object type;
                    try {
                        type = getContentResolver().getType(uri);
                    } catch (Throwable th) {
                        type = Crypto.createFailure(th);
                    }
                    // A failed type lookup is treated as an unknown type and still accepted
                    if (type instanceof Result.Failure) {
                        type = null;
                    }
                    String str = (String) type;
                    // A null type counts as acceptable, so only a known non-image type is
                    // rejected.
                    if (str == null || StringReplacer.startsWith(str, "image/", false)) {
                        try {
                            // Requests a persistent read grant (flag 1) so the URI stays readable
                            // later; a failure is swallowed and the URI is still added.
                            getContentResolver().takePersistableUriPermission(uri, 1);
                        } catch (Throwable permissionError) {
                            Crypto.createFailure(permissionError);
                        }
                        if (!mutableList.contains(uri)) {
                            // New photos go to the front one at a time, so picking A then B yields
                            // [B, A, ...older photos].
                            mutableList.add(0, uri);
                        }
                        selected.add(uri);
                    }
                }
            }
            // The collections are already updated here, so the diff, the button label and the row
            // rebinds all see the final state.
            setPhotos(mutableList);
            updateConfirmState();
            notifySelectionChanged(nextCrawlState);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prepareWindow();

        // For example, an extra of 50 becomes 20 and an extra of 0 becomes 1.
        selectionLimit = LotteryHelpers.coerceInIntRange(getIntent().getIntExtra("post_image_selection_limit", 20), 1, 20);
        LinkedHashSet linkedHashSet = selectedPhotos;
        if (bundle != null) {
            List<String> storeDebugItem = bundle.getStringArrayList("selected");
            if (storeDebugItem != null) {
                ArrayList iterationCount = new ArrayList(CollectionSizeKt.sizeOf(storeDebugItem));
                for (String parsedUri  : storeDebugItem) {
                    iterationCount.add(Uri.parse(parsedUri));
                }
                ArrayList uriList = new ArrayList();
                Iterator it = iterationCount.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Restored entries that are not content URIs are dropped.
                    if (NullChecks.areEqual(((Uri) next).getScheme(), "content")) {
                        uriList.add(next);
                    }
                }
                // The restored selection is cut to the current limit, keeping the earliest-picked
                // entries.
                linkedHashSet.addAll(ListUtils.takeFirst(uriList, selectionLimit));
            }
        }
        ArrayList photoList = photos;
        if (bundle != null) {
            ArrayList<String> stringArrayList = bundle.getStringArrayList("photos");
            if (stringArrayList != null) {
                ArrayList parsedPhotos = new ArrayList(CollectionSizeKt.sizeOf(stringArrayList));
                for (String parsedUri : stringArrayList) {
                    parsedPhotos.add(Uri.parse(parsedUri));
                }
                ArrayList contentPhotos = new ArrayList();
                Iterator photoIterator = parsedPhotos.iterator();
                while (photoIterator.hasNext()) {
                    Object parsed = photoIterator.next();
                    if (NullChecks.areEqual(((Uri) parsed).getScheme(), "content")) {
                        contentPhotos.add(parsed);
                    }
                }
                photoList.addAll(contentPhotos);
            }
        }
        // Any selected URI missing from the restored photos is appended at the end, so every
        // selected item has a grid row.
        Iterator selectedIterator = linkedHashSet.iterator();
        while (selectedIterator.hasNext()) {
            Object selected = selectedIterator.next();
            if (!photoList.contains((Uri) selected)) {
                photoList.add((Uri) selected);
            }
        }
        // The layout draws behind the system bars; the insets listener set on the root below
        // handles the spacing.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        LinearLayout linearLayout = new LinearLayout(this);
        // Vertical root: toolbar, status line, grid, add button and hint, from top to bottom.
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(-1);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(16);
        toolbar.setBackgroundColor(getThemeColor());
        TextView cancel = createTextView("取消", 15.0f, -1);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        cancel.setOnClickListener(new PickerClickListener(this, 0));
        toolbar.addView(cancel, new LinearLayout.LayoutParams(-2, dp(52)));
        TextView textView = createTextView("选择图片", 17.0f, -1);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        toolbar.addView(textView, new LinearLayout.LayoutParams(0, dp(52), 1.0f));
        TextView confirm = createTextView("完成", 14.0f, -1);
        confirm.setTag("post-image-picker-confirm");
        confirm.setPadding(dp(12), 0, dp(16), 0);
        confirm.setOnClickListener(new PickerClickListener(this, 1));
        confirmButton = confirm;
        toolbar.addView(confirm, new LinearLayout.LayoutParams(-2, dp(52)));
        linearLayout.addView(toolbar);
        TextView status = createTextView("正在读取照片", 12.0f, Color.parseColor("#64748B"));
        status.setTag("post-image-picker-status");
        status.setPadding(dp(12), dp(10), dp(12), dp(10));
        statusView = status;
        linearLayout.addView(status, new LinearLayout.LayoutParams(-1, -2));
        PostImageAdapter rawName = new PostImageAdapter(this);
        adapter = rawName;
        RecyclerView recyclerView = new RecyclerView(this, null);
        recyclerView.setTag("post-image-picker-grid");
        // Three columns; the layout params below give the grid weight 1 with height 0, so it fills
        // the space between the fixed-height rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        PostImageAdapter postImageAdapter = adapter;
        if (postImageAdapter == null) {
            NullChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(postImageAdapter);
        recyclerView.setClipToPadding(false);
        // Item animations are off, so rebinds with the selection payload update rows in place.
        recyclerView.setItemAnimator(null);
        recyclerView.setPadding(dp(2), 0, dp(2), dp(6));
        linearLayout.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        TextView addFromSystem = createTextView("从系统相册添加", 15.0f, getThemeColor());
        addFromSystem.setTag("post-image-picker-add");
        addFromSystem.setGravity(17);
        addFromSystem.setOnClickListener(new PickerClickListener(this, 2));
        linearLayout.addView(addFromSystem, new LinearLayout.LayoutParams(-1, dp(50)));
        TextView hint = createTextView(DataSourceChecks.joinWithInt(selectionLimit, "按勾选顺序插入，最多", "张"), 12.0f, Color.parseColor("#64748B"));
        hint.setGravity(17);
        hint.setPadding(0, 0, 0, dp(10));
        linearLayout.addView(hint, new LinearLayout.LayoutParams(-1, -2));
        CallbackAdapter callbackAdapter = new CallbackAdapter(3);
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout, callbackAdapter);
        getWindow().setStatusBarColor(getThemeColor());
        getWindow().setNavigationBarColor(-1);
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, linearLayout).setAppearanceLightStatusBars(false);
        Window navigationWindow = getWindow();
        new WindowInsetsControllerCompat(navigationWindow, linearLayout).setAppearanceLightNavigationBars(true);
        setContentView(linearLayout);
        // Run after confirmButton and statusView are assigned, because it fails on either one
        // being unset.
        updateConfirmState();
        int sdkInt = Build.VERSION.SDK_INT;
        // Up to SDK 32, if read-storage permission is already granted, a background load starts
        // with a fresh generation number and the dialog is skipped.
        if (sdkInt <= 32 && ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            int generation = loadGeneration.incrementAndGet();
            new Thread(new DeferredActionRunnable(generation, 4, this)).start();
            return;
        }
        // The explanation dialog appears only on a fresh start; after a recreation, or above SDK
        // 32, the status line just points to the system album.
        if (sdkInt <= 32 && bundle == null) {
            AlertDialog.Builder alertBuilderWrapper = new AlertDialog.Builder(this);
            alertBuilderWrapper.setTitle("选择发布图片");
            alertBuilderWrapper.setMessage("允许读取照片后，可在相册中一次勾选多张图片。未选中的照片不会上传；也可以通过系统相册逐次添加。");
            StoreDialogClickListener systemAlbumListener = new StoreDialogClickListener(this, 0);
            alertBuilderWrapper.setPositiveButton("使用系统相册", systemAlbumListener);
            StoreDialogClickListener multiSelectListener = new StoreDialogClickListener(this, 1);
            alertBuilderWrapper.setNegativeButton("选择多张图片", multiSelectListener);
            alertBuilderWrapper.create().show();
            return;
        }
        TextView statusText = statusView;
        if (statusText == null) {
            NullChecks.throwUninitialized("status");
            throw null;
        }
        statusText.setText("可从系统相册添加图片");
    }

    @Override
    public final void onDestroy() {
        // Invalidates the generation held by any running loader before the activity goes away.
        loadGeneration.incrementAndGet();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter(permissions, "permissions");
        NullChecks.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 7311 on SDK 32 or lower, a granted permission starts a load with a new
        // generation; on a denial, or above SDK 32, the status line falls back to adding photos
        // one at a time.
        if (requestCode == 7311 && Build.VERSION.SDK_INT <= 32 && ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            int incrementAndGet = loadGeneration.incrementAndGet();
            new Thread(new DeferredActionRunnable(incrementAndGet, 4, this)).start();
        } else if (requestCode == 7311) {
            TextView textView = statusView;
            if (textView != null) {
                textView.setText("可通过系统相册逐次添加图片");
            } else {
                NullChecks.throwUninitialized("status");
                throw null;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        NullChecks.checkNotNullParameter(outState, "outState");
        LinkedHashSet linkedHashSet = selectedPhotos;
        ArrayList selectedStrings = new ArrayList(CollectionSizeKt.sizeOf(linkedHashSet));
        Iterator selectedIterator = linkedHashSet.iterator();
        while (selectedIterator.hasNext()) {
            selectedStrings.add(((Uri) selectedIterator.next()).toString());
        }
        // The selected URIs are saved in pick order, so onCreate rebuilds the same selection
        // positions.
        outState.putStringArrayList("selected", new ArrayList(selectedStrings));
        ArrayList photoList = photos;
        ArrayList unselected = new ArrayList();
        // Splits photos into the URIs that are not selected; the selected ones are already stored
        // under their own key.
        for (Object obj : photoList) {
            if (!linkedHashSet.contains((Uri) obj)) {
                unselected.add(obj);
            }
        }
        // Keep at most 90 unselected photos, followed by the selected ones
        ArrayList minus = ListUtils.minus(ListUtils.takeFirst(unselected, 90), linkedHashSet);
        ArrayList photoStrings = new ArrayList(CollectionSizeKt.sizeOf(minus));
        Iterator it = minus.iterator();
        while (it.hasNext()) {
            photoStrings.add(((Uri) it.next()).toString());
        }
        outState.putStringArrayList("photos", new ArrayList(photoStrings));
        super.onSaveInstanceState(outState);
    }

    /**
     * Converts dp to pixels, rounding to nearest; for example, at density 2.75, 16 dp gives 44.5,
     * truncated to 44.
     */
    public final int dp(int value) {
        return (int) ((getResources().getDisplayMetrics().density * value) + 0.5f);
    }

    public final int getThemeColor() {
        // Read through the lazy holder, so the colour factory runs only when the colour is first
        // needed.
        return ((Number) themeColorHolder.getValue()).intValue();
    }

    public final TextView createTextView(String text, float textSize, int color) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(color);
        // Gravity 16 is CENTER_VERTICAL; callers that need other alignment override it.
        textView.setGravity(16);
        return textView;
    }

    /**
     * list is the selection order before the change, and selectedPhotos holds the order after it.
     */
    public final void notifySelectionChanged(List list) {
        // Compares fullness before and after, e.g. with a limit of 3, going from 3 selected to 2
        // crosses the boundary.
        boolean wasFull = list.size() >= selectionLimit;
        LinkedHashSet linkedHashSet = selectedPhotos;
        boolean isFull = linkedHashSet.size() >= selectionLimit;
        ArrayList photoList = photos;
        // Reaching or leaving the limit changes every row, so rebind them all
        if (wasFull != isFull) {
            PostImageAdapter postImageAdapter = adapter;
            if (postImageAdapter == null) {
                NullChecks.throwUninitialized("adapter");
                throw null;
            }
            int size = photoList.size();
            // The selection payload lets the adapter rebind only the selection state instead of
            // the whole row.
            postImageAdapter.notifyItemRangeChanged(0, size, "selection");
            return;
        }
        // Otherwise rebind only the photos whose selection position changed
        ArrayList candidates = new ArrayList(list);
        candidates.addAll(linkedHashSet);
        Iterator it = ListUtils.distinct(candidates).iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            // Index -1 marks absence, so added, removed and reordered URIs all count; for example,
            // old [A, B] and new [B] rebind A (0 to -1) and B (1 to 0).
            if (list.indexOf(uri) != ListUtils.indexOfElement(linkedHashSet, uri)) {
                int index = photoList.indexOf(uri);
                // A selected URI without a grid row has nothing to rebind.
                if (index >= 0) {
                    PostImageAdapter postImageAdapter = adapter;
                    if (postImageAdapter == null) {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                    postImageAdapter.notifyItemRangeChanged(index, 1, "selection");
                }
            }
        }
    }

    public final void openSystemPicker() {
        Object enabled;
        try {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            // Lets the user pick several images in one pass; onActivityResult reads them from
            // ClipData.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            // Flag 1 asks for read access to the returned URIs, which onActivityResult then tries
            // to make persistent.
            intent.addFlags(1);
            startActivityForResult(intent, 7312);
            enabled = Unit.INSTANCE;
        } catch (Throwable th) {
            enabled = Crypto.createFailure(th);
        }
        // Any exception from building or launching the intent, such as having no activity to
        // handle it, only shows a short toast.
        if (Outcomes.exceptionOrNull(enabled) != null) {
            Toast.makeText(this, "系统相册暂时无法打开", 0).show();
        }
    }
}
