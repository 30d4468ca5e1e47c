/*
 * Maps a small integer, fixed when the object is built, to one action on a shop dashboard screen,
 * so a single Function0 type can serve as the callback for many controls. Each call to invoke
 * reads the stored index and the stored activity. It then starts another screen with an explicit
 * Intent, calls a helper on the activity, opens a cache-size dialog, or inflates and binds the
 * dashboard layout. Most branches return the Kotlin Unit singleton, indices 14 and 15 return
 * Boolean.TRUE, index 9 returns the new binding object, and any index without its own case opens
 * the about screen. The two fields are final and nothing else is stored, so every call repeats its
 * branch's work from scratch.
 */
package app.store;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.CommonUtils;

import app.common.util.AppHelpers;
import databinding.ActivityShopDashboardBinding;
import app.dialog.CustomDialog;
import app.util.CacheDirs;

import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.message.MerchantNotificationSettingsActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.share.ShareAppActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Dashboard actions, selected by index.
public final class ShopDashboardAction implements Function0<Object> {

    /**
     * Selector read by invoke; it is final, so one instance always runs the same branch. Values 0
     * through 18 have their own cases. Every other value, negative ones included, goes to the
     * default branch that opens the about screen.
     */
    public final int action;
    /**
     * Screen that every branch acts on. It is the Context for each Intent and the receiver of
     * startActivity and of the dashboard helper calls. It also supplies the layout inflater in the
     * binding branch and owns the dialog in the cache branch. The constructor does not check it,
     * so a null here only shows up when a branch uses it: as a NullPointerException, or as the
     * exception raised by Intrinsics in the branches that call it.
     */
    public final ShopDashboardActivity activity;

    /**
     * Takes the activity first and the index second and stores both as given. The index is not
     * range-checked here; invoke's default branch handles any value without its own case.
     */
    public ShopDashboardAction(ShopDashboardActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    /**
     * Runs the branch chosen by action and returns what Function0 callers receive. That is Unit
     * for the navigation and dialog branches, Boolean.TRUE for indices 14 and 15, and an
     * ActivityShopDashboardBinding for index 9. Index 9 can also throw instead of returning, and
     * index 18 returns Unit even when it does nothing. Every case ends in a return or a throw, so
     * no case falls through into the next.
     */
    @Override
    public final Object invoke() {
        // Shared result for the branches that report nothing; holding it in a local lets each case
        // end with a one-word return.
        Unit unit = Unit.INSTANCE;
        // Local alias of the final field; every branch below works through this reference.
        ShopDashboardActivity shopDashboardActivity = this.activity;
        // Cases 0 to 18 are numbered without gaps. The numbers are the only link to the code that
        // constructs this class, so renumbering a case changes what every instance built with that
        // number does.
        switch (this.action) {
            case 0:
                int i = ShopDashboardActivity.DEFAULT_TAB;
                // Explicit Intent with the activity as Context and no extras or flags. The
                // membership screen is started from the dashboard's own context in the usual way,
                // with nothing attached.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) StoreMembershipActivity.class));
                return unit;
            case 1:
                // Same plain explicit Intent pattern as case 0, here for the qualification center;
                // no extras are attached.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) MerchantQualificationCenterActivity.class));
                return unit;
            case 2:
                // Cases 2, 3 and 4 all go through the activity's openFeature and differ only in
                // the literal key. How a key turns into a screen is decided there, not in this
                // class.
                shopDashboardActivity.openFeature("profile");
                return unit;
            case 3:
                shopDashboardActivity.openFeature("business");
                return unit;
            case 4:
                // Last of the three openFeature keys. These are plain string literals, so a
                // misspelt key would still compile; nothing in this class checks them.
                shopDashboardActivity.openFeature("decor");
                return unit;
            case 5:
                // Sharing the store goes through the activity's own method rather than an Intent
                // built here. Case 12 does the opposite and starts the app-sharing screen
                // directly.
                shopDashboardActivity.openStoreShare();
                return unit;
            case 6:
                // Case 6 reaches the message center through the activity's openMessageCenter. Case
                // 13 starts MessageCenterActivity with a bare Intent, so only this path runs
                // whatever the activity's method does first.
                shopDashboardActivity.openMessageCenter();
                return unit;
            case 7:
                // Opens the merchant notification settings screen. Unlike cases 14 and 15, it
                // requests no runtime permission; it only navigates.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) MerchantNotificationSettingsActivity.class));
                return unit;
            case 8:
                // Account settings, opened with the same extras-free Intent form as the other
                // navigation cases.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) AccountSettingActivity.class));
                return unit;
            // Builds the view binding for the dashboard layout and hands it back as invoke's
            // result instead of Unit. The result is typed Object, so a caller must cast it to
            // ActivityShopDashboardBinding. Nothing here attaches the inflated tree to the
            // activity.
            case 9:
                // Inflates the dashboard layout and binds every required view; a missing one fails with its id.
                View viewInflate = shopDashboardActivity.getLayoutInflater().inflate(2131427403, null, false);
                // missingId is updated before each lookup, so when a lookup returns null and its
                // if fails, the variable names exactly that view. Control then leaves every
                // enclosing block and reaches the throw after the chain. For example, if the first
                // two lookups succeed and the one for 2131231025 returns null, missingId already
                // holds 2131231025 when the third if fails, and that id goes into the exception
                // message.
                int missingId = 2131230925;
                // Each lookup casts its result to the type the binding stores. A null result means
                // the view is absent. A view that exists with an unrelated class fails the cast
                // with ClassCastException before the null test runs, so that mismatch never
                // produces the missing-view message.
                TextView textView = (TextView) CommonUtils.findChildViewById(viewInflate, 2131230925);
                if (textView != null) {
                    missingId = 2131230926;
                    // Lookups run in ascending id order and stop at the first null. When several
                    // views are absent, only the first one in this chain is reported; adding that
                    // view back to the layout then exposes the next one on the following run.
                    TextView textView2 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131230926);
                    if (textView2 != null) {
                        missingId = 2131231025;
                        // Kept as a plain View with no cast, so a widget of any class with this id
                        // passes. Only its presence matters to the chain, and the binding receives
                        // it typed as View.
                        View childView = CommonUtils.findChildViewById(viewInflate, 2131231025);
                        if (childView != null) {
                            missingId = 2131231026;
                            // Second untyped slot; like the one above, it accepts a view of any
                            // class.
                            View childView2 = CommonUtils.findChildViewById(viewInflate, 2131231026);
                            if (childView2 != null) {
                                missingId = 2131231132;
                                // A TextView cast also accepts subclasses. The layout may
                                // therefore declare any TextView subclass for this id without
                                // breaking the binding.
                                TextView textView3 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231132);
                                if (textView3 != null) {
                                    missingId = 2131231133;
                                    // First LinearLayout slot. A view with this id declared as
                                    // some other ViewGroup, such as a FrameLayout, would fail the
                                    // cast.
                                    LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231133);
                                    if (linearLayout != null) {
                                        missingId = 2131231134;
                                        TextView textView4 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231134);
                                        if (textView4 != null) {
                                            missingId = 2131231135;
                                            LinearLayout linearLayout2 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231135);
                                            if (linearLayout2 != null) {
                                                missingId = 2131231196;
                                                // First of two ImageView slots; the other comes much
                                                // later in the chain. Both keep the ImageView type
                                                // in the binding.
                                                ImageView imageView = (ImageView) CommonUtils.findChildViewById(viewInflate, 2131231196);
                                                if (imageView != null) {
                                                    missingId = 2131231209;
                                                    LinearLayout linearLayout3 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231209);
                                                    if (linearLayout3 != null) {
                                                        missingId = 2131231210;
                                                        // Only presence is checked here. The result is
                                                        // tested and then dropped, so this view must exist
                                                        // for the branch to succeed, yet it has no argument
                                                        // in the binding.
                                                        if ((LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231210) != null) {
                                                            missingId = 2131231236;
                                                            LinearLayout linearLayout4 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231236);
                                                            if (linearLayout4 != null) {
                                                                missingId = 2131231241;
                                                                LinearLayout linearLayout5 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231241);
                                                                if (linearLayout5 != null) {
                                                                    missingId = 2131231244;
                                                                    LinearLayout linearLayout6 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231244);
                                                                    if (linearLayout6 != null) {
                                                                        missingId = 2131231250;
                                                                        LinearLayout linearLayout7 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231250);
                                                                        if (linearLayout7 != null) {
                                                                            missingId = 2131231254;
                                                                            LinearLayout linearLayout8 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231254);
                                                                            if (linearLayout8 != null) {
                                                                                missingId = 2131231277;
                                                                                LinearLayout linearLayout9 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231277);
                                                                                if (linearLayout9 != null) {
                                                                                    missingId = 2131231278;
                                                                                    LinearLayout linearLayout10 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231278);
                                                                                    if (linearLayout10 != null) {
                                                                                        missingId = 2131231279;
                                                                                        LinearLayout linearLayout11 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231279);
                                                                                        if (linearLayout11 != null) {
                                                                                            missingId = 2131231306;
                                                                                            LinearLayout linearLayout12 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231306);
                                                                                            if (linearLayout12 != null) {
                                                                                            missingId = 2131231309;
                                                                                            LinearLayout linearLayout13 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231309);
                                                                                            if (linearLayout13 != null) {
                                                                                            missingId = 2131231310;
                                                                                            LinearLayout linearLayout14 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231310);
                                                                                            if (linearLayout14 != null) {
                                                                                            missingId = 2131231312;
                                                                                            LinearLayout linearLayout15 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231312);
                                                                                            if (linearLayout15 != null) {
                                                                                            missingId = 2131231313;
                                                                                            LinearLayout linearLayout16 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231313);
                                                                                            if (linearLayout16 != null) {
                                                                                            missingId = 2131231316;
                                                                                            LinearLayout linearLayout17 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231316);
                                                                                            if (linearLayout17 != null) {
                                                                                            missingId = 2131231317;
                                                                                            LinearLayout linearLayout18 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231317);
                                                                                            if (linearLayout18 != null) {
                                                                                            missingId = 2131231318;
                                                                                            LinearLayout linearLayout19 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231318);
                                                                                            if (linearLayout19 != null) {
                                                                                            missingId = 2131231319;
                                                                                            LinearLayout linearLayout20 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231319);
                                                                                            if (linearLayout20 != null) {
                                                                                            missingId = 2131231320;
                                                                                            LinearLayout linearLayout21 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231320);
                                                                                            if (linearLayout21 != null) {
                                                                                            missingId = 2131231321;
                                                                                            LinearLayout linearLayout22 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231321);
                                                                                            if (linearLayout22 != null) {
                                                                                            missingId = 2131231322;
                                                                                            LinearLayout linearLayout23 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231322);
                                                                                            if (linearLayout23 != null) {
                                                                                            missingId = 2131231323;
                                                                                            LinearLayout linearLayout24 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231323);
                                                                                            if (linearLayout24 != null) {
                                                                                            missingId = 2131231324;
                                                                                            LinearLayout linearLayout25 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231324);
                                                                                            if (linearLayout25 != null) {
                                                                                            missingId = 2131231325;
                                                                                            LinearLayout linearLayout26 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231325);
                                                                                            if (linearLayout26 != null) {
                                                                                            missingId = 2131231326;
                                                                                            LinearLayout linearLayout27 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231326);
                                                                                            if (linearLayout27 != null) {
                                                                                            missingId = 2131231327;
                                                                                            LinearLayout linearLayout28 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231327);
                                                                                            if (linearLayout28 != null) {
                                                                                            missingId = 2131231328;
                                                                                            LinearLayout linearLayout29 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231328);
                                                                                            if (linearLayout29 != null) {
                                                                                            missingId = 2131231329;
                                                                                            LinearLayout linearLayout30 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231329);
                                                                                            if (linearLayout30 != null) {
                                                                                            missingId = 2131231330;
                                                                                            LinearLayout linearLayout31 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231330);
                                                                                            if (linearLayout31 != null) {
                                                                                            missingId = 2131231331;
                                                                                            LinearLayout linearLayout32 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231331);
                                                                                            if (linearLayout32 != null) {
                                                                                            missingId = 2131231332;
                                                                                            // A TextView placed in the middle of the
                                                                                            // LinearLayout run. The binding constructor takes
                                                                                            // its arguments in this lookup order, so moving a
                                                                                            // lookup means moving its argument in the return
                                                                                            // below as well.
                                                                                            TextView textView5 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231332);
                                                                                            if (textView5 != null) {
                                                                                            missingId = 2131231333;
                                                                                            LinearLayout linearLayout33 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231333);
                                                                                            if (linearLayout33 != null) {
                                                                                            missingId = 2131231334;
                                                                                            LinearLayout linearLayout34 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231334);
                                                                                            if (linearLayout34 != null) {
                                                                                            missingId = 2131231339;
                                                                                            LinearLayout linearLayout35 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231339);
                                                                                            if (linearLayout35 != null) {
                                                                                            missingId = 2131231340;
                                                                                            LinearLayout linearLayout36 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231340);
                                                                                            if (linearLayout36 != null) {
                                                                                            missingId = 2131231343;
                                                                                            LinearLayout linearLayout37 = (LinearLayout) CommonUtils.findChildViewById(viewInflate, 2131231343);
                                                                                            if (linearLayout37 != null) {
                                                                                            missingId = 2131231383;
                                                                                            // Second ImageView slot, passed to the binding right
                                                                                            // after the last LinearLayout argument.
                                                                                            ImageView imageView2 = (ImageView) CommonUtils.findChildViewById(viewInflate, 2131231383);
                                                                                            if (imageView2 != null) {
                                                                                            missingId = 2131231384;
                                                                                            TextView textView6 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231384);
                                                                                            if (textView6 != null) {
                                                                                            missingId = 2131231614;
                                                                                            // The only FrameLayout slot in the chain; a
                                                                                            // LinearLayout or other ViewGroup with this id fails
                                                                                            // the cast.
                                                                                            FrameLayout frameLayout = (FrameLayout) CommonUtils.findChildViewById(viewInflate, 2131231614);
                                                                                            if (frameLayout != null) {
                                                                                            missingId = 2131231619;
                                                                                            // Five ScrollView lookups follow one another.
                                                                                            // ScrollView subclasses pass the cast, but a
                                                                                            // HorizontalScrollView does not, because it does not
                                                                                            // extend ScrollView.
                                                                                            ScrollView scrollView = (ScrollView) CommonUtils.findChildViewById(viewInflate, 2131231619);
                                                                                            if (scrollView != null) {
                                                                                            missingId = 2131231620;
                                                                                            ScrollView scrollView2 = (ScrollView) CommonUtils.findChildViewById(viewInflate, 2131231620);
                                                                                            if (scrollView2 != null) {
                                                                                            missingId = 2131231621;
                                                                                            ScrollView scrollView3 = (ScrollView) CommonUtils.findChildViewById(viewInflate, 2131231621);
                                                                                            if (scrollView3 != null) {
                                                                                            missingId = 2131231622;
                                                                                            ScrollView scrollView4 = (ScrollView) CommonUtils.findChildViewById(viewInflate, 2131231622);
                                                                                            if (scrollView4 != null) {
                                                                                            missingId = 2131231623;
                                                                                            ScrollView scrollView5 = (ScrollView) CommonUtils.findChildViewById(viewInflate, 2131231623);
                                                                                            if (scrollView5 != null) {
                                                                                            missingId = 2131231720;
                                                                                            // The TextView run begins here. From this lookup to
                                                                                            // the final untyped one, every typed slot is a
                                                                                            // TextView.
                                                                                            TextView textView7 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231720);
                                                                                            if (textView7 != null) {
                                                                                            missingId = 2131231721;
                                                                                            TextView textView8 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231721);
                                                                                            if (textView8 != null) {
                                                                                            missingId = 2131231741;
                                                                                            // Three presence-only TextView checks in a row, like
                                                                                            // the single LinearLayout check earlier. Each view
                                                                                            // must exist and must cast to TextView, but none of
                                                                                            // them is passed to the binding.
                                                                                            if ((TextView) CommonUtils.findChildViewById(viewInflate, 2131231741) != null) {
                                                                                            missingId = 2131231742;
                                                                                            if ((TextView) CommonUtils.findChildViewById(viewInflate, 2131231742) != null) {
                                                                                            missingId = 2131231743;
                                                                                            if ((TextView) CommonUtils.findChildViewById(viewInflate, 2131231743) != null) {
                                                                                            missingId = 2131231783;
                                                                                            TextView textView9 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231783);
                                                                                            if (textView9 != null) {
                                                                                            missingId = 2131231810;
                                                                                            TextView textView10 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231810);
                                                                                            if (textView10 != null) {
                                                                                            missingId = 2131231811;
                                                                                            TextView textView11 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231811);
                                                                                            if (textView11 != null) {
                                                                                            missingId = 2131231812;
                                                                                            TextView textView12 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231812);
                                                                                            if (textView12 != null) {
                                                                                            missingId = 2131231813;
                                                                                            TextView textView13 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231813);
                                                                                            if (textView13 != null) {
                                                                                            missingId = 2131231814;
                                                                                            TextView textView14 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231814);
                                                                                            if (textView14 != null) {
                                                                                            missingId = 2131231839;
                                                                                            TextView textView15 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231839);
                                                                                            if (textView15 != null) {
                                                                                            missingId = 2131231840;
                                                                                            TextView textView16 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231840);
                                                                                            if (textView16 != null) {
                                                                                            missingId = 2131231848;
                                                                                            TextView textView17 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231848);
                                                                                            if (textView17 != null) {
                                                                                            missingId = 2131231873;
                                                                                            TextView textView18 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231873);
                                                                                            if (textView18 != null) {
                                                                                            missingId = 2131231874;
                                                                                            TextView textView19 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231874);
                                                                                            if (textView19 != null) {
                                                                                            missingId = 2131231922;
                                                                                            TextView textView20 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231922);
                                                                                            if (textView20 != null) {
                                                                                            missingId = 2131231924;
                                                                                            TextView textView21 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231924);
                                                                                            if (textView21 != null) {
                                                                                            missingId = 2131231925;
                                                                                            TextView textView22 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231925);
                                                                                            if (textView22 != null) {
                                                                                            missingId = 2131231926;
                                                                                            TextView textView23 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231926);
                                                                                            if (textView23 != null) {
                                                                                            missingId = 2131231927;
                                                                                            TextView textView24 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231927);
                                                                                            if (textView24 != null) {
                                                                                            missingId = 2131231938;
                                                                                            TextView textView25 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231938);
                                                                                            if (textView25 != null) {
                                                                                            missingId = 2131231965;
                                                                                            TextView textView26 = (TextView) CommonUtils.findChildViewById(viewInflate, 2131231965);
                                                                                            if (textView26 != null) {
                                                                                            missingId = 2131232024;
                                                                                            // Last lookup, again untyped. Entering its block
                                                                                            // means every required view was found, so the return
                                                                                            // below is the only way out of case 9 without an
                                                                                            // exception.
                                                                                            View childView3 = CommonUtils.findChildViewById(viewInflate, 2131232024);
                                                                                            if (childView3 != null) {
                                                                                            // The root is cast to LinearLayout, so the layout's
                                                                                            // top element must be a LinearLayout, or this throws
                                                                                            // ClassCastException even after every lookup passed.
                                                                                            // The arguments follow lookup order and leave out
                                                                                            // the presence-only views, so the constructor's
                                                                                            // parameter order must match exactly. Many
                                                                                            // neighbouring arguments share a type, so a swapped
                                                                                            // pair would still compile and bind the wrong
                                                                                            // widgets.
                                                                                            return new ActivityShopDashboardBinding((LinearLayout) viewInflate, textView, textView2, childView, childView2, textView3, linearLayout, textView4, linearLayout2, imageView, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, textView5, linearLayout33, linearLayout34, linearLayout35, linearLayout36, linearLayout37, imageView2, textView6, frameLayout, scrollView, scrollView2, scrollView3, scrollView4, scrollView5, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, childView3);
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup in the chain returned null. Every remaining if is
                // skipped from that point, and control arrives here with missingId naming the
                // failed view. The inflated tree's Resources are used to turn that id into a
                // readable name.
                Resources resources = viewInflate.getResources();
                // getResourceName returns the name in package:type/entry form. If missingId were
                // not a valid resource id, this call would throw Resources.NotFoundException
                // before the throw below.
                String resourceName = resources.getResourceName(missingId);
                // Always throws, which also ends case 9, so it cannot fall into case 10. The
                // message is the fixed prefix followed by the resource name of whichever view was
                // missing first.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 10:
                // Kotlin null check on the activity used as a Context; it throws before any Intent
                // is built if the field is null. Case 17 repeats the same check.
                Intrinsics.checkNotNullParameter(shopDashboardActivity, "context");
                // Update screen, opened with a bare Intent and no extras.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) AppUpdateActivity.class));
                return unit;
            case 11:
                List list = CacheDirs.CACHE_DIR_NAMES;
                // Null check under the label activity, run before the cache scan touches the
                // activity.
                Intrinsics.checkNotNullParameter(shopDashboardActivity, "activity");
                // A long accumulator keeps totals above 2,147,483,647 bytes, roughly 2 GB, from
                // overflowing the way an int sum would.
                long totalBytes = 0;
                // Sums the size of every file that listCacheFiles returns for this activity. The
                // cast to ArrayList means that method must return an ArrayList, or the loop throws
                // ClassCastException. An empty list leaves the total at 0.
                for (File file : (ArrayList<File>) CacheDirs.listCacheFiles(shopDashboardActivity)) {
                    // File.length gives 0 for a file that is gone or unreadable, so a file deleted
                    // between listing and sizing simply counts as empty.
                    totalBytes += file.length();
                }
                // Converts bytes to mebibytes by dividing twice by 1024.0; the double literals
                // force floating-point division. For example, 3,145,728 bytes / 1024 = 3072.0, and
                // 3072.0 / 1024 = 3.0, shown as 3.0 MB; 1,572,864 bytes gives 1.5.
                double megabytes = (totalBytes / 1024.0) / 1024.0;
                // Prints one decimal place, rounded half up by Formatter. For example, 104,857
                // bytes is about 0.09999 and prints as 0.1 MB, and an empty cache prints 0.0 MB.
                // Locale.CHINA makes the decimal separator a point whatever the device locale is.
                // Arrays.copyOf only wraps the single argument in a one-element varargs array.
                String sizeText = String.format(Locale.CHINA, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(megabytes)}, 1));
                // A new dialog is made on every call. build receives the activity before any
                // setter runs, and show is called only after the title, the message and both
                // buttons are set.
                CustomDialog customDialog = new CustomDialog();
                customDialog.build(shopDashboardActivity);
                // The Chinese title reads as local data management.
                customDialog.setTitle("本地数据管理");
                // The message gives the display and image cache size, then a blank line, then text
                // saying that saved plan images, drafts and login information are kept. sizeText
                // from above is inserted after the colon, for example 3.0 MB.
                customDialog.setMessage((String) ("展示与图片缓存：" + sizeText + "\n\n已保存的方案图片、草稿和登录信息均保留。"));
                // The primary button, labelled cancel, gets null as its listener, so this code
                // attaches no action to it.
                customDialog.setPrimaryButton("取消", null);
                // The secondary button, labelled clear cache, gets a ComponentFactory built with
                // selector 22 and the activity. Any clearing behaviour lives in that object; this
                // method only constructs it and does not start any work itself.
                customDialog.setSecondaryButton("清理缓存", new ComponentFactory(22, shopDashboardActivity));
                // The size figure is computed once before show, so it does not change while the
                // dialog stays open.
                customDialog.show();
                return unit;
            case 12:
                // App sharing screen, reached with a bare Intent rather than through an activity
                // helper as in case 5.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) ShareAppActivity.class));
                return unit;
            case 13:
                // Direct route into the message center; see case 6 for the route through the
                // activity.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) MessageCenterActivity.class));
                return unit;
            case 14:
                // Returns Boolean.TRUE rather than Unit. Callers of these indices get true as soon
                // as the request call returns, and that value does not reflect the permission
                // outcome, because nothing reads a result from requestNotificationPermission here.
                shopDashboardActivity.requestNotificationPermission();
                return Boolean.TRUE;
            case 15:
                // Identical to case 14, both in the call made and in the value returned.
                shopDashboardActivity.requestNotificationPermission();
                return Boolean.TRUE;
            case 16:
                // Feedback screen, opened with no extras.
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) FeedBackActivity.class));
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter(shopDashboardActivity, "context");
                // Generic page host opened with the extra page set to play_guide; these two
                // strings are the only data passed. A mismatch with what AppPageActivity looks for
                // would not be caught at compile time.
                Intent intent = new Intent(shopDashboardActivity, (Class<?>) AppPageActivity.class).putExtra("page", "play_guide");
                // putExtra returns the same Intent, and this Kotlin check confirms it is not null
                // before it is used.
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                shopDashboardActivity.startActivity(intent);
                return unit;
            case 18:
                // Growth help needs the store's brand context, read from the activity's storeInfo
                // field at the moment of the call, so a value set later is picked up on the next
                // tap.
                StoreBrandContext storeInfo = shopDashboardActivity.storeInfo;
                // When storeInfo has not been set, the tap does nothing and still returns Unit; no
                // message is shown.
                if (storeInfo != null) {
                    LinkedHashMap toolMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // Passes the activity, the store context and the fixed help key to the shared
                    // helper, which chooses what to open.
                    AppHelpers.openGrowthTool(shopDashboardActivity, storeInfo, "help");
                }
                return unit;
            // Catch-all branch. Any action outside 0 to 18 opens the about screen, so a wrong
            // index shows that screen instead of failing.
            default:
                shopDashboardActivity.startActivity(new Intent(shopDashboardActivity, (Class<?>) AboutUsActivity.class));
                return unit;
        }
    }
}
