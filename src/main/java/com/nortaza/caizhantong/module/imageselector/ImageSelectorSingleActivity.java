package com.nortaza.caizhantong.module.imageselector;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.lazy.LazyValue;
import app.popup.ActionHandler;
import app.base.BaseActivity;
import app.imageselector.query.ImageLoaderCallbacks;
import app.media.SingleSelectorClickListener;
import app.media.SingleSelectorFolderCallback;
import app.media.SingleSelectorProvider;
import app.provider.DependencyFactory;
import app.store.FormState;

import databinding.SelectorSingleBinding;

import loader.ImageLoaderHost;

import imageselector.ui.MediaListAdapter;
import imageselector.viewmodel.SingleSelectorViewModel;

/**
 * Picks one image: a four-column grid of the device's images with a folder popup on the title.
 * A tap on an image returns its file in the "path" extra with RESULT_OK.
 */
public final class ImageSelectorSingleActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;

    public final LazyValue binding = new LazyValue(new SingleSelectorProvider(this, 1));
    public final LazyValue loaderCallbacks = new LazyValue(new SingleSelectorProvider(this, 0));
    public final LazyValue adapterLazy = new LazyValue(new DependencyFactory(24));
    public final LazyValue viewModelDelegate = new LazyValue((kotlin.jvm.functions.Function0) () ->
            new ViewModelProvider(this).get(SingleSelectorViewModel.class));
    public ActionHandler actionHandler;

    public final SelectorSingleBinding getBinding() {
        return (SelectorSingleBinding) binding.getValue();
    }

    @Override
    public final View createContentView() {
        return getBinding().root;
    }

    @Override
    public final void setupViews() {
        MediaListAdapter adapter = (MediaListAdapter) adapterLazy.getValue();
        // Four thumbnails a row, each a quarter of the screen width.
        adapter.thumbSize = getResources().getDisplayMetrics().widthPixels / 4;
        adapter.listener = new ImageLoaderHost(27, this);
        getBinding().imageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().imageRecycler.setAdapter(adapter);

        // The folder popup hangs under the title bar; picking a folder shows its images.
        ActionHandler popup = new ActionHandler();
        popup.init(this, getBinding().innerBar, getBinding().completeButton);
        popup.listener = new SingleSelectorFolderCallback(this);
        actionHandler = popup;

        // The loader fills the view model's list; each refresh redraws the grid.
        ((SingleSelectorViewModel) viewModelDelegate.getValue()).mediaList.observe(this, medias -> {
            ((java.util.ArrayList) adapter.items.getValue()).clear();
            ((java.util.ArrayList) adapter.items.getValue()).addAll(medias);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new SingleSelectorClickListener(this, 0));
        getBinding().titleText.setOnClickListener(new SingleSelectorClickListener(this, 1));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ImageLoaderCallbacks callbacks = (ImageLoaderCallbacks) loaderCallbacks.getValue();
        callbacks.listener = new SingleSelectorFolderCallback(this);
        FormState.from(this).load(callbacks);
    }
}
