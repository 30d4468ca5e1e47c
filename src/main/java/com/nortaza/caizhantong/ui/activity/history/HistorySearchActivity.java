/*
 * Number query screen for one lottery type. setupViews fills the title and input hint from the
 * type and attaches a record adapter. onVisible tells the user how many records are stored
 * locally, or prompts for an update when there are none. onPrepareLayout wires the back, search
 * and clear buttons and a text watcher on the input box. The watcher and the isFormatting flag
 * work together while the input text is rewritten.
 */
package com.nortaza.caizhantong.ui.activity.history;

import app.lazy.LazyValue;
import app.store.ShopTextWatcher;
import app.store.ViewHelper;

import app.provider.DependencyFactory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import databinding.HistorySearchBinding;

import kotlin.jvm.internal.Intrinsics;

import app.history.HistoryRecordAdapter;
import app.history.SearchScreenLazy;
import app.history.HistorySearchClickListener;

import app.math.LotteryHelpers;

/**
 * 号码查询。
 */
public final class HistorySearchActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public static final int $stable;

    /**
     * Built lazily from this activity; read only through getLotteryType.
     */
    private final LazyValue lotteryType;
    public final LazyValue recordAdapter;
    public final LazyValue bindingLazy;
    public boolean resumedOnce;

    static {
        $stable = 0;
    }

    public HistorySearchActivity() {
        this.lotteryType = new LazyValue(new SearchScreenLazy(this, 0));
        this.recordAdapter = new LazyValue(new DependencyFactory(29));
        this.bindingLazy = new LazyValue(new SearchScreenLazy(this, 1));
    }

    public final HistorySearchBinding getBinding() {
        return (HistorySearchBinding) this.bindingLazy.getValue();
    }

    public final HistoryLotteryType getLotteryType() {
        return (HistoryLotteryType) this.lotteryType.getValue();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void setupViews() {
        getBinding().titleText.setText(getLotteryType().getName() + "号码查询");
        // The example number comes from the lottery type, so each type shows its own input format.
        getBinding().hintText.setText("输入示例：" + getLotteryType().getExample() + "。有“+”时分别查询前后区，没有“+”时只查询前区。");
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((HistoryRecordAdapter) this.recordAdapter.getValue());
    }

    @Override
    public final void onVisible() {
        // Records are loaded only to count them. A positive count goes to ViewHelper.joinWithInt
        // with the two message pieces, while zero gives the update prompt.
        int size = LotteryHelpers.loadYearRecords(getLotteryType().getId()).size();
        String msg;
        if (size > 0) {
            msg = ViewHelper.joinWithInt(size, "本地已有", "条数据，输入号码后点击搜索");
        } else {
            msg = "本地暂无数据，请先更新";
        }
        android.widget.TextView textView = getBinding().summaryText;
        textView.setText(msg);
    }

    @Override
    public final void onPrepareLayout() {
        HistorySearchClickListener backListener = new HistorySearchClickListener(this, 0);

        getBinding().backButton.setOnClickListener(backListener);
        HistorySearchClickListener searchListener = new HistorySearchClickListener(this, 1);

        getBinding().searchButton.setOnClickListener(searchListener);
        HistorySearchClickListener clearListener = new HistorySearchClickListener(this, 2);

        getBinding().clearButton.setOnClickListener(clearListener);
        android.widget.EditText editText = getBinding().inputEdit;
        // A new ShopTextWatcher bound to this activity is attached on each call.
        editText.addTextChangedListener(new ShopTextWatcher(4, this));
    }

    /** Set while the search box text is rewritten, so the watcher does not format it again. */
    public boolean isFormatting;
}
