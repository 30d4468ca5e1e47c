/*
 * Lists the stored draw history of one lottery type, filtered by a year chosen in a spinner.
 * loadYears sets the summary text, builds the spinner entries ("全部" first, then the distinct
 * non-empty years in comparator order) and then calls filterRecords. filterRecords reloads the
 * records, keeps those matching the year at the spinner's position and refills the adapter. The
 * years list is the shared link between the two: spinner positions index straight into it.
 * onPrepareLayout wires the back, search and update buttons and a spinner selection listener.
 */
package com.nortaza.caizhantong.ui.activity.history;

import app.lazy.LazyValue;
import app.store.SpinnerSelectionListener;

import app.provider.DependencyFactory;

import functions.FoldAccumulator;

import sorting.SortComparator;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;

import databinding.HistoryListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.history.HistoryListClickListener;
import app.history.HistoryRecordAdapter;
import app.history.HistoryListInitializer;

import app.math.LotteryHelpers;
import app.AppUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 历史开奖指定彩种列表。
 */
public final class HistoryListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public static final int $stable;

    public final LazyValue lotteryType;
    public final LazyValue recordAdapter;
    /**
     * Index 0 always holds "全部" and later indices match the spinner positions, because loadYears
     * passes this same list to the spinner's ArrayAdapter.
     */
    public final ArrayList years;
    public final LazyValue bindingLazy;

    static {
        $stable = 0;
    }

    public HistoryListActivity() {
        this.lotteryType = new LazyValue(new HistoryListInitializer(this, 0));
        this.recordAdapter = new LazyValue(new DependencyFactory(28));
        this.years = new ArrayList();
        this.bindingLazy = new LazyValue(new HistoryListInitializer(this, 1));
    }

    public final HistoryListBinding getBinding() {
        return (HistoryListBinding) this.bindingLazy.getValue();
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
        // The title is the type's name followed by a fixed suffix.
        getBinding().titleText.setText(getLotteryType().getName() + "历史开奖");
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter((HistoryRecordAdapter) this.recordAdapter.getValue());
    }

    @Override
    public final void onVisible() {
        loadYears();
    }

    public final void loadYears() {
        android.widget.TextView textView = getBinding().summaryText;
        // Set first; filterRecords replaces it with a fetch prompt when no records exist.
        String summary = LotteryHelpers.buildHistorySummary(getLotteryType().getId());
        textView.setText(summary);
        ArrayList<HistoryRecord> records = AppUtils.reindexHistory(LotteryHelpers.loadYearRecords(getLotteryType().getId()));
        // The initial capacity is the records' size, because records is a collection; 10 is used
        // only when no size is available.
        ArrayList yearList = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));

        Iterator it = records.iterator();
        while (it.hasNext()) {
            yearList.add(((HistoryRecord) it.next()).getYear());
        }
        ArrayList result = new ArrayList();
        Iterator it2 = yearList.iterator();
        while (it2.hasNext()) {
            String year = (String) it2.next();
            // Blank years are dropped, so a record with no year gets no spinner entry of its own
            // and appears only under "全部".
            if (year.length() > 0) {
                result.add(year);
            }
        }
        // Duplicates are removed before sorting. For example, years 2023, 2024, 2023 become 2023,
        // 2024 and are then ordered by the comparator.
        List distinct = CollectionsKt.distinct(result);
        FoldAccumulator yearKey = new FoldAccumulator(8);
        List sorted = CollectionsKt.sortedWith(distinct, new SortComparator(3, yearKey));

        ArrayList itemList = this.years;
        itemList.clear();
        // "全部" is kept at position 0, so filterRecords treats position 0 as no year filter.
        itemList.add("全部");
        itemList.addAll(sorted);

        // ArrayAdapter keeps the list it is given, so the spinner shows exactly the contents of
        // years.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, itemList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().yearSpinner.setAdapter(arrayAdapter);

        // 数据较多时默认选中第一个年份
        if (records.size() > 500 && itemList.size() > 1) {
            // For example, 600 records with at least one year select index 1, the first year in
            // sorted order. The size check ensures index 1 exists.
            getBinding().yearSpinner.setSelection(1);
        }
        // Filtering runs here so the list matches the rebuilt year entries straight away.
        filterRecords();
    }

    public final void filterRecords() {
        ArrayList filtered;

        // Records are read again on each call rather than cached between loadYears and
        // filterRecords.
        ArrayList<HistoryRecord> records = AppUtils.reindexHistory(LotteryHelpers.loadYearRecords(getLotteryType().getId()));

        // getOrNull gives null for an out-of-range position, such as -1 when nothing is selected,
        // and that falls back to "全部".
        String selectedYear = (String) CollectionsKt.getOrNull(this.years, getBinding().yearSpinner.getSelectedItemPosition());
        if (selectedYear == null) {
            selectedYear = "全部";
        }

        if (selectedYear.equals("全部")) {
            // With no year filter, the full list is used directly; the adapter copies it below
            // through addAll.
            filtered = records;
        } else {
            filtered = new ArrayList();
            Iterator it = records.iterator();
            while (it.hasNext()) {
                HistoryRecord record = (HistoryRecord) it.next();
                // areEqual is null-safe, so a record without a year never matches a specific year.
                if (Intrinsics.areEqual(record.getYear(), selectedYear)) {
                    filtered.add(record);
                }
            }
        }

        HistoryRecordAdapter adapter = (HistoryRecordAdapter) this.recordAdapter.getValue();
        ArrayList recordList = adapter.records;
        // The adapter's own list is cleared and refilled so that it keeps the same list reference.
        recordList.clear();
        recordList.addAll(filtered);
        adapter.notifyDataSetChanged();

        // The check uses the unfiltered records, so a year with no matches does not trigger the
        // fetch prompt.
        if (records.isEmpty()) {
            getBinding().summaryText.setText("本地暂无" + getLotteryType().getName() + "历史数据，请点击“拉取/更新”");
        }
    }

    @Override
    public final void onPrepareLayout() {
        // Listener variants 0, 1 and 2 go to the back, search and update buttons respectively.
        HistoryListClickListener backListener = new HistoryListClickListener(this, 0);

        getBinding().backButton.setOnClickListener(backListener);
        HistoryListClickListener searchListener = new HistoryListClickListener(this, 1);

        getBinding().searchButton.setOnClickListener(searchListener);
        HistoryListClickListener updateListener = new HistoryListClickListener(this, 2);

        getBinding().updateButton.setOnClickListener(updateListener);
        getBinding().yearSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
    }
}
