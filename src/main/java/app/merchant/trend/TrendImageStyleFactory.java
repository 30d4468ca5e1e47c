/*
 * Supplies the parts and actions of the trend image style screen through one implementation of
 * a_2, with the constructor's kind choosing what a() does. Kinds 0 to 2 create the header view,
 * the TrendCardView preview and the SettingsPanel. Kind 3 assembles the whole screen from the
 * activity's headerView, contentView and footerView values and creates two more instances of this
 * class: kind 4 for the toolbar and kind 5 for the save button. Kind 4 closes the activity; any
 * other kind writes the panel's current TrendImageStyle and image scale to PrefsStore, reports
 * success and closes the activity.
 */
package app.merchant.trend;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToolbarStyler;
import app.util.UiFactory;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.trends.style.TrendImageStyleActivity;

import C5.a_2;

import kotlin.Unit;

/**
 * Each instance does one job, fixed at construction, because kind is final.
 */
public final class TrendImageStyleFactory implements a_2 {

    /**
     * The Context for every view created here, the source of the header, content and footer
     * values, and the activity that gets finished.
     */
    public final TrendImageStyleActivity activity;

    /**
     * kind is not range-checked: 0 to 4 select their own cases, and every other value, including 5
     * and any negative number, falls to the save branch.
     */
    public TrendImageStyleFactory(TrendImageStyleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        final int kind = this.kind;
        switch (kind) {
            case 0:
                // headerView
                return new View(this.activity);

            case 1:
                // contentView
                return new TrendCardView(this.activity);
                
            case 2:
                // footerView
                return new SettingsPanel(this.activity, new SwitchCallback(0, this.activity));
                
            case 3:
                // Screen layout: toolbar, preview, settings list and save button
                TrendImageStyleActivity activityCopy = this.activity;
                LinearLayout root = new LinearLayout(activityCopy);
                // Orientation 1 is LinearLayout.VERTICAL, so the toolbar, preview, scroll area and
                // button bar stack top to bottom in the order they are added.
                root.setOrientation(1);
                root.setBackgroundColor(Color.parseColor("#F8FAFC"));
                // The toolbar receives the activity's header view and a kind-4 instance of this
                // class, whose a() finishes the activity.
                root.addView(
                    ToolbarStyler.buildToolbarWithDefaults(
                        activityCopy, 
                        "图片设置", 
                        new TrendImageStyleFactory(activityCopy, 4), 
                        null, 
                        (View) activityCopy.headerView.getValue(), 
                        8));

                LinearLayout previewSection = new LinearLayout(activityCopy);
                previewSection.setOrientation(1);
                previewSection.setBackgroundColor(-1);
                UiFactory uiFactoryInstance = UiFactory.INSTANCE;
                previewSection.setPadding(
                    UiFactory.dp(activityCopy, 14), 
                    UiFactory.dp(activityCopy, 10), 
                    UiFactory.dp(activityCopy, 14), 
                    UiFactory.dp(activityCopy, 12));
                
                TextView previewLabel = UiFactory.createTextViewWithDefaults(
                    uiFactoryInstance, activityCopy, "效果预览", 12.0f, "#64748B", 16);
                previewLabel.setPadding(0, 0, 0, UiFactory.dp(activityCopy, 8));
                previewSection.addView(previewLabel);
                
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the preview card spans the full
                // width and takes only the height it needs.
                previewSection.addView(
                    (TrendCardView) activityCopy.contentView.getValue(), 
                    new LinearLayout.LayoutParams(-1, -2));
                root.addView(previewSection);

                ScrollView scrollView = new ScrollView(activityCopy);
                scrollView.setContentDescription("图片样式设置项");
                scrollView.setFillViewport(true);
                scrollView.setClipToPadding(false);
                scrollView.setPadding(
                    UiFactory.dp(activityCopy, 14), 
                    UiFactory.dp(activityCopy, 8), 
                    UiFactory.dp(activityCopy, 14), 
                    UiFactory.dp(activityCopy, 16));
                
                // The save branch later reads the settings and image scale through this same
                // footerView accessor.
                scrollView.addView((SettingsPanel) activityCopy.footerView.getValue());
                // A height of 0 with weight 1.0 gives the scroll view all vertical space left
                // after the toolbar, preview and bottom bar, which keeps the save button on screen
                // however long the settings list grows.
                root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));

                LinearLayout bottomBar = new LinearLayout(activityCopy);
                bottomBar.setOrientation(1);
                bottomBar.setBackgroundColor(-1);
                bottomBar.setPadding(
                    UiFactory.dp(activityCopy, 14), 
                    UiFactory.dp(activityCopy, 10), 
                    UiFactory.dp(activityCopy, 14), 
                    UiFactory.dp(activityCopy, 12));
                
                // The button's action is a kind-5 instance, which reaches the default branch and
                // saves.
                bottomBar.addView(
                    UiFactory.createButton(activityCopy, "保存设置", true, new TrendImageStyleFactory(activityCopy, 5)), 
                    new LinearLayout.LayoutParams(-1, UiFactory.dp(activityCopy, 44)));
                
                root.addView(bottomBar);
                return root;
                
            case 4:
                // Toolbar back action
                this.activity.finish();
                return Unit.INSTANCE;
                
            default:
                // Save settings
                TrendImageStyle style = ((SettingsPanel) this.activity.footerView.getValue()).settings;
                // PrefsStore.put takes the value first and the key second; sizes are stored as
                // they are, and colors are stored after TrendStyles.normalizeColor.
                PrefsStore.put(style.numberSizePercent, "MERCHANT_TREND_NUMBER_SIZE");
                PrefsStore.put(TrendStyles.normalizeColor(style.gridColor), "MERCHANT_TREND_GRID_COLOR");
                PrefsStore.put(TrendStyles.normalizeColor(style.backgroundColor), "MERCHANT_TREND_BACKGROUND_COLOR");
                PrefsStore.put(TrendStyles.normalizeColor(style.titleBarColor), "MERCHANT_TREND_TITLE_COLOR");
                PrefsStore.put(TrendStyles.normalizeColor(style.titleTextColor), "MERCHANT_TREND_TITLE_TEXT_COLOR");
                PrefsStore.put(style.titleTextSizePercent, "MERCHANT_TREND_TITLE_TEXT_SIZE");
                PrefsStore.put(TrendStyles.normalizeColor(style.headerTextColor), "MERCHANT_TREND_HEADER_TEXT_COLOR");
                PrefsStore.put(style.headerTextSizePercent, "MERCHANT_TREND_HEADER_TEXT_SIZE");
                // Booleans are stored as the ints 1 or 0.
                PrefsStore.put(style.showConsecutive ? 1 : 0, "MERCHANT_TREND_SHOW_CONSECUTIVE");
                PrefsStore.put(style.showZoneBackground ? 1 : 0, "MERCHANT_TREND_SHOW_ZONE_BACKGROUND");
                PrefsStore.put(TrendStyles.normalizeColor(style.redZoneColor), "MERCHANT_TREND_RED_ZONE_COLOR");
                PrefsStore.put(TrendStyles.normalizeColor(style.blueZoneColor), "MERCHANT_TREND_BLUE_ZONE_COLOR");
                PrefsStore.put(style.showBlueLine ? 1 : 0, "MERCHANT_TREND_SHOW_BLUE_LINE");
                PrefsStore.put(TrendStyles.normalizeColor(style.blueLineColor), "MERCHANT_TREND_BLUE_LINE_COLOR");
                
                int avatar = style.showTitleAvatar ? 1 : 0;
                PrefsStore.put(avatar, "MERCHANT_TREND_SHOW_TITLE_AVATAR");
                
                int nameVisible = style.showTitleName ? 1 : 0;
                PrefsStore.put(nameVisible, "MERCHANT_TREND_SHOW_TITLE_NAME");
                // A derived key records whether either title element is shown: avatar 1 and name 0
                // store 1, while both 0 store 0. It is written together with the two flags, so it
                // always matches them.
                PrefsStore.put((avatar != 0 || nameVisible != 0) ? 1 : 0, "MERCHANT_TREND_SHOW_TITLE_PROFILE");
                
                PrefsStore.put(TrendStyles.normalizeColor(style.periodColor), "MERCHANT_TREND_PERIOD_COLOR");
                PrefsStore.put(TrendStyles.normalizeColor(style.numberColor), "MERCHANT_TREND_NUMBER_COLOR");
                PrefsStore.put(style.numberBold ? 1 : 0, "MERCHANT_TREND_NUMBER_BOLD");
                PrefsStore.put(style.showStoreWebsite ? 1 : 0, "MERCHANT_TREND_SHOW_STORE_WEBSITE");
                // The image scale is not part of TrendImageStyle. It is read from the panel
                // separately and stored under the key held by LoginState.IMAGE_SCALE.
                LoginState quality = LoginState.IMAGE_SCALE;
                PrefsStore.put(((SettingsPanel) this.activity.footerView.getValue()).getImageScale(), quality.key);
                // -1 is Activity.RESULT_OK; it is set before finish so the calling screen receives
                // it when this activity closes.
                this.activity.setResult(-1);
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects the branch a() runs; it is assigned once, in the constructor.
     */
    public final int kind;
}
