/*
 * Football home screen: when first visible it fires two independent requests, one for the leagues
 * list and one for page one of ten finished matches. Both are handled by
 * FootballHomeResultHandler, told apart by index 0 and 1. updateEmptyState reads hasLeagues and
 * hasMatches and shows a loading message until both are true. After that it shows the empty
 * message only if neither leagueList nor matchList has any child. createCardLayout,
 * createTitleText and createDetailText build the card views.
 */
package com.nortaza.caizhantong.ui.activity.football;

import app.lazy.LazyValue;
import app.network.RequestHelper;
import app.network.ViewBindingProvider;

import app.callback.ObserverWrapper;

import app.base.BaseActivity;

import app.football.FootballHomeClickListener;
import app.football.FootballHomeResultHandler;

import databinding.FootballHomeBinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TreeMap;

public final class FootballHomeActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int PAGE_CODE = 0;
    public static final int defaultCount = 0;
    public final LazyValue binding = new LazyValue(new ViewBindingProvider(9, this));
    public boolean hasLeagues = false;
    public boolean hasMatches = false;

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new FootballHomeClickListener(this, 0));
        getBinding().moreButton.setOnClickListener(new FootballHomeClickListener(this, 1));
    }

    @Override
    public final void onFirstVisible() {
        getViewModel().getClass();
        // Leagues use an uncached request while matches go through getCachedRequest; the two
        // responses can arrive in either order.
        RequestHelper.getRequest("/api/football/app/leagues").observe(this, new ObserverWrapper(new FootballHomeResultHandler(this, 0), 13));

        // Asks for page 1, ten per page, of finished matches; all values are passed as strings.
        TreeMap treeMap = new TreeMap();
        treeMap.put("pageType", "finished");
        treeMap.put("pageNum", "1");
        treeMap.put("pageSize", "10");
        getViewModel().getClass();
        RequestHelper.getCachedRequest("/api/football/app/matches", treeMap).observe(this, new ObserverWrapper(new FootballHomeResultHandler(this, 1), 13));
    }

    public final TextView createDetailText(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(textView.getResources().getColor(2131035089, null));
        textView.setTextSize(13.0f);
        textView.setPadding(0, dpToPx(6), 0, 0);
        textView.setLineSpacing(dpToPx(2), 1.0f);
        return textView;
    }

    public final LinearLayout createCardLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        // Orientation 1 is VERTICAL; in the layout params, -1 is MATCH_PARENT for width and -2 is
        // WRAP_CONTENT for height.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));
        linearLayout.setBackground(linearLayout.getResources().getDrawable(2131165472, null));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dpToPx(8);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public final int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for example, 14dp at density
        // 2.75 gives 38.5 + 0.5, truncated to 39.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final FootballHomeBinding getBinding() {
        return (FootballHomeBinding) this.binding.getValue();
    }

    public final TextView createTitleText(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(textView.getResources().getColor(2131035093, null));
        textView.setTextSize(15.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    // the empty hint is only decided once both requests have returned
    public final void updateEmptyState() {
        if (this.hasLeagues && this.hasMatches) {
            // Visibility 8 is GONE and 0 is VISIBLE, so the message hides as soon as either list
            // has a child. For example, 3 leagues and 0 matches hide it, while 0 and 0 show the
            // no-data text.
            getBinding().emptyText.setVisibility(getBinding().leagueList.getChildCount() != 0 || getBinding().matchList.getChildCount() != 0 ? 8 : 0);
            getBinding().emptyText.setText("暂无可展示的足球资料");
        } else {
            // Until both flags are true, the text is forced visible as a loading message, even if
            // one list has already been filled.
            getBinding().emptyText.setVisibility(0);
            getBinding().emptyText.setText("正在加载足球资料");
        }
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }
}
