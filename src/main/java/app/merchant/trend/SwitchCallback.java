/*
 * Wraps many unrelated callbacks in one function object: an integer kind, fixed at construction,
 * picks the branch that invoke runs, and target holds the object that branch works on. invoke
 * casts target and the argument to the types the chosen kind expects, then runs that branch.
 * Branches include handlers for DataBean network results that toast, update views or start
 * screens, plus small predicates, ordering keys, index setters and a dp conversion. Side-effect
 * branches return Unit.INSTANCE, and predicate and key branches return a Boolean or an Integer. A
 * target whose type does not fit the kind fails with ClassCastException, and kinds 9, 15, 18 and
 * 21 always throw.
 */
package app.merchant.trend;

import app.store.PostActionTask;
import app.store.ToolItemTouchCallback;
import app.store.LoginStateObserver;

import app.alvalia.LotteryCalc;
import app.alvalia.AlvaLiaMatch;
import app.alvalia.SelectedOption;
import app.alvalia.SelectionAction;

import app.callbacks.ResultSupplier;
import app.callbacks.TransformFunction;

import app.check.Intrinsics;
import app.check.PopupHolder;

import app.dialog.DialogHolder2;

import app.store2.AppUtils;

import app.numberpick.LotteryType;
import app.numberpick.NumberPickTicket;

import app.provider.LazyDependencies;
import app.provider.TrendsAdapter;

import app.text.StringsKt;

import app.network.PerformanceLifecycleObserver;

import app.screenrecord.RecordActivityBase;
import app.screenrecord.FileSaveTask;

import app.util.ToastUtil;
import app.util.UiFactory;
import app.util.LoginState;
import app.util.PrefsStore;




import app.base.BaseActivity;


import app.account.handler.LoginStateKt;

import app.history.HistorySyncCallback;

import app.math.LotteryHelpers;

import app.common.util.AppHelpers;

import app.football.FootballMatchCard;
import app.football.FootballMatchPage;

import kotlin.collections.AbstractCollection;
import app.collections.ListUtils;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;

import app.lang.Pair;
import app.lazy.LazyValue;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileHistoryActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.style.TrendImageStyleActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsDataFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One class serves every kind, so adding a behaviour means adding a case and having its creator
 * pass the matching kind and target together; nothing checks that pairing until invoke runs.
 */
public final class SwitchCallback implements TransformFunction {
    /**
     * Selects the switch branch in invoke; any value that matches no numbered case, including
     * negatives, falls through to the history-years handler.
     */
    public final int kind;
    /**
     * Holds the receiver of the callback; its runtime type must be the one the chosen kind casts
     * it to, for example StoreHomeActivity for kind 2 or a Map for kind 6.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong kind or target surfaces only later, as a
     * cast failure inside invoke.
     */
    public SwitchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns Unit.INSTANCE for side-effect branches, so callers that expect a value only get one
     * from the predicate, key and string kinds (5, 6, 7, 10, 14, 28).
     */
    @Override 
    public final Object invoke(Object obj) {
        // Each case casts obj itself, so the argument type is set by the kind: an Integer for 1,
        // 14, 16 and 17, a DataBean for the result handlers, and so on.
        switch (this.kind) {
            case 0:
                int defaultMode = TrendImageStyleActivity.EXTRA_MODE;
                // Kind 0 hands the chosen style straight to the activity's lazily created content
                // view, which redraws itself with it.
                TrendImageStyle trendImageStyle = (TrendImageStyle) obj;
                Intrinsics.checkNotNullParameter(trendImageStyle, "it");
                ((TrendCardView) ((TrendImageStyleActivity) this.target).contentView.getValue()).applyStyle(trendImageStyle);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj).intValue();
                ((PostActionTask) this.target).a();
                return Unit.INSTANCE;
            case 2:
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                // Kind 2 fills the given container with the store-unavailable message and the
                // disclaimer, in that order, so the disclaimer always sits below the message.
                LinearLayout linearLayout = (LinearLayout) obj;
                Intrinsics.checkNotNullParameter(linearLayout, "content");
                StoreHomeActivity storeHomeActivity = (StoreHomeActivity) this.target;
                linearLayout.addView(storeHomeActivity.createEmptyText("店铺不存在、尚未通过审核或已暂停开放"));
                linearLayout.addView(storeHomeActivity.createDisclaimerView());
                return Unit.INSTANCE;
            case 3:
                ViewHolder holder = (ViewHolder) obj;
                List featureLabels = StoreOwnerToolActivity.featureLabels;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Kind 3 starts a drag from a row's handle; the touch helper is read from the
                // holder when the drag begins, so it must have been assigned before any row can be
                // dragged.
                Object helperRef = ((PopupHolder) this.target).value;
                if (helperRef != null) {
                    // startDrag drags the holder only if dragging is allowed and it belongs to this list.
                    ((ItemTouchHelper) helperRef).startDrag(holder);
                    return Unit.INSTANCE;
                }
                // Reached when the helper was never set; it throws, and the following throw null
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
                throw null;
            case 4:
                JSONObject ownerJson = (JSONObject) obj;
                StoreProfileHistoryActivity storeProfileHistoryActivity = (StoreProfileHistoryActivity) this.target;
                // Kind 4 keeps only the first non-null owner JSON, and later calls do nothing
                // while ownerContext is set; a missing accountRows array becomes empty, so
                // renderRecords always gets a non-null array.
                if (storeProfileHistoryActivity.ownerContext == null && ownerJson != null) {
                    storeProfileHistoryActivity.ownerContext = ownerJson;
                    JSONArray accountRows = ownerJson.optJSONArray("accountRows");
                    if (accountRows == null) {
                        accountRows = new JSONArray();
                    }
                    storeProfileHistoryActivity.accountRows = accountRows;
                    storeProfileHistoryActivity.renderRecords();
                }
                return Unit.INSTANCE;
            case 5:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Kind 5 is a predicate that is true only when the pair's second element is this
                // very observer instance, compared by reference rather than equals.
                return pair.second != ((LoginStateObserver) this.target) ? Boolean.FALSE : Boolean.TRUE;
            case 6:
                SelectedOption option = (SelectedOption) obj;
                Intrinsics.checkNotNullParameter(option, "it");
                Map map = (Map) this.target;
                // Kind 6 maps an option to its rank from the map keyed by optionId; an option with
                // no entry gets Integer.MAX_VALUE, the largest int, so it ranks after every option
                // that has a rank.
                Integer rank = (Integer) map.get(option.optionId);
                return Integer.valueOf(rank != null ? rank.intValue() : Integer.MAX_VALUE);
            case 7:
                SelectedOption selectedOption = (SelectedOption) obj;
                Intrinsics.checkNotNullParameter(selectedOption, "it");
                AlvaLiaMatch alvaLiaMatch = (AlvaLiaMatch) this.target;
                // Kind 7 picks the play-name order by match type, testing basketball first (tab
                // BASKETBALL or type containing 篮球), then north single (tab NORTH_SINGLE or type
                // containing 北单), with the remaining list as the default; a match that meets both
                // tests gets the basketball list.
                List playNames = !Intrinsics.areEqual(alvaLiaMatch.lotteryTab, "BASKETBALL") && !StringsKt.contains(alvaLiaMatch.lotteryType, "篮球", false) ? !Intrinsics.areEqual(alvaLiaMatch.lotteryTab, "NORTH_SINGLE") && !StringsKt.contains(alvaLiaMatch.lotteryType, "北单", false) ? CollectionUtils.listOf((Object[]) new String[]{"胜平负", "让球胜平负", "比分", "总进球", "半全场", "上下单双"}) : CollectionUtils.listOf((Object[]) new String[]{"胜平负", "总进球", "半全场", "比分", "上下单双", "胜负过关"}) : CollectionUtils.listOf((Object[]) new String[]{"胜负", "让分胜负", "大小分", "胜分差"});
                // The play name is normalized before the lookup, so the key is its position in the
                // chosen list: on a basketball match, a name that normalizes to 让分胜负 gives 1.
                int playIndex = playNames.indexOf(LotteryCalc.normalizePlayName(selectedOption.playName));
                // indexOf gives -1 for a name not in the list, which becomes Integer.MAX_VALUE,
                // the largest int, so unknown plays get a key above every listed play.
                return Integer.valueOf(playIndex >= 0 ? playIndex : Integer.MAX_VALUE);
            case 8:
                String message = (String) obj;
                Object callbackToken = AlvaLiaSelectionActivity.callbackToken;
                Intrinsics.checkNotNullParameter(message, "it");
                AlvaLiaSelectionActivity alvaLiaSelectionActivity = (AlvaLiaSelectionActivity) this.target;
                // Kind 8 clears the split-check flag and then replaces the whole content area with
                // the message and a single button; removeAllViews first keeps earlier content from
                // piling up under it.
                alvaLiaSelectionActivity.splitCheckStarted = false;
                alvaLiaSelectionActivity.getContentLayout().removeAllViews();
                alvaLiaSelectionActivity.getContentLayout().addView(alvaLiaSelectionActivity.createHintText(message));
                alvaLiaSelectionActivity.getContentLayout().addView(alvaLiaSelectionActivity.createOptionButton("查看店铺会员", false, new SelectionAction(alvaLiaSelectionActivity, 16)));
                return Unit.INSTANCE;
            case 9:
                // A presenter's result hand-off whose classes the sources lack; no screen builds
                // this kind.
                throw new UnsupportedOperationException("kind 9 (presenter result) is a library internal");
            case 10:
                int initialIndex = SelectActivity.INITIAL_INDEX;
                NumberPickTicket numberPickTicket = (NumberPickTicket) obj;
                Intrinsics.checkNotNullParameter(numberPickTicket, "it");
                LotteryType lotteryType = ((SelectActivity) this.target).lottery;
                // Kind 10 is a filter that keeps only tickets whose lottery is the exact
                // LotteryType the select screen is showing.
                return Boolean.valueOf(numberPickTicket.lottery == lotteryType);
            case 11:
                JSONObject footballConfig = ((DataBean) obj).getData();
                boolean disabled = false;
                // Kind 11 disables the football entry only when the data explicitly holds
                // enabled=false; null data or a missing key counts as enabled, because optBoolean
                // falls back to true.
                if (footballConfig != null && !footballConfig.optBoolean("enabled", true)) {
                    disabled = true;
                }
                boolean enabled = !disabled;
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.getBinding().f.setEnabled(enabled);
                // The subtitle tracks the same flag, so the disabled entry shows a not-yet-open
                // text and the enabled one shows the schedule, score and team label.
                homeFragment.getBinding().r.setText(disabled ? "足球资料暂未开放" : "赛程·比分·球队资料");
                return Unit.INSTANCE;
            case 12:
                DataBean dataBean = (DataBean) obj;
                Integer code = dataBean.getCode();
                TrendsDataFragment trendsDataFragment = (TrendsDataFragment) this.target;
                // Kind 12 treats a null or non-zero code as failure and shows the server message;
                // in that case the adapter and cached chart data are left untouched.
                if (code == null || code.intValue() != 0) {
                    ToastUtil.showToast(dataBean.getMsg());
                } else {
                    JSONObject chartData = dataBean.getData();
                    // With code 0 but null data, nothing is updated, and only the loading dialog
                    // is closed below.
                    if (chartData != null) {
                        ArrayList trendEntities = AppHelpers.parseTrendsWithTypes(chartData);
                        TrendsAdapter adapter = trendsDataFragment.getAdapter();
                        // The adapter list is cleared and refilled in place, then
                        // notifyDataSetChanged redraws everything, so the new result replaces the
                        // old entries instead of adding to them.
                        adapter.getTrendEntities().clear();
                        adapter.getTrendEntities().addAll(trendEntities);
                        adapter.notifyDataSetChanged();
                        if (AppHelpers.parseTrends(chartData) != null) {
                            ((LazyDependencies) trendsDataFragment.stateHolder.getValue()).getClass();
                        }
                        LoginState loginState = LoginState.ISLOGIN;
                        // The load time is stored with the chart JSON text, so both describe the
                        // same successful response.
                        PrefsStore.put(System.currentTimeMillis(), "CHART_DATA_LOAD_TIME");
                        LoginState.CHART_DATA.save(chartData.toString());
                    }
                }
                // Runs after both the success and failure paths, so the loading dialog is
                // cancelled whatever the result; it is cancelled only if it exists and is showing.
                DialogHolder2 loadingDialog = (DialogHolder2) trendsDataFragment.lazySecondary.getValue();
                if (loadingDialog != null) {
                    Dialog dialog = loadingDialog.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog shownDialog = loadingDialog.dialog;
                        if (shownDialog != null) {
                            shownDialog.cancel();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                boolean flag = ((Boolean) obj).booleanValue();
                RecordActivityBase recordActivity = (RecordActivityBase) this.target;
                // Kind 13 moves the file save onto the UI thread through runOnUiThread, passing
                // the flag through, because the callback may arrive on another thread.
                recordActivity.runOnUiThread(new FileSaveTask(recordActivity, flag, 0));
                return Unit.INSTANCE;
            case 14:
                int dpValue = ((Integer) obj).intValue();
                UiFactory uiFactory = UiFactory.instance;
                // Kind 14 converts a dp value to pixels using the target activity, so the result
                // depends on that activity's display density.
                return Integer.valueOf(UiFactory.dp((Activity) this.target, dpValue));
            case 15:
                // A database-open hook storing the database on its holder; no screen builds this kind.
                throw new UnsupportedOperationException("kind 15 (database open hook) is a library internal");
            case 16:
                ((FuCaiDashBoardActivity) this.target).selectedIndex = ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 17:
                ((TiCaiDashBoardActivity) this.target).selectedIndex = ((Integer) obj).intValue();
                return Unit.INSTANCE;
            case 18:
                // A view-model holder's getter; no screen builds this kind.
                throw new UnsupportedOperationException("kind 18 (view model holder) is a library internal");
            case 19:
                DataBean certResult = (DataBean) obj;
                BaseActivity baseActivity = (BaseActivity) this.target;
                // The shop-navigation flag is cleared and the dialog dismissed before the finishing
                // check, so this happens even when the activity is already going away; in that
                // case nothing else runs. Every other path finishes this activity after starting the next one.
                baseActivity.navigatingToShop = false;
                baseActivity.dismissLoadingDialog();
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    // Success needs both code 0 and non-null data; code 0 with null data goes to
                    // the failure branch below.
                    Integer certCode = certResult.getCode();
                    if (certCode == null || certCode.intValue() != 0 || certResult.getData() == null) {
                        Integer failCode = certResult.getCode();
                        // A code of 7 marks the login as expired and sends the user to login; this
                        // branch starts no intent and calls no finish in this method.
                        if (failCode == null || failCode.intValue() != 7) {
                            String certMsg = certResult.getMsg();
                            ToastUtil.showToast(certMsg != null ? certMsg : "暂时无法读取店铺认证状态");
                            // Other failures show the server message, or a default text when it is
                            // null, then open the qualification root with an empty initial route.
                            Intent fallbackIntent = new Intent(baseActivity, (Class<?>) MerchantQualificationActivity.class).putExtra("merchant_qualification_root", true).putExtra("merchant_qualification_initial_route", "");
                            Intrinsics.checkNotNullExpressionValue(fallbackIntent, "putExtra(...)");
                            fallbackIntent.addFlags(268468224);
                            baseActivity.startActivity(fallbackIntent);
                            baseActivity.finish();
                        } else {
                            certResult.getMsg();
                            AccountEntity.Companion.getClass();
                            LoginStateKt.checkExpired(true);
                            baseActivity.redirectToLogin();
                        }
                    } else {
                        JSONObject certData = certResult.getData();
                        // A missing certified flag counts as uncertified, and a null route becomes
                        // an empty string, so the route checks below never see null.
                        boolean certified = certData != null ? certData.optBoolean("certified") : false;
                        JSONObject routeData = certResult.getData();
                        String route = routeData != null ? routeData.optString("route") : null;
                        if (route == null) {
                            route = "";
                        }
                        // The apply route is honoured only for uncertified shops: certified=true
                        // with route qualification_apply fails this test and goes to the dashboard
                        // below.
                        if (!certified && route.equals("qualification_apply")) {
                            Intent applyIntent = new Intent(baseActivity, (Class<?>) MerchantQualificationActivity.class).putExtra("merchant_qualification_root", true).putExtra("merchant_qualification_initial_route", route);
                            Intrinsics.checkNotNullExpressionValue(applyIntent, "putExtra(...)");
                            applyIntent.addFlags(268468224);
                            baseActivity.startActivity(applyIntent);
                            baseActivity.finish();
                        } else {
                            // Certified, or route dashboard, opens the dashboard; anything else
                            // opens qualification with the route passed through. For example,
                            // certified=false with an empty route opens qualification with an
                            // empty route.
                            Intent nextIntent = (certified || route.equals("dashboard")) ? new Intent(baseActivity, (Class<?>) ShopDashboardActivity.class) : new Intent(baseActivity, (Class<?>) MerchantQualificationActivity.class).putExtra("merchant_qualification_root", true).putExtra("merchant_qualification_initial_route", route);
                            Intrinsics.checkNotNullExpressionValue(nextIntent, "putExtra(...)");
                            nextIntent.addFlags(268468224);
                            baseActivity.startActivity(nextIntent);
                            baseActivity.finish();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 20:
                int defaultIndex = SSQTrendsActivity.DEFAULT_INDEX;
                // Kind 20 shows the message and then reloads the trends screen, so each message
                // triggers a fresh load.
                ToastUtil.showToast((String) obj);
                ((SSQTrendsActivity) this.target).reload();
                return Unit.INSTANCE;
            case 21:
                // An indexed label formatter; no screen builds this kind.
                throw new UnsupportedOperationException("kind 21 (label formatter) is a library internal");
            case 22:
                Object owner = (MutableLiveData) this.target;
                // Kind 22 acts only when the target is a PerformanceLifecycleObserver: it marks it
                // disposed and then pushes true into its state holder, so observers see the change
                // after the flag is set.
                PerformanceLifecycleObserver performanceLifecycleObserver = owner instanceof PerformanceLifecycleObserver ? (PerformanceLifecycleObserver) owner : null;
                if (performanceLifecycleObserver != null) {
                    performanceLifecycleObserver.disposed = true;
                    performanceLifecycleObserver.stateHolder.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 23:
                // Kind 23 runs the supplier only for exactly Boolean.TRUE; false or null does
                // nothing, and the result is not kept.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    ((ResultSupplier) this.target).getResult();
                }
                return Unit.INSTANCE;
            case 24:
                DataBean passwordResult = (DataBean) obj;
                ChangePassWordActivity changePassWordActivity = (ChangePassWordActivity) this.target;
                // Kind 24 clears the submitting flag before anything else, so the form can be sent
                // again even when the change fails; the message is shown on both outcomes.
                changePassWordActivity.submitting = false;
                ToastUtil.showToast(passwordResult.getMsg());
                changePassWordActivity.dismissLoadingDialog();
                Integer passwordCode = passwordResult.getCode();
                // Only code 0 records that the account now has a password and closes the screen;
                // other codes leave the user on the form.
                if (passwordCode != null && passwordCode.intValue() == 0) {
                    LoginState.HAS_PASSWORD.set(true);
                    changePassWordActivity.finish();
                }
                return Unit.INSTANCE;
            case 25:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                DataBean loginResult = (DataBean) obj;
                LoginActivity loginActivity = (LoginActivity) this.target;
                loginActivity.dismissLoadingDialog();
                // Kind 25 closes the loading dialog first, then opens the shop dashboard only if
                // AccountEntity.data accepts the login result.
                if (new AccountEntity().data(loginResult)) {
                    loginActivity.openShopDashboard();
                }
                return Unit.INSTANCE;
            case 26:
                DataBean leagueResult = (DataBean) obj;
                int leagueDefaultCount = FootballLeagueDetailActivity.defaultCount;
                Integer leagueCode = leagueResult.getCode();
                FootballLeagueDetailActivity footballLeagueDetailActivity = (FootballLeagueDetailActivity) this.target;
                // Kind 26 treats a null or non-zero code as failure: it shows the message, or a
                // default when null, and clears the list with an empty list, so matches from an
                // earlier load do not stay on screen.
                if (leagueCode == null || leagueCode.intValue() != 0) {
                    String leagueMsg = leagueResult.getMsg();
                    if (leagueMsg == null) {
                        leagueMsg = "足球资料暂不可用";
                    }
                    footballLeagueDetailActivity.getClass();
                    ToastUtil.showToast(leagueMsg);
                    footballLeagueDetailActivity.setMatches(EmptyList.INSTANCE);
                } else {
                    FootballMatchPage matchPage = LotteryHelpers.parseMatchPage(leagueResult.getData());
                    footballLeagueDetailActivity.setMatches(matchPage.items);
                    // A blank notice from the page falls back to the fixed disclaimer, so the
                    // notice line is never empty.
                    footballLeagueDetailActivity.getBinding().h.setText(AppUtils.defaultIfBlank(matchPage.dataNotice, "足球资料仅用于查看联赛、赛程、球队、比分等基础赛事数据，不展示预测结果。"));
                }
                return Unit.INSTANCE;
            case 27:
                DataBean matchResult = (DataBean) obj;
                int matchDefaultCount = FootballMatchAnalysisActivity.defaultCount;
                Integer matchCode = matchResult.getCode();
                FootballMatchAnalysisActivity footballMatchAnalysisActivity = (FootballMatchAnalysisActivity) this.target;
                // Kind 27 only shows a message on failure and leaves the current views as they
                // are.
                if (matchCode == null || matchCode.intValue() != 0) {
                    String matchMsg = matchResult.getMsg();
                    if (matchMsg == null) {
                        matchMsg = "足球资料暂不可用";
                    }
                    footballMatchAnalysisActivity.getClass();
                    ToastUtil.showToast(matchMsg);
                } else {
                    JSONObject matchData = matchResult.getData();
                    JSONObject matchJson = matchData != null ? matchData.optJSONObject("match") : null;
                    FootballMatchCard match = matchJson != null ? LotteryHelpers.parseMatch(matchJson) : null;
                    String notice = LotteryHelpers.parseNotice(matchData);
                    footballMatchAnalysisActivity.getClass();
                    // With no match object, the header reads that the match data does not exist,
                    // the other text lines are emptied and view c gets visibility 8, while the
                    // notice still shows.
                    if (match == null) {
                        footballMatchAnalysisActivity.getBinding().g.setText("比赛资料不存在");
                        footballMatchAnalysisActivity.getBinding().f.setText("");
                        footballMatchAnalysisActivity.getBinding().j.setText("");
                        footballMatchAnalysisActivity.getBinding().c.setVisibility(8);
                        footballMatchAnalysisActivity.getBinding().i.setText(AppUtils.defaultIfBlank(notice, "足球资料仅用于信息查询，不构成投注或购彩建议。"));
                    } else {
                        footballMatchAnalysisActivity.getBinding().g.setText(AppUtils.defaultIfBlank(match.homeTeamName, "-") + " vs " + AppUtils.defaultIfBlank(match.awayTeamName, "-"));
                        footballMatchAnalysisActivity.getBinding().f.setText(AppUtils.defaultIfBlank(match.leagueName, "-") + "  " + AppUtils.defaultIfBlank(match.matchTime, "-"));
                        String score = match.scoreDisplay;
                        // A blank score is shown as 未开赛, so the status line always carries a score
                        // part.
                        if (StringsKt.isBlank(score)) {
                            score = "未开赛";
                        }
                        footballMatchAnalysisActivity.getBinding().j.setText("状态：" + AppUtils.defaultIfBlank(match.matchStatusText, "-") + "  比分：" + score);
                        footballMatchAnalysisActivity.getBinding().c.setVisibility(0);
                        footballMatchAnalysisActivity.getBinding().d.setText("赛事基础资料");
                        TextView baseInfoView = footballMatchAnalysisActivity.getBinding().h;
                        ArrayList baseInfo = new ArrayList();
                        // Each detail line is added only when its value is not blank, so empty
                        // fields leave no labelled gaps. For example, match number A1, a blank
                        // league and round 3 give two lines joined by a newline.
                        String matchNo = match.matchNo;
                        if (!StringsKt.isBlank(matchNo)) {
                            baseInfo.add("比赛编号：".concat(matchNo));
                        }
                        String leagueName = match.leagueName;
                        if (!StringsKt.isBlank(leagueName)) {
                            baseInfo.add("联赛：".concat(leagueName));
                        }
                        String roundNum = match.roundNum;
                        if (!StringsKt.isBlank(roundNum)) {
                            baseInfo.add("轮次：".concat(roundNum));
                        }
                        baseInfoView.setText(ListUtils.joinToString(baseInfo, "\n", null, null, null, 62));
                        TextView extraInfoView = footballMatchAnalysisActivity.getBinding().e;
                        ArrayList extraInfo = new ArrayList();
                        String location = match.matchLocation;
                        if (!StringsKt.isBlank(location)) {
                            extraInfo.add("比赛地点：".concat(location));
                        }
                        String weather = match.weather;
                        if (!StringsKt.isBlank(weather)) {
                            extraInfo.add("天气：".concat(weather));
                        }
                        String temperature = match.temperature;
                        if (!StringsKt.isBlank(temperature)) {
                            extraInfo.add("温度：".concat(temperature));
                        }
                        String source = match.sourcePlatformText;
                        if (!StringsKt.isBlank(source)) {
                            extraInfo.add("数据来源：".concat(source));
                        }
                        long homeTeamId = match.homeTeamId;
                        // Team IDs are listed only when positive, so an ID of 0 or below leaves
                        // that line out.
                        if (homeTeamId > 0) {
                            extraInfo.add("主队ID：" + homeTeamId);
                        }
                        long awayTeamId = match.awayTeamId;
                        if (awayTeamId > 0) {
                            extraInfo.add("客队ID：" + awayTeamId);
                        }
                        extraInfoView.setText(ListUtils.joinToString(extraInfo, "\n", null, null, null, 62));
                        footballMatchAnalysisActivity.getBinding().i.setText(AppUtils.defaultIfBlank(notice, "足球资料仅用于信息查询，不构成投注或购彩建议。"));
                    }
                }
                return Unit.INSTANCE;
            case 28:
                // Kind 28 renders one element of a collection's text; an element that is the
                // collection itself prints as (this Collection) instead of calling its own
                // toString again.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            default:
                // The default branch handles the history-year result for every kind not listed
                // above, so any new kind needs its own case, or it is treated as this.
                DataBean yearsResult = (DataBean) obj;
                Integer yearsCode = yearsResult.getCode();
                HistorySyncCallback historySyncCallback = (HistorySyncCallback) this.target;
                // On failure, a null or non-zero code passes an empty list and the server message,
                // or a default text when null, to the callback.
                if (yearsCode == null || yearsCode.intValue() != 0) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    String yearsMsg = yearsResult.getMsg();
                    if (yearsMsg == null) {
                        yearsMsg = "历史年份获取失败";
                    }
                    historySyncCallback.d(emptyList, yearsMsg);
                } else {
                    ArrayList years = new ArrayList();
                    JSONObject yearsData = yearsResult.getData();
                    JSONArray yearArray = yearsData != null ? yearsData.optJSONArray("years") : null;
                    // A missing or non-array years field becomes an empty array, so a success with
                    // no years passes an empty list and a null message.
                    if (yearArray == null) {
                        yearArray = new JSONArray();
                    }
                    int count = yearArray.length();
                    for (int index = 0; index < count; index++) {
                        String year = yearArray.optString(index);
                        Intrinsics.checkNotNull(year);
                        Pattern yearPattern = Pattern.compile("^\\d{4}$");
                        Intrinsics.checkNotNullExpressionValue(yearPattern, "compile(...)");
                        // Only strings of exactly four digits are kept: 0123 passes, while abcd
                        // and 12345 are dropped, and the order of the response is kept.
                        if (yearPattern.matcher(year).matches()) {
                            years.add(year);
                        }
                    }
                    historySyncCallback.d(years, null);
                }
                return Unit.INSTANCE;
        }
    }
}
