/*
 * Runs one store home menu action, chosen by the type passed at construction, against a
 * StoreHomeActivity. Most cases build the store's brand context with buildShareInfo, write it into
 * an Intent for a target screen, start that screen and return Unit. Cases 10 and 15 return an
 * object instead: the store owner tools preferences and a new full-size LinearLayout. Case 13 goes
 * back, case 14 chooses by route between sharing a post and the store share screen, and any type
 * outside 0 to 16 selects the 全部 category.
 */
package app.store;

import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import app.alvalia.LotteryType;
import app.entity.EntityFactory;
import app.alvalia.AlvaLiaParser;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StoreMenuAction implements C5.a_2 {
    // Selects which store menu action this instance runs
    public final int type;
    public final StoreHomeActivity activity;

    /**
     * Nothing runs at construction; the activity and type are only stored until a() is called.
     */
    public StoreMenuAction(StoreHomeActivity storeHomeActivity, int i) {
        this.type = i;
        this.activity = storeHomeActivity;
    }

    /**
     * The return type is Object because results differ by case: Unit for navigation,
     * SharedPreferences for case 10 and a LinearLayout for case 15, so callers must know which
     * kind of action they built.
     */
    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        StoreHomeActivity storeHomeActivity = this.activity;
        switch (this.type) {
            // Cases 0, 1 and 2 all open AppPageActivity and differ only in the page extra:
            // play_guide, data_notice and risk.
            case 0: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent putExtra = new Intent(storeHomeActivity, AppPageActivity.class).putExtra("page", "play_guide");
                // checkNotNullExpressionValue only asserts that putExtra returned an intent and
                // changes nothing.
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                // The brand context goes onto the same intent after the page extra, so the started
                // page gets both.
                storeInfo.writeToIntent(putExtra);
                storeHomeActivity.startActivity(putExtra);
                return unit;
            }
            case 1: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent putExtra = new Intent(storeHomeActivity, AppPageActivity.class).putExtra("page", "data_notice");
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                storeInfo.writeToIntent(putExtra);
                storeHomeActivity.startActivity(putExtra);
                return unit;
            }
            case 2: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent putExtra = new Intent(storeHomeActivity, AppPageActivity.class).putExtra("page", "risk");
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                storeInfo.writeToIntent(putExtra);
                storeHomeActivity.startActivity(putExtra);
                return unit;
            }
            // Cases 3 and 7 are identical: both open LotteryHomeActivity carrying only the brand
            // context.
            case 3: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, LotteryHomeActivity.class);
                storeInfo.writeToIntent(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            }
            case 4: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, SelectActivity.class);
                // Only the select tool gets extra_scene set to store, alongside the brand context.
                intent.putExtra("extra_scene", "store");
                storeInfo.writeToIntent(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            }
            // Cases 5, 6 and 8 follow the same pattern with RandomTenActivity, HistoryHomeActivity
            // and FootballHomeActivity.
            case 5: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, RandomTenActivity.class);
                storeInfo.writeToIntent(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            }
            case 6: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, HistoryHomeActivity.class);
                storeInfo.writeToIntent(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            }
            case 7: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, LotteryHomeActivity.class);
                storeInfo.writeToIntent(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            }
            case 8: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, FootballHomeActivity.class);
                storeInfo.writeToIntent(intent);
                storeHomeActivity.startActivity(intent);
                return unit;
            }
            case 9: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                L5.h scorePattern = AlvaLiaHomeActivity.scorePattern;
                // Cases 9, 11 and 12 differ only in the LotteryType passed.
                EntityFactory.openForTab(storeHomeActivity, LotteryType.FOOTBALL, storeHomeActivity.buildShareInfo());
                return unit;
            }
            case 10: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                // Mode 0 is Context.MODE_PRIVATE; this case opens no screen and returns the
                // preferences file named store_owner_tools instead of Unit.
                return storeHomeActivity.getSharedPreferences("store_owner_tools", 0);
            }
            case 11: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                L5.h scorePattern = AlvaLiaHomeActivity.scorePattern;
                EntityFactory.openForTab(storeHomeActivity, LotteryType.BASKETBALL, storeHomeActivity.buildShareInfo());
                return unit;
            }
            case 12: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                L5.h scorePattern = AlvaLiaHomeActivity.scorePattern;
                EntityFactory.openForTab(storeHomeActivity, LotteryType.NORTH_SINGLE, storeHomeActivity.buildShareInfo());
                return unit;
            }
            case 13: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                // Hands off to the activity's back handling, the same as pressing back.
                storeHomeActivity.onBackPressed();
                return unit;
            }
            case 14:
                // On the DETAIL route the selected post is shared by id through ShareHelper, so
                // selectedPost must be set there; on any other route the store share screen opens
                // with the brand context and the welcome text under store_share_welcome.
                if (storeHomeActivity.currentRoute == PageTab.DETAIL) {
                    okhttp3.OkHttpClient client = ShareHelper.httpClient;
                    ShareHelper.shareStorePost(storeHomeActivity, storeHomeActivity.selectedPost.id);
                } else {
                    // Only this branch builds the brand context; the post-sharing branch above
                    // passes just the post id.
                    StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                    String welcome = storeHomeActivity.shareWelcomeText();
                    Intent intent = new Intent(storeHomeActivity, StoreShareActivity.class);
                    storeInfo.writeToIntent(intent);
                    Intent putExtra = intent.putExtra("store_share_welcome", welcome);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    storeHomeActivity.startActivity(putExtra);
                }
                return unit;
            case 15: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                LinearLayout linearLayout = new LinearLayout(storeHomeActivity);
                // Orientation 1 is VERTICAL and -1 by -1 is MATCH_PARENT, giving a blank full-size
                // column on a #F5F7FA background that is returned to the caller rather than
                // attached here.
                linearLayout.setOrientation(1);
                storeHomeActivity.getClass();
                linearLayout.setBackgroundColor(Color.parseColor("#F5F7FA"));
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                return linearLayout;
            }
            case 16: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreBrandContext storeInfo = storeHomeActivity.buildShareInfo();
                Intent intent = new Intent(storeHomeActivity, TraditionalFootballActivity.class);
                List supportedTypes = AlvaLiaParser.SUPPORTED_TYPES;
                // The initial type is sfc either way: when SUPPORTED_TYPES contains sfc it is used
                // directly, and when it does not, the null falls back to sfc on the next line.
                String initialType = supportedTypes.contains("sfc") ? "sfc" : null;
                Intent putExtra = intent.putExtra("traditional_initial_type", initialType != null ? initialType : "sfc");
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                storeInfo.writeToIntent(putExtra);
                storeHomeActivity.startActivity(putExtra);
                return unit;
            }
            default: {
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                // Reached by any type other than 0 to 16, including negative values, and selects
                // the 全部 category.
                storeHomeActivity.selectCategory("全部");
                return unit;
            }
        }
    }
}
