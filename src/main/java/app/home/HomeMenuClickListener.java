/*
 * Handles taps on the home screen menu. Each listener carries a fixed action index and its
 * fragment, and onClick maps that index to one navigation step. A step either starts an activity
 * through the fragment, opens a named page through LotteryUtils.openPage, starts AlvaLiaLauncher
 * with a lottery type, switches the main activity's pager, or builds an Intent with a scene extra.
 * Steps that need a Context read it from the fragment first and do nothing when it is null.
 */
package app.home;

import app.alvalia.LotteryType;

import app.image.LotteryUtils;

import app.launcher.AlvaLiaLauncher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.RandomVideoSelectActivity;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

/**
 * One instance is made per menu entry. The action is fixed at construction, so each index needs
 * its own listener.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    // Selects which menu entry was clicked
    public final int action;
    public final HomeFragment fragment;

    public HomeMenuClickListener(HomeFragment fragment, int index) {
        this.action = index;
        this.fragment = fragment;
    }

    /**
     * Returns the host only when it is a MainActivity. A null host or any other activity type
     * gives null, because instanceof is false for null.
     */
    private static final MainActivity findMainActivity(View view, HomeFragment homeFragment) {
        FragmentActivity hostActivity = homeFragment.getActivity();
        if (hostActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) hostActivity;
            return mainActivity;
        }
        return null;
    }

    /**
     * Switches the pager to its second page (index 1). It does nothing when the fragment is not
     * hosted by MainActivity.
     */
    private static final void showSecondTab(HomeFragment fragment, View view) {
        MainActivity main = findMainActivity(view, fragment);
        if (main != null) {
            main.getBinding().viewPager.setCurrentItem(1);
        }
    }

    private static final void openFootballHome(HomeFragment fragment, View view) {
        // Acts only while the football entry view is enabled, so a disabled entry makes the
        // default action do nothing.
        if (fragment.getBinding().footballEntry.isEnabled()) {
            fragment.startActivityDirect(FootballHomeActivity.class);
        }
    }

    private static final void openSelection(HomeFragment fragment, View view) {
        fragment.startActivityDirect(AlvaLiaSelectionActivity.class);
    }

    private static final void openImagePreview(HomeFragment fragment, View view) {
        fragment.startActivityDirect(AlvaLiaImagePreviewActivity.class);
    }

    private static final void openHistory(HomeFragment fragment, View view) {
        fragment.startActivityDirect(HistoryHomeActivity.class);
    }

    private static final void openDataNotice(HomeFragment fragment, View view) {
        // Fragment.getContext returns null when the fragment has no host. This opener and the
        // other page openers skip the call in that case rather than pass null on.
        Context ctx = fragment.getContext();
        if (ctx != null) {
            LotteryUtils.openPage(ctx, "data_notice");
        }
    }
    
    private static final void openRandomVideo(HomeFragment fragment, View view) {
        // This one goes through startActivityAfterLogin, while the other activity starters use
        // startActivityDirect.
        fragment.startActivityAfterLogin(RandomVideoSelectActivity.class);
    }

    private static final void openTemplateSettings(HomeFragment fragment, View view) {
        fragment.startActivityDirect(TemplateSettingsActivity.class);
    }

    private static final void openHelp(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            LotteryUtils.openPage(ctx, "help");
        }
    }

    private static final void openPlayGuide(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            LotteryUtils.openPage(ctx, "play_guide");
        }
    }

    private static final void openRisk(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            LotteryUtils.openPage(ctx, "risk");
        }
    }

    private static final void openLotteryHome(HomeFragment fragment, View view) {
        fragment.startActivityDirect(LotteryHomeActivity.class);
    }

    private static final void openPlatformSelect(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            // The scene is passed as the string extra extra_scene with value platform. The
            // activity is started from the Context rather than through the fragment helpers.
            Intent intent = new Intent(ctx, SelectActivity.class);
            intent.putExtra("extra_scene", "platform");
            ctx.startActivity(intent);
        }
    }

    private static final void openBasketballLottery(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            // The football, basketball and north-single entries differ only in the LotteryType
            // passed. All three pass the same null and 12.
            AlvaLiaLauncher.start(ctx, LotteryType.BASKETBALL, null, 12);
        }
    }

    private static final void openNorthSingleLottery(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            AlvaLiaLauncher.start(ctx, LotteryType.NORTH_SINGLE, null, 12);
        }
    }

    private static final void openFootballLottery(HomeFragment fragment, View view) {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            AlvaLiaLauncher.start(ctx, LotteryType.FOOTBALL, null, 12);
        }
    }

    @Override
    public final void onClick(View view) {
        
        // Indexes 0 to 14 each map to one helper. Every other value, including negatives, falls to
        // the default and opens the football home.
        switch (this.action) {
        case 0:
            showSecondTab(this.fragment, view);
            break;
        case 1:
            openFootballLottery(this.fragment, view);
            break;
        case 2:
            openBasketballLottery(this.fragment, view);
            break;
        case 3:
            openNorthSingleLottery(this.fragment, view);
            break;
        case 4:
            openSelection(this.fragment, view);
            break;
        case 5:
            openImagePreview(this.fragment, view);
            break;
        case 6:
            openHistory(this.fragment, view);
            break;
        case 7:
            openDataNotice(this.fragment, view);
            break;
        case 8:
            openRandomVideo(this.fragment, view);
            break;
        case 9:
            openTemplateSettings(this.fragment, view);
            break;
        case 10:
            openHelp(this.fragment, view);
            break;
        case 11:
            openPlayGuide(this.fragment, view);
            break;
        case 12:
            openRisk(this.fragment, view);
            break;
        case 13:
            openLotteryHome(this.fragment, view);
            break;
        case 14:
            openPlatformSelect(this.fragment, view);
            break;
        default:
            openFootballHome(this.fragment, view);
            break;
        }
    }

}
