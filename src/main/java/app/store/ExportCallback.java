/*
 * Turns one callback interface into eight handlers, chosen by kind when the object is built. Kind
 * 0 opens a create-document picker to export a JSON report. Kinds 1 and 2 fill a given
 * LinearLayout with the store home page and with the post list. Kind 3 syncs an edited text block
 * of StorePostEditorActivity, and kinds 4 to 6 react to a DataBean result; any other kind forwards
 * its DataBean to another callback. Instances keep no state beyond their four final fields, and
 * every change lands on the objects they were given. Kinds 1 and 2 read live fields of
 * StoreHomeActivity, such as storeProfile, posts, postsLoading and postError, so those must be
 * current when invoke runs.
 */
package app.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;

import app.base.BaseActivity;
import app.account.handler.LoginStateKt;
import app.image.LotteryUtils;
import app.network.MerchantCache;
import app.network.PerformanceLifecycleObserver;
import app.numberpick.NumberPickRecord;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is fixed to one kind at construction. invoke casts input, owner, option and
 * payload to the types that kind expects, so a mismatched combination fails with a
 * ClassCastException only when it is invoked.
 */
public final class ExportCallback implements C5.l_2 {
    // Selects which callback body runs in invoke
    public final int kind;
    /**
     * This holds an activity for kinds 0 to 3 and 5, a File for 4, an androidx.lifecycle.MutableLiveData for
     * 6, and another C5.l_2 for any other value.
     */
    public final Object owner;
    /**
     * Per kind this is the export key String (0), the board's StorePost list (1), the selected
     * category String (2), a DraftBlock (3), an ImageUploadState (4), the key under data.draws (5)
     * and a ResultCallbackHandler (6); any other kind holds a C5.a_2.
     */
    public final Object option;
    /**
     * Per kind this is the report JSONObject (0), the StoreService list (1), the StorePost list
     * (2), an EditText (3), an ImageUploadController (4), a NumberPickRecord (5) and the File to
     * upload (6); any other kind holds a MutableLiveData.
     */
    public final Object payload;

    /**
     * Here the option comes before the payload, while the other constructor takes the payload
     * first; both end up in the same fields.
     */
    public ExportCallback(BaseActivity activity, String option, Object payload, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.option = option;
        this.payload = payload;
    }

    /**
     * The argument order is owner, payload, option, kind. Swapping option and payload between the
     * two constructors stores them in the wrong fields and fails only later, inside invoke.
     */
    public ExportCallback(Object owner, Object payload, Object option, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.option = option;
    }

    /**
     * The three fields are read into locals once. Every case casts input and them to the types its
     * kind expects and returns Unit.INSTANCE, so the result carries no data.
     */
    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        Object option = this.option;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = (JSONObject) input;
                LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                // Throws if the JSONObject is null, before any field on the activity changes.
                Intrinsics.checkNotNullParameter(jSONObject, "it");
                StoreGrowthToolsActivity storeGrowthToolsActivity = (StoreGrowthToolsActivity) owner;
                JSONObject jSONObject2 = (JSONObject) payload;
                // The report and the key are stored on the activity before the picker opens, so
                // both are still there when the picker's result comes back after this method has
                // returned.
                storeGrowthToolsActivity.weeklyReportJson = jSONObject2;
                String str = (String) option;
                storeGrowthToolsActivity.exportKey = str;
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                // Only the exact text pdf selects application/pdf. Every other key, null included,
                // gets text/csv, while the key itself still becomes the file extension; key csv
                // gives type text/csv and a name ending in .csv.
                boolean isPdf = Intrinsics.areEqual(str, "pdf");
                String mimeType = "text/csv";
                if (isPdf) {
                    mimeType = "application/pdf";
                }
                intent.setType(mimeType);
                StoreBrandContext storeInfo = storeGrowthToolsActivity.getStoreInfo();
                // The suggested name joins a fixed prefix, the store slug, an underscore, the
                // report's from value and the key as extension; slug s1, from f1 and key pdf give
                // a name ending s1_f1.pdf. With no store info the text null takes the slug's
                // place, and a missing from gives an empty string because optString returns one.
                intent.putExtra("android.intent.extra.TITLE", "\u8bbf\u95ee\u5468\u62a5_" + (storeInfo != null ? storeInfo.slug : null) + "_" + jSONObject2.optString("from") + "." + str);
                // Launched with request code 872; the chosen document arrives later through the
                // activity's onActivityResult, not through this call.
                storeGrowthToolsActivity.startActivityForResult(intent, 872);
                return unit;
            case 1:
                // Builds the home page into content in a fixed order: identity card, profile
                // loading or error tag, viewer card, services panel, today board and disclaimer.
                // payload must be the StoreService list and option the StorePost list used by the
                // board.
                LinearLayout linearLayout = (LinearLayout) input;
                List list3 = StoreHomeActivity.FEATURE_KEYS;
                Intrinsics.checkNotNullParameter(linearLayout, "content");
                StoreHomeActivity storeHomeActivity = (StoreHomeActivity) owner;
                StoreProfile storeProfile = storeHomeActivity.storeProfile;
                // A null profile shows every optional section. A loaded profile can hide the
                // identity card with showIdentity, and further down showServicePanel and
                // showTodayBoard do the same for their sections.
                if (storeProfile == null || storeProfile.showIdentity) {
                    LinearLayout identityCard;
                    // Layout names pass through normalizeLayout first. Poster gives a centered
                    // vertical card; any other name gives a horizontal row, which compact only
                    // shrinks.
                    if (StoreHomeActivity.normalizeLayout(storeProfile != null ? storeProfile.layout : null).equals("poster")) {
                        LinearLayout linearLayout2 = new LinearLayout(storeHomeActivity);
                        // Orientation 1 is vertical and gravity 1 centers children horizontally,
                        // so each line of the poster card sits in the middle.
                        linearLayout2.setOrientation(1);
                        linearLayout2.setGravity(1);
                        linearLayout2.setPadding(storeHomeActivity.dp(20), storeHomeActivity.dp(22), storeHomeActivity.dp(20), storeHomeActivity.dp(20));
                        linearLayout2.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#FFFFFF", 12, "#D8C28A", 8));
                        linearLayout2.setLayoutParams(storeHomeActivity.createTopMarginParams(14));
                        TextView textView = new TextView(storeHomeActivity);
                        textView.setText(storeHomeActivity.getProfileCategory());
                        textView.setGravity(17);
                        textView.setTextColor(Color.parseColor("#1A2634"));
                        textView.setTextSize(26.0f);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#D4A853", 14, null, 12));
                        // The category badge is a 64 by 64 dp square; dp converts both sides
                        // before they become layout sizes.
                        int dp = storeHomeActivity.dp(64);
                        int dp2 = storeHomeActivity.dp(64);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(dp, dp2));
                        linearLayout2.addView(textView);
                        TextView textView2 = new TextView(storeHomeActivity);
                        textView2.setText(storeHomeActivity.getProfileTitle());
                        textView2.setGravity(17);
                        textView2.setTextColor(Color.parseColor("#1A2634"));
                        textView2.setTextSize(20.0f);
                        textView2.setTypeface(Typeface.DEFAULT_BOLD);
                        textView2.setMaxLines(2);
                        textView2.setPadding(0, storeHomeActivity.dp(12), 0, 0);
                        linearLayout2.addView(textView2);
                        TextView textView3 = new TextView(storeHomeActivity);
                        textView3.setText(storeHomeActivity.getProfileDomain());
                        textView3.setGravity(17);
                        textView3.setTextColor(Color.parseColor("#8A9AAA"));
                        textView3.setTextSize(12.0f);
                        textView3.setPadding(0, storeHomeActivity.dp(3), 0, 0);
                        linearLayout2.addView(textView3);
                        TextView textView4 = new TextView(storeHomeActivity);
                        textView4.setText(storeHomeActivity.getProfileDescription());
                        textView4.setGravity(17);
                        textView4.setTextColor(Color.parseColor("#5A6A7A"));
                        textView4.setTextSize(13.0f);
                        textView4.setLineSpacing(storeHomeActivity.dp(2), 1.0f);
                        textView4.setMaxLines(3);
                        textView4.setPadding(storeHomeActivity.dp(8), storeHomeActivity.dp(10), storeHomeActivity.dp(8), 0);
                        linearLayout2.addView(textView4);
                        TextView textView5 = new TextView(storeHomeActivity);
                        textView5.setText("\u25cf \u8425\u4e1a\u4e2d");
                        textView5.setGravity(17);
                        textView5.setTextColor(Color.parseColor("#2D7D5A"));
                        textView5.setTextSize(11.0f);
                        textView5.setTypeface(Typeface.DEFAULT_BOLD);
                        textView5.setPadding(storeHomeActivity.dp(12), storeHomeActivity.dp(4), storeHomeActivity.dp(12), storeHomeActivity.dp(4));
                        textView5.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#E6F0EA", 20, null, 12));
                        // -2 is WRAP_CONTENT in both directions, so the status pill is only as
                        // wide as its text, not as wide as the card.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams2.topMargin = storeHomeActivity.dp(12);
                        textView5.setLayoutParams(layoutParams2);
                        linearLayout2.addView(textView5);
                        identityCard = linearLayout2;
                    } else {
                        StoreProfile storeProfile2 = storeHomeActivity.storeProfile;
                        // This flag is true only for the compact layout, and every size below
                        // takes its smaller value from it; the card padding, for example, is 14 by
                        // 12 dp when compact and 18 by 16 dp otherwise.
                        boolean equals = StoreHomeActivity.normalizeLayout(storeProfile2 != null ? storeProfile2.layout : null).equals("compact");
                        LinearLayout linearLayout3 = new LinearLayout(storeHomeActivity);
                        // Orientation 0 lays the badge, the text column and the pill side by side,
                        // and gravity 16 centers them vertically.
                        linearLayout3.setOrientation(0);
                        linearLayout3.setGravity(16);
                        linearLayout3.setPadding(storeHomeActivity.dp(equals ? 14 : 18), storeHomeActivity.dp(equals ? 12 : 16), storeHomeActivity.dp(equals ? 14 : 18), storeHomeActivity.dp(equals ? 12 : 16));
                        linearLayout3.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#FFFFFF", 12, "#E8ECF0", 8));
                        linearLayout3.setLayoutParams(storeHomeActivity.createTopMarginParams(equals ? 8 : 14));
                        TextView textView6 = new TextView(storeHomeActivity);
                        textView6.setText(storeHomeActivity.getProfileCategory());
                        textView6.setGravity(17);
                        textView6.setTextColor(Color.parseColor("#1A2634"));
                        textView6.setTextSize(equals ? 18.0f : 22.0f);
                        textView6.setTypeface(Typeface.DEFAULT_BOLD);
                        textView6.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#D4A853", equals ? 10 : 12, null, 12));
                        int dp3 = storeHomeActivity.dp(equals ? 44 : 52);
                        int dp4 = storeHomeActivity.dp(equals ? 44 : 52);
                        textView6.setLayoutParams(new LinearLayout.LayoutParams(dp3, dp4));
                        linearLayout3.addView(textView6);
                        LinearLayout linearLayout4 = new LinearLayout(storeHomeActivity);
                        linearLayout4.setOrientation(1);
                        linearLayout4.setPadding(storeHomeActivity.dp(equals ? 10 : 14), 0, storeHomeActivity.dp(equals ? 6 : 10), 0);
                        // Width 0 with weight 1 gives the text column all the space that the badge
                        // and the pill leave.
                        linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        TextView textView7 = new TextView(storeHomeActivity);
                        textView7.setText(storeHomeActivity.getProfileTitle());
                        textView7.setTextColor(Color.parseColor("#1A2634"));
                        textView7.setTextSize(equals ? 16.0f : 18.0f);
                        textView7.setTypeface(Typeface.DEFAULT_BOLD);
                        textView7.setMaxLines(1);
                        linearLayout4.addView(textView7);
                        TextView textView8 = new TextView(storeHomeActivity);
                        // Name and domain share one line, joined by a middle dot.
                        textView8.setText(storeHomeActivity.getProfileName() + " \u00b7 " + storeHomeActivity.getProfileDomain());
                        textView8.setTextColor(Color.parseColor("#8A9AAA"));
                        textView8.setTextSize(equals ? 11.0f : 12.0f);
                        textView8.setMaxLines(1);
                        linearLayout4.addView(textView8);
                        TextView textView9 = new TextView(storeHomeActivity);
                        textView9.setText(storeHomeActivity.getProfileDescription());
                        textView9.setTextColor(Color.parseColor("#5A6A7A"));
                        textView9.setTextSize(12.0f);
                        textView9.setLineSpacing(storeHomeActivity.dp(1), 1.0f);
                        textView9.setMaxLines(equals ? 1 : 2);
                        textView9.setPadding(0, storeHomeActivity.dp(equals ? 2 : 4), 0, 0);
                        linearLayout4.addView(textView9);
                        linearLayout3.addView(linearLayout4);
                        TextView textView10 = new TextView(storeHomeActivity);
                        textView10.setText("\u25cf \u8425\u4e1a\u4e2d");
                        textView10.setGravity(17);
                        textView10.setTextColor(Color.parseColor("#2D7D5A"));
                        textView10.setTextSize(11.0f);
                        textView10.setTypeface(Typeface.DEFAULT_BOLD);
                        textView10.setPadding(storeHomeActivity.dp(12), storeHomeActivity.dp(4), storeHomeActivity.dp(12), storeHomeActivity.dp(4));
                        textView10.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#E6F0EA", 20, null, 12));
                        linearLayout3.addView(textView10);
                        identityCard = linearLayout3;
                    }
                    linearLayout.addView(identityCard);
                }
                // The loading tag wins over the error. The error text is shown only when loading
                // is false and the text is not blank.
                if (storeHomeActivity.profileLoading) {
                    View createTagView = storeHomeActivity.createTagView("\u6b63\u5728\u540c\u6b65\u5e97\u94fa\u8d44\u6599...");
                    createTagView.setTag("profile-loading");
                    linearLayout.addView(createTagView);
                } else if (!StringsKt.isBlank(storeHomeActivity.profileError)) {
                    linearLayout.addView(storeHomeActivity.createTagView(storeHomeActivity.profileError));
                }
                AccountEntity.Companion.getClass();
                // The login flag is read once, and every text, color and badge below depends on
                // it.
                boolean syncLoginFlag = LoginStateKt.syncLoginFlag();
                ViewerIdentity viewerIdentity = storeHomeActivity.viewer;
                // A stored viewer is used as is. buildViewer runs only when none is stored and the
                // user is logged in, so a logged-out user keeps a null viewer and an empty status.
                if (viewerIdentity == null && syncLoginFlag) {
                    viewerIdentity = StoreHomeActivity.buildViewer();
                }
                ViewerIdentity viewerIdentity2 = viewerIdentity;
                String status = viewerIdentity2 != null ? viewerIdentity2.status : null;
                if (status == null) {
                    status = "";
                }
                // A null status is compared as an empty string. When StringsKt.isBlank holds for the status,
                // the viewer counts as active; otherwise only the exact text active does.
                boolean equals2 = (StringsKt.isBlank(status) ? "active" : status).equals("active");
                List list4 = storeHomeActivity.posts;
                boolean isEmpty = list4.isEmpty();
                // Number of posts that are not public
                int privateCount = 0;
                // Counts non-public posts in the activity's posts list, not in the option list the
                // board uses further down. A null visibilityType counts as non-public, so types
                // public, group and null give 2.
                if (isEmpty) {
                    privateCount = 0;
                } else {
                    Iterator it = list4.iterator();
                    privateCount = 0;
                    while (it.hasNext()) {
                        StorePost storePost = (StorePost) it.next();
                        if (!Intrinsics.areEqual(storePost.visibilityType, "public")) {
                            privateCount++;
                            // This branch is reached only if the count wraps past
                            // Integer.MAX_VALUE.
                            if (privateCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                // The viewer name has three cases. Logged out and logged in but not active each
                // use a fixed text. Only an active login falls through to the nickname, then to
                // LotteryUtils.getDisplayName when the nickname is missing or blank.
                String profileName = !syncLoginFlag ? "\u5f53\u524d\u67e5\u770b\u9ed8\u8ba4\u5206\u7ec4" : !equals2 ? "\u5f53\u524d\u5e97\u94fa\u8eab\u4efd\u5df2\u505c\u7528" : null;
                if (profileName == null) {
                    if (viewerIdentity2 == null || (profileName = viewerIdentity2.nickname) == null) {
                        profileName = "";
                    }
                    if (StringsKt.isBlank(profileName)) {
                        profileName = LotteryUtils.getDisplayName();
                    }
                }
                // The detail line follows the same three cases; only the active case builds its
                // text from the viewer's phoneMask and groupName.
                String identityDetail = !syncLoginFlag ? "\u767b\u5f55\u540e\u53ef\u67e5\u770b\u5e97\u4e3b\u5bf9\u8d26\u53f7\u3001\u5206\u7ec4\u6216\u4f60\u672c\u4eba\u5f00\u653e\u7684\u52a8\u6001" : !equals2 ? "\u4ec5\u5c55\u793a\u516c\u5f00\u52a8\u6001" : null;
                if (identityDetail == null) {
                    String phoneMask = viewerIdentity2 != null ? viewerIdentity2.phoneMask : null;
                    if (phoneMask == null) {
                        phoneMask = "";
                    }
                    String groupName = viewerIdentity2 != null ? viewerIdentity2.groupName : null;
                    if (groupName == null) {
                        groupName = "";
                    }
                    // For example, phoneMask p1 and groupName g1 give p1 · g1. A group name for
                    // which StringsKt.isBlank holds is first replaced with a default label, and any part for
                    // which it holds is then dropped.
                    Iterable parts = CollectionsKt.listOf(new String[]{phoneMask, StringsKt.isBlank(groupName) ? "\u666e\u901a\u7528\u6237" : groupName});
                    ArrayList nonBlankParts = new ArrayList();
                    for (Object part : parts) {
                        if (!StringsKt.isBlank((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    // joinToString gets limit -1, so no part is cut and the ellipsis text is never
                    // used; an empty list gives an empty string.
                    identityDetail = CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
                }
                // The hint adds a fourth case for active users. When privateCount is above zero,
                // the count goes with two fixed texts to ViewHelper.joinWithInt; at zero a fixed
                // text is used instead.
                String identityHint = !syncLoginFlag ? "\u4e13\u5c5e\u52a8\u6001\u53ea\u5728\u8d26\u53f7\u6743\u9650\u5339\u914d\u65f6\u663e\u793a\uff0c\u9000\u51fa\u540e\u4f1a\u7acb\u5373\u9690\u85cf\u3002" : !equals2 ? "\u5e97\u94fa\u5df2\u6682\u505c\u5f53\u524d\u8d26\u53f7\u7684\u4e13\u5c5e\u5185\u5bb9\u6743\u9650\uff0c\u5982\u6709\u7591\u95ee\u8bf7\u8054\u7cfb\u5e97\u4e3b\u3002" : privateCount > 0 ? ViewHelper.joinWithInt(privateCount, "\u5df2\u4e3a\u4f60\u5c55\u793a ", " \u6761\u4e13\u5c5e\u52a8\u6001\uff0c\u5176\u4ed6\u7528\u6237\u4e0d\u4e00\u5b9a\u80fd\u591f\u770b\u5230\u3002") : "\u8d26\u53f7\u5df2\u767b\u5f55\uff0c\u5f53\u524d\u6682\u65e0\u989d\u5916\u4e13\u5c5e\u52a8\u6001\u3002";
                LinearLayout linearLayout5 = new LinearLayout(storeHomeActivity);
                linearLayout5.setOrientation(1);
                linearLayout5.setPadding(storeHomeActivity.dp(16), storeHomeActivity.dp(14), storeHomeActivity.dp(16), storeHomeActivity.dp(14));
                // The border here and the avatar colors and badge below all use the same test,
                // logged in and active; every other state gets the grey variant.
                linearLayout5.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, "#FFFFFF", 12, (syncLoginFlag && equals2) ? "#C9DCCF" : "#E2E8F0", 8));
                linearLayout5.setLayoutParams(storeHomeActivity.createTopMarginParams(12));
                LinearLayout linearLayout6 = new LinearLayout(storeHomeActivity);
                linearLayout6.setOrientation(0);
                linearLayout6.setGravity(16);
                TextView textView11 = new TextView(storeHomeActivity);
                String avatarText;
                if (syncLoginFlag) {
                    // When logged in, the avatar text comes from profileName, with a fixed
                    // fallback when StringsKt.isBlank holds for the result. When logged out, it is always
                    // fixed text.
                    Intrinsics.checkNotNull(profileName);
                    // Trimming before take keeps leading spaces out of the avatar. A name of two
                    // spaces then Ann gives A, and a name of only spaces gives an empty string and
                    // so the fallback.
                    avatarText = StringsKt.take(StringsKt.trim(profileName).toString(), 1);
                    if (StringsKt.isBlank(avatarText)) {
                        avatarText = "\u7528";
                    }
                } else {
                    avatarText = "\u8bbf";
                }
                textView11.setText(avatarText);
                textView11.setGravity(17);
                textView11.setTextColor(syncLoginFlag && equals2 ? Color.parseColor("#1F684A") : Color.parseColor("#64748B"));
                textView11.setTextSize(17.0f);
                textView11.setTypeface(Typeface.DEFAULT_BOLD);
                textView11.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, (syncLoginFlag && equals2) ? "#E6F0EA" : "#F1F5F9", 10, null, 12));
                int dp5 = storeHomeActivity.dp(42);
                int dp6 = storeHomeActivity.dp(42);
                textView11.setLayoutParams(new LinearLayout.LayoutParams(dp5, dp6));
                linearLayout6.addView(textView11);
                LinearLayout linearLayout7 = new LinearLayout(storeHomeActivity);
                linearLayout7.setOrientation(1);
                linearLayout7.setPadding(storeHomeActivity.dp(12), 0, storeHomeActivity.dp(8), 0);
                linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                TextView textView12 = new TextView(storeHomeActivity);
                textView12.setText(profileName);
                textView12.setTextColor(Color.parseColor("#1A2634"));
                textView12.setTextSize(15.0f);
                textView12.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout7.addView(textView12);
                TextView textView13 = new TextView(storeHomeActivity);
                textView13.setText(identityDetail);
                textView13.setTextColor(Color.parseColor("#7A8998"));
                textView13.setTextSize(12.0f);
                textView13.setPadding(0, storeHomeActivity.dp(2), 0, 0);
                linearLayout7.addView(textView13);
                linearLayout6.addView(linearLayout7);
                // The badge has three texts, for active login, logged in but inactive, and logged
                // out; its colors only set the first apart from the other two.
                linearLayout6.addView(storeHomeActivity.createBadge((syncLoginFlag && equals2) ? "\u5df2\u767b\u5f55" : syncLoginFlag ? "\u4ec5\u516c\u5f00" : "\u6e38\u5ba2", (syncLoginFlag && equals2) ? "#E6F0EA" : "#F1F5F9", (syncLoginFlag && equals2) ? "#2D7D5A" : "#64748B", 11.0f));
                linearLayout5.addView(linearLayout6);
                TextView textView14 = new TextView(storeHomeActivity);
                textView14.setText(identityHint);
                textView14.setTextColor(Color.parseColor("#5A6A7A"));
                textView14.setTextSize(12.0f);
                textView14.setLineSpacing(storeHomeActivity.dp(2), 1.0f);
                textView14.setPadding(0, storeHomeActivity.dp(10), 0, 0);
                linearLayout5.addView(textView14);
                TextView textView15 = new TextView(storeHomeActivity);
                textView15.setText(syncLoginFlag ? "\u9000\u51fa\u8d26\u53f7" : "\u624b\u673a\u53f7\u767b\u5f55");
                textView15.setGravity(17);
                // -1 is the ARGB int for opaque white, used on the dark button shown to logged-out
                // users.
                textView15.setTextColor(syncLoginFlag ? Color.parseColor("#B74343") : -1);
                textView15.setTextSize(13.0f);
                textView15.setTypeface(Typeface.DEFAULT_BOLD);
                textView15.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity, syncLoginFlag ? "#FFF1F1" : "#1A2634", 8, null, 12));
                int dp7 = storeHomeActivity.dp(40);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, dp7);
                layoutParams3.topMargin = storeHomeActivity.dp(12);
                textView15.setLayoutParams(layoutParams3);
                // One listener class serves both states. It receives syncLoginFlag as read above,
                // not as it may stand when the button is clicked.
                textView15.setOnClickListener(new LogoutClickListener(syncLoginFlag, storeHomeActivity));
                linearLayout5.addView(textView15);
                linearLayout.addView(linearLayout5);
                StoreProfile storeProfile3 = storeHomeActivity.storeProfile;
                if (storeProfile3 == null || storeProfile3.showServicePanel) {
                    // The header shows the size of payload, and an empty list gets a fixed empty
                    // text instead of the grid.
                    List list5 = (List) payload;
                    linearLayout.addView(storeHomeActivity.createSectionHeader("\u5e97\u94fa\u670d\u52a1", list5.size() + "\u9879\u5de5\u5177"));
                    if (list5.isEmpty()) {
                        linearLayout.addView(storeHomeActivity.createEmptyText("\u5f53\u524d\u5e97\u94fa\u6682\u672a\u5f00\u653e\u5de5\u5177\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"));
                    } else {
                        StoreProfile storeProfile4 = storeHomeActivity.storeProfile;
                        boolean equals3 = StoreHomeActivity.normalizeLayout(storeProfile4 != null ? storeProfile4.layout : null).equals("compact");
                        LinearLayout linearLayout8 = new LinearLayout(storeHomeActivity);
                        linearLayout8.setOrientation(1);
                        linearLayout8.setLayoutParams(storeHomeActivity.createTopMarginParams(0));
                        int i6 = 0;
                        // Services are laid out two per row
                        for (Object row : CollectionsKt.chunked(list5, 2)) {
                            // i6 is the row index. For five services, chunked gives rows of 2, 2
                            // and 1, so the last row holds a single card.
                            int i7 = i6 + 1;
                            if (i6 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            List list6 = (List) row;
                            LinearLayout linearLayout9 = new LinearLayout(storeHomeActivity);
                            linearLayout9.setOrientation(0);
                            ViewHelper.setLayoutSize(-1, -2, linearLayout9);
                            // The gap is 6 dp when compact and 10 dp otherwise. Rows after the
                            // first get it as top padding, and within a row half of it, 5 for the
                            // normal layout, goes to each card's spacing argument.
                            int i8 = equals3 ? 6 : 10;
                            if (i6 > 0) {
                                linearLayout9.setPadding(0, storeHomeActivity.dp(i8), 0, 0);
                            }
                            // A row with one card passes 0 instead of half the gap, so a lone card
                            // gets no spacing on that side.
                            linearLayout9.addView(StoreHomeActivity.createStoreCard(storeHomeActivity, (StoreService) list6.get(0), 0, list6.size() > 1 ? i8 / 2 : 0, 2));
                            if (list6.size() > 1) {
                                linearLayout9.addView(StoreHomeActivity.createStoreCard(storeHomeActivity, (StoreService) list6.get(1), i8 / 2, 0, 4));
                            }
                            linearLayout8.addView(linearLayout9);
                            i6 = i7;
                        }
                        linearLayout.addView(linearLayout8);
                    }
                }
                StoreProfile storeProfile5 = storeHomeActivity.storeProfile;
                // The board needs the profile flag, or no profile at all, and also the posts
                // module enabled.
                if ((storeProfile5 == null || storeProfile5.showTodayBoard) && storeHomeActivity.isModuleEnabled("posts")) {
                    List list7 = (List) option;
                    List list8 = list7;
                    // Counts non-public posts in option for the header subtitle; a count of zero
                    // gives a plain fixed subtitle.
                    boolean isEmpty2 = list8.isEmpty();
                    int i9 = 0;
                    if (isEmpty2) {
                        i9 = 0;
                    } else {
                        Iterator it2 = list8.iterator();
                        i9 = 0;
                        while (it2.hasNext()) {
                            StorePost storePost2 = (StorePost) it2.next();
                            if (!Intrinsics.areEqual(storePost2.visibilityType, "public")) {
                                i9++;
                                if (i9 < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    linearLayout.addView(storeHomeActivity.createSectionHeader("\u4eca\u65e5\u770b\u677f", i9 > 0 ? ViewHelper.joinWithInt(i9, "\u5e97\u94fa\u52a8\u6001 \u00b7 \u4e13\u5c5e", " \u6761") : "\u5e97\u94fa\u52a8\u6001"));
                    // Only the first three posts of option get a preview. A public post gets one
                    // label when first and another later, and a non-public post gets a third label
                    // at any position.
                    Iterator it3 = CollectionsKt.take(list7, 3).iterator();
                    int i10 = 0;
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        int i11 = i10 + 1;
                        if (i10 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        StorePost storePost3 = (StorePost) next;
                        linearLayout.addView(storeHomeActivity.createPostPreview(storePost3, Intrinsics.areEqual(storePost3.visibilityType, "public") ? i10 == 0 ? "\u65b0\u53d1\u5e03" : "\u67e5\u770b" : "\u4e13\u5c5e"));
                        i10 = i11;
                    }
                    // These checks run after the previews, so the loading text appears below any
                    // previews already added. The empty text shows only when loading is false.
                    if (storeHomeActivity.postsLoading) {
                        View createEmptyText = storeHomeActivity.createEmptyText("\u6b63\u5728\u52a0\u8f7d\u5e97\u4e3b\u52a8\u6001...");
                        createEmptyText.setTag("posts-loading");
                        linearLayout.addView(createEmptyText);
                    } else if (list7.isEmpty()) {
                        linearLayout.addView(storeHomeActivity.createEmptyText("\u6682\u65e0\u53ef\u67e5\u770b\u7684\u5e97\u4e3b\u52a8\u6001"));
                    }
                    // The post error is checked on its own, so it can appear together with the
                    // loading or the empty text.
                    if (!StringsKt.isBlank(storeHomeActivity.postError)) {
                        linearLayout.addView(storeHomeActivity.createTagView(storeHomeActivity.postError));
                    }
                }
                // The disclaimer is added on every path of this kind, as the last view.
                linearLayout.addView(storeHomeActivity.createDisclaimerView());
                return unit;
            case 2:
                // Builds the post list into content: a row of category chips, a header with the
                // post count, the pinned posts, then the rest grouped by day. option is the
                // selected category and payload the StorePost list to show.
                LinearLayout linearLayout11 = (LinearLayout) input;
                StoreHomeActivity storeHomeActivity2 = (StoreHomeActivity) owner;
                String selectedCategory = (String) option;
                List list10 = (List) payload;
                List list11 = StoreHomeActivity.FEATURE_KEYS;
                Intrinsics.checkNotNullParameter(linearLayout11, "content");
                storeHomeActivity2.getClass();
                // The category list starts with a fixed all-posts label, followed by
                // NoticeCategories.CATEGORIES. The same label is compared further down when the
                // empty message is built.
                List categories = CollectionsKt.plus(com.bumptech.glide.e_2.I("\u5168\u90e8"), NoticeCategories.CATEGORIES);
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(storeHomeActivity2);
                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                horizontalScrollView.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity2, "#FFFFFF", 12, "#E8ECF0", 8));
                horizontalScrollView.setLayoutParams(storeHomeActivity2.createTopMarginParams(14));
                // Holds the chip of the selected category
                Ref.ObjectRef selectedChip = new Ref.ObjectRef();
                LinearLayout linearLayout12 = new LinearLayout(storeHomeActivity2);
                linearLayout12.setOrientation(0);
                linearLayout12.setPadding(storeHomeActivity2.dp(6), storeHomeActivity2.dp(6), storeHomeActivity2.dp(6), storeHomeActivity2.dp(6));
                Iterator it4 = categories.iterator();
                while (it4.hasNext()) {
                    String str11 = (String) it4.next();
                    TextView textView19 = new TextView(storeHomeActivity2);
                    textView19.setText(str11);
                    // The tag is post-category- followed by the category text, which gives each
                    // distinct category a distinct tag.
                    textView19.setTag("post-category-" + str11);
                    textView19.setGravity(17);
                    textView19.setTextSize(13.0f);
                    textView19.setTypeface(Typeface.DEFAULT_BOLD);
                    // A chip counts as selected when its text equals option exactly. It gets white
                    // text on a dark background and is kept in selectedChip; if several chips
                    // match, the last one wins.
                    textView19.setTextColor(Intrinsics.areEqual(str11, selectedCategory) ? -1 : Color.parseColor("#8A9AAA"));
                    textView19.setBackground(StoreHomeActivity.createRoundedBackground(storeHomeActivity2, Intrinsics.areEqual(str11, selectedCategory) ? "#1A2634" : "#FFFFFF", 8, null, 12));
                    textView19.setPadding(storeHomeActivity2.dp(14), 0, storeHomeActivity2.dp(14), 0);
                    // Each chip gets its own listener, built with the activity, the value 2 and
                    // that chip's category text.
                    textView19.setOnClickListener(new ActionClickListener2(storeHomeActivity2, 2, str11));
                    ViewGroup.MarginLayoutParams layoutParams5 = new LinearLayout.LayoutParams(-2, storeHomeActivity2.dp(42));
                    layoutParams5.setMarginEnd(storeHomeActivity2.dp(4));
                    textView19.setLayoutParams(layoutParams5);
                    if (Intrinsics.areEqual(str11, selectedCategory)) {
                        selectedChip.element = textView19;
                    }
                    linearLayout12.addView(textView19);
                }
                horizontalScrollView.addView(linearLayout12);
                // The ReportTask is posted to the scroll view, so it runs later from the message
                // queue, not during this call. selectedChip stays null when no chip matched.
                horizontalScrollView.post(new ReportTask(selectedChip, horizontalScrollView, storeHomeActivity2, 3));
                linearLayout11.addView(horizontalScrollView);
                // The header count is the size of the whole payload, pinned posts included.
                linearLayout11.addView(storeHomeActivity2.createSectionHeader("\u52a8\u6001\u5217\u8868", list10.size() + "\u6761"));
                List list12 = list10;
                ArrayList arrayList = new ArrayList();
                // Pinned posts keep their list order and appear under their own divider, before
                // any day group, and only when at least one exists.
                for (Object pinnedCandidate : list12) {
                    if (((StorePost) pinnedCandidate).pinned) {
                        arrayList.add(pinnedCandidate);
                    }
                }
                if (!arrayList.isEmpty()) {
                    linearLayout11.addView(storeHomeActivity2.createSectionDivider("\u7f6e\u9876", arrayList.size(), true));
                    Iterator it5 = arrayList.iterator();
                    while (it5.hasNext()) {
                        StorePost storePost4 = (StorePost) it5.next();
                        linearLayout11.addView(storeHomeActivity2.createPostCard(storePost4));
                    }
                }
                List list13 = list10;
                ArrayList arrayList2 = new ArrayList();
                // Every post that is not pinned goes into the day groups, so each post is shown
                // once.
                for (Object regularCandidate : list13) {
                    if (!((StorePost) regularCandidate).pinned) {
                        arrayList2.add(regularCandidate);
                    }
                }
                // Groups the remaining posts by day
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator it7 = arrayList2.iterator();
                while (it7.hasNext()) {
                    StorePost storePost5 = (StorePost) it7.next();
                    Date postDate = StoreHomeActivity.parseDate(storePost5.time);
                    // Keys use yyyy-MM-dd with the China locale. Because the map is a
                    // LinkedHashMap, groups keep the order in which their first post appears, and
                    // posts are not re-sorted here.
                    String format = postDate != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(postDate) : null;
                    if (format == null) {
                        // When parseDate fails, the key is built from the raw time text, so such
                        // posts still group with others that share that text. The key becomes
                        // unknown when StringsKt.isBlank holds for it.
                        format = StringsKt.take(StringsKt.replace(storePost5.time, 'T', ' ', false), 10);
                        if (StringsKt.isBlank(format)) {
                            format = "unknown";
                        }
                    }
                    // A missing key gets a new list, stored before the post is added, so later
                    // posts with the same key append to it.
                    Object dayPosts = linkedHashMap2.get(format);
                    if (dayPosts == null) {
                        dayPosts = new ArrayList();
                        linkedHashMap2.put(format, dayPosts);
                    }
                    ((List) dayPosts).add(storePost5);
                }
                Set<Map.Entry> entrySet = linkedHashMap2.entrySet();
                // Each group's label comes from the time of its first post. When parsing fails,
                // the label falls back to the raw text the same way the key does, but a blank
                // result gets a fixed label rather than unknown.
                ArrayList arrayList3 = new ArrayList(linkedHashMap2.size());
                for (Map.Entry entry : entrySet) {
                    List list14 = (List) entry.getValue();
                    String str13 = ((StorePost) CollectionsKt.first(list14)).time;
                    Date postDate2 = StoreHomeActivity.parseDate(str13);
                    String dayLabel;
                    if (postDate2 == null) {
                        dayLabel = StringsKt.take(StringsKt.replace(str13, 'T', ' ', false), 10);
                        if (StringsKt.isBlank(dayLabel)) {
                            dayLabel = "\u8f83\u65e9";
                        }
                    } else {
                        Calendar today = Calendar.getInstance();
                        today.set(Calendar.HOUR_OF_DAY, 0);
                        today.set(Calendar.MINUTE, 0);
                        today.set(Calendar.SECOND, 0);
                        today.set(Calendar.MILLISECOND, 0);
                        Calendar postDay = Calendar.getInstance();
                        postDay.setTime(postDate2);
                        postDay.set(Calendar.HOUR_OF_DAY, 0);
                        postDay.set(Calendar.MINUTE, 0);
                        postDay.set(Calendar.SECOND, 0);
                        postDay.set(Calendar.MILLISECOND, 0);
                        // Both calendars are cut to midnight, and the millisecond gap is divided
                        // by one day and rounded, so a day an hour shorter or longer after a clock
                        // change still counts as 1. A post from two midnights ago gives 2 and the
                        // MM-dd label, and a post dated after today gives a negative value, also
                        // MM-dd.
                        int dayDiff = (int) Math.round((today.getTimeInMillis() - postDay.getTimeInMillis()) / 86400000.0);
                        // A difference of 0 gives a fixed label for today and 1 a fixed label for
                        // the day before.
                        if (dayDiff != 0) {
                            if (dayDiff != 1) {
                                dayLabel = new SimpleDateFormat("MM-dd", Locale.CHINA).format(postDate2);
                            } else {
                                dayLabel = "\u6628\u5929";
                            }
                        } else {
                            dayLabel = "\u4eca\u5929";
                        }
                    }
                    arrayList3.add(new PostDateGroup(dayLabel, list14));
                }
                Iterator it8 = arrayList3.iterator();
                while (it8.hasNext()) {
                    PostDateGroup postDateGroup = (PostDateGroup) it8.next();
                    String a2 = postDateGroup.label;
                    List b1 = postDateGroup.posts;
                    // Each group gets a divider with its label and post count, passing false where
                    // the pinned divider passes true, then one card per post.
                    linearLayout11.addView(storeHomeActivity2.createSectionDivider(a2, b1.size(), false));
                    Iterator it9 = b1.iterator();
                    while (it9.hasNext()) {
                        linearLayout11.addView(storeHomeActivity2.createPostCard((StorePost) it9.next()));
                    }
                }
                // With loading false, the empty text depends on the whole payload. It names the
                // selected category, except for the all-posts label, where the category part is
                // left empty.
                if (storeHomeActivity2.postsLoading) {
                    View createEmptyText2 = storeHomeActivity2.createEmptyText("\u6b63\u5728\u52a0\u8f7d\u5e97\u4e3b\u52a8\u6001...");
                    createEmptyText2.setTag("posts-loading");
                    linearLayout11.addView(createEmptyText2);
                } else if (list13.isEmpty()) {
                    linearLayout11.addView(storeHomeActivity2.createEmptyText("\u6682\u65e0" + (Intrinsics.areEqual(selectedCategory, "\u5168\u90e8") ? "" : selectedCategory) + "\u52a8\u6001"));
                }
                // As on the home page, the post error shows whatever the loading state, and the
                // disclaimer comes last.
                if (!StringsKt.isBlank(storeHomeActivity2.postError)) {
                    linearLayout11.addView(storeHomeActivity2.createTagView(storeHomeActivity2.postError));
                }
                linearLayout11.addView(storeHomeActivity2.createDisclaimerView());
                return unit;
            case 3:
                // input is an int, payload the EditText and option a DraftBlock. The block list is
                // searched by the EditText's tag, and the block found need not be option.
                int intValue = ((Integer) input).intValue();
                StorePostEditorActivity storePostEditorActivity = (StorePostEditorActivity) owner;
                EditText editText = (EditText) payload;
                Object matchingBlock = option;
                Iterator it11 = storePostEditorActivity.blocks.iterator();
                while (true) {
                    // If no block key equals the tag, matchingBlock ends as null even though it
                    // started as option, and the text is copied nowhere.
                    if (!it11.hasNext()) {
                        matchingBlock = null;
                        break;
                    }
                    Object next2 = it11.next();
                    if (Intrinsics.areEqual(((DraftBlock) next2).key, editText.getTag())) {
                        matchingBlock = next2;
                        break;
                    }
                }
                DraftBlock draftBlock = (DraftBlock) matchingBlock;
                if (draftBlock != null) {
                    // The text is copied into the block before updateToolbarState, so the refresh and
                    // the history entry both see the edited value.
                    String editedText = editText.getText().toString();
                    Intrinsics.checkNotNullParameter(editedText, "<set-?>");
                    draftBlock.text = editedText;
                }
                // Styling uses option, not the block found by the tag search.
                storePostEditorActivity.styleTextBlock(editText, (DraftBlock) option);
                storePostEditorActivity.updateToolbarState();
                // The EditText must carry a tag here, because toString is called on it directly.
                // The tag and input together form the history entry.
                String tag = editText.getTag().toString();
                storePostEditorActivity.recordHistory(new HistoryCursor(tag, intValue));
                return unit;
            case 4:
                // owner is the temporary file, payload the ImageUploadController, and option the
                // ImageUploadState that goes back with the result.
                DataBean dataBean = (DataBean) input;
                Intrinsics.checkNotNullParameter(dataBean, "result");
                File file = (File) owner;
                // The file is deleted and dropped from tempFiles whatever code dataBean
                // carries.
                file.delete();
                ImageUploadController imageUploadQueue = (ImageUploadController) payload;
                // The file is removed first, so the queue no longer lists it when onUploadResult
                // runs.
                imageUploadQueue.tempFiles.remove(file);
                imageUploadQueue.onUploadResult((ImageUploadState) option, dataBean, "");
                return unit;
            case 5:
                // Only a fresh success changes anything. A null code, a code other than 0, or a
                // result from cache leaves the activity untouched.
                DataBean dataBean2 = (DataBean) input;
                int initialValue = NumberPickImagePreviewActivity.INITIAL_VALUE;
                Integer code = dataBean2.getCode();
                if (code != null && code.intValue() == 0 && !dataBean2.getFromCache()) {
                    JSONObject data = dataBean2.getData();
                    JSONObject optJSONObject = data != null ? data.optJSONObject("draws") : null;
                    // option is the key under data.draws, and the issue comes from the first
                    // object in that array. Any missing step gives an empty string; with option k1
                    // and draws {k1: [{issue: i1}]}, the keyword becomes i1.
                    JSONArray optJSONArray = optJSONObject != null ? optJSONObject.optJSONArray((String) option) : null;
                    JSONObject optJSONObject2 = optJSONArray != null ? optJSONArray.optJSONObject(0) : null;
                    String optString = optJSONObject2 != null ? optJSONObject2.optString("issue") : null;
                    if (optString == null) {
                        optString = "";
                    }
                    NumberPickImagePreviewActivity numberPickImagePreviewActivity = (NumberPickImagePreviewActivity) owner;
                    numberPickImagePreviewActivity.filterKeyword = optString;
                    // The keyword is stored even while the activity is finishing, but the record
                    // in payload is rendered only when it is not.
                    if (!numberPickImagePreviewActivity.isFinishing()) {
                        numberPickImagePreviewActivity.renderRecord((NumberPickRecord) payload);
                    }
                }
                return unit;
            case 6:
                // owner is the MutableLiveData that receives failures, payload the File, and
                // option the handler passed on to uploadChunks.
                DataBean dataBean3 = (DataBean) input;
                Intrinsics.checkNotNullParameter(dataBean3, "bean");
                Integer code2 = dataBean3.getCode();
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) owner;
                // A null or non-zero code, or missing data, posts the bean unchanged. Only a
                // success with data goes on to chunk upload.
                if (code2 == null || code2.intValue() != 0 || dataBean3.getData() == null) {
                    liveData.postValue(dataBean3);
                } else {
                    JSONObject data2 = dataBean3.getData();
                    String optString2 = data2 != null ? data2.optString("uploadId") : null;
                    if (optString2 == null) {
                        optString2 = "";
                    }
                    JSONObject data3 = dataBean3.getData();
                    int optInt = data3 != null ? data3.optInt("totalChunks", 0) : 0;
                    JSONObject data4 = dataBean3.getData();
                    // chunkSize defaults to 262144 when absent, and any value of zero or less is
                    // also replaced by 262144; -5 becomes 262144 and 1000 stays 1000.
                    int optInt2 = data4 != null ? data4.optInt("chunkSize", 262144) : 262144;
                    Integer valueOf = optInt2 > 0 ? Integer.valueOf(optInt2) : null;
                    int intValue2 = valueOf != null ? valueOf.intValue() : 262144;
                    // A blank uploadId, or a totalChunks of zero or less, posts a new DataBean
                    // with code -1 and a fixed message instead of uploading.
                    if (StringsKt.isBlank(optString2) || optInt <= 0) {
                        liveData.postValue(new DataBean(-1, "\u521b\u5efa\u56fe\u7247\u4e0a\u4f20\u4efb\u52a1\u5931\u8d25", null, null));
                    } else {
                        // Chunk indexes the server already has
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        JSONObject data5 = dataBean3.getData();
                        JSONArray optJSONArray2 = data5 != null ? data5.optJSONArray("receivedIndexes") : null;
                        if (optJSONArray2 != null) {
                            int length = optJSONArray2.length();
                            for (int index = 0; index < length; index++) {
                                // An entry that is not an int becomes -1, and the set drops
                                // duplicates while keeping first order, so [0, 2, 2, x] gives 0,
                                // 2, -1.
                                linkedHashSet.add(optJSONArray2.optInt(index, -1));
                            }
                        }
                        // uploadChunks receives the file, the upload id, the chunk size, the chunk
                        // count, the received set, the value 0, the same live data and option's
                        // handler.
                        MerchantCache.LEGACY_STORE.uploadChunks((File) payload, optString2, intValue2, optInt, linkedHashSet, 0, liveData, (ResultCallbackHandler) option);
                    }
                }
                return unit;
            default:
                // Any other kind forwards the bean to the callback in owner, then calls a on
                // option unless payload is a PerformanceLifecycleObserver. A null input throws at
                // the check below, before the forwarded callback runs.
                DataBean dataBean4 = (DataBean) input;
                Intrinsics.checkNotNull(dataBean4);
                ((C5.l_2) owner).invoke(dataBean4);
                if (!((androidx.lifecycle.MutableLiveData) payload instanceof PerformanceLifecycleObserver)) {
                    ((C5.a_2) option).a();
                }
                return unit;
        }
    }
}
