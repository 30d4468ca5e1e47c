/*
 * Handles clicks for many unrelated rows and buttons with one listener type: kind selects the
 * branch, and target and payload are the two objects that branch needs. Their types differ by kind
 * and are cast at the moment of the click, so a listener built with a kind and objects that do not
 * match fails with a ClassCastException when tapped. Branches either start another activity, call
 * a callback held by the target, or change state on the target screen.
 */
package app.account.handler;

import app.dialog.CustomDialog;
import app.football.FootballLeague;
import app.football.FootballMatchCard;
import app.locallist.LocalListViewModel;
import app.lottery3.LotteryCard;
import app.message.ui.MessageAdapter;
import app.network.ViewBindingProvider;
import app.page.LinkRow;
import app.store.StoreBrandContext;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedbackHistoryActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Fields are final, so a listener's action is fixed once built; a different action needs a new
 * instance.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order differs from field order: the first argument becomes target, the second kind,
     * the third payload.
     */
    public RowClickListener(Object obj, int i3, Object obj2) {
        this.kind = i3;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AccountSessionEntity accountSessionEntity = (AccountSessionEntity) target;
                // The session for the current device is never passed on, so tapping its row does
                // nothing; other sessions go to the adapter's revoke callback.
                if (!accountSessionEntity.getCurrent()) {
                    ((SessionsAdapter) payload).onRevoke.invoke(accountSessionEntity);
                    return;
                }
                return;
            case 1:
                CustomDialog customDialog = new CustomDialog();
                FeedbackHistoryActivity feedbackHistoryActivity = (FeedbackHistoryActivity) target;
                customDialog.build(feedbackHistoryActivity);
                customDialog.setTitle("反馈详情");
                JSONObject jSONObject = (JSONObject) payload;
                // optString yields an empty string for a missing key, so absent content or time
                // leaves those parts blank instead of failing.
                customDialog.setMessage(jSONObject.optString("content") + "\n\n提交时间：" + jSONObject.optString("time"));
                customDialog.setPrimaryButton("关闭", null);
                customDialog.setSecondaryButton("查看消息", new ViewBindingProvider(8, feedbackHistoryActivity));
                customDialog.show();
                return;
            case 2:
                int i10 = FootballHomeActivity.defaultCount;
                Context context = (FootballHomeActivity) target;
                Intrinsics.checkNotNullParameter(context, "context");
                FootballLeague footballLeague = (FootballLeague) payload;
                Intrinsics.checkNotNullParameter(footballLeague, "league");
                // All five league fields travel as intent extras for the detail screen.
                context.startActivity(new Intent(context, FootballLeagueDetailActivity.class).putExtra("league_id", footballLeague.leagueId).putExtra("league_name", footballLeague.leagueName).putExtra("league_code", footballLeague.leagueCode).putExtra("country", footballLeague.country).putExtra("level", footballLeague.level));
                return;
            case 3:
                int i11 = FootballHomeActivity.defaultCount;
                FootballMatchCard footballMatchCard = (FootballMatchCard) target;
                // Cards without a positive match id ignore the tap, as in the league detail branch
                // below.
                if (footballMatchCard.matchId > 0) {
                    Context context2 = (FootballHomeActivity) payload;
                    Intent intent = new Intent(context2, FootballMatchAnalysisActivity.class);
                    intent.putExtra("match_id", footballMatchCard.matchId);
                    context2.startActivity(intent);
                    return;
                }
                return;
            case 4:
                int i12 = FootballLeagueDetailActivity.defaultCount;
                long j8 = ((FootballMatchCard) target).matchId;
                if (j8 > 0) {
                    Context context3 = (FootballLeagueDetailActivity) payload;
                    context3.startActivity(new Intent(context3, FootballMatchAnalysisActivity.class).putExtra("match_id", j8));
                    return;
                }
                return;
            case 5:
                LotteryHomeActivity lotteryHomeActivity = (LotteryHomeActivity) target;
                String str = lotteryHomeActivity.selectedCategory;
                String str2 = (String) payload;
                // Selecting the category already shown does nothing; a new one is stored, the
                // scroll view returns to the top and the cards are rebuilt.
                if (!Intrinsics.areEqual(str, str2)) {
                    lotteryHomeActivity.selectedCategory = str2;
                    lotteryHomeActivity.getScrollView().scrollTo(0, 0);
                    lotteryHomeActivity.refreshCards();
                    return;
                }
                return;
            case 6:
                LotteryHomeActivity lotteryHomeActivity2 = (LotteryHomeActivity) target;
                Intent putExtra = new Intent(lotteryHomeActivity2, HistoryListActivity.class).putExtra("type", ((LotteryCard) payload).historyTypeId);
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                StoreBrandContext storeInfo = lotteryHomeActivity2.getStoreInfo();
                // Store details are attached only when the screen has them; the history screen
                // opens either way.
                if (storeInfo != null) {
                    storeInfo.writeToIntent(putExtra);
                }
                lotteryHomeActivity2.startActivity(putExtra);
                return;
            case 7:
                LotteryHomeActivity lotteryHomeActivity3 = (LotteryHomeActivity) target;
                String str3 = lotteryHomeActivity3.selectedCategory;
                ArrayList arrayList = (ArrayList) payload;
                // The result of collectionSizeOrDefault is just the initial capacity, the card
                // count here.
                int sizeOf = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                ArrayList arrayList2 = new ArrayList(sizeOf);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((LotteryCard) it.next()).name);
                }
                // The poster dialog receives the current category and the card names in list
                // order.
                lotteryHomeActivity3.showPosterDialog(str3, arrayList2);
                return;
            case 8:
                ((MessageAdapter) target).host.invoke((MessageEntity) payload);
                return;
            case 9:
                String str4 = ((LinkRow) payload).page;
                AppPageActivity appPageActivity = (AppPageActivity) target;
                // The page being left is pushed before the new one shows, and a blank current page
                // is never pushed.
                if (!StringsKt.isBlank(appPageActivity.currentPage)) {
                    appPageActivity.pageStack.addLast(appPageActivity.currentPage);
                }
                appPageActivity.showPage(str4);
                return;
            case 10:
                // The payload is a URI string handed to any activity that answers ACTION_VIEW for
                // it.
                Uri parse = Uri.parse((String) payload);
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                ((AppPageActivity) target).startActivity(intent2);
                return;
            default:
                LocalListViewModel localListViewModel = (LocalListViewModel) target;
                // Without a registered item callback the tap is ignored.
                if (localListViewModel.onItemClick != null) {
                    // A null item name throws here before the callback runs.
                    Intrinsics.checkNotNullParameter(((LocalListItemEntity) payload).getName(), "name");
                    localListViewModel.onItemClick.invoke((LocalListItemEntity) payload);
                    return;
                }
                return;
        }
    }
}
