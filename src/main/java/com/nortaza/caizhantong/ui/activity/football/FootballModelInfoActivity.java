/*
 * Football data info screen: onContentReady sets a fixed description saying no predictions or
 * betting advice are shown, then clears infoList. onFirstVisible requests the league list and a
 * single finished match, and FootballModelInfoCallback handles each response, told apart by index
 * 0 and 1. addInfoRow builds one horizontal name/value row and appends it to infoList.
 */
package com.nortaza.caizhantong.ui.activity.football;

import app.lazy.LazyValue;
import app.network.RequestHelper;
import app.network.ViewBindingProvider;

import app.base.BaseActivity;

import app.callback.ObserverWrapper;

import app.account.handler.MultiActivityClickListener;

import app.football.FootballModelInfoCallback;

import databinding.FootballModelInfoBinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeMap;

public final class FootballModelInfoActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int defaultCount = 0;
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(11, this));

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new MultiActivityClickListener(this, 4));
    }

    @Override
    public final void onFirstVisible() {
        getViewModel().getClass();
        RequestHelper.getRequest("/api/football/app/leagues").observe(this, new ObserverWrapper(new FootballModelInfoCallback(this, 0), 14));
        TreeMap treeMap = new TreeMap();
        treeMap.put("pageType", "finished");
        treeMap.put("pageNum", "1");
        // A page size of 1 means only one finished match is requested.
        treeMap.put("pageSize", "1");
        getViewModel().getClass();
        RequestHelper.getCachedRequest("/api/football/app/matches", treeMap).observe(this, new ObserverWrapper(new FootballModelInfoCallback(this, 1), 14));
    }

    public final void addInfoRow(String name, String value) {
        LinearLayout linearLayout = new LinearLayout(this);
        // Orientation 0 is HORIZONTAL; the name gets zero width with weight 1, so it fills the
        // spare space and the value stays at its natural width on the right.
        linearLayout.setOrientation(0);
        // Adds 6dp of top and bottom padding, rounded to the nearest pixel the same way as dpToPx
        // in the other football screens.
        linearLayout.setPadding(0, (int) ((6 * getResources().getDisplayMetrics().density) + 0.5f), 0, (int) ((6 * getResources().getDisplayMetrics().density) + 0.5f));
        TextView textView = new TextView(this);
        textView.setText(name);
        textView.setTextColor(textView.getResources().getColor(2131035089, null));
        textView.setTextSize(14.0f);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(textView);
        TextView textView2 = new TextView(this);
        textView2.setText(value);
        textView2.setTextColor(textView2.getResources().getColor(2131035091, null));
        textView2.setTextSize(14.0f);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(textView2);
        // Rows are only ever appended here; onContentReady is where infoList is cleared.
        getBinding().infoList.addView(linearLayout);
    }

    public final FootballModelInfoBinding getBinding() {
        return (FootballModelInfoBinding) this.binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        getBinding().descriptionText.setText("足球资料展示联赛、赛程、球队、比分、轮次、地点等基础赛事数据，方便用户查询和了解比赛信息。页面不展示预测倾向、命中率或任何投注建议。");
        // Starts infoList empty, so it holds only rows added afterwards through addInfoRow.
        getBinding().infoList.removeAllViews();
    }
}
