/*
 * Runs one of 29 numbered actions, or loads a bundled JSON asset for any other number, against a
 * StoreGrowthToolsActivity that the task holds together with the action number. The constructor
 * fixes both values, and a() reads them on every call, so one instance always picks the same
 * branch. Most branches call back into the activity: they start screens, open or dismiss its
 * popup, refresh or rebuild content, or ask it to authorize a feature, passing a callback object
 * that carries the activity forward. Other branches build and return a new view or a value read
 * from the activity or its intent. Any throwable raised in a() leaves it unchanged and is not
 * declared.
 */
package app.store;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import app.common.util.AppHelpers;
import app.common.util.IntentExtras;
import app.util.ToastUtil;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

/**
 * Runs one action against the store growth screen, chosen by actionId. Actions done only for their
 * side effect return the shared Unit.INSTANCE value. The others return a view, a JSON object, a string
 * or the intent extras.
 */
public final class GrowthActionTask implements C5.a_2 {
    /**
     * Selects the switch branch in a(). Values 0 to 28 map to named actions, and anything else
     * falls through to the asset load.
     */
    public final int actionId;
    /**
     * Every branch reads from or writes to this activity, and the task keeps no other state, so
     * all effects land on this object.
     */
    public final StoreGrowthToolsActivity activity;

    /**
     * Nothing checks actionId here. An out-of-range value is only handled in a(), where it reaches
     * the default branch.
     */
    public GrowthActionTask(StoreGrowthToolsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * The return type is Object because the branches return Unit, the result of
     * IntentExtras.fromIntent, a String, a View or a JSONObject.
     */
    @Override
    public final Object a() {
        try {
            // This is an immutable empty map, passed as the parameters of both weekly_export
            // authorizations in cases 9 and 10.
            Map emptyParams = MapsKt.emptyMap();
            // It starts empty so that a missing growth_kind extra in case 5 stays blank and maps
            // to the default.
            String kind = "";
            // This is the shared return value for every branch that acts only through side
            // effects.
            Unit result = Unit.INSTANCE;
            StoreGrowthToolsActivity activity = this.activity;
            switch (this.actionId) {
                case 0: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    activity.onRefresh();
                    return result;
                }
                case 1: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    activity.startActivity(new Intent(activity, StoreMembershipActivity.class));
                    return result;
                }
                case 2: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // Unlike most branches, this returns whatever IntentExtras builds from the
                    // launching intent, so callers of action 2 get that object rather than Unit.
                    return IntentExtras.fromIntent(activity.getIntent());
                }
                case 3: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // The popup content comes from StoreGrowthToolsAction with selector 2, and the
                    // title string is passed as given.
                    activity.showPopup("\u672c\u6b21\u51fa\u56fe\u8bbe\u7f6e", new StoreGrowthToolsAction(activity, 2));
                    return result;
                }
                case 4: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // This is the same export request as action 28 but with false, and the two
                    // branches differ only in this flag.
                    activity.requestExport(false);
                    return result;
                }
                case 5: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    String stringExtra = activity.getIntent().getStringExtra("growth_kind");
                    if (stringExtra != null) {
                        kind = stringExtra;
                    }
                    // Any blank value, whether missing, empty or only spaces, becomes "daily". For
                    // example, an extra of "  " returns "daily", while "weekly" is returned
                    // unchanged.
                    return StringsKt.isBlank(kind) ? "daily" : kind;
                }
                case 6: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // Actions 6 and 11 both call loadWeekly and have the same effect. Likewise 1
                    // and 7, 15 and 19, and 21 and 27 match each other.
                    activity.loadWeekly();
                    return result;
                }
                case 7: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    activity.startActivity(new Intent(activity, StoreMembershipActivity.class));
                    return result;
                }
                case 8: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    activity.showPopup("\u9009\u62e9\u8bbf\u95ee\u5468\u62a5", new StoreGrowthToolsAction(activity, 1));
                    return result;
                }
                case 9: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // Nothing happens until weeklyJson has been set. Cases 9 and 10 authorize the
                    // same feature and differ only in the "pdf" or "csv" format.
                    JSONObject report = activity.weeklyJson;
                    if (report != null) {
                        JSONObject exportParams = StoreGrowthToolsActivity.copyJson(report);
                        // The export work is handed to ExportCallback, which receives the copyJson
                        // result, the format string and 0.
                        activity.authorizeFeature("weekly_export", emptyParams, new ExportCallback(activity, exportParams, "pdf", 0));
                    }
                    return result;
                }
                case 10: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    JSONObject report = activity.weeklyJson;
                    if (report != null) {
                        JSONObject exportParams = StoreGrowthToolsActivity.copyJson(report);
                        activity.authorizeFeature("weekly_export", emptyParams, new ExportCallback(activity, exportParams, "csv", 0));
                    }
                    return result;
                }
                case 11: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    activity.loadWeekly();
                    return result;
                }
                case 12: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // The new caption is stored before the cache entry is dropped and before
                    // render runs. The entry's key is sceneKey followed directly by selectedVariant.
                    activity.scriptText = activity.buildPosterText();
                    activity.sceneMap.remove(activity.sceneKey + activity.selectedVariant);
                    activity.rebuildContent();
                    return result;
                }
                case 13:
                    // No API call is made when this check on scriptText holds; only the toast is
                    // shown.
                    if (StringsKt.isBlank(activity.scriptText)) {
                        ToastUtil.showToast("\u8bf7\u5148\u8f93\u5165\u6587\u6848");
                    } else {
                        String scene = activity.sceneKey;
                        // The scene key is wrapped as a single "scene" pair and passed to o5.v_2.U
                        // to form the parameters, and StoreGrowthToolsAction with selector 3 is
                        // handed over as the callback.
                        activity.authorizeFeature("copy", o5.v_2.U(new Pair("scene", scene)), new StoreGrowthToolsAction(activity, 3));
                    }
                    return result;
                case 14: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    LinearLayout linearLayout = new LinearLayout(activity);
                    // 1 is LinearLayout.VERTICAL, so children stack top to bottom on the light
                    // background set next.
                    linearLayout.setOrientation(1);
                    linearLayout.setBackgroundColor(Color.parseColor("#F8FAFC"));
                    return linearLayout;
                }
                case 15: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    StoreBrandContext storeInfo = activity.getStoreInfo();
                    if (storeInfo != null) {
                        AppHelpers.openGrowthTool(activity, storeInfo, "templates");
                    }
                    return result;
                }
                case 16:
                    // helpGuideKey is reset before rebuildContent runs, so the rebuild sees the
                    // cleared value.
                    activity.helpGuideKey = "";
                    activity.rebuildContent();
                    return result;
                case 17: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // The null second argument goes with the mask value 2, which under Kotlin's
                    // $default convention tells the helper to use that parameter's default. The
                    // response goes to method d of a new StoreGrowthToolsCallback with selector 2.
                    StoreGrowthToolsActivity.callStoreApi$default(activity, "display", null, new StoreGrowthToolsCallback(activity, 2)::d, 2);
                    return result;
                }
                case 18: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    View view = new View(activity);
                    view.setBackgroundColor(Color.parseColor("#2563EB"));
                    // -1 is MATCH_PARENT, so the bar spans the full width, and its height is a
                    // dimension resource converted to pixels.
                    view.setLayoutParams(new LinearLayout.LayoutParams(-1,
                            view.getResources().getDimensionPixelSize(2131100674)));
                    return view;
                }
                case 19: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    StoreBrandContext storeInfo = activity.getStoreInfo();
                    if (storeInfo != null) {
                        AppHelpers.openGrowthTool(activity, storeInfo, "templates");
                    }
                    return result;
                }
                case 20: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    StoreBrandContext storeInfo = activity.getStoreInfo();
                    if (storeInfo != null) {
                        Intent intentPutExtra = new Intent(activity, (Class<?>) LotteryHomeActivity.class)
                                .putExtra("lottery_material_mode", true);
                        // The store details are written into the same intent after the
                        // material-mode flag, so the started screen receives both.
                        storeInfo.writeToIntent(intentPutExtra);
                        activity.startActivity(intentPutExtra);
                    }
                    return result;
                }
                case 21: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    return activity.createColumn();
                }
                case 22: {
                    // The popup is closed before posterKey changes, and showPopup then opens a
                    // fresh preview for the new key.
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    List keys = PosterRenderer.templateKeys;
                    // step back one template, wrapping around the six entries
                    String posterKey = activity.posterKey = (String) keys.get((keys.indexOf(activity.posterKey) + 5) % 6);
                    activity.showPopup("\u6d77\u62a5\u9884\u89c8", new GrowthToolCallback(activity, 2, posterKey));
                    return result;
                }
                case 23: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.setFillViewport(true);
                    scrollView.setClipToPadding(false);
                    // A ScrollView holds a single direct child, and addView throws
                    // IllegalStateException if the content layout already has a parent. That
                    // layout must therefore be detached when this action runs.
                    scrollView.addView(activity.getContentLayout());
                    return scrollView;
                }
                case 24: {
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    List keys = PosterRenderer.templateKeys;
                    // step forward one template, wrapping around the six entries
                    String posterKey = activity.posterKey = (String) keys.get((keys.indexOf(activity.posterKey) + 1) % 6);
                    activity.showPopup("\u6d77\u62a5\u9884\u89c8", new GrowthToolCallback(activity, 2, posterKey));
                    return result;
                }
                case 25: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // areEqual accepts a null page type and then skips the add. Outside batch mode
                    // the current poster is not recorded.
                    if (Intrinsics.areEqual(activity.getPageType(), "batch")) {
                        activity.selectedPosters.add(activity.posterKey);
                    }
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // The buttons are refreshed after the popup closes, whether or not a poster
                    // was added.
                    activity.refreshPosterButtons();
                    return result;
                }
                case 26: {
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    return result;
                }
                case 27: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    return activity.createColumn();
                }
                case 28: {
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    activity.requestExport(true);
                    return result;
                }
                default: {
                    // This branch runs for every actionId outside 0 to 28, including negative
                    // ones, and each call reads the asset again. The reader is closed after a
                    // successful read; on failure, closeFinally runs with the reader before the
                    // throwable is rethrown.
                    LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                    // The path is fixed, so every out-of-range actionId parses the same asset. A
                    // missing asset throws IOException, which passes out through rethrowUnchecked.
                    InputStream stream = activity.getAssets().open("store_growth/content-v1.json");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader streamReader = new InputStreamReader(stream, charset);
                    BufferedReader reader = new BufferedReader(streamReader, 8192);
                    String jsonText;
                    try {
                        // readText reads the whole stream into one string, so the 8192 buffer size
                        // above only sets how much is read per chunk.
                        jsonText = kotlin.io.TextStreamsKt.readText(reader);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(reader, th);
                        throw th;
                    }
                    reader.close();
                    // Malformed content makes the JSONObject constructor throw JSONException,
                    // which also leaves a() undeclared.
                    return new JSONObject(jsonText);
                }
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns. The throw keyword here only tells the compiler that
            // this path ends.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the asset) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
