/*
 * Turns a server reply (DataBean) into cards on the football home screen: id 0 handles the league
 * list and any other id handles the match list. Each branch first sets its arrival flag on the
 * activity, shows a toast when the code is missing or non-zero, and otherwise clears its container
 * and builds one card per item. It then copies a non-blank data notice into the shared notice view
 * and calls updateEmptyState. Both branches write that same notice view, so whichever successful
 * reply with a non-blank notice arrives later decides its text.
 */
package app.football;

import app.callbacks.TransformFunction;

import app.text.TextChecks;

import app.util.ToastUtil;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account.handler.RowClickListener;
import app.math.LotteryHelpers;
import app.store2.AppUtils;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;

import lang.VoidResult;

import app.collections.ListUtils;
import app.collections.CollectionUtils;

/**
 * The id selects the branch in invoke. The activity supplies the flags, the binding and the view
 * helpers that both branches use.
 */
public final class FootballHomeResultHandler implements TransformFunction {
    public final int id;
    public final FootballHomeActivity activity;

    public FootballHomeResultHandler(FootballHomeActivity footballHomeActivity, int i) {
        this.id = i;
        this.activity = footballHomeActivity;
    }

    @Override // app.callbacks.TransformFunction
    public final Object invoke(Object obj) {
        int i = this.id;
        // The cast assumes this callback is always fed a DataBean; any other object throws
        // ClassCastException here.
        DataBean bean = (DataBean) obj;
        switch (i) {
            case 0: {
                FootballHomeActivity activity = this.activity;
                // This is set before the code check, so it records that the league reply arrived
                // even when that reply failed.
                activity.hasLeagues = true;
                Integer code = bean.getCode();
                // A null code counts as failure just like any non-zero value, so only exactly 0
                // goes on to parsing.
                if (code == null || code.intValue() != 0) {
                    // avoid a second message when the match list already reported
                    if (!activity.hasMatches) {
                        String msg = bean.getMsg();
                        // When the reply carries no msg, a fixed fallback text is shown instead.
                        ToastUtil.showToast(msg == null ? "\u8db3\u7403\u8d44\u6599\u6682\u4e0d\u53ef\u7528" : msg);
                    }
                } else {
                    FootballLeagueList leagueList = LotteryHelpers.parseLeagueList(bean.getData());
                    // Clearing first means a repeated reply replaces the old cards instead of
                    // stacking duplicates.
                    activity.getBinding().leagueContainer.removeAllViews();
                    // At most the first 12 leagues become cards. With 20 parsed leagues, 8 are
                    // dropped; with fewer than 12, all are shown.
                    Iterator iterator = ListUtils.take(leagueList.items, 12).iterator();
                    while (iterator.hasNext()) {
                        // Country, level and league code, in that order, make up the detail line.
                        String[] parts = new String[3];
                        FootballLeague league = (FootballLeague) iterator.next();
                        ViewGroup container = activity.getBinding().leagueContainer;
                        LinearLayout layout = activity.createCardLayout();
                        layout.addView(activity.createTitleText(
                                LotteryHelpers.orDefault(league.leagueName, "\u672a\u547d\u540d\u8054\u8d5b")));
                        String level = league.level;
                        String leagueCode = league.leagueCode;
                        parts[0] = league.country;
                        parts[1] = level;
                        parts[2] = leagueCode;
                        // Blank parts are filtered out so the join leaves no empty gaps. For
                        // example, country "X", a blank level and code "Y" give "X  Y".
                        Iterable iterable = CollectionUtils.toList(parts);
                        ArrayList list = new ArrayList<>();
                        for (Object item : iterable) {
                            if (!TextChecks.isBlank((String) item)) {
                                list.add(item);
                            }
                        }
                        String details = ListUtils.joinToString(list, "  ", null, null, null, 62);
                        // The detail row is skipped when the joined text is blank, for example
                        // when all three parts were blank.
                        if (!TextChecks.isBlank(details)) {
                            layout.addView(activity.createDetailText(details));
                        }
                        // Each league card ends with a bold 13sp label. Its color comes from a
                        // resource, and its top padding is 8dp converted through dpToPx.
                        TextView view = new TextView(activity);
                        view.setText("\u67e5\u770b\u8054\u8d5b\u8be6\u60c5");
                        view.setTextColor(view.getResources().getColor(2131035091, null));
                        view.setTextSize(13.0F);
                        view.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setPadding(0, activity.dpToPx(8), 0, 0);
                        layout.addView(view);
                        // A tap anywhere on the card runs RowClickListener with the activity, mode
                        // 2 and this league.
                        layout.setOnClickListener(new RowClickListener(activity, 2, league));
                        container.addView(layout);
                    }
                    String notice = leagueList.dataNotice;
                    // The notice is only written when it is non-blank, so a blank notice leaves
                    // the view's current text in place.
                    if (!TextChecks.isBlank(notice)) {
                        activity.getBinding().noticeText.setText(notice);
                    }
                }
                // This runs after both success and failure, once the flag is already set, so the
                // empty state reflects this reply.
                activity.updateEmptyState();
                return VoidResult.INSTANCE;
            }
            default: {
                FootballHomeActivity activity = this.activity;
                // This is set even on failure, so a league failure that arrives afterwards skips
                // its own toast.
                activity.hasMatches = true;
                Integer code = bean.getCode();
                if (code == null || code.intValue() != 0) {
                    String msg = bean.getMsg();
                    ToastUtil.showToast(msg == null ? "\u8db3\u7403\u8d44\u6599\u6682\u4e0d\u53ef\u7528" : msg);
                } else {
                    FootballMatchPage matchList = LotteryHelpers.parseMatchPage(bean.getData());
                    activity.getBinding().matchContainer.removeAllViews();
                    // Unlike the leagues, every match on the page becomes a card; no cap applies.
                    for (FootballMatchCard card : (ArrayList<FootballMatchCard>) matchList.items) {
                        ViewGroup container = activity.getBinding().matchContainer;
                        LinearLayout layout = activity.createCardLayout();
                        // The team, league, time and status fields each go through
                        // LotteryHelpers.orDefault, with "-" as the fallback.
                        layout.addView(activity.createTitleText(LotteryHelpers.orDefault(card.homeTeamName, "-")
                                + " vs " + LotteryHelpers.orDefault(card.awayTeamName, "-")));
                        layout.addView(activity.createDetailText(LotteryHelpers.orDefault(card.leagueName, "-")
                                + "  " + LotteryHelpers.orDefault(card.matchTime, "-")));
                        String score = card.scoreDisplay;
                        // A blank score is replaced by a fixed label before the status row is
                        // built.
                        if (TextChecks.isBlank(score)) {
                            score = "\u672a\u5f00\u8d5b";
                        }
                        layout.addView(activity.createDetailText("\u72b6\u6001\uff1a"
                                + LotteryHelpers.orDefault(card.matchStatusText, "-") + "  \u6bd4\u5206\uff1a" + score));
                        // Round, location and number each add a line only when they are not blank,
                        // and the whole block is skipped when all three are blank.
                        ArrayList list = new ArrayList<>();
                        String roundNum = card.roundNum;
                        if (!TextChecks.isBlank(roundNum)) {
                            list.add("\u8f6e\u6b21\uff1a".concat(roundNum));
                        }
                        String location = card.matchLocation;
                        if (!TextChecks.isBlank(location)) {
                            list.add("\u5730\u70b9\uff1a".concat(location));
                        }
                        String matchNo = card.matchNo;
                        if (!TextChecks.isBlank(matchNo)) {
                            list.add("\u7f16\u53f7\uff1a".concat(matchNo));
                        }
                        if (!list.isEmpty()) {
                            layout.addView(activity.createDetailText(
                                    ListUtils.joinToString(list, "\n", null, null, null, 62)));
                        }
                        // The argument order differs from the league branch: the card comes first,
                        // then mode 3, then the activity.
                        layout.setOnClickListener(new RowClickListener(card, 3, activity));
                        container.addView(layout);
                    }
                    String notice = matchList.dataNotice;
                    if (!TextChecks.isBlank(notice)) {
                        activity.getBinding().noticeText.setText(notice);
                    }
                }
                activity.updateEmptyState();
                return VoidResult.INSTANCE;
            }
        }
    }
}
