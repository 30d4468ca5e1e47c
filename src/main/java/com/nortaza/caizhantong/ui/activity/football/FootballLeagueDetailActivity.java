/*
 * League detail screen: six lazily produced values (the binding, the league id, the league name
 * and three tags) each come from FootballLeagueDetailProvider, chosen by index. onContentReady
 * fills the header with a long-form title, the joined tags and placeholder figures. onFirstVisible
 * checks the id and requests up to twenty finished matches for that league. renderMatches replaces
 * the match cards and the team, venue and match-count figures from a list of FootballMatchCard.
 * getTeamCount supplies a name-based team count whenever no team names are available.
 */
package com.nortaza.caizhantong.ui.activity.football;

import app.lazy.LazyValue;
import app.network.RequestHelper;

import app.callback.ObserverWrapper;
import app.store.ViewHelper;

import app.base.BaseActivity;

import app.merchant.trend.SwitchCallback;

import app.football.FootballLeagueDetailProvider;
import app.football.FootballMatchCard;

import app.store2.AppUtils;

import app.util.ToastUtil;

import app.account.handler.MultiActivityClickListener;
import app.account.handler.RowClickListener;

import databinding.SelectionState;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

public final class FootballLeagueDetailActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int PAGE_CODE = 0;
    public static final int defaultCount = 0;
    public final LazyValue binding = new LazyValue(new FootballLeagueDetailProvider(this, 5));
    /**
     * leagueId is read as a Number, and onFirstVisible closes the screen unless it is positive.
     */
    public final LazyValue leagueId = new LazyValue(new FootballLeagueDetailProvider(this, 0));
    public final LazyValue leagueName = new LazyValue(new FootballLeagueDetailProvider(this, 1));
    public final LazyValue leagueThirdTag = new LazyValue(new FootballLeagueDetailProvider(this, 2));
    public final LazyValue leagueFirstTag = new LazyValue(new FootballLeagueDetailProvider(this, 3));
    public final LazyValue leagueSecondTag = new LazyValue(new FootballLeagueDetailProvider(this, 4));

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        getBinding().backButton.setOnClickListener(new MultiActivityClickListener(this, 2));
    }

    @Override
    public final void onFirstVisible() {
        // A zero or negative id shows a toast and finishes the activity without sending any
        // request.
        if (((Number) this.leagueId.getValue()).longValue() <= 0) {
            ToastUtil.showToast("联赛资料不存在");
            finish();
            return;
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("pageType", "finished");
        treeMap.put("pageNum", "1");
        treeMap.put("pageSize", "20");
        // The id is sent in decimal string form, alongside page 1, twenty per page, of finished
        // matches.
        treeMap.put("leagueId", String.valueOf(((Number) this.leagueId.getValue()).longValue()));
        getViewModel().getClass();
        RequestHelper.getCachedRequest("/api/football/app/matches", treeMap).observe(this, new ObserverWrapper(new SwitchCallback(26, this), 13));
    }

    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final SelectionState getBinding() {
        return (SelectionState) this.binding.getValue();
    }

    // fallback team count by league when no match data is available
    public final int getTeamCount() {
        String str = (String) this.leagueName.getValue();
        // The checks with StringsKt.contains run in order: 德甲, 法甲 or 荷甲 give 18, 美职联 gives 29, and any other
        // name gives 20. For example, a name matched for 荷甲 yields 18.
        return (StringsKt.contains(str, "德甲", false) || StringsKt.contains(str, "法甲", false) || StringsKt.contains(str, "荷甲", false)) ? 18 : StringsKt.contains(str, "美职联", false) ? 29 : 20;
    }

    public final TextView createLabel(String label) {
        TextView textView = new TextView(this);
        textView.setText(label);
        textView.setTextColor(textView.getResources().getColor(2131035089, null));
        textView.setTextSize(13.0f);
        textView.setPadding(0, dpToPx(6), 0, 0);
        textView.setLineSpacing(dpToPx(2), 1.0f);
        return textView;
    }

    /** What the league result handler calls: renderMatches. */
    public final void setMatches(List<FootballMatchCard> matches) {
        renderMatches(matches);
    }

    public final void renderMatches(List<FootballMatchCard> matches) {
        // Existing cards are removed first, so a second call replaces the list rather than
        // appending to it.
        getBinding().matchList.removeAllViews();
        // The LinkedHashSet counts each team name once across home and away sides; for example, A
        // vs B and B vs C give 3 teams.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        Iterator<FootballMatchCard> it = matches.iterator();
        while (it.hasNext()) {
            FootballMatchCard next = it.next();
            String str = next.homeTeamName;
            if (!StringsKt.isBlank(str)) {
                linkedHashSet.add(str);
            }
            String str2 = next.awayTeamName;
            if (!StringsKt.isBlank(str2)) {
                linkedHashSet.add(str2);
            }
        }
        TextView textView = getBinding().teamCountText;
        int size = linkedHashSet.size();
        // With no qualifying team names, the name-based fallback from getTeamCount is shown
        // instead of 0.
        textView.setText(String.valueOf(size > 0 ? size : getTeamCount()));
        TextView textView2 = getBinding().venueText;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        Iterator<FootballMatchCard> it2 = matches.iterator();
        while (it2.hasNext()) {
            // Venues are gathered in match order, so the first qualifying venue of the earliest
            // match is the one displayed.
            arrayList.add(it2.next().matchLocation);
        }
        // first venue that is not blank
        String venue = null;
        Iterator<String> it3 = arrayList.iterator();
        while (it3.hasNext()) {
            String candidate = it3.next();
            if (!StringsKt.isBlank(candidate)) {
                venue = candidate;
                break;
            }
        }
        // "未录入" is shown when no venue qualifies, and that includes an empty match list.
        textView2.setText(venue == null ? "未录入" : venue);
        // The count covers every match, including those without team names.
        getBinding().matchCountText.setText(matches.size() + "场");
        Iterator<FootballMatchCard> it4 = matches.iterator();
        while (it4.hasNext()) {
            FootballMatchCard m2 = it4.next();
            ViewGroup container = getBinding().matchList;
            // Each card is built the same way as FootballHomeActivity.createCardLayout: vertical,
            // 14/12 dp padding, full width and an 8 dp top margin.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(1);
            linearLayout.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));
            linearLayout.setBackground(linearLayout.getResources().getDrawable(2131165472, null));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = dpToPx(8);
            linearLayout.setLayoutParams(layoutParams);
            // A blank team name is replaced by "-", so the title always shows both sides, e.g. "X
            // vs -".
            String nameInfo = ViewHelper.join3(AppUtils.defaultIfBlank(m2.homeTeamName, "-"), " vs ", AppUtils.defaultIfBlank(m2.awayTeamName, "-"));
            TextView textView3 = new TextView(this);
            textView3.setText(nameInfo);
            textView3.setTextColor(textView3.getResources().getColor(2131035093, null));
            textView3.setTextSize(15.0f);
            textView3.setTypeface(Typeface.DEFAULT_BOLD);
            linearLayout.addView(textView3);
            // A missing status defaults to "未开赛" before the join, so this line always has at least
            // that part.
            String strDefaultIfBlank3 = AppUtils.defaultIfBlank(m2.matchStatusText, "未开赛");
            // Only the parts that StringsKt.isBlank rejects are kept, joined with two spaces in league, season,
            // status order.
            Iterable leagueParts = CollectionsKt.listOf(new String[]{m2.leagueName, m2.seasonName, strDefaultIfBlank3});
            ArrayList<String> leagueInfoParts = new ArrayList<>();
            for (Object part : leagueParts) {
                if (!StringsKt.isBlank((String) part)) {
                    leagueInfoParts.add((String) part);
                }
            }
            linearLayout.addView(createLabel(CollectionsKt.joinToString(leagueInfoParts, "  ", "", "", -1, "...", null)));
            // The score also falls back to "未开赛", so an unscored match shows that text after
            // "比分：".
            String strD3 = "未开赛";
            String score = m2.scoreDisplay;
            if (!StringsKt.isBlank(score)) {
                strD3 = score;
            }
            linearLayout.addView(createLabel("比分：".concat(strD3)));
            Iterable extraParts = CollectionsKt.listOf(new String[]{m2.matchLocation, m2.roundNum});
            ArrayList<String> extraInfoParts = new ArrayList<>();
            for (Object part : extraParts) {
                if (!StringsKt.isBlank((String) part)) {
                    extraInfoParts.add((String) part);
                }
            }
            String extraInfo = CollectionsKt.joinToString(extraInfoParts, "  ", "", "", -1, "...", null);
            // The venue/round line is added only when the joined text is not accepted by StringsKt.isBlank, so
            // a card without either has one line fewer.
            if (!StringsKt.isBlank(extraInfo)) {
                linearLayout.addView(createLabel(extraInfo));
            }
            TextView detailLink = new TextView(this);
            detailLink.setText("查看比赛详情");
            detailLink.setTextColor(detailLink.getResources().getColor(2131035091, null));
            detailLink.setTextSize(13.0f);
            detailLink.setTypeface(Typeface.DEFAULT_BOLD);
            detailLink.setPadding(0, dpToPx(8), 0, 0);
            linearLayout.addView(detailLink);
            // The click listener receives the match card itself, along with the activity.
            linearLayout.setOnClickListener(new RowClickListener(m2, 4, this));
            container.addView(linearLayout);
        }
        // The empty message is shown (0) only for an empty list and hidden (8) otherwise.
        getBinding().emptyText.setVisibility(!matches.isEmpty() ? 8 : 0);
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBar;
    }

    @Override
    public final void onContentReady() {
        // Fills the header from the provider values. The team count, "未录入" venue and "加载中" count
        // set below are the same three fields renderMatches later overwrites.
        TextView textView = getBinding().titleText;
        String str = AppUtils.defaultIfBlank((String) this.leagueName.getValue(), "未命名联赛");
        // The checks run in a fixed order and the first StringsKt.contains match picks the full title. A blank
        // name has already become "未命名联赛", and a name matching none of them keeps its own text.
        if (StringsKt.contains(str, "英超", false)) {
            str = "英格兰超级联赛";
        } else if (StringsKt.contains(str, "西甲", false)) {
            str = "西班牙足球甲级联赛";
        } else if (StringsKt.contains(str, "意甲", false)) {
            str = "意大利足球甲级联赛";
        } else if (StringsKt.contains(str, "德甲", false)) {
            str = "德国足球甲级联赛";
        } else if (StringsKt.contains(str, "法甲", false)) {
            str = "法国足球甲级联赛";
        } else if (StringsKt.contains(str, "日职", false)) {
            str = "日本职业足球甲级联赛";
        } else if (StringsKt.contains(str, "荷甲", false)) {
            str = "荷兰足球甲级联赛";
        } else if (StringsKt.contains(str, "美职联", false)) {
            str = "美国职业足球大联盟";
        }
        textView.setText(str);
        TextView textView2 = getBinding().tagsText;
        // Tags are read in first, second, third order, and those accepted by StringsKt.isBlank are skipped
        // before joining with two spaces.
        Iterable tags = CollectionsKt.listOf(new String[]{(String) this.leagueFirstTag.getValue(), (String) this.leagueSecondTag.getValue(), (String) this.leagueThirdTag.getValue()});
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object tag : tags) {
            if (!StringsKt.isBlank((String) tag)) {
                arrayList.add((String) tag);
            }
        }
        textView2.setText(CollectionsKt.joinToString(arrayList, "  ", "", "", -1, "...", null));
        getBinding().teamCountText.setText(String.valueOf(getTeamCount()));
        getBinding().venueText.setText("未录入");
        getBinding().matchCountText.setText("加载中");
    }
}
