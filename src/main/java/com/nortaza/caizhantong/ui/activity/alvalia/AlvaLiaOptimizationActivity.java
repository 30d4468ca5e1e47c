/*
 * Bonus optimisation screen, opened from the sports-lottery home with the tab code in
 * "optimization_tab" and the shop's store_brand_ extras. It takes the current selections and bet
 * config of that tab, asks the store-membership authorisation for the "optimization" feature and,
 * once granted, redistributes the stakes off the main thread (UiTask kind 1) by the chosen
 * strategy. The optimised lines are listed ten a page; the whole plan or one line can be saved as
 * an image (ImageLoadTask, SlipBitmapTask, UiDispatchRunnable). Every background result carries
 * requestGeneration and is dropped when a newer request started or the selections changed.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.ButtonClickListener;
import app.alvalia.ImageLoadTask;
import app.alvalia.Line;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryResult;
import app.alvalia.LotteryType;
import app.alvalia.MatchSelectionGroup;
import app.alvalia.OptimizationCallback;
import app.alvalia.OptimizationMode;
import app.alvalia.PlanPaperContext;
import app.alvalia.SelectedOption;
import app.alvalia.ViewFactory;
import app.animation.dispatch.TaskRunner;
import app.base.BaseActivity;
import app.lang.Pair;
import app.lazy.LazyValue;
import app.store.ActionClickListener2;
import app.store.StoreBrandContext;

import databinding.PlanPaperBinding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AlvaLiaOptimizationActivity extends BaseActivity {

    public static final int INITIAL_COUNT = 0;
    /** Lines shown on one page of the result list. */
    public static final int PAGE_SIZE = 10;

    public final LazyValue shopInfo = new LazyValue(new ViewFactory(this, 0));
    public final LazyValue binding = new LazyValue(new ViewFactory(this, 1));
    public final LazyValue modeBar = new LazyValue(new ViewFactory(this, 2));
    public final LazyValue statusText = new LazyValue(new ViewFactory(this, 3));
    public final LazyValue resultsView = new LazyValue(new ViewFactory(this, 4));
    public final LazyValue saveButton = new LazyValue(new ViewFactory(this, 5));
    public final LazyValue calculateButton = new LazyValue(new ViewFactory(this, 6));
    public final LazyValue modeNote = new LazyValue(new ViewFactory(this, 7));

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The same main-thread handler under the name the result task uses. */
    public final Handler handler = mainHandler;
    /** One worker: calculations and image saving never overlap. */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public LotteryType optimizationTab = LotteryType.FOOTBALL;
    public List selectedMatches = new ArrayList();
    public AlvaLiaBetConfig betConfig;
    public OptimizationMode optimizationMode = OptimizationMode.AVERAGE;
    /** The selection snapshot taken on entry; a different current snapshot voids every result. */
    public String lastSnapshotKey;
    public LotteryResult loadedResult;
    /** Set while a plan image is being made. */
    public boolean loadingFlag;
    public int requestGeneration;
    public int pageIndex;
    public Future<?> loadTask;
    public PlanPaperContext contentRenderer;

    @Override
    public final View createContentView() {
        return getBinding().content;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().root;
    }

    @Override
    public final void onPrepareLayout() {
        String code = getIntent().getStringExtra("optimization_tab");
        for (LotteryType type : LotteryType.values()) {
            if (type.code.equals(code)) {
                optimizationTab = type;
            }
        }
        PlanPaperBinding ui = getBinding();
        ui.previewCard.setVisibility(View.GONE);
        ui.shareButton.setVisibility(View.GONE);
        ui.copyButton.setVisibility(View.GONE);
        ui.saveButton.setText("保存方案图片");
        ui.backButton.setOnClickListener(new ButtonClickListener(this, 2));
        getSaveButton().setOnClickListener(new ButtonClickListener(this, 4));
        getCalculateButton().setOnClickListener(new ButtonClickListener(this, 3));

        LinearLayout bar = (LinearLayout) modeBar.getValue();
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (OptimizationMode mode : OptimizationMode.values()) {
            TextView item = createTextView(mode.label, 14, true);
            item.setGravity(Gravity.CENTER);
            item.setTag(mode);
            item.setOnClickListener(new ActionClickListener2(this, 21, mode));
            bar.addView(item, new LinearLayout.LayoutParams(0, dp(40), 1.0f));
        }
        // The controls go above the result list, in the panel that holds it.
        ViewGroup panel = ui.contentPanel;
        int at = panel.indexOfChild(ui.resultsContainer);
        panel.addView(bar, at);
        panel.addView((View) modeNote.getValue(), at + 1);
        panel.addView(getCalculateButton(), at + 2);
        panel.addView(getStatusText(), at + 3);
        getResultsContainer();
        updateModeUi();
    }

    @Override
    public final void onFirstVisible() {
        selectedMatches = LotteryCalc.selectionsForTab(optimizationTab);
        betConfig = LotteryCalc.configFor(optimizationTab);
        lastSnapshotKey = buildSnapshotKey();
        if (selectedMatches.isEmpty()) {
            getStatusText().setText("请先在赛事页选择比赛");
            getCalculateButton().setEnabled(false);
            return;
        }
        StoreBrandContext shop = getShopInfo();
        if (shop == null) {
            getStatusText().setText("请先进入店铺后再使用奖金优化");
            getCalculateButton().setEnabled(false);
            return;
        }
        // The page opens behind the store-membership check; the first calculation follows.
        BaseActivity.authorizeOptimization(this, shop.slug, new OptimizationCallback(this, 3), new OptimizationCallback(this, 4));
        getWindow().getDecorView().post(new TaskRunner(8, this));
    }

    @Override
    public void onDestroy() {
        requestGeneration++;
        mainHandler.removeCallbacksAndMessages(null);
        backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    public final PlanPaperBinding getBinding() {
        return (PlanPaperBinding) binding.getValue();
    }

    public final StoreBrandContext getShopInfo() {
        return (StoreBrandContext) shopInfo.getValue();
    }

    public final TextView getStatusText() {
        return (TextView) statusText.getValue();
    }

    public final TextView getSaveButton() {
        return (TextView) saveButton.getValue();
    }

    public final LinearLayout getResultsContainer() {
        return (LinearLayout) resultsView.getValue();
    }

    public final TextView getCalculateButton() {
        return (TextView) calculateButton.getValue();
    }

    /** The calculate button, under the names the result and timeout tasks use. */
    public final TextView getOptimizeButton() {
        return getCalculateButton();
    }

    public final TextView getConfirmButton() {
        return getCalculateButton();
    }

    /** requestGeneration, under the name the timeout task uses. */
    public final int getLoadGeneration() {
        return requestGeneration;
    }

    public final void setLoadGeneration(int generation) {
        requestGeneration = generation;
    }

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final TextView createTextView(String text, int sizeSp, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.parseColor("#1F2937"));
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.setPadding(dp(4), dp(4), dp(4), dp(4));
        return view;
    }

    public final TextView createActionButton(String text) {
        TextView view = createTextView(text, 15, true);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#2563EB"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dp(44));
        params.topMargin = dp(8);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Starts a calculation: the store-membership authorisation for "optimization" comes first, and
     * OptimizationCallback kind 1 calculates once it is granted (kind 2 shows the refusal).
     */
    public final void loadShopData() {
        StoreBrandContext shop = getShopInfo();
        if (shop == null) {
            getStatusText().setText("请先进入店铺后再使用奖金优化");
            return;
        }
        getStatusText().setText("正在校验权限…");
        BaseActivity.authorizeOptimization(this, shop.slug, new OptimizationCallback(this, 1), new OptimizationCallback(this, 2));
    }

    /** Drops the shown result and any running calculation, and re-reads the tab's selections. */
    public final void loadResults() {
        requestGeneration++;
        Future<?> task = loadTask;
        if (task != null) {
            task.cancel(true);
        }
        loadTask = null;
        selectedMatches = LotteryCalc.selectionsForTab(optimizationTab);
        betConfig = LotteryCalc.configFor(optimizationTab);
        loadedResult = null;
        pageIndex = 0;
        getResultsContainer().removeAllViews();
    }

    public final void resetState() {
        loadedResult = null;
        pageIndex = 0;
        loadingFlag = false;
        getResultsContainer().removeAllViews();
        getSaveButton().setEnabled(false);
    }

    /**
     * The tab, every chosen option of every match and the pass type and multiple, so any change to
     * the selections gives another key.
     */
    public final String buildSnapshotKey() {
        StringBuilder sb = new StringBuilder(optimizationTab.code);
        for (Object item : LotteryCalc.selectionsForTab(optimizationTab)) {
            MatchSelectionGroup group = (MatchSelectionGroup) item;
            sb.append('|').append(group.matchId);
            for (Object option : group.selectedOptions) {
                SelectedOption selected = (SelectedOption) option;
                sb.append(',').append(selected.selectionKey).append('@').append(selected.odds);
            }
        }
        AlvaLiaBetConfig config = LotteryCalc.configFor(optimizationTab);
        sb.append('#').append(config.parlayType).append('x').append(config.fold);
        return sb.toString();
    }

    public final void updateModeUi() {
        LinearLayout bar = (LinearLayout) modeBar.getValue();
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView item = (TextView) bar.getChildAt(i);
            boolean selected = item.getTag() == optimizationMode;
            item.setTextColor(selected ? Color.WHITE : Color.parseColor("#2563EB"));
            item.setBackgroundColor(selected ? Color.parseColor("#2563EB") : Color.parseColor("#DBEAFE"));
        }
        TextView note = (TextView) modeNote.getValue();
        switch (optimizationMode) {
            case HOT:
                note.setText("博热优化：赔率最低的一注保本，其余奖金集中到热门组合。");
                break;
            case COLD:
                note.setText("博冷优化：赔率最高的一注保本，其余奖金集中到冷门组合。");
                break;
            default:
                note.setText("平均优化：各注奖金尽量接近，总投入不变。");
                break;
        }
    }

    /** Shows page pageIndex (kept within range) of the loaded lines; tapping a line saves it alone. */
    public final void refreshPage() {
        LinearLayout list = getResultsContainer();
        list.removeAllViews();
        LotteryResult result = loadedResult;
        if (result == null) {
            return;
        }
        List lines = result.lines;
        int pages = Math.max(1, (lines.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        pageIndex = Math.max(0, Math.min(pageIndex, pages - 1));
        list.addView(createTextView("共 " + lines.size() + " 注  投入 " + yuan(result.amountFen) + " 元"
                + (result.maximumFen != null ? "  最高奖金 " + yuan(result.maximumFen) + " 元" : ""), 14, true));
        int end = Math.min(lines.size(), (pageIndex + 1) * PAGE_SIZE);
        for (int i = pageIndex * PAGE_SIZE; i < end; i++) {
            Line line = (Line) lines.get(i);
            TextView row = createTextView((i + 1) + ".  " + line.multiplier + "倍  投入 " + yuan(line.amountFen)
                    + " 元  奖金 " + (line.bonusFen != null ? yuan(line.bonusFen) + " 元" : "—"), 13, false);
            row.setTag(i);
            row.setOnClickListener(new SaveLineClick(this, i));
            list.addView(row);
        }
        if (pages > 1) {
            LinearLayout pager = new LinearLayout(this);
            pager.setOrientation(LinearLayout.HORIZONTAL);
            pager.setGravity(Gravity.CENTER);
            TextView previous = createTextView("上一页", 13, false);
            previous.setEnabled(pageIndex > 0);
            previous.setOnClickListener(new ButtonClickListener(this, 0));
            TextView next = createTextView("下一页", 13, false);
            next.setEnabled(pageIndex < pages - 1);
            next.setOnClickListener(new ButtonClickListener(this, 1));
            pager.addView(previous);
            pager.addView(createTextView((pageIndex + 1) + "/" + pages, 13, false));
            pager.addView(next);
            list.addView(pager);
        }
    }

    /**
     * Makes the plan image of every line (index null) or of line index, and saves it to the
     * gallery. What the callers' ActivityAction kind 2 runs.
     */
    public final void savePlanImage(Integer index) {
        LotteryResult result = loadedResult;
        StoreBrandContext shop = getShopInfo();
        if (result == null || shop == null || loadingFlag) {
            return;
        }
        List lines = result.lines;
        ArrayList<Pair> chosen = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            if (index == null || index == i) {
                chosen.add(new Pair(i, lines.get(i)));
            }
        }
        if (chosen.isEmpty()) {
            return;
        }
        loadingFlag = true;
        getSaveButton().setEnabled(false);
        backgroundExecutor.execute(new ImageLoadTask(shop, this, requestGeneration, result, chosen, optimizationMode));
    }

    private static String yuan(long fen) {
        return String.format(java.util.Locale.US, "%.2f", fen / 100.0);
    }

    /** A line's row: saves that line alone, through the same gate as the save button. */
    private static final class SaveLineClick implements View.OnClickListener {
        private final AlvaLiaOptimizationActivity activity;
        private final int index;

        SaveLineClick(AlvaLiaOptimizationActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            new OptimizationCallback(activity, 0).invoke(index);
        }
    }

    /** Runs the image save once the storage permission is granted. */
    public final void runAction(Runnable action) {
        requestStoragePermission(action::run);
    }
}
