/*
 * Shows a list of lottery types and launches other screens with store context attached. The
 * binding, store context and type adapter are each obtained through a LazyValue built in the
 * constructor. setupViews attaches the adapter to the RecyclerView. onVisible refills the
 * adapter's item list from LotteryTypes.buildVisibleTypes. onPrepareLayout wires the two header
 * buttons and gives the adapter a host holder bound to this activity. startWithHook is the launch
 * path that copies the store brand context into an outgoing intent.
 */
package com.nortaza.caizhantong.ui.activity.history;

import app.lazy.LazyValue;
import app.store.StoreBrandContext;

import app.provider.DependencyFactory;

import app.util.DeferredTaskRunner;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import databinding.HistoryHomeBinding;

import java.util.ArrayList;

import app.account.handler.CompatHolder;

import kotlin.jvm.internal.Intrinsics;

import app.history.HistoryHomeInitializer;
import app.history.HistoryHomeClickListener;
import app.history.LotteryTypeAdapter;
import app.history.LotteryTypes;

/**
 * 历史开奖 - 彩种入口。
 */
public final class HistoryHomeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public static final int $stable;

    /**
     * May yield null, so startWithHook checks it before use.
     */
    public final LazyValue storeContext;
    /**
     * Read through the same LazyValue in setupViews, onVisible and onPrepareLayout, so all three
     * work on whatever adapter it yields.
     */
    public final LazyValue typeAdapter;
    public final LazyValue bindingLazy;
    /**
     * Stays false until the first onResume, so only later resumes schedule the deferred task.
     */
    public boolean resumedOnce;

    static {
        $stable = 0;
    }

    public HistoryHomeActivity() {
        this.storeContext = new LazyValue(new HistoryHomeInitializer(this, 0));
        this.typeAdapter = new LazyValue(new DependencyFactory(27));
        this.bindingLazy = new LazyValue(new HistoryHomeInitializer(this, 1));
    }

    public final HistoryHomeBinding getBinding() {
        return (HistoryHomeBinding) this.bindingLazy.getValue();
    }

    /**
     * Writes the brand context into the intent when one exists; otherwise the intent is started
     * unchanged.
     */
    public final void startWithHook(Intent intent) {
        StoreBrandContext brandContext = (StoreBrandContext) this.storeContext.getValue();
        if (brandContext != null) {
            brandContext.writeToIntent(intent);
        }
        startActivity(intent);
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        // Throws if the binding root is null, so the base activity never receives a null content
        // view.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void setupViews() {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((LotteryTypeAdapter) this.typeAdapter.getValue());
    }

    @Override
    public final void onVisible() {
        LotteryTypeAdapter adapter = (LotteryTypeAdapter) this.typeAdapter.getValue();
        ArrayList entries = LotteryTypes.buildVisibleTypes();
        ArrayList itemList = adapter.items;
        // Clears and refills the adapter's own list instead of swapping it, so the adapter keeps
        // the same list reference.
        itemList.clear();
        itemList.addAll(entries);
        // A full refresh is signalled because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 首次 onResume 只做标记，之后每次返回时延迟执行任务
        if (this.resumedOnce) {
            // Posting through the RecyclerView runs the task on that view's message queue 180 ms
            // after the resume.
            getBinding().recyclerView.postDelayed(new DeferredTaskRunner(15, this), 180L);
        } else {
            this.resumedOnce = true;
        }
    }

    @Override
    public final void onPrepareLayout() {
        // Listener variant 0 goes to the back button and variant 1 to the right-hand button.
        HistoryHomeClickListener backListener = new HistoryHomeClickListener(this, 0);

        getBinding().backButton.setOnClickListener(backListener);
        HistoryHomeClickListener actionListener = new HistoryHomeClickListener(this, 1);

        getBinding().rightButton.setOnClickListener(actionListener);
        LotteryTypeAdapter adapter = (LotteryTypeAdapter) this.typeAdapter.getValue();
        // The adapter gets a holder bound to this activity to call back into when it is used.
        adapter.host = new CompatHolder(11, this);
    }
}
