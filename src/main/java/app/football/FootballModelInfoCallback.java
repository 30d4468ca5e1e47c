/*
 * Handles a server reply on the football model info screen and turns it into summary rows plus an
 * optional notice on the activity. The mode picks the kind of reply: 0 reads a league list, and
 * any other value reads a match page. If the reply's code is missing or non-zero, the callback
 * only shows a toast, using fixed fallback text when the message is null. On success the parsed
 * data adds two rows through addInfoRow, and a non-blank data notice replaces the tvNotice text.
 */
package app.football;

import app.callbacks.TransformFunction;

import app.text.TextChecks;

import app.util.ToastUtil;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;

import java.util.ArrayList;

import app.collections.UnitValue;

import app.collections.CollectionSizeKt;
import app.collections.ListUtils;

import app.math.LotteryHelpers;

public final class FootballModelInfoCallback implements TransformFunction {
    /**
     * 0 selects league-list handling; every other value selects match-page handling.
     */
    public final int mode;
    public final FootballModelInfoActivity activity;

    public FootballModelInfoCallback(FootballModelInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        FootballModelInfoActivity footballModelInfoActivity = this.activity;
        int mode = this.mode;
        DataBean dataBean = (DataBean) obj;
        switch (mode) {
            case 0:
                int defaultCount = FootballModelInfoActivity.defaultCount;
                Integer code = dataBean.getCode();
                // A null code counts as failure, just like any non-zero value.
                if (code == null || code.intValue() != 0) {
                    String msg = dataBean.getMsg();
                    if (msg == null) {
                        msg = "数据说明暂不可用";
                    }
                    footballModelInfoActivity.getClass();
                    ToastUtil.showToast(msg);
                    break;
                } else {
                    FootballLeagueList leagueList = LotteryHelpers.parseLeagueList(dataBean.getData());
                    ArrayList<FootballLeague> leagues = leagueList.items;
                    // Counts only the leagues in this reply's list.
                    footballModelInfoActivity.addInfoRow("已接入联赛", leagues.size() + " 个");
                    // Collects one country per league, blanks and repeats included, before
                    // filtering. For example, leagues from England, England, a blank country and
                    // Spain give four entries here, three after the blank filter and two after
                    // distinct.
                    ArrayList<String> countries = new ArrayList<String>(CollectionSizeKt.sizeOrDefault(leagues));
                    for (FootballLeague league : leagues) {
                        countries.add(league.country);
                    }
                    ArrayList<String> namedCountries = new ArrayList<>();
                    for (String country : countries) {
                        if (!TextChecks.isBlank(country)) {
                            namedCountries.add(country);
                        }
                    }
                    footballModelInfoActivity.addInfoRow("覆盖国家/地区", ListUtils.distinct(namedCountries).size() + " 个");
                    String dataNotice = leagueList.dataNotice;
                    // A blank notice leaves whatever tvNotice already shows.
                    if (!TextChecks.isBlank(dataNotice)) {
                        footballModelInfoActivity.getBinding().tvNotice.setText(dataNotice);
                        break;
                    }
                }
                break;
            default:
                int defaultCount2 = FootballModelInfoActivity.defaultCount;
                Integer code2 = dataBean.getCode();
                if (code2 == null || code2.intValue() != 0) {
                    String msg2 = dataBean.getMsg();
                    if (msg2 == null) {
                        msg2 = "数据说明暂不可用";
                    }
                    footballModelInfoActivity.getClass();
                    ToastUtil.showToast(msg2);
                    break;
                } else {
                    FootballMatchPage page = LotteryHelpers.parseMatchPage(dataBean.getData());
                    // Shows the page's total rather than its item count, so the row counts all
                    // matches, not just those on this page.
                    footballModelInfoActivity.addInfoRow("已接入比赛", page.total + " 场");
                    // This second row is fixed text, not taken from the reply.
                    footballModelInfoActivity.addInfoRow("当前展示口径", "基础赛事资料");
                    String dataNotice2 = page.dataNotice;
                    if (!TextChecks.isBlank(dataNotice2)) {
                        footballModelInfoActivity.getBinding().tvNotice.setText(dataNotice2);
                        break;
                    }
                }
                break;
        }
        // The same unit value is returned on every path, including the error path.
        return unit;
    }
}
