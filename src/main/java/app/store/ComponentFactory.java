/*
 * Builds the results of many zero-argument callbacks: view bindings for several screens, small
 * queries on activities, a main-thread watchdog loop, and database and HTTP client setup. Each
 * instance pairs a kind number with a target object. Calling a() switches on kind, casts target to
 * the type that case needs, and returns that case's result; most side-effect cases return
 * Unit.INSTANCE. Binding cases inflate a layout with no parent, fetch each child through
 * requireView, and pass the children in a fixed order to the binding constructor, so a missing
 * child stops construction with an exception that names it. Both fields are final, so an instance
 * runs the same case every time it is called.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.nortaza.caizhantong.ui.activity.shop.CommunityCreatorActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.MerchantSportsHubActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideOneFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideThreeFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideTwoFragment;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouStatisticsActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;
import com.nortaza.caizhantong.ui.activity.trends.TrendsHomeActivity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import app.animation.dispatch.CallbackAdapter;
import app.animation.dispatch.TaskRunner;
import app.common.util.IntentExtras;
import databinding.CommunityCreatorBinding;
import databinding.DaLeTouAddItemBinding;
import databinding.DaLeTouStatisticsBinding;
import databinding.GuideBinding;
import databinding.GuideOneBinding;
import databinding.GuideThreeBinding;
import databinding.GuideTwoBinding;
import databinding.HomeBinding;
import databinding.InfoBinding;
import databinding.AlvaLiaMatchDetailBinding;
import databinding.StorePostPublishBinding;
import databinding.StoreScanBinding;
import app.network.DataCleaner;
import app.network.HeaderInterceptor;
import app.network.TraceRegistry;
import app.alvalia.LotteryCalc;
import app.alvalia.LotteryOption;
import app.alvalia.PlanPaperContext;
import app.update.UpdateDownloader;
import app.util.CacheClearTask;
import app.util.ReliabilityMonitor;

import java.io.File;
import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/* Zero-argument callbacks shared by several screens; kind selects which one runs on target. */
public final class ComponentFactory implements C5.a_2 {
    /**
     * Selects the branch of a(). Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default branch that builds an HTTP client.
     */
    public final int kind;
    /**
     * The object the selected case acts on. Its runtime type must match the cast in that case. For
     * example, kind 6 needs a StorePostShareActivity, and any other target makes a() throw
     * ClassCastException before anything runs.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a kind and target that don't match only fail later,
     * when a() runs.
     */
    public ComponentFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /* Finds a required child of an inflated layout or fails naming the missing ID. */
    private static View requireView(View root, int id) {
        // The lookup result is used only through the null check below. Any non-null view is
        // returned unchanged, and the caller casts it to the widget type it expects.
        View view = com.bumptech.glide.e_2.q(root, id);
        if (view == null) {
            // Resources.getResourceName turns the numeric ID into its package:type/entry name, so
            // the message shows which layout child is missing rather than a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Runs the branch chosen by kind on every call. Binding cases inflate a fresh layout each
     * time, so two calls produce two separate view trees.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            // Inflates with a null parent and attachToRoot false, so the root is returned
            // detached. Each listed child must be present, or requireView throws before the
            // binding is built.
            case 0: {
                int defaultValue = CommunityCreatorActivity.DEFAULT_VALUE;
                View root = ((CommunityCreatorActivity) this.target).getLayoutInflater().inflate(2131427365, null, false);
                LinearLayout row = (LinearLayout) requireView(root, 2131230806);
                TextView label1 = (TextView) requireView(root, 2131230936);
                EditText input1 = (EditText) requireView(root, 2131231065);
                EditText input2 = (EditText) requireView(root, 2131231074);
                EditText input3 = (EditText) requireView(root, 2131231082);
                ImageView image = (ImageView) requireView(root, 2131231168);
                TextView label2 = (TextView) requireView(root, 2131231916);
                TextView label3 = (TextView) requireView(root, 2131231917);
                View spacer = requireView(root, 2131232024);
                // The root is cast to LinearLayout, so the layout's top element must be a
                // LinearLayout, or this line throws ClassCastException after all the child lookups
                // have passed.
                return new CommunityCreatorBinding((LinearLayout) root, row, label1, input1, input2, input3, image,
                        label2, label3, spacer);
            }
            case 1: {
                int stateNone = MerchantQualificationCenterActivity.STATE_NONE;
                ((C5.a_2) this.target).a();
                // Cases that act only for their side effect return Unit.INSTANCE as the result.
                return Unit.INSTANCE;
            }
            case 2: {
                int defaultValue = PostImagePreviewActivity.DEFAULT_VALUE;
                PostImagePreviewActivity activity = (PostImagePreviewActivity) this.target;
                // true ^ x is the same as !x. A live activity gives (false || false) → false →
                // true. A finishing activity gives true → false, so callers get false once the
                // activity is closing or gone.
                return Boolean.valueOf(true ^ (activity.isFinishing() || activity.isDestroyed()));
            }
            case 3: {
                List list = StoreOwnerToolActivity.featureLabels;
                ((EditText) this.target).requestFocus();
                return Unit.INSTANCE;
            }
            case 4: {
                int zeroValue = StorePostImagePickerActivity.ZERO_VALUE;
                // Context.getColor resolves the color resource for the activity's current theme
                // and configuration. The int is boxed, so callers receive an Integer.
                return Integer.valueOf(((StorePostImagePickerActivity) this.target).getColor(2131035092));
            }
            case 5: {
                int defaultState = StorePostPublishConfirmActivity.DEFAULT_STATE;
                View root = ((StorePostPublishConfirmActivity) this.target).getLayoutInflater().inflate(2131427411, null, false);
                TextView label1 = (TextView) requireView(root, 2131230914);
                Button button = (Button) requireView(root, 2131230936);
                CheckBox checkBox = (CheckBox) requireView(root, 2131230957);
                ImageView image = (ImageView) requireView(root, 2131231168);
                LinearLayout row = (LinearLayout) requireView(root, 2131231480);
                Spinner spinner1 = (Spinner) requireView(root, 2131231585);
                Spinner spinner2 = (Spinner) requireView(root, 2131231586);
                TextView label2 = (TextView) requireView(root, 2131231703);
                TextView label3 = (TextView) requireView(root, 2131231862);
                View spacer = requireView(root, 2131232024);
                return new StorePostPublishBinding((LinearLayout) root, label1, button, checkBox, image, row, spinner1,
                        spinner2, label2, label3, spacer);
            }
            case 6: {
                int defaultMode = StorePostShareActivity.DEFAULT_MODE;
                ((StorePostShareActivity) this.target).finish();
                return Unit.INSTANCE;
            }
            case 7: {
                int defaultCode = MerchantSportsHubActivity.DEFAULT_CODE;
                Intent intent = ((MerchantSportsHubActivity) this.target).getIntent();
                // Reads the activity's current Intent, which is the starting one unless setIntent
                // replaced it, and returns whatever IntentExtras derives from it.
                return IntentExtras.extractParams(intent);
            }
            case 8: {
                // Walks the list from its end, so the first option with a given key is the one kept.
                L5.e_2 reversed = new L5.e_2(1, this.target);
                // Sizes the map up front from the element count, using 10 when the size is
                // unknown. The result is raised to at least 16, the HashMap default.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(reversed, 10));
                // LinkedHashMap keeps each key at the position where it was first inserted. A
                // later put with the same key replaces the value but does not move the entry.
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                ListIterator options = ((o5.w_2) reversed.iterator()).b;
                while (options.hasPrevious()) {
                    Object element = options.previous();
                    // Keys come from LotteryCalc.optionKey. Two options with equal keys collapse
                    // into one entry, and the one put last wins.
                    map.put(LotteryCalc.optionKey((LotteryOption) element), element);
                }
                return map;
            }
            case 9: {
                kotlin.text.Regex signedNumberRegex = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                // Same detached inflation as the other binding cases. Here the root is again a
                // LinearLayout holding an image, a row, six labels and a spacer.
                View root = ((AlvaLiaMatchDetailActivity) this.target).getLayoutInflater().inflate(2131427406, null, false);
                ImageView image = (ImageView) requireView(root, 2131231168);
                LinearLayout row = (LinearLayout) requireView(root, 2131231289);
                TextView label1 = (TextView) requireView(root, 2131231732);
                TextView label2 = (TextView) requireView(root, 2131231761);
                TextView label3 = (TextView) requireView(root, 2131231803);
                TextView label4 = (TextView) requireView(root, 2131231805);
                TextView label5 = (TextView) requireView(root, 2131231806);
                TextView label6 = (TextView) requireView(root, 2131231960);
                View spacer = requireView(root, 2131232024);
                return new AlvaLiaMatchDetailBinding((LinearLayout) root, image, row, label1, label2, label3,
                        label4, label5, label6, spacer);
            }
            case 10:
                // The plan is read from the PlanPaperContext target at call time, so a plan
                // changed before the call is the one that gets encoded. The second argument is the
                // constant 256.
                return StoreHelper.createQrBitmap(((PlanPaperContext) this.target).plan, 256);
            case 11: {
                int defaultState = GuideActivity.DEFAULT_STATE;
                // Unlike the LinearLayout cases, this layout's root must be a RelativeLayout, and
                // it holds just a label and a ViewPager.
                View root = ((GuideActivity) this.target).getLayoutInflater().inflate(2131427377, null, false);
                TextView label = (TextView) requireView(root, 2131231964);
                ViewPager pager = (ViewPager) requireView(root, 2131232021);
                return new GuideBinding((RelativeLayout) root, label, pager);
            }
            case 12: {
                View root = ((GuideOneFragment) this.target).getLayoutInflater().inflate(2131427466, null, false);
                // The three guide pages have no child lookups, so this null check on the inflated
                // root is their only validation before the binding wraps it.
                if (root == null) {
                    throw new NullPointerException("rootView");
                }
                return new GuideOneBinding((RelativeLayout) root);
            }
            case 13: {
                // Mirrors case 12 with a different layout. Only the resource and the binding class
                // change, and the root must again be a RelativeLayout.
                View root = ((GuideThreeFragment) this.target).getLayoutInflater().inflate(2131427468, null, false);
                if (root == null) {
                    throw new NullPointerException("rootView");
                }
                return new GuideThreeBinding((RelativeLayout) root);
            }
            case 14: {
                // Same shape as cases 12 and 13, built for the middle guide page.
                View root = ((GuideTwoFragment) this.target).getLayoutInflater().inflate(2131427467, null, false);
                if (root == null) {
                    throw new NullPointerException("rootView");
                }
                return new GuideTwoBinding((RelativeLayout) root);
            }
            case 15: {
                int notificationId = AppUpdateDownloadService.NOTIFICATION_ID;
                // Uses the application context, which lives as long as the process, so the
                // downloader does not keep a reference to the service itself.
                Context applicationContext = ((AppUpdateDownloadService) this.target).getApplicationContext();
                return new UpdateDownloader(applicationContext);
            }
            case 16: {
                int defaultState = StoreScanActivity.DEFAULT_STATE;
                // The root here is cast to FrameLayout. The PreviewView child is fetched like any
                // other view and handed to the binding.
                View root = ((StoreScanActivity) this.target).getLayoutInflater().inflate(2131427413, null, false);
                ImageView image = (ImageView) requireView(root, 2131231168);
                LinearLayout row = (LinearLayout) requireView(root, 2131231474);
                PreviewView preview = (PreviewView) requireView(root, 2131231482);
                TextView label1 = (TextView) requireView(root, 2131231781);
                TextView label2 = (TextView) requireView(root, 2131231900);
                TextView label3 = (TextView) requireView(root, 2131231967);
                View spacer = requireView(root, 2131232024);
                return new StoreScanBinding((FrameLayout) root, image, row, preview, label1, label2, label3, spacer);
            }
            case 17: {
                int defaultIndex = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                View root = ((DaLeTouStatisticsActivity) this.target).getLayoutInflater().inflate(2131427409, null, false);
                // Seventy label IDs, seven per row over ten rows. Their order fixes which
                // constructor parameter each label fills, so inserting or reordering an ID shifts
                // every label after it.
                int[] leadingIds = {
                        2131230825, 2131230826, 2131230827, 2131230828, 2131230829, 2131230830, 2131230831,
                        2131230832, 2131230833, 2131230834, 2131230835, 2131230836, 2131230837, 2131230838,
                        2131230839, 2131230840, 2131230841, 2131230842, 2131230843, 2131230844, 2131230845,
                        2131230846, 2131230847, 2131230848, 2131230849, 2131230850, 2131230851, 2131230852,
                        2131230853, 2131230854, 2131230855, 2131230856, 2131230857, 2131230858, 2131230859,
                        2131230862, 2131230863, 2131230864, 2131230865, 2131230866, 2131230867, 2131230868,
                        2131230869, 2131230870, 2131230871, 2131230872, 2131230873, 2131230874, 2131230875,
                        2131230876, 2131230877, 2131230878, 2131230879, 2131230880, 2131230881, 2131230882,
                        2131230883, 2131230884, 2131230885, 2131230886, 2131230887, 2131230888, 2131230889,
                        2131230890, 2131230891, 2131230892, 2131230893, 2131230894, 2131230895, 2131230896
                };
                TextView[] leading = new TextView[leadingIds.length];
                for (int i = 0; i < leadingIds.length; i++) {
                    // Each lookup can throw. The first missing ID stops the loop, and the
                    // exception names that ID.
                    leading[i] = (TextView) requireView(root, leadingIds[i]);
                }
                Button button = (Button) requireView(root, 2131230912);
                ImageView image = (ImageView) requireView(root, 2131231168);
                RecyclerView recycler = (RecyclerView) requireView(root, 2131231492);
                // Twenty-eight more label IDs, passed to the binding after the button, image and
                // recycler, again strictly by position.
                int[] trailingIds = {
                        2131231493, 2131231494, 2131231495, 2131231496, 2131231497, 2131231498, 2131231499,
                        2131231500, 2131231501, 2131231502, 2131231503, 2131231504, 2131231505, 2131231506,
                        2131231509, 2131231510, 2131231511, 2131231512, 2131231513, 2131231514, 2131231515,
                        2131231516, 2131231517, 2131231518, 2131231519, 2131231520, 2131231521, 2131231522
                };
                TextView[] trailing = new TextView[trailingIds.length];
                for (int i = 0; i < trailingIds.length; i++) {
                    trailing[i] = (TextView) requireView(root, trailingIds[i]);
                }
                // These two views are looked up but not kept. The call still makes the layout fail
                // fast if either one is missing.
                requireView(root, 2131231537);
                requireView(root, 2131231915);
                View spacer = requireView(root, 2131232024);
                // Passes leading[0..69], then button, image and recycler, then trailing[0..27],
                // then the spacer: 102 arguments after the root, all matched by position.
                return new DaLeTouStatisticsBinding((LinearLayout) root,
                        leading[0], leading[1], leading[2], leading[3], leading[4], leading[5], leading[6],
                        leading[7], leading[8], leading[9], leading[10], leading[11], leading[12], leading[13],
                        leading[14], leading[15], leading[16], leading[17], leading[18], leading[19], leading[20],
                        leading[21], leading[22], leading[23], leading[24], leading[25], leading[26], leading[27],
                        leading[28], leading[29], leading[30], leading[31], leading[32], leading[33], leading[34],
                        leading[35], leading[36], leading[37], leading[38], leading[39], leading[40], leading[41],
                        leading[42], leading[43], leading[44], leading[45], leading[46], leading[47], leading[48],
                        leading[49], leading[50], leading[51], leading[52], leading[53], leading[54], leading[55],
                        leading[56], leading[57], leading[58], leading[59], leading[60], leading[61], leading[62],
                        leading[63], leading[64], leading[65], leading[66], leading[67], leading[68], leading[69],
                        button, image, recycler,
                        trailing[0], trailing[1], trailing[2], trailing[3], trailing[4], trailing[5], trailing[6],
                        trailing[7], trailing[8], trailing[9], trailing[10], trailing[11], trailing[12],
                        trailing[13], trailing[14], trailing[15], trailing[16], trailing[17], trailing[18],
                        trailing[19], trailing[20], trailing[21], trailing[22], trailing[23], trailing[24],
                        trailing[25], trailing[26], trailing[27],
                        spacer);
            }
            case 18: {
                // Ten rows, one image, seven labels and a spacer. The rows' IDs are not
                // contiguous, so each one is listed separately.
                View root = ((HomeFragment) this.target).getLayoutInflater().inflate(2131427470, null, false);
                LinearLayout row1 = (LinearLayout) requireView(root, 2131230781);
                LinearLayout row2 = (LinearLayout) requireView(root, 2131230783);
                LinearLayout row3 = (LinearLayout) requireView(root, 2131230785);
                LinearLayout row4 = (LinearLayout) requireView(root, 2131230791);
                LinearLayout row5 = (LinearLayout) requireView(root, 2131230948);
                LinearLayout row6 = (LinearLayout) requireView(root, 2131230949);
                LinearLayout row7 = (LinearLayout) requireView(root, 2131230950);
                LinearLayout row8 = (LinearLayout) requireView(root, 2131230951);
                LinearLayout row9 = (LinearLayout) requireView(root, 2131230952);
                LinearLayout row10 = (LinearLayout) requireView(root, 2131230953);
                ImageView image = (ImageView) requireView(root, 2131231182);
                TextView label1 = (TextView) requireView(root, 2131231668);
                TextView label2 = (TextView) requireView(root, 2131231669);
                TextView label3 = (TextView) requireView(root, 2131231670);
                TextView label4 = (TextView) requireView(root, 2131231671);
                TextView label5 = (TextView) requireView(root, 2131231672);
                TextView label6 = (TextView) requireView(root, 2131231773);
                TextView label7 = (TextView) requireView(root, 2131231975);
                View spacer = requireView(root, 2131232024);
                return new HomeBinding((LinearLayout) root, row1, row2, row3, row4, row5, row6, row7, row8, row9,
                        row10, image, label1, label2, label3, label4, label5, label6, label7, spacer);
            }
            case 19: {
                int defaultIndex = DaLeTouAddItemActivity.DEFAULT_INDEX;
                // Builds the add-item screen: two recyclers, twelve buttons, two panels, a label
                // and three plain views, with the root cast to LinearLayout.
                View root = ((DaLeTouAddItemActivity) this.target).getLayoutInflater().inflate(2131427366, null, false);
                RecyclerView recycler1 = (RecyclerView) requireView(root, 2131230860);
                // Twelve button IDs whose order maps to buttons[0..11] in the constructor call
                // below.
                int[] buttonIds = {
                        2131230902, 2131230903, 2131230904, 2131230905, 2131230906, 2131230907,
                        2131230908, 2131230909, 2131230910, 2131230911, 2131230915, 2131230916
                };
                Button[] buttons = new Button[buttonIds.length];
                for (int i = 0; i < buttonIds.length; i++) {
                    buttons[i] = (Button) requireView(root, buttonIds[i]);
                }
                ImageView image = (ImageView) requireView(root, 2131231168);
                RelativeLayout panel1 = (RelativeLayout) requireView(root, 2131231238);
                RelativeLayout panel2 = (RelativeLayout) requireView(root, 2131231298);
                RecyclerView recycler2 = (RecyclerView) requireView(root, 2131231507);
                // Looked up only so that a layout without this view fails here, the same check
                // case 17 applies to this ID.
                requireView(root, 2131231537);
                TextView label = (TextView) requireView(root, 2131231937);
                View divider1 = requireView(root, 2131232012);
                View divider2 = requireView(root, 2131232022);
                View spacer = requireView(root, 2131232024);
                return new DaLeTouAddItemBinding((LinearLayout) root, recycler1, buttons[0], buttons[1], buttons[2],
                        buttons[3], buttons[4], buttons[5], buttons[6], buttons[7], buttons[8], buttons[9],
                        buttons[10], buttons[11], image, panel1, panel2, recycler2, label, divider1, divider2,
                        spacer);
            }
            case 20: {
                // The first child is cast to ShapeableImageView, a Material ImageView subclass, so
                // the layout must declare that exact widget type there.
                View root = ((InfoFragment) this.target).getLayoutInflater().inflate(2131427472, null, false);
                ShapeableImageView roundImage = (ShapeableImageView) requireView(root, 2131231178);
                ImageView image = (ImageView) requireView(root, 2131231199);
                LinearLayout row1 = (LinearLayout) requireView(root, 2131231231);
                LinearLayout row2 = (LinearLayout) requireView(root, 2131231253);
                LinearLayout row3 = (LinearLayout) requireView(root, 2131231258);
                LinearLayout row4 = (LinearLayout) requireView(root, 2131231262);
                LinearLayout row5 = (LinearLayout) requireView(root, 2131231263);
                LinearLayout row6 = (LinearLayout) requireView(root, 2131231266);
                LinearLayout row7 = (LinearLayout) requireView(root, 2131231275);
                LinearLayout row8 = (LinearLayout) requireView(root, 2131231280);
                LinearLayout row9 = (LinearLayout) requireView(root, 2131231283);
                LinearLayout row10 = (LinearLayout) requireView(root, 2131231299);
                // Checked for presence only. It is not stored in the binding.
                requireView(root, 2131231300);
                LinearLayout row11 = (LinearLayout) requireView(root, 2131231304);
                LinearLayout row12 = (LinearLayout) requireView(root, 2131231305);
                LinearLayout row13 = (LinearLayout) requireView(root, 2131231335);
                TextView label1 = (TextView) requireView(root, 2131231695);
                TextView label2 = (TextView) requireView(root, 2131231701);
                TextView label3 = (TextView) requireView(root, 2131231810);
                TextView label4 = (TextView) requireView(root, 2131231842);
                TextView label5 = (TextView) requireView(root, 2131231847);
                View spacer = requireView(root, 2131232024);
                return new InfoBinding((LinearLayout) root, roundImage, image, row1, row2, row3, row4, row5, row6,
                        row7, row8, row9, row10, row11, row12, row13, label1, label2, label3, label4, label5,
                        spacer);
            }
            case 21: {
                // Watchdog: reports the main thread's stack once per stall longer than 8 seconds.
                Handler mainHandler = (Handler) this.target;
                // Lets the loop report once per stall: it is set after a report and cleared only
                // after a check where the main thread responded.
                boolean reported = false;
                // Blocks its thread until interrupted, so it must run off the main thread. Run on
                // the main thread, the posted task could not run before the flag is read, so every
                // check would see it unset.
                while (true) {
                    try {
                        // Each cycle waits 5 seconds, posts a probe, then waits 8 more, so a check
                        // happens about every 13 seconds.
                        Thread.sleep(5000L);
                        // A fresh flag per cycle, so a probe that runs late from an earlier cycle
                        // cannot mark a later cycle as answered.
                        kotlin.jvm.internal.Ref.BooleanRef responded = new kotlin.jvm.internal.Ref.BooleanRef();
                        mainHandler.post(new TaskRunner(29, responded));
                        Thread.sleep(8000L);
                        // Read 8 seconds after posting. Example: a 30-second stall gives false on
                        // the first check and triggers a report. The next check also gives false
                        // but skips the report because reported is true. The first true resets
                        // reported.
                        boolean completed = responded.element;
                        if (completed) {
                            reported = false;
                        } else if (!reported) {
                            // Captures the main thread's stack at the moment the stall is noticed,
                            // which is not necessarily where it began.
                            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                            StringBuilder builder = new StringBuilder();
                            builder.append("");
                            int count = 0;
                            for (StackTraceElement element : stackTrace) {
                                // Puts a newline before every element except the first, so three
                                // frames a, b, c become "a\nb\nc" with no trailing newline.
                                if (++count > 1) {
                                    builder.append("\n");
                                }
                                StringsKt.appendElement(builder, element, null);
                            }
                            builder.append("");
                            // Sends the "anr" category, a fixed message and the joined stack to
                            // ReliabilityMonitor.
                            ReliabilityMonitor.report("anr", "\u4e3b\u7ebf\u7a0b\u8d85\u8fc78\u79d2\u65e0\u54cd\u5e94",
                                    builder.toString());
                            reported = true;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during either sleep is the only way out of the loop. The
                        // case then returns Unit.INSTANCE.
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 22:
                // DataCleaner.clear() runs on the calling thread before the cache task starts, so
                // it finishes first.
                DataCleaner.clear();
                // CacheClearTask runs on a new unnamed thread and is not awaited. The true below
                // is returned while clearing may still be going on.
                new Thread(new CacheClearTask((Activity) this.target, 0)).start();
                return true;
            case 23: {
                int defaultIndex = TrendsHomeActivity.DEFAULT_INDEX;
                // Uses the one-argument inflate with a null root, so the layout root comes back
                // without a parent and its XML layout parameters are not applied.
                return ((TrendsHomeActivity) this.target).getLayoutInflater().inflate(2131427437, null);
            }
            case 24:
                // ":memory:" is SQLite's name for a database that lives only in memory and is
                // never written to a file. The platform opens one with a null path.
                return android.database.sqlite.SQLiteDatabase.create(null);
            case 25: {
                // The target must implement SavedStateRegistryOwner. A new controller is created
                // for it on each call.
                androidx.savedstate.SavedStateRegistryOwner owner = (androidx.savedstate.SavedStateRegistryOwner) this.target;
                // savedstate's controller adds its Recreator observer to the owner's lifecycle.
                androidx.savedstate.SavedStateRegistryController.create(owner).performRestore(null);
                return Unit.INSTANCE;
            }
            case 26:
                // The target is cast to ViewModelStoreOwner, and whatever the call returns is
                // passed straight back.
                return androidx.lifecycle.S_2.f((androidx.lifecycle.ViewModelStoreOwner) this.target);
            case 27:
                ((androidx.appcompat.app.AppCompatActivity) this.target).reportFullyDrawn();
                // This case returns null rather than the Unit.INSTANCE value that the other side-effect
                // cases return.
                return null;
            case 28: {
                // The configuration is taken from target as given. Name, callback and flags all
                // come from the caller.
                androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config = (androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration) this.target;
                // sqlite-framework's factory builds the open helper; when name is set and
                // useNoBackupDirectory is true, the database file goes under the no-backup files
                // directory, which Android leaves out of automatic backup.
                return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(config);
            }
            default: {
                // Reached for any kind outside 0 to 28. Each call builds a new client with its own
                // connection pool.
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                long timeout = 15;
                TimeUnit unit = TimeUnit.SECONDS;
                // Read, connect and write each get a 15-second limit. A call that stalls in any
                // one of these phases fails after 15 seconds.
                builder.readTimeout(timeout, TimeUnit.SECONDS);
                builder.connectTimeout(timeout, TimeUnit.SECONDS);
                builder.writeTimeout(timeout, TimeUnit.SECONDS);
                // Added as an application interceptor, so it runs once per call, before redirects
                // and retries.
                builder.addInterceptor(new HeaderInterceptor());
                Proxy proxy = Proxy.NO_PROXY;
                // Proxy.NO_PROXY makes OkHttp connect directly and skip the system ProxySelector,
                // so device proxy settings do not apply to this client.
                builder.proxy(proxy);
                CallbackAdapter callbackAdapter = TraceRegistry.pool;
                // Every call made by this client gets its event listener from the shared
                // TraceRegistry.pool factory.
                builder.eventListenerFactory(callbackAdapter);
                return builder.build();
            }
        }
    }
}
