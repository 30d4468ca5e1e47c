/*
 * Routes one callback interface to many unrelated screen updates. invoke switches on switchIndex,
 * and each case casts target, payload and the argument to the types it expects, so the index given
 * at construction must match the objects supplied or the cast fails when the callback fires.
 * Network-result cases read a DataBean code, where 0 is success and 7 is handled as an expired
 * login. Several of them first compare a token, session key or credential triple captured at
 * request time with the current stored value and drop stale results. The largest cases hand off to
 * private builders that append views to a LinearLayout in display order and return Unit.
 */
package app.store;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.UploadIconActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;

import app.base.BaseActivity;
import app.image.LotteryUtils;
import app.math.LotteryHelpers;
import app.AppUtils;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.util.UiFactory;
import app.account.ViewUtil;
import app.account.handler.LoginStateKt;
import app.network.DataCleaner;
import app.merchant.trend.CheckChangeListener;
import app.merchant.trend.UiActionTask;
import app.merchant.trend.UiDispatchRunnable;
import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoreActionHandler2 implements C5.l_2 {
    /**
     * Chooses the invoke branch and never changes, so one instance always performs the same
     * action.
     */
    public final int switchIndex;
    /**
     * The object the branch updates, whose type varies by index: a ShopDashboardActivity for 0, an
     * AlertDialog for 9, an ImageUploadController for 11 and a credential Triple for 20 and 21.
     */
    public final Object target;
    /**
     * Value captured when the callback was made: a token for 0 and 17, a session key for 6 and a
     * HistoryLotteryType for 18. For 9, 20 and 21 it is the activity itself, while target holds
     * the dialog or the credentials.
     */
    public final Object payload;

    /**
     * General form, with arguments in the order target, index, payload.
     */
    public StoreActionHandler2(Object target, int switchIndex, Object payload) {
        this.switchIndex = switchIndex;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument order differs from the general constructor: the key string is stored as payload and
     * the activity as target, which is what case 0 expects when it copies payload into lastToken.
     */
    public StoreActionHandler2(String key, BaseActivity source, int switchIndex) {
        this.switchIndex = switchIndex;
        this.payload = key;
        this.target = source;
    }

    /**
     * Builds the read-only view of one StorePost (case 4) inside content, adding three views in
     * this order: a visibility notice strip, a card, and the activity's disclaimer. The card holds
     * a badge, title, author line, divider, body paragraphs, image frames and an advice note, so
     * the notice always sits above it. Target must be the StoreHomeActivity and payload the post.
     */
    private final Object buildPostSection(Object obj) {
        String visibilityHint;
        final LinearLayout content = (LinearLayout) obj;
        List list = StoreHomeActivity.FEATURE_KEYS;
        Intrinsics.checkNotNullParameter(content, "content");
        StoreHomeActivity activity = (StoreHomeActivity) target;
        activity.getClass();
        final StorePost post = (StorePost) payload;
        String str = post.visibilityType;
        // The hash case only narrows the choice: each case checks again with equals and otherwise
        // falls back to the default-group text, as does any unlisted value. For example "login"
        // yields the notice that the post is shown to logged-in users only. visibilityType must
        // not be null, since hashCode is called on it.
        switch (str.hashCode()) {
            case 3599307:
                if (str.equals("user")) {
                    visibilityHint = "本动态仅对指定用户展示";
                    break;
                }
                visibilityHint = "本动态属于默认分组，无需登录即可查看";
                break;
            case 98629247:
                if (str.equals("group")) {
                    visibilityHint = "本动态仅对指定特殊分组中的已登录用户展示";
                    break;
                }
                visibilityHint = "本动态属于默认分组，无需登录即可查看";
                break;
            case 103149417:
                if (str.equals("login")) {
                    visibilityHint = "本动态仅对已登录用户展示";
                    break;
                }
                visibilityHint = "本动态属于默认分组，无需登录即可查看";
                break;
            default:
                visibilityHint = "本动态属于默认分组，无需登录即可查看";
                break;
        }
        // The visibility sentence is followed by a constant note that the page is read-only and
        // offers no comments, replies or user interaction.
        String str2 = visibilityHint + "；页面只读，不提供评论、跟帖或用户互动。";
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(0);
        linearLayout.setBackground(activity.createGradient("#FFFFFF", 10, "#D4A853", 0));
        linearLayout.setLayoutParams(activity.createTopMarginParams(0));
        View view = new View(activity);
        view.setBackgroundColor(Color.parseColor("#D4A853"));
        // A 4dp accent bar with an exact width and a MATCH_PARENT (-1) height, so it fills the
        // strip's height.
        view.setLayoutParams(new LinearLayout.LayoutParams(activity.dp(4), -1));
        linearLayout.addView(view);
        TextView textView = new TextView(activity);
        textView.setText(str2);
        textView.setTextColor(Color.parseColor("#4A5A6A"));
        textView.setTextSize(13.0f);
        textView.setLineSpacing(activity.dp(3), 1.0f);
        textView.setPadding(activity.dp(12), activity.dp(12), activity.dp(16), activity.dp(12));
        // Zero width with weight 1 gives the text all the width left beside the accent bar, so
        // long hints wrap instead of pushing the bar out.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(textView);
        content.addView(linearLayout);
        String str3 = post.category;
        // The category picks the badge colours, and the same string is shown as the badge text.
        BadgeTone tone = StoreHomeActivity.badgeToneFor(str3);
        LinearLayout linearLayout2 = new LinearLayout(activity);
        linearLayout2.setOrientation(1);
        linearLayout2.setPadding(activity.dp(18), activity.dp(20), activity.dp(18), activity.dp(18));
        linearLayout2.setBackground(StoreHomeActivity.createCardBackground(activity, "#FFFFFF", 12, "#E8ECF0", 8));
        linearLayout2.setLayoutParams(activity.createTopMarginParams(14));
        linearLayout2.addView(activity.createBadge(str3, tone.background, tone.color, 12.0f));
        TextView textView2 = new TextView(activity);
        textView2.setText(post.title);
        textView2.setTextColor(Color.parseColor("#1A2634"));
        textView2.setTextSize(20.0f);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setLineSpacing(activity.dp(2), 1.0f);
        textView2.setPadding(0, activity.dp(10), 0, 0);
        linearLayout2.addView(textView2);
        TextView textView3 = new TextView(activity);
        // Author line: the activity's profile name, a constant store-owner label, and the post
        // time formatted by StoreHomeActivity.
        textView3.setText(activity.getProfileName() + " · 店主动态    " + StoreHomeActivity.formatTime(post.time));
        textView3.setTextColor(Color.parseColor("#8A9AAA"));
        textView3.setTextSize(13.0f);
        textView3.setPadding(0, activity.dp(6), 0, activity.dp(14));
        linearLayout2.addView(textView3);
        View view2 = new View(activity);
        view2.setBackgroundColor(Color.parseColor("#F0F2F5"));
        view2.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dp(1)));
        linearLayout2.addView(view2);
        // Splits the body on newlines with no limit and drops blank and whitespace-only lines. For
        // example "a\n \nb" becomes two paragraphs, "a" and "b", each in its own TextView with
        // 12dp top padding.
        Iterable lines = StringsKt.split(post.content, new String[]{"\n"}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : lines) {
            if (!StringsKt.isBlank((String) obj2)) {
                arrayList.add(obj2);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str4 = (String) it.next();
            TextView textView4 = new TextView(activity);
            textView4.setText(str4);
            textView4.setTextColor(Color.parseColor("#3A4A5A"));
            textView4.setTextSize(15.0f);
            textView4.setLineSpacing(activity.dp(4), 1.0f);
            textView4.setPadding(0, activity.dp(12), 0, 0);
            linearLayout2.addView(textView4);
        }
        List list2 = post.images;
        // The image header and frames appear only when the post has at least one image entry; an
        // empty list adds nothing here.
        if (!list2.isEmpty()) {
            TextView textView5 = new TextView(activity);
            textView5.setText("共 " + list2.size() + " 张图片");
            textView5.setTextColor(Color.parseColor("#8A9AAA"));
            textView5.setTextSize(12.0f);
            textView5.setPadding(0, activity.dp(16), 0, activity.dp(2));
            linearLayout2.addView(textView5);
            Iterator it2 = list2.iterator();
            // i2 is the zero-based position used as the preview start index, and i4 is the
            // one-based number shown to the user. The negative check can only trip if the count
            // passes Int.MAX_VALUE.
            int i2 = 0;
            while (it2.hasNext()) {
                Object next = it2.next();
                int i4 = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str6 = (String) next;
                int size = list2.size();
                // The post's full URL list is collected again for every image and handed to the
                // click listener. Tapping image 2 therefore opens a preview that starts at index 1
                // but can still page through all images.
                ArrayList imageUrls = StoreHomeActivity.collectImageUrls(post);
                // A blank resolved URL marks an unsupported image. That frame shows only the
                // placeholder text and gets neither an ImageView nor a click listener.
                String imageUrl = StoreHomeActivity.resolveImageUrl(str6);
                FrameLayout frameLayout = new FrameLayout(activity);
                frameLayout.setBackground(StoreHomeActivity.createCardBackground(activity, "#F0F2F5", 10, "#D8DEE4", 8));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, activity.dp(220));
                layoutParams.topMargin = activity.dp(10);
                frameLayout.setLayoutParams(layoutParams);
                TextView textView6 = new TextView(activity);
                // The placeholder shows the one-based number over the total. With three images the
                // second reads "第 2/3 张图片加载中" (loading), or the unsupported-format wording when
                // its URL is blank.
                textView6.setText(StringsKt.isBlank(imageUrl) ? "第 " + i4 + "/" + size + " 张图片格式暂不支持" : "第 " + i4 + "/" + size + " 张图片加载中");
                textView6.setGravity(17);
                textView6.setTextColor(Color.parseColor("#8A9AAA"));
                textView6.setTextSize(12.0f);
                // The placeholder fills the frame and is added before the ImageView, so a loaded
                // image is drawn on top of it.
                textView6.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frameLayout.addView(textView6);
                if (!StringsKt.isBlank(imageUrl)) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setContentDescription("店主动态图片 " + i4);
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    frameLayout.addView(imageView);
                    frameLayout.setOnClickListener(new ActionClickListener(activity, imageUrls, i2));
                    // Loads without the fade animation. The callback receives the placeholder,
                    // image view, activity, frame, the one-based number and the total.
                    Picasso.get().load(imageUrl).noFade()
                            .into(imageView, new PostImageCallback(textView6, imageView, activity, frameLayout, i4, size));
                }
                linearLayout2.addView(frameLayout);
                i2 = i4;
            }
        }
        TextView textView7 = new TextView(activity);
        textView7.setText("店铺观点仅供参考，不构成投注建议。");
        textView7.setGravity(17);
        textView7.setTextColor(Color.parseColor("#AAB4C0"));
        textView7.setTextSize(12.0f);
        textView7.setPadding(0, activity.dp(14), 0, 0);
        linearLayout2.addView(textView7);
        content.addView(linearLayout2);
        // The activity's standard disclaimer goes outside the card, after it, so it appears below
        // every post.
        content.addView(activity.createDisclaimerView());
        return Unit.INSTANCE;
    }

    /**
     * Builds the audience section of the owner tools screen (case 10) into content from the
     * AudienceData in payload, which may be null. After a stats row and three tab chips,
     * activity.audienceGroupFilter picks one body. "groups" lists user groups, "visitors" lists
     * anonymous visitors, and any other value shows the searchable, filterable, paged list of
     * logged-in users with batch group actions.
     */
    private final Object buildOwnerToolsPanel(Object obj) {
        final LinearLayout content = (LinearLayout) obj;
        List list = StoreOwnerToolActivity.SECTION_KEYS;
        Intrinsics.checkNotNullParameter(content, "content");
        final StoreOwnerToolActivity activity = (StoreOwnerToolActivity) target;
        boolean z = activity.dataReady;
        final AudienceData audienceData = (AudienceData) payload;
        // Reads as (dataReady and no query running) or data present. When there is no data and the
        // data is not ready or a customer query is running, only the loading hint at the end is
        // shown.
        if (z && !activity.customerQuerying || audienceData != null) {
            // A non-blank audienceKeyword is shown as the failure text. With no data it becomes
            // "加载失败：" plus the message and a reload button, and the method returns early. With
            // data it becomes a refresh-failed notice, and the last data is still drawn below.
            if (!StringsKt.isBlank(activity.audienceKeyword)) {
                content.addView(activity.buildTagView(ViewUtil.concatStrings(audienceData == null ? "加载失败："
                        : "刷新失败，以下为上次数据：", activity.audienceKeyword)));
                if (audienceData == null) {
                    content.addView(activity.buildActionButton("重新加载", click(new StoreOwnerToolTask3(17, activity))));
                    return Unit.INSTANCE;
                }
            }
            // From here on an empty AudienceData stands in when payload is null, so the rest can
            // read counts and lists without null checks. This happens when data is ready, no query
            // runs and no error message is set.
            AudienceData audienceData2 = audienceData == null ? new AudienceData() : audienceData;
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(0);
            linearLayout.setLayoutParams(activity.buildMarginParams(0));
            linearLayout.setBackground(activity.buildRoundedBackground(12, "#FFFFFF", null));
            linearLayout.setPadding(activity.dpToPx(8), activity.dpToPx(16), activity.dpToPx(8), activity.dpToPx(16));
            // Three equal-width columns for logged-in users, visitors and total visits; zero width
            // with weight 1 splits the row evenly.
            for (Pair pair : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("登录用户", audienceData2.userTotal), new Pair("访客", audienceData2.visitorTotal), new Pair("累计访问", audienceData2.totalVisits)})) {
                String str = (String) pair.getFirst();
                int intValue = ((Number) pair.getSecond()).intValue();
                LinearLayout linearLayout2 = new LinearLayout(activity);
                linearLayout2.setOrientation(1);
                linearLayout2.setGravity(17);
                linearLayout2.addView(activity.buildStyledText(23.0f, String.valueOf(intValue), "#2563EB", true));
                TextView buildStyledText = activity.buildStyledText(12.0f, str, "#64748B", false);
                buildStyledText.setPadding(0, activity.dpToPx(4), 0, 0);
                linearLayout2.addView(buildStyledText);
                linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(0, -2, 1.0f));
            }
            content.addView(linearLayout);
            LinearLayout linearLayout3 = new LinearLayout(activity);
            linearLayout3.setOrientation(0);
            linearLayout3.setBackground(activity.buildRoundedBackground(10, "#EAF0F8", null));
            linearLayout3.setPadding(activity.dpToPx(4), activity.dpToPx(4), activity.dpToPx(4), activity.dpToPx(4));
            linearLayout3.setLayoutParams(activity.buildMarginParams(12));
            // Each chip is highlighted when its key equals audienceGroupFilter. Tapping runs
            // UiActionTask index 10 with that key.
            for (Pair pair2 : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("users", "登录用户"), new Pair("visitors", "访客"), new Pair("groups", "分组")})) {
                String str2 = (String) pair2.getFirst();
                linearLayout3.addView(activity.buildChipButton((String) pair2.getSecond(), Intrinsics.areEqual(activity.audienceGroupFilter, str2), click(new UiActionTask(activity, 10, str2))), new LinearLayout.LayoutParams(0, activity.dpToPx(42), 1.0f));
            }
            content.addView(linearLayout3);
            // The group list feeds the groups tab, the group spinner and the batch-grouping row,
            // so its order decides the spinner positions below.
            final List list2 = audienceData2.groups;
            if (Intrinsics.areEqual(activity.audienceGroupFilter, "groups")) {
                LinearLayout linearLayout4 = new LinearLayout(activity);
                linearLayout4.setOrientation(0);
                linearLayout4.setGravity(16);
                linearLayout4.setLayoutParams(activity.buildMarginParams(14));
                TextView buildStyledText2 = activity.buildStyledText(15.0f, ViewHelper.joinWithInt(list2.size(), "用户分组 · ", "组"), "#111827", true);
                buildStyledText2.setGravity(16);
                linearLayout4.addView(buildStyledText2, new LinearLayout.LayoutParams(0, activity.dpToPx(44), 1.0f));
                linearLayout4.addView(activity.buildChipButton("＋ 新建", true, click(new StoreOwnerToolTask3(18, activity))), new LinearLayout.LayoutParams(activity.dpToPx(84), activity.dpToPx(42)));
                content.addView(linearLayout4);
                // With no groups only a hint about creating groups is shown; the create chip above
                // stays available either way.
                if (list2.isEmpty()) {
                    content.addView(activity.buildEmptyHint("暂无分组，创建后可用于动态查看范围"));
                } else {
                    for (AudienceGroup2 audienceGroup2 : (List<AudienceGroup2>) list2) {
                        // Each card shows the group name and member count. Tapping opens
                        // StoreOwnerToolTask index 3 with an AudienceGroup rebuilt from count, id
                        // and name, in that argument order.
                        content.addView(activity.buildSectionCard(audienceGroup2.name, StringFormatter.format(new StringBuilder(), audienceGroup2.userCount, "位用户 · 点击添加或移出用户"), "#2563EB", click(new StoreOwnerToolTask(activity, new AudienceGroup(audienceGroup2.userCount, audienceGroup2.id, audienceGroup2.name), 3))));
                    }
                }
            } else if (Intrinsics.areEqual(activity.audienceGroupFilter, "visitors")) {
                content.addView(activity.createTextView("未登录访客 · 共" + audienceData2.visitorTotal + "位"));
                List list3 = audienceData2.visitors;
                // The empty hint is added, but the loop and the footnote below still run, so an
                // empty list shows the hint plus the merge note.
                if (list3.isEmpty()) {
                    content.addView(activity.buildEmptyHint("暂无未登录访客"));
                }
                Iterator it = list3.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    // Visitors are labelled by their position counting from 1, not by any
                    // identifier, so the same visitor may get a different number after a refresh.
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AudienceVisitor audienceVisitor = (AudienceVisitor) next;
                    ViewGroup column = activity.createColumn();
                    column.addView(activity.buildStyledText(15.0f, "访客 " + i2, "#111827", true));
                    TextView buildStyledText3 = activity.buildStyledText(12.0f, "访问" + audienceVisitor.visitCount + "次 · 最近 " + StoreOwnerToolActivity.formatVisitTime(audienceVisitor.lastVisitAt), "#64748B", false);
                    buildStyledText3.setPadding(0, activity.dpToPx(6), 0, 0);
                    column.addView(buildStyledText3);
                    String str4 = audienceVisitor.source;
                    String str5;
                    // Maps the entry source to a label, and any value not listed reads as App
                    // access. A Java string switch throws NullPointerException on null, so source
                    // must be set.
                    switch (str4) {
                        case "code":
                            str5 = "店铺码进入";
                            break;
                        case "post":
                            str5 = "动态页访问";
                            break;
                        case "scan":
                            str5 = "扫码进入";
                            break;
                        case "deeplink":
                            str5 = "店铺链接进入";
                            break;
                        default:
                            str5 = "App访问";
                            break;
                    }
                    column.addView(activity.buildStyledText(12.0f, str5, "#94A3B8", false));
                    content.addView(column);
                    i = i2;
                }
                // The "only showing the most recent N" prefix appears only when visitorTotal is
                // larger than the list, for example 30 in total with 20 listed. The note that
                // visitors merge into logged-in users after they log in is always shown.
                TextView buildStyledText5 = activity.buildStyledText(12.0f,
                        ViewHelper.join2(audienceData2.visitorTotal > list3.size()
                        ? ViewHelper.joinWithInt(list3.size(), "仅展示最近", "位访客。") : "",
                        "访客登录后会合并到登录用户。"),
                        "#64748B", false);
                buildStyledText5.setPadding(activity.dpToPx(2), activity.dpToPx(12), activity.dpToPx(2), 0);
                content.addView(buildStyledText5);
            } else {
                // Users tab: the header shows userFilteredTotal, the count for the current
                // filters, not userTotal.
                content.addView(activity.createTextView("登录用户 · 当前条件" + audienceData2.userFilteredTotal + "人"));
                final TextView createMultilineField = activity.createMultilineField(1, "昵称、脱敏手机号或店内备注");
                createMultilineField.setText(activity.audienceSearch);
                // Spinner options are the two constant entries, all groups and ungrouped, followed
                // by group names in list order. The group at list index k therefore sits at
                // spinner position k + 2.
                List m0 = CollectionsKt.listOf(new String[]{"全部分组", "未分组"});
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator groupIterator = list2.iterator();
                while (groupIterator.hasNext()) {
                    arrayList.add(((AudienceGroup2) groupIterator.next()).name);
                }
                final ArrayList groupOptions = (ArrayList) CollectionsKt.plus(m0, arrayList);
                final Spinner buildSpinner = activity.buildSpinner(groupOptions);
                buildSpinner.setAdapter(new OwnerToolSpinnerAdapter(activity, groupOptions));
                String str6 = activity.audienceGroup;
                int i3;
                // Maps the stored group key to a spinner position: "ungrouped" gives 1 and "all"
                // gives 0. A group id found at list index 2 gives 4, and an id no longer in the
                // list falls back to 0.
                if (Intrinsics.areEqual(str6, "ungrouped")) {
                    i3 = 1;
                } else if (!Intrinsics.areEqual(str6, "all")) {
                    Iterator it2 = list2.iterator();
                    int i4 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i4 = -1;
                            break;
                        }
                        if (((AudienceGroup2) it2.next()).id.equals(activity.audienceGroup)) {
                            break;
                        }
                        i4++;
                    }
                    if (i4 >= 0) {
                        i3 = i4 + 2;
                    } else {
                        i3 = 0;
                    }
                } else {
                    i3 = 0;
                }
                buildSpinner.setSelection(i3);
                final List m02 = CollectionsKt.listOf(new String[]{"全部状态", "正常", "暂停专属内容"});
                final Spinner buildSpinner2 = activity.buildSpinner(m02);
                buildSpinner2.setAdapter(new OwnerToolSpinnerAdapter(activity, m02));
                // Status keys map onto the option order: "active" is 1, "blacklisted" is 2, and
                // anything else, including "all", is 0.
                buildSpinner2.setSelection(Intrinsics.areEqual(activity.audienceStatus, "active") ? 1 : Intrinsics.areEqual(activity.audienceStatus, "blacklisted") ? 2 : 0);
                // One filter task captures the search field, both spinners and the current data.
                // The filter button and the keyboard search action share it, so both apply the
                // same filters.
                final StoreOwnerFilterTask filterTask = new StoreOwnerFilterTask(activity, createMultilineField, buildSpinner, audienceData2, buildSpinner2, 1);
                LinearLayout linearLayout5 = new LinearLayout(activity);
                linearLayout5.setGravity(16);
                linearLayout5.setLayoutParams(activity.buildMarginParams(10));
                linearLayout5.addView(createMultilineField, new LinearLayout.LayoutParams(0, activity.dpToPx(46), 1.0f));
                // The filter chip shows as active when group or status is not "all"; search text
                // alone does not highlight it.
                boolean z2 = !Intrinsics.areEqual(activity.audienceGroup, "all") || !Intrinsics.areEqual(activity.audienceStatus, "all");
                StoreSectionAction storeSectionAction = new StoreSectionAction(activity, buildSpinner, buildSpinner2, filterTask, 5);
                TextView buildChipButton = activity.buildChipButton("筛选", z2, storeSectionAction);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(activity.dpToPx(64), activity.dpToPx(44));
                layoutParams.setMarginStart(activity.dpToPx(8));
                linearLayout5.addView(buildChipButton, layoutParams);
                content.addView(linearLayout5);
                // IME action 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard offers a search
                // key, and that key runs filterTask.
                createMultilineField.setImeOptions(3);
                createMultilineField.setOnEditorActionListener(new SearchEditorActionListener(filterTask));
                // A non-blank audienceCursor is shown as the list error, with a retry hint. It
                // takes the place of the whole user list, batch row and pager.
                if (!StringsKt.isBlank(activity.audienceCursor)) {
                    content.addView(activity.buildTagView("客户列表加载失败：" + activity.audienceCursor + "，请重试查询"));
                } else {
                    // selectedUserKeys belongs to the activity and survives rebuilds; the
                    // checkboxes below read it and CheckChangeListener is given each user.
                    final LinkedHashSet set = activity.selectedUserKeys;
                    boolean empty = set.isEmpty();
                    List users = audienceData2.users;
                    // The batch row needs a selection, users on this page and at least one group.
                    // Its spinner lists group names only, so its position equals the index in the
                    // group list.
                    if (!empty && !users.isEmpty() && !list2.isEmpty()) {
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                        Iterator it3 = list2.iterator();
                        while (it3.hasNext()) {
                            arrayList2.add(((AudienceGroup2) it3.next()).name);
                        }
                        final Spinner buildSpinner3 = activity.buildSpinner(arrayList2);
                        buildSpinner3.setAdapter(new OwnerToolSpinnerAdapter(activity, arrayList2));
                        ViewGroup createColumn = activity.createColumn();
                        createColumn.addView(activity.buildStyledText(13.0f, ViewHelper.joinWithInt(set.size(), "批量分组 · 已选", "人"), "#334155", true));
                        LinearLayout.LayoutParams buildMarginParams = activity.buildMarginParams(8);
                        buildMarginParams.height = activity.dpToPx(44);
                        createColumn.addView(buildSpinner3, buildMarginParams);
                        LinearLayout linearLayout6 = new LinearLayout(activity);
                        linearLayout6.setOrientation(0);
                        linearLayout6.setPadding(0, activity.dpToPx(8), 0, 0);
                        // Select-all-on-page uses the data-first constructor of
                        // StoreOwnerToolTask4, while the pager buttons use the activity-first one
                        // with 0 or 1.
                        linearLayout6.addView(activity.buildOutlineButton("本页全选", "#EFF6FF", "#1D4ED8", click(new StoreOwnerToolTask4(audienceData2, activity))));
                        // Add and remove share AudienceMemberAction, with mode 0 beside add and 1
                        // beside remove, and both get the batch spinner.
                        linearLayout6.addView(activity.buildOutlineButton("加入分组", "#ECFDF5", "#047857", click(new AudienceMemberAction(activity, audienceData2, buildSpinner3, 0))));
                        linearLayout6.addView(activity.buildOutlineButton("移出分组", "#FEF2F2", "#B91C1C", click(new AudienceMemberAction(activity, audienceData2, buildSpinner3, 1))));
                        createColumn.addView(linearLayout6);
                        content.addView(createColumn);
                    }
                    // Empty-list text, checked in order. A running query says customers are being
                    // queried. A blank search with both filters at "all" says users appear here
                    // once they visit while logged in. Otherwise it suggests resetting the
                    // filters.
                    if (users.isEmpty()) {
                        content.addView(activity.buildEmptyHint(activity.customerQuerying ? "正在查询客户..." : (StringsKt.isBlank(activity.audienceSearch) && Intrinsics.areEqual(activity.audienceGroup, "all") && Intrinsics.areEqual(activity.audienceStatus, "all")) ? "用户登录后访问本店，会自动出现在这里" : "没有符合筛选条件的用户，可重置筛选"));
                    } else {
                        for (AudienceUserDetail userDetail : (List<AudienceUserDetail>) users) {
                            // The display name falls back from the store remark to the nickname,
                            // and to a generic store-user label when both are blank.
                            String str8 = userDetail.remark;
                            if (StringsKt.isBlank(str8)) {
                                str8 = userDetail.nickname;
                                if (StringsKt.isBlank(str8)) {
                                    str8 = "店铺用户";
                                }
                            }
                            // Group names are joined with "、" and no limit. With no groups the
                            // text is "未分组" (ungrouped), and a blacklisted user shows the
                            // paused-content label instead of groups.
                            String groupNames = CollectionsKt.joinToString(userDetail.groupNames, "、", "", "", -1, "...", null);
                            if (StringsKt.isBlank(groupNames)) {
                                groupNames = "未分组";
                            }
                            if (userDetail.status.equals("blacklisted")) {
                                groupNames = "已暂停专属内容";
                            }
                            LinearLayout linearLayout7 = new LinearLayout(activity);
                            linearLayout7.setOrientation(0);
                            linearLayout7.setGravity(16);
                            CompoundButton checkBox = new CheckBox(activity);
                            // The checkbox state comes from selectedUserKeys by audienceKey, so a
                            // selection stays ticked whenever the panel is rebuilt.
                            // CheckChangeListener index 1 receives the user.
                            checkBox.setChecked(set.contains(userDetail.audienceKey));
                            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#2563EB")));
                            checkBox.setOnCheckedChangeListener(new CheckChangeListener(activity, 1, userDetail));
                            linearLayout7.addView(checkBox, new LinearLayout.LayoutParams(activity.dpToPx(42), -2));
                            StringsKt.take(str8, 1);
                            String lastVisit = StoreOwnerToolActivity.formatVisitTime(userDetail.lastVisitAt);
                            // The subtitle is groups, visit count and last visit, e.g. "未分组 · 访问3次
                            // · " followed by the formatted time. Tapping runs UiActionTask index
                            // 9 with the user.
                            linearLayout7.addView(activity.buildSectionCard(str8, ViewHelper.builder2(groupNames, " · 访问").append(userDetail.visitCount).append("次 · ").append(lastVisit).toString(), "#2563EB", click(new UiActionTask(activity, 9, userDetail))), new LinearLayout.LayoutParams(0, -2, 1.0f));
                            content.addView(linearLayout7);
                        }
                    }
                    int i6 = audienceData2.userTotalPages;
                    // The pager shows only with more than one page. On page 1 of 3 previous is
                    // disabled and next enabled; on page 3 of 3 it is the reverse.
                    if (i6 > 1) {
                        LinearLayout linearLayout8 = new LinearLayout(activity);
                        linearLayout8.setOrientation(0);
                        linearLayout8.setGravity(16);
                        linearLayout8.setLayoutParams(activity.buildMarginParams(10));
                        View buildOutlineButton = activity.buildOutlineButton("上一页", "#EFF6FF", "#1D4ED8", click(new StoreOwnerToolTask4(activity, audienceData2, 0)));
                        int userPage = audienceData2.userPage;
                        buildOutlineButton.setEnabled(userPage > 1);
                        linearLayout8.addView(buildOutlineButton);
                        TextView buildStyledText7 = activity.buildStyledText(13.0f, "第 " + userPage + "/" + i6 + " 页", "#475569", false);
                        buildStyledText7.setGravity(17);
                        buildStyledText7.setLayoutParams(new LinearLayout.LayoutParams(0, activity.dpToPx(42), 1.0f));
                        linearLayout8.addView(buildStyledText7);
                        View buildOutlineButton2 = activity.buildOutlineButton("下一页", "#EFF6FF", "#1D4ED8", click(new StoreOwnerToolTask4(activity, audienceData2, 1)));
                        buildOutlineButton2.setEnabled(userPage < i6);
                        linearLayout8.addView(buildOutlineButton2);
                        content.addView(linearLayout8);
                    }
                }
            }
        } else {
            // Shown when there is no data yet and either the data is not ready or a customer query
            // is running.
            content.addView(activity.buildEmptyHint("正在读取本店访问数据..."));
        }
        return Unit.INSTANCE;
    }

    /**
     * Applies a session and device check result to AccountSettingActivity (case 17). Payload is
     * the token sent with the request. If the stored TOKEN differs now, the whole result is
     * ignored, including sessionChecking, which stays set.
     */
    private final Object updateDeviceStatus(Object obj) {
        DataBean dataBean = (DataBean) obj;
        int i = AccountSettingActivity.DEFAULT_FLAG;
        LoginState loginState = LoginState.ISLOGIN;
        String token = PrefsStore.getString("TOKEN");
        if (Intrinsics.areEqual((String) payload, token)) {
            AccountSettingActivity accountSettingActivity = (AccountSettingActivity) target;
            accountSettingActivity.sessionChecking = false;
            Integer code = dataBean.getCode();
            // Success path: looks for the device entry flagged as current in the result array.
            if (code != null && code.intValue() == 0) {
                JSONArray array = dataBean.getArray();
                int length = array != null ? array.length() : 0;
                JSONObject jSONObject = null;
                // Every entry is scanned and the last one with current true wins. A missing array
                // gives length 0, so the status reads as unconfirmed.
                for (int i2 = 0; i2 < length; i2++) {
                    if (array != null) {
                        JSONObject optJSONObject = array.optJSONObject(i2);
                        if (optJSONObject != null && optJSONObject.optBoolean("current")) {
                            jSONObject = optJSONObject;
                        }
                    }
                }
                TextView textView = accountSettingActivity.statusText;
                if (textView != null) {
                    textView.setText(jSONObject != null ? "已登录 · 连接正常" : "状态待确认 · 点击重试");
                }
                if (jSONObject != null) {
                    String optString = jSONObject.optString("deviceName");
                    // A blank or absent device name leaves the device text as it was rather than
                    // clearing it.
                    if (optString != null) {
                        if (StringsKt.isBlank(optString)) {
                            optString = null;
                        }
                        if (optString != null) {
                            TextView deviceText = accountSettingActivity.deviceText;
                            if (deviceText != null) {
                                deviceText.setText("当前设备 · ".concat(optString));
                            }
                        }
                    }
                }
            } else {
                TextView textView2 = accountSettingActivity.statusText;
                if (textView2 != null) {
                    Integer code2 = dataBean.getCode();
                    // Code 7 says the login has expired; any other non-zero or null code offers a
                    // retry.
                    textView2.setText((code2 == null || code2.intValue() != 7) ? "暂时无法确认，点击重试" : "登录已过期，请重新登录");
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Merges fetched draw records into the locally saved history for one lottery type (case 18)
     * and tells the callback how many records were fetched. Payload is the HistoryLotteryType and
     * target the callback. Storage is written only when at least one record parsed, and a non-zero
     * code reports 0.
     */
    private final Object saveHistoryRecords(Object obj) {
        try {
            DataBean it = (DataBean) obj;
            Integer code = it.getCode();
            StoreGrowthCallback callback = (StoreGrowthCallback) target;
            if (code != null && code.intValue() == 0) {
                JSONObject data = it.getData();
                // A missing data object or list behaves like an empty list, which ends in a
                // callback with 0 and no write.
                JSONArray optJSONArray = data != null ? data.optJSONArray("list") : null;
                JSONArray jSONArray = optJSONArray == null ? new JSONArray() : optJSONArray;
                ArrayList arrayList = new ArrayList();
                HistoryLotteryType lotteryType = (HistoryLotteryType) payload;
                int length2 = jSONArray.length();
                for (int i = 0; i < length2; i++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the reported count can be
                    // less than the array length.
                    if (optJSONObject != null) {
                        arrayList.add(LotteryUtils.parseHistoryRecord(lotteryType.getId(), optJSONObject));
                    }
                }
                String typeId = lotteryType.getId();
                Intrinsics.checkNotNullParameter(typeId, "typeId");
                if (!arrayList.isEmpty()) {
                    JSONObject loadHistoryJson = LotteryHelpers.loadHistoryJson(typeId);
                    JSONObject optJSONObject2 = loadHistoryJson.optJSONObject("yearMap");
                    if (optJSONObject2 == null) {
                        optJSONObject2 = new JSONObject();
                    }
                    // Keys join issue and date with "_". Saved records go in first and fetched
                    // ones after, so a fetched record with the same issue and date replaces the
                    // saved one. For issue "101" on date d, both map to "101_d" and one entry
                    // remains.
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys = optJSONObject2.keys();
                    while (keys.hasNext()) {
                        // A year entry that is not an array is treated as empty and contributes
                        // nothing.
                        JSONArray optJSONArray2 = optJSONObject2.optJSONArray(keys.next());
                        if (optJSONArray2 == null) {
                            optJSONArray2 = new JSONArray();
                        }
                        int length = optJSONArray2.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject optJSONObject3 = optJSONArray2.optJSONObject(i2);
                            if (optJSONObject3 != null) {
                                hashMap.put(optJSONObject3.optString("issue") + "_" + optJSONObject3.optString("date"), optJSONObject3);
                            }
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        HistoryRecord historyRecord = (HistoryRecord) it2.next();
                        hashMap.put(ViewHelper.join3(historyRecord.getIssue(), "_", historyRecord.getDate()), historyRecord.toJson());
                    }
                    // HashMap values have no defined order. The records are therefore parsed again
                    // from JSON here and sorted per year below before saving.
                    Iterable values = hashMap.values();
                    Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (JSONObject recordJson : (Iterable<JSONObject>) values) {
                        Intrinsics.checkNotNull(recordJson);
                        arrayList2.add(LotteryUtils.parseHistoryRecord(typeId, recordJson));
                    }
                    // Group the merged records by year, keeping first-seen order.
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    for (Object next2 : arrayList2) {
                        String year = ((HistoryRecord) next2).getYear();
                        Object obj3 = linkedHashMap2.get(year);
                        if (obj3 == null) {
                            obj3 = new ArrayList();
                            linkedHashMap2.put(year, obj3);
                        }
                        ((List) obj3).add(next2);
                    }
                    JSONObject jSONObject = new JSONObject();
                    JSONArray jSONArray2 = new JSONArray();
                    Set keySet = linkedHashMap2.keySet();
                    functions.FoldAccumulator yearSelector = new functions.FoldAccumulator(11);
                    // Years are written in comparator order both as yearMap keys and into the
                    // pulledYears array, so both list the same years in the same order.
                    for (String str : (List<String>) CollectionsKt.sortedWith(keySet, new sorting.SortComparator(6, yearSelector))) {
                        jSONArray2.put(str);
                        JSONArray jSONArray3 = new JSONArray();
                        List records = (List) linkedHashMap2.get(str);
                        if (records == null) {
                            records = CollectionsKt.emptyList();
                        }
                        functions.FoldAccumulator recordSelector = new functions.FoldAccumulator(12);
                        Iterator it6 = CollectionsKt.sortedWith(records, new sorting.SortComparator(7, recordSelector)).iterator();
                        while (it6.hasNext()) {
                            jSONArray3.put(((HistoryRecord) it6.next()).toJson());
                        }
                        jSONObject.put(str, jSONArray3);
                    }
                    // The loaded object is updated in place, so keys other than these three keep
                    // their stored values. The summary is updated before the data is saved.
                    loadHistoryJson.put("typeId", typeId);
                    loadHistoryJson.put("yearMap", jSONObject);
                    loadHistoryJson.put("pulledYears", jSONArray2);
                    LotteryHelpers.updateLocalSummary(typeId, loadHistoryJson);
                    LotteryHelpers.saveLotteryData(typeId, loadHistoryJson);
                }
                // Reports the number fetched in this call, not the size of the merged history.
                callback.invoke(arrayList.size());
            } else {
                callback.invoke(0);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, including a JSONException from put, reaches the caller as the same
            // throwable.
            throw rethrow(th);
        }
    }

    /**
     * Completes a nickname change request (case 20). Target is the uid, account and token triple
     * captured at submit, and payload is the activity. If the logged-in identity has changed
     * since, the dialog closes and the screen finishes without a message.
     */
    private final Object onNicknameSubmitted(Object obj) {
        DataBean result = (DataBean) obj;
        int i = ChangeNickNameActivity.DEFAULT_VALUE;
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        Triple credentials = new Triple(uid, account, token);
        // Triple equality compares all three values in order, so a change to any of uid, ACCOUNT
        // or TOKEN counts as a different session.
        boolean equals = ((Triple) target).equals(credentials);
        ChangeNickNameActivity activity = (ChangeNickNameActivity) payload;
        if (equals) {
            activity.submitting = false;
            Integer code = result.getCode();
            if (code != null && code.intValue() == 0) {
                // On code 0 the screen returns RESULT_OK (-1) and finishes, but the toast and
                // dialog dismissal below still run.
                activity.setResult(-1);
                activity.finish();
            }
            Toast toast = ToastUtil.lastToast;
            Integer code2 = result.getCode();
            // Success shows a constant submitted-for-approval message; any other code shows the
            // server message.
            ToastUtil.showToast((code2 == null || code2.intValue() != 0) ? result.getMsg() : "昵称已提交审核，审核通过后生效");
            activity.dismissLoadingDialog();
        } else {
            activity.dismissLoadingDialog();
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as onNicknameSubmitted, for an avatar upload (case 21). It clears pending instead
     * of submitting and uses the avatar wording on success.
     */
    private final Object onIconSubmitted(Object obj) {
        DataBean result = (DataBean) obj;
        int i = UploadIconActivity.DEFAULT_VALUE;
        LoginState loginState = LoginState.ISLOGIN;
        String uid = PrefsStore.getString("uid");
        String account = PrefsStore.getString("ACCOUNT");
        String token = PrefsStore.getString("TOKEN");
        Triple credentials = new Triple(uid, account, token);
        boolean equals = ((Triple) target).equals(credentials);
        UploadIconActivity activity = (UploadIconActivity) payload;
        if (equals) {
            activity.pending = false;
            Integer code = result.getCode();
            if (code != null && code.intValue() == 0) {
                activity.setResult(-1);
                activity.finish();
            }
            Toast toast = ToastUtil.lastToast;
            Integer code2 = result.getCode();
            ToastUtil.showToast((code2 == null || code2.intValue() != 0) ? result.getMsg() : "头像已提交审核，审核通过后生效");
            activity.dismissLoadingDialog();
        } else {
            activity.dismissLoadingDialog();
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached from case 25; always throws.
     */
    private final Object runConnectionAction(Object obj) {
        throw new UnsupportedOperationException("WorkManager database access is a library internal");
    }

    /**
     * Reached from case 28; always throws.
     */
    private final Object runConnectionUpdate(Object obj) {
        throw new UnsupportedOperationException("WorkManager database access is a library internal");
    }

    /**
     * Reached from case 26; always throws.
     */
    private final Object updateWorkStateById(Object obj) {
        throw new UnsupportedOperationException("WorkManager database access is a library internal");
    }

    // WorkManager's workspec output update (kind 27).
    private final Object updateWorkOutput(Object obj) {
        // Always throws, like the other WorkManager cases.
        throw new UnsupportedOperationException("WorkManager database access is a library internal");
    }

    /**
     * Dispatches on switchIndex and returns the unit value for every index in use. The library
     * internals (14, 15, 19 and 22 and above) throw.
     */
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (this.switchIndex) {
            // Case 0 handles the result of loading the owner context for ShopDashboardActivity;
            // payload is the token the request used.
            case 0: {
                DataBean it = (DataBean) p1;
                ShopDashboardActivity shopDashboardActivity = (ShopDashboardActivity) obj3;
                // Cleared first, so every outcome below leaves the loading flag off, including
                // finishing or forcing login.
                shopDashboardActivity.contextLoading = false;
                Integer code = it.getCode();
                JSONObject jSONObject;
                // Counts as success only when code is 0, data exists and certified is true. Code 0
                // without certification goes to the qualification flow below.
                if (code != null && code.intValue() == 0 && (jSONObject = it.getData()) != null && jSONObject.optBoolean("certified")) {
                    // Records which token was used and when the context last loaded successfully.
                    shopDashboardActivity.lastToken = (String) obj2;
                    shopDashboardActivity.lastContextLoadTime = System.currentTimeMillis();
                    shopDashboardActivity.ownerVerified = true;
                    JSONObject data = it.getData();
                    JSONObject optJSONObject = data != null ? data.optJSONObject("store") : null;
                    // Membership is applied only from fresh results, not from cached data or a
                    // failed refresh. Without the professional flag the seven-day tab is disabled
                    // and the range is forced to 1 day.
                    if (!it.getFromCache() && !it.getRefreshFailed()) {
                        JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject("membership") : null;
                        boolean z = optJSONObject2 != null && optJSONObject2.optBoolean("professional");
                        shopDashboardActivity.isMerchantMember = z;
                        shopDashboardActivity.getBinding().recentSevenDaysTab.setEnabled(shopDashboardActivity.isMerchantMember);
                        if (!shopDashboardActivity.isMerchantMember) {
                            shopDashboardActivity.selectedDays = 1;
                        }
                        shopDashboardActivity.updateTabStyles();
                    }
                    JSONObject cachedStore = ShopPreviewCache.getCachedPreview();
                    // This compares against the cached store before savePreview replaces it. If the
                    // order were swapped, the slugs would always match. When the slugs differ,
                    // including when only one side has a slug, the summary figures are reset to
                    // "--" so another store's numbers are not shown.
                    if (!Intrinsics.areEqual(cachedStore != null ? cachedStore.optString("slug") : null, optJSONObject != null ? optJSONObject.optString("slug") : null)) {
                        shopDashboardActivity.getBinding().merchantViewsValue.setText("--");
                        shopDashboardActivity.getBinding().merchantActionsValue.setText("--");
                        shopDashboardActivity.getBinding().merchantInfoRecordsValue.setText("--");
                    }
                    // Only a present store object replaces the cached preview; a missing one
                    // leaves the old preview in place.
                    if (optJSONObject != null) {
                        ShopPreviewCache.savePreview(optJSONObject);
                    }
                    String optString = optJSONObject != null ? optJSONObject.optString("name") : null;
                    if (optString == null) {
                        optString = "";
                    }
                    // A blank name shows "我的店铺" (my store), and merchantName below uses the same
                    // fallback.
                    String storeName = StringsKt.isBlank(optString) ? "我的店铺" : optString;
                    String optString2 = optJSONObject != null ? optJSONObject.optString("slug") : null;
                    if (optString2 == null) {
                        optString2 = "";
                    }
                    String slug = optString2;
                    String optString3 = optJSONObject != null ? optJSONObject.optString("domain") : null;
                    if (optString3 == null) {
                        optString3 = "";
                    }
                    String domain = optString3;
                    // Domain fallback: a blank domain with a slug becomes the slug plus a constant
                    // suffix, and with neither the store-entry label is shown.
                    if (StringsKt.isBlank(domain)) {
                        if (StringsKt.isBlank(slug)) {
                            domain = "店铺专属入口";
                        } else {
                            domain = slug.concat(".shop.example");
                        }
                    }
                    shopDashboardActivity.getBinding().storeName.setText(storeName);
                    shopDashboardActivity.getBinding().storeRegion.setText(domain);
                    shopDashboardActivity.bindStoreProfile(optJSONObject);
                    JSONObject data2 = it.getData();
                    JSONObject qualification = data2 != null ? data2.optJSONObject("qualification") : null;
                    String optString4 = optJSONObject != null ? optJSONObject.optString("name") : null;
                    if (optString4 == null) {
                        optString4 = "";
                    }
                    String merchantName = StringsKt.isBlank(optString4) ? "我的店铺" : optString4;
                    String optString5 = optJSONObject != null ? optJSONObject.optString("city") : null;
                    if (optString5 == null) {
                        optString5 = "";
                    }
                    String city = StringsKt.isBlank(optString5) ? "门店资料" : optString5;
                    String optString6 = optJSONObject != null ? optJSONObject.optString("businessStart") : null;
                    if (optString6 == null) {
                        optString6 = "";
                    }
                    String businessStart = optString6;
                    String optString7 = optJSONObject != null ? optJSONObject.optString("businessEnd") : null;
                    if (optString7 == null) {
                        optString7 = "";
                    }
                    String businessEnd = optString7;
                    JSONObject optJSONObject4 = optJSONObject != null ? optJSONObject.optJSONObject("homeConfig") : null;
                    String optString8 = optJSONObject4 != null ? optJSONObject4.optString("businessMode", "normal") : null;
                    if (optString8 == null) {
                        optString8 = "";
                    }
                    String businessMode = StringsKt.isBlank(optString8) ? "normal" : optString8;
                    JSONObject optJSONObject5 = optJSONObject != null ? optJSONObject.optJSONObject("businessState") : null;
                    String businessStateLabel = optJSONObject5 != null ? optJSONObject5.optString("label") : null;
                    if (businessStateLabel == null) {
                        businessStateLabel = "";
                    }
                    // Business state label: the server label when it is non-blank. Otherwise
                    // temporary_closed and suspended get their own labels, and any other mode
                    // reads "已设置" (set).
                    String str8 = StringsKt.isBlank(businessStateLabel) ? businessMode.equals("temporary_closed") ? "临时歇业" : businessMode.equals("suspended") ? "已停业" : "已设置" : businessStateLabel;
                    String optString9 = optJSONObject5 != null ? optJSONObject5.optString("fullLabel") : null;
                    String businessStateDetail = optString9 == null ? "" : optString9;
                    // Without a server fullLabel, the detail becomes "start - end" plus a note
                    // that the user side decides the open status. With blank hours it starts with
                    // " - ".
                    String businessStateDetail2 = StringsKt.isBlank(businessStateDetail) ? businessStart + " - " + businessEnd + " · 用户端自动判断营业状态" : businessStateDetail;
                    // Hours count as set only when both start and end are non-blank.
                    boolean z2 = !StringsKt.isBlank(businessStart) && !StringsKt.isBlank(businessEnd);
                    // Times are compared as strings, so zero-padded values in one format order
                    // correctly. For start "22:00" and end "02:00", "02:00" compares lower and the
                    // text reads "22:00—次日02:00" (next day). Equal times are also treated as
                    // overnight.
                    shopDashboardActivity.getBinding().tvShopDashboard19.setText(z2 ? businessStart + "—" + (businessEnd.compareTo(businessStart) <= 0 ? "次日" : "") + businessEnd : "营业时间待设置");
                    LotteryUtils.bindUserProfile(shopDashboardActivity.getBinding().avatarImage, shopDashboardActivity.getBinding().avatarText, 2131558401);
                    boolean z3 = qualification != null && qualification.optBoolean("legacy");
                    String qualificationStatus = qualification != null ? qualification.optString("status") : null;
                    if (qualificationStatus == null) {
                        qualificationStatus = "";
                    }
                    String expiryLevel = qualification != null ? qualification.optString("expiryLevel") : null;
                    if (expiryLevel == null) {
                        expiryLevel = "";
                    }
                    String annualReviewLevel = qualification != null ? qualification.optString("annualReviewLevel") : null;
                    if (annualReviewLevel == null) {
                        annualReviewLevel = "";
                    }
                    String annualReviewDueAt = qualification != null ? qualification.optString("annualReviewDueAt") : null;
                    if (annualReviewDueAt == null) {
                        annualReviewDueAt = "";
                    }
                    long optLong = qualification != null ? qualification.optLong("annualReviewDaysRemaining", 0L) : 0L;
                    // Verified means not legacy, status "verified", and an expiry level other than
                    // "expired".
                    boolean z4 = !z3 && qualificationStatus.equals("verified") && !expiryLevel.equals("expired");
                    // When requiresAction is absent it defaults to the legacy flag, so legacy
                    // stores need action unless the server says otherwise.
                    boolean optBoolean = qualification != null ? qualification.optBoolean("requiresAction", z3) : z3;
                    String expiresAt = qualification != null ? qualification.optString("expiresAt") : null;
                    if (expiresAt == null) {
                        expiresAt = "";
                    }
                    long optLong2 = qualification != null ? qualification.optLong("daysRemaining", 0L) : 0L;
                    // Counts at most two items: missing hours and a required qualification action.
                    // Hours set with action required gives 1; missing hours with action required
                    // gives 2.
                    int pendingCount = (z2 ? 0 : 1) + (optBoolean ? 1 : 0);
                    // VISIBLE is 0 and GONE is 8. The licence panel and the permission entry are
                    // set again from permissions further down, and those later calls decide their
                    // final state.
                    shopDashboardActivity.getBinding().permissionBanner.setVisibility(pendingCount > 0 ? 0 : 8);
                    shopDashboardActivity.getBinding().merchantLicensePanel.setVisibility(optBoolean ? 0 : 8);
                    shopDashboardActivity.getBinding().permissionOpen.setVisibility(z2 ? 8 : 0);
                    shopDashboardActivity.getBinding().summaryDivider.setVisibility(pendingCount > 0 ? 0 : 8);
                    shopDashboardActivity.getBinding().navDivider.setVisibility(optBoolean && !z2 ? 0 : 8);
                    TextView textView = shopDashboardActivity.getBinding().tvShopDashboard20;
                    String str6;
                    // Status chip precedence: revoked, then suspended, then expired, then the
                    // business state label when nothing is pending, and otherwise "N项待处理" (N items
                    // pending).
                    if (qualificationStatus.equals("revoked")) {
                        str6 = "认证已撤销";
                    } else if (qualificationStatus.equals("suspended")) {
                        str6 = "认证已暂停";
                    } else if (expiryLevel.equals("expired")) {
                        str6 = "资质已过期";
                    } else if (pendingCount == 0 && !businessMode.equals("normal") || pendingCount == 0) {
                        str6 = str8;
                    } else {
                        str6 = ViewUtil.concatIntString(pendingCount, "项待处理");
                    }
                    textView.setText(str6);
                    // Green only with nothing pending and normal mode; every other case gets the
                    // amber colour and background.
                    boolean z5 = pendingCount == 0 && businessMode.equals("normal");
                    shopDashboardActivity.getBinding().tvShopDashboard20.setTextColor(Color.parseColor(z5 ? "#047857" : "#B45309"));
                    shopDashboardActivity.getBinding().tvShopDashboard20.setBackgroundResource(z5 ? 2131165429 : 2131165387);
                    TextView textView2 = shopDashboardActivity.getBinding().storeNotice;
                    String str5;
                    // With nothing pending, the notice depends on mode. Temporary closure and
                    // suspension append guidance to the state detail, and normal mode says the
                    // profile is complete. Otherwise the notice states how many items still need
                    // completing.
                    if (pendingCount == 0) {
                        if (businessMode.equals("temporary_closed")) {
                            str5 = ViewHelper.join2(businessStateDetail2, "；到期后用户端自动恢复营业时间判断。");
                        } else if (!businessMode.equals("suspended")) {
                            str5 = "经营资料完整，用户可正常访问本店主页；店铺资料和展示模块的修改会保留审核记录。";
                        } else {
                            str5 = ViewHelper.join2(businessStateDetail2, "；恢复经营时请在用户页设置中点击恢复营业。");
                        }
                    } else {
                        str5 = ViewHelper.joinWithInt(pendingCount, "店铺已开通，仍有 ", " 项经营资料需要完善。完成后，营业状态和资质信息才能准确展示。");
                    }
                    textView2.setText(str5);
                    shopDashboardActivity.getBinding().tvShopDashboard21.setText(pendingCount == 0 ? "资料完整" : ViewUtil.concatIntString(pendingCount, "项待处理"));
                    // Label precedence: revoked, suspended, legacy (needs supplementing) and
                    // expired, in that order, before the checks on the listed expiry and review
                    // levels. It ends with verified or incomplete.
                    String qualificationLabel;
                    if (qualificationStatus.equals("revoked")) {
                        qualificationLabel = "已撤销";
                    } else if (qualificationStatus.equals("suspended")) {
                        qualificationLabel = "已暂停";
                    } else if (z3) {
                        qualificationLabel = "待补录";
                    } else if (expiryLevel.equals("expired")) {
                        qualificationLabel = "已过期";
                    } else if (o5.i.Y(new String[]{"critical", "warning", "notice"}).contains(expiryLevel)) {
                        qualificationLabel = "待续期";
                    } else {
                        qualificationLabel = o5.i.Y(new String[]{"overdue", "due", "notice"}).contains(annualReviewLevel) ? "待年审" : z4 ? "已核验" : "待完善";
                    }
                    shopDashboardActivity.getBinding().tvShopDashboard22.setText(qualificationLabel);
                    shopDashboardActivity.getBinding().tvShopDashboard22.setTextColor(Color.parseColor(z4 && !optBoolean ? "#047857" : "#B45309"));
                    String qualificationDetail;
                    // Detail text first gives the status reason for suspended or revoked, using a
                    // constant prompt when that reason is blank. After that come expiry, renewal
                    // countdown and annual review text, and finally verified or legacy wording.
                    if (o5.i.Y(new String[]{"suspended", "revoked"}).contains(qualificationStatus)) {
                        qualificationDetail = qualification != null ? qualification.optString("statusReason") : null;
                        if (qualificationDetail == null) {
                            qualificationDetail = "";
                        }
                        if (StringsKt.isBlank(qualificationDetail)) {
                            qualificationDetail = "请进入资质认证中心查看处理要求";
                        }
                    } else if (expiryLevel.equals("expired")) {
                        qualificationDetail = ViewHelper.join3Builder("最早有效期 ", expiresAt, " · 请立即提交续期材料");
                    } else if (o5.i.Y(new String[]{"critical", "warning", "notice"}).contains(expiryLevel)) {
                        qualificationDetail = "有效期至 " + expiresAt + " · 剩余 " + optLong2 + " 天";
                    } else if (o5.i.Y(new String[]{"overdue", "due", "notice"}).contains(annualReviewLevel)) {
                        qualificationDetail = "年度复核 " + annualReviewDueAt + " · " + (annualReviewLevel.equals("overdue") ? "已逾期" : "剩余 " + optLong + " 天");
                    } else if (z4 && !StringsKt.isBlank(expiresAt)) {
                        qualificationDetail = ViewHelper.join3Builder("平台已核验 · 有效期至 ", expiresAt, StringsKt.isBlank(annualReviewDueAt) ? "" : " · 年审 ".concat(annualReviewDueAt));
                    } else if (z4) {
                        qualificationDetail = "平台已核验经营资质";
                    } else {
                        qualificationDetail = "存量店铺需补录代销证与门头照片";
                    }
                    shopDashboardActivity.getBinding().tvShopDashboard23.setText(qualificationDetail);
                    // Hours row: "待填写" (to fill) when hours are missing, otherwise the state
                    // label. It is green only with hours set and normal mode.
                    shopDashboardActivity.getBinding().tvShopDashboard24.setText(!z2 ? "待填写" : str8);
                    shopDashboardActivity.getBinding().tvShopDashboard24.setTextColor(Color.parseColor((z2 && businessMode.equals("normal")) ? "#047857" : "#B45309"));
                    shopDashboardActivity.getBinding().tvShopDashboard25.setText(z2 ? businessStateDetail2 : "营业时间为必填项，填写后同步到用户端");
                    TextView subtitle = shopDashboardActivity.getBinding().tvShopDashboard18;
                    StringBuilder builder = new StringBuilder();
                    builder.append(merchantName);
                    builder.append(" · ");
                    builder.append(city);
                    // A subtitle such as "我的店铺 · 门店资料", which gains " · 2项待完善" when two items are
                    // pending.
                    if (pendingCount > 0) {
                        builder.append(" · ");
                        builder.append(pendingCount);
                        builder.append("项待完善");
                    }
                    subtitle.setText(builder.toString());
                    JSONObject data3 = it.getData();
                    JSONObject optJSONObject6 = data3 != null ? data3.optJSONObject("member") : null;
                    String role = optJSONObject6 != null ? optJSONObject6.optString("role") : null;
                    if (role == null) {
                        role = "";
                    }
                    // A blank role defaults to "owner".
                    shopDashboardActivity.ownerRole = StringsKt.isBlank(role) ? "owner" : role;
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    JSONArray optJSONArray = optJSONObject6 != null ? optJSONObject6.optJSONArray("permissions") : null;
                    int length = optJSONArray != null ? optJSONArray.length() : 0;
                    int i = 0;
                    // Collects permission strings in order and skips blanks; the LinkedHashSet
                    // drops duplicates.
                    while (i < length) {
                        String permission = optJSONArray != null ? optJSONArray.optString(i) : null;
                        if (permission != null) {
                            if (StringsKt.isBlank(permission)) {
                                permission = null;
                            }
                            if (permission != null) {
                                linkedHashSet.add(permission);
                            }
                        }
                        i++;
                    }
                    // An owner with an empty permission list gets all seven permissions. Any other
                    // role with an empty list gets none, which hides every gated entry below.
                    if (Intrinsics.areEqual(shopDashboardActivity.ownerRole, "owner") && linkedHashSet.isEmpty()) {
                        linkedHashSet.addAll(CollectionsKt.listOf(new String[]{"member_manage", "qualification_manage", "store_config", "content_manage", "customer_manage", "data_view", "tools_use"}));
                    }
                    shopDashboardActivity.permissions = linkedHashSet;
                    boolean contains = linkedHashSet.contains("content_manage");
                    boolean contains2 = ((Set) shopDashboardActivity.permissions).contains("customer_manage");
                    boolean contains3 = ((Set) shopDashboardActivity.permissions).contains("data_view");
                    boolean contains4 = ((Set) shopDashboardActivity.permissions).contains("tools_use");
                    boolean contains5 = ((Set) shopDashboardActivity.permissions).contains("store_config");
                    boolean contains6 = ((Set) shopDashboardActivity.permissions).contains("qualification_manage");
                    // Each group of entries is shown or hidden by one permission: content_manage,
                    // customer_manage, data_view, tools_use, store_config and qualification_manage
                    // in turn.
                    Iterator it3 = CollectionsKt.listOf(new View[]{shopDashboardActivity.getBinding().entryContent, shopDashboardActivity.getBinding().merchantPostEditor, shopDashboardActivity.getBinding().merchantAuditCenter, shopDashboardActivity.getBinding().merchantContentRecord}).iterator();
                    while (it3.hasNext()) {
                        ((View) it3.next()).setVisibility(contains ? 0 : 8);
                    }
                    Iterator it4 = CollectionsKt.listOf(new LinearLayout[]{shopDashboardActivity.getBinding().entryAudience, shopDashboardActivity.getBinding().merchantCustomerPanel}).iterator();
                    while (it4.hasNext()) {
                        ((LinearLayout) it4.next()).setVisibility(contains2 ? 0 : 8);
                    }
                    Iterator it5 = CollectionsKt.listOf(new LinearLayout[]{shopDashboardActivity.getBinding().entryDataCenter, shopDashboardActivity.getBinding().merchantDataPanel}).iterator();
                    while (it5.hasNext()) {
                        ((LinearLayout) it5.next()).setVisibility(contains3 ? 0 : 8);
                    }
                    Iterator it6 = CollectionsKt.listOf(new LinearLayout[]{shopDashboardActivity.getBinding().entryQuickTools, shopDashboardActivity.getBinding().manageGift, shopDashboardActivity.getBinding().merchantDashboardEntry, shopDashboardActivity.getBinding().merchantInfoMaterial, shopDashboardActivity.getBinding().merchantSportsEntry, shopDashboardActivity.getBinding().merchantShareStoreEntry, shopDashboardActivity.getBinding().merchantStoreCoupon, shopDashboardActivity.getBinding().merchantUserPersonalization}).iterator();
                    while (it6.hasNext()) {
                        ((LinearLayout) it6.next()).setVisibility(contains4 ? 0 : 8);
                    }
                    Iterator it7 = CollectionsKt.listOf(new LinearLayout[]{shopDashboardActivity.getBinding().entryDecorationShare, shopDashboardActivity.getBinding().merchantStoreDecoration, shopDashboardActivity.getBinding().merchantSettingsPanel}).iterator();
                    while (it7.hasNext()) {
                        ((LinearLayout) it7.next()).setVisibility(contains5 ? 0 : 8);
                    }
                    // This also sets merchantLicensePanel and replaces the requiresAction-based
                    // visibility set earlier, so the panel follows qualification_manage only.
                    Iterator it8 = CollectionsKt.listOf(new LinearLayout[]{shopDashboardActivity.getBinding().storeEntry, shopDashboardActivity.getBinding().merchantProfileCenter, shopDashboardActivity.getBinding().merchantLicensePanel}).iterator();
                    while (it8.hasNext()) {
                        ((LinearLayout) it8.next()).setVisibility(contains6 ? 0 : 8);
                    }
                    // Replaces the earlier setting, so the entry now needs both store_config and
                    // missing hours.
                    shopDashboardActivity.getBinding().permissionOpen.setVisibility(contains5 && !z2 ? 0 : 8);
                    // Tab 1 is titled "我的". On other tabs, owners see the owner title and other
                    // roles the workbench title.
                    shopDashboardActivity.getBinding().mineTabTitle.setText(shopDashboardActivity.currentTab == 1 ? "我的" : Intrinsics.areEqual(shopDashboardActivity.ownerRole, "owner") ? "店主版" : "店铺工作台");
                    // storeInfo is replaced only when a slug exists; otherwise the previous value
                    // stays.
                    if (!StringsKt.isBlank(slug)) {
                        String optString11 = optJSONObject != null ? optJSONObject.optString("avatar_text") : null;
                        if (optString11 == null) {
                            optString11 = "";
                        }
                        if (StringsKt.isBlank(optString11)) {
                            optString11 = optJSONObject != null ? optJSONObject.optString("avatarText") : null;
                            if (optString11 == null) {
                                optString11 = "";
                            }
                        }
                        // Avatar text falls back from avatar_text to avatarText to the first
                        // character of the store name. The URL likewise tries avatar_url and then
                        // avatarUrl.
                        String str10 = optString11;
                        if (StringsKt.isBlank(str10)) {
                            str10 = StringsKt.take(storeName, 1);
                        }
                        String optString12 = optJSONObject != null ? optJSONObject.optString("avatar_url") : null;
                        if (optString12 == null) {
                            optString12 = "";
                        }
                        if (StringsKt.isBlank(optString12)) {
                            String optString13 = optJSONObject != null ? optJSONObject.optString("avatarUrl") : null;
                            optString12 = optString13 == null ? "" : optString13;
                        }
                        shopDashboardActivity.storeInfo = new StoreBrandContext(slug, storeName, str10, optString12, domain);
                    }
                    // Restores full opacity and refreshes the mine panel only when tab 1 is
                    // showing, then loads the dashboard figures.
                    shopDashboardActivity.getBinding().root.setAlpha(1.0f);
                    if (shopDashboardActivity.currentTab == 1) {
                        shopDashboardActivity.refreshMinePanel();
                    }
                    shopDashboardActivity.loadDashboard();
                } else {
                    Integer code2 = it.getCode();
                    // Code 0 but not certified: clears cached data and the preview, opens the
                    // qualification screen as root and finishes this one.
                    if (code2 != null && code2.intValue() == 0) {
                        shopDashboardActivity.ownerVerified = false;
                        DataCleaner.clear();
                        ShopPreviewCache.getPreviewPrefs().edit().clear().apply();
                        Intent putExtra = new Intent(shopDashboardActivity, MerchantQualificationActivity.class).putExtra("merchant_qualification_root", true).putExtra("merchant_qualification_initial_route", "");
                        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                        shopDashboardActivity.startActivity(putExtra);
                        shopDashboardActivity.finish();
                    } else {
                        Integer code3 = it.getCode();
                        // Code 7 forces a new login with the expired-session message.
                        if (code3 != null && code3.intValue() == 7) {
                            shopDashboardActivity.forceLogin("登录状态已过期，请重新登录");
                        } else {
                            // Other failures keep the data already shown, restore opacity, and
                            // toast the server message or a generic load-failure text.
                            shopDashboardActivity.ownerVerified = false;
                            shopDashboardActivity.getBinding().root.setAlpha(1.0f);
                            shopDashboardActivity.getBinding().storeNotice.setText("同步暂未完成，保留上次数据；重新进入页面可重试");
                            Toast toast = ToastUtil.lastToast;
                            String msg = it.getMsg();
                            ToastUtil.showToast(msg == null ? "店铺数据加载失败，请稍后重试" : msg);
                        }
                    }
                }
                // A refresh requested while this load ran is honoured once, whichever branch above
                // ran, by calling fetchOwnerContext(true).
                if (shopDashboardActivity.refreshPending) {
                    shopDashboardActivity.refreshPending = false;
                    shopDashboardActivity.fetchOwnerContext(true);
                }
                return unit;
            }
            // Case 1 appends the answer text from the JSON in payload; optString gives an empty
            // string when the key is absent.
            case 1: {
                LinearLayout box = (LinearLayout) p1;
                LinkedHashMap toolKeys = StoreGrowthToolsActivity.TOOL_LABELS;
                Intrinsics.checkNotNullParameter(box, "it");
                String optString14 = ((JSONObject) obj2).optString("answer");
                Intrinsics.checkNotNullExpressionValue(optString14, "optString(...)");
                StoreGrowthToolsActivity.addTextRow((StoreGrowthToolsActivity) obj3, box, optString14, 14.0f, 8);
                return unit;
            }
            case 2: {
                LinearLayout box2 = (LinearLayout) p1;
                LinkedHashMap toolKeys = StoreGrowthToolsActivity.TOOL_LABELS;
                Intrinsics.checkNotNullParameter(box2, "box");
                StoreGrowthToolsActivity growthActivity = (StoreGrowthToolsActivity) obj3;
                String posterType = (String) obj2;
                ImageView createPosterImage = growthActivity.createPosterImage(posterType);
                // Poster height is 43% of the screen height in dp, truncated, then converted back
                // to pixels. An 800dp-tall screen gives 344dp.
                int i2 = (int) ((growthActivity.getResources().getDisplayMetrics().heightPixels / growthActivity.getResources().getDisplayMetrics().density) * 0.43f);
                UiFactory uiFactory = UiFactory.INSTANCE;
                int height = UiFactory.dp(growthActivity, i2);
                box2.addView(createPosterImage, new LinearLayout.LayoutParams(-1, height));
                String optString15 = growthActivity.findPoster(posterType).optString("title");
                Intrinsics.checkNotNullExpressionValue(optString15, "optString(...)");
                box2.addView(growthActivity.createTextView(optString15, 14.0f, true));
                // Previous, next and use buttons map to GrowthActionTask indexes 22, 24 and 25.
                // Poster images load only after these views exist.
                growthActivity.addButton(box2, "上一张", false, new GrowthActionTask(growthActivity, 22));
                growthActivity.addButton(box2, "下一张", false, new GrowthActionTask(growthActivity, 24));
                growthActivity.addButton(box2, "使用这张海报", true, new GrowthActionTask(growthActivity, 25));
                growthActivity.loadPosterImages();
                return unit;
            }
            // Case 3 builds the export progress box from the SyncJob in payload. It stores the
            // status view, bar, per-poster labels and both buttons on the activity.
            case 3: {
                LinearLayout box3 = (LinearLayout) p1;
                LinkedHashMap toolKeys = StoreGrowthToolsActivity.TOOL_LABELS;
                Intrinsics.checkNotNullParameter(box3, "box");
                StoreGrowthToolsActivity growthActivity = (StoreGrowthToolsActivity) obj3;
                TextView createTextView = growthActivity.createTextView("正在制作…", 17.0f, true);
                growthActivity.exportStatusView = createTextView;
                box3.addView(createTextView);
                ProgressBar progressBar = new ProgressBar(growthActivity, null, android.R.attr.progressBarStyleHorizontal);
                SyncJob workSpec5 = (SyncJob) obj2;
                List posterTypes = workSpec5.keys;
                // Progress is saved over total: with five poster keys and two saved, the bar shows
                // 2 of 5.
                progressBar.setMax(posterTypes.size());
                progressBar.setProgress(workSpec5.saved.size());
                growthActivity.exportProgress = progressBar;
                box3.addView(progressBar);
                // Labels are keyed by poster type. A repeated type overwrites its earlier entry in
                // posterLabels, while both views stay in the box.
                for (String type : (List<String>) posterTypes) {
                    TextView createTextView2 = growthActivity.createTextView(growthActivity.findPoster(type).optString("title") + " · 等待中", 13.0f, false);
                    growthActivity.posterLabels.put(type, createTextView2);
                    box3.addView(createTextView2);
                }
                // Cancel gets the job and the activity; retry uses GrowthActionTask index 28.
                growthActivity.stopButton = growthActivity.addButton(box3, "取消未完成项", false, new StoreGrowthToolsTask(workSpec5, growthActivity));
                growthActivity.retryButton = growthActivity.addButton(box3, "重试未完成项", true, new GrowthActionTask(growthActivity, 28));
                StoreGrowthToolsActivity.addTextRow(growthActivity, box3, "已成功保存的图片会保留在相册中。失败时只重试未完成项。", 12.0f, 8);
                return unit;
            }
            case 4:
                return buildPostSection(p1);
            // Case 5 opens the image preview over the URL list in payload, starting at the tapped
            // index.
            case 5: {
                int intValue = (Integer) p1;
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreHelper.INSTANCE.openImagePreview((StoreHomeActivity) obj3, (List) obj2, intValue);
                return unit;
            }
            // Case 6 handles the result of loading posts for StoreHomeActivity; payload is the
            // session key that was current when the request was sent.
            case 6: {
                DataBean it9 = (DataBean) p1;
                List featureKeys = StoreHomeActivity.FEATURE_KEYS;
                StoreHomeActivity storeHome = (StoreHomeActivity) obj3;
                storeHome.getClass();
                String currentKey = StoreHomeActivity.currentSessionKey();
                String version = (String) obj2;
                // If the session has changed since the request, the result is discarded and the
                // default posts are shown.
                if (!Intrinsics.areEqual(version, currentKey)) {
                    storeHome.showDefaultPosts();
                } else {
                    Integer code4 = it9.getCode();
                    if (code4 != null && code4.intValue() == 0) {
                        JSONObject data4 = it9.getData();
                        JSONObject viewerJson = data4 != null ? data4.optJSONObject("viewer") : null;
                        ViewerIdentity viewerIdentity;
                        // Without a viewer object the anonymous viewer is used, and status
                        // defaults to "active" when absent.
                        if (viewerJson == null) {
                            viewerIdentity = null;
                        } else {
                            String account = viewerJson.optString("account");
                            String nickname = ViewUtil.optStringChecked(account, "optString(...)", viewerJson, "nickname", "optString(...)");
                            String phoneMask = viewerJson.optString("phoneMask");
                            String groupName = ViewUtil.optStringChecked(phoneMask, "optString(...)", viewerJson, "groupName", "optString(...)");
                            String status = viewerJson.optString("status", "active");
                            Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
                            viewerIdentity = new ViewerIdentity(account, nickname, phoneMask, groupName, status);
                        }
                        storeHome.viewer = viewerIdentity == null ? StoreHomeActivity.anonymousViewer() : viewerIdentity;
                        // Posts render with an empty first argument, and a missing posts array is
                        // passed to parsePosts as null.
                        storeHome.renderPosts("", StoreHomeActivity.parsePosts(data4 != null ? data4.optJSONArray("posts") : null));
                    } else {
                        // On failure, logged-out users see the default posts. Logged-in users
                        // become anonymous and get the fallback posts with a notice that exclusive
                        // posts failed to load.
                        AccountEntity.Companion.getClass();
                        if (!LoginStateKt.isLoggedIn()) {
                            storeHome.showDefaultPosts();
                        } else {
                            storeHome.viewer = StoreHomeActivity.anonymousViewer();
                            storeHome.showFallbackPosts(version, "专属动态暂时无法加载，当前仅展示默认分组内容");
                        }
                    }
                }
                return unit;
            }
            // Case 7 stores the order detail and saves it as pending under the overview's storeId.
            // The overview must already be loaded, or checkNotNull throws.
            case 7: {
                JSONObject p = (JSONObject) p1;
                int updates = StoreMembershipActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(p, "p");
                StoreMembershipActivity membershipActivity = (StoreMembershipActivity) obj3;
                membershipActivity.orderDetail = p;
                JSONObject jSONObject2 = membershipActivity.overview;
                Intrinsics.checkNotNull(jSONObject2);
                String optString16 = jSONObject2.optString("storeId");
                Intrinsics.checkNotNullExpressionValue(optString16, "optString(...)");
                AppUtils.savePendingWechatOrder(membershipActivity, optString16, p);
                String optString17 = p.optString("status");
                Intrinsics.checkNotNullExpressionValue(optString17, "optString(...)");
                // One branch sets pendingCheckout and reloads the overview. The other re-renders
                // and, when payNowRequested was set, clears it and resumes payment once with
                // payload.
                if (o5.i.Y(new String[]{"paid", "refunded", "closed", "refund_required"}).contains(optString17)) {
                    membershipActivity.pendingCheckout = true;
                    membershipActivity.loadOverview();
                } else {
                    membershipActivity.renderContent();
                    if (membershipActivity.payNowRequested) {
                        membershipActivity.payNowRequested = false;
                        membershipActivity.resumePayment((String) obj2);
                    }
                }
                return unit;
            }
            // Case 8 saves the order as pending for the storeId in payload and restarts the
            // membership screen on the order view. member_pay_now is true only for status
            // "pending".
            case 8: {
                JSONObject p2 = (JSONObject) p1;
                int updates = StoreMembershipActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(p2, "p");
                String optString18 = ((JSONObject) obj2).optString("storeId");
                Intrinsics.checkNotNullExpressionValue(optString18, "optString(...)");
                StoreMembershipActivity membershipActivity = (StoreMembershipActivity) obj3;
                AppUtils.savePendingWechatOrder(membershipActivity, optString18, p2);
                membershipActivity.startActivity(new Intent(membershipActivity, StoreMembershipActivity.class)
                        .putExtra("member_view", "order").putExtra("member_order", p2.optString("id"))
                        .putExtra("member_pay_now", Intrinsics.areEqual(p2.optString("status"), "pending")));
                membershipActivity.finish();
                return unit;
            }
            // Case 9: target is the dialog and payload the activity, the reverse of cases 7 and 8.
            case 9: {
                JSONObject it10 = (JSONObject) p1;
                int updates = StoreMembershipActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(it10, "it");
                ToastUtil.showToast("申请已提交，尚未代表退款或开票完成");
                ((androidx.appcompat.app.AlertDialog) obj3).dismiss();
                ((StoreMembershipActivity) obj2).loadOverview();
                return unit;
            }
            case 10:
                return buildOwnerToolsPanel(p1);
            // Case 11 hands the index and upload state to UiDispatchRunnable index 3.
            // runOnUiThread runs it at once when already on the main thread and posts it there
            // otherwise.
            case 11: {
                int intValue2 = (Integer) p1;
                ImageUploadController imageUploadQueue = (ImageUploadController) obj3;
                Activity uploadActivity = imageUploadQueue.activity;
                ImageUploadState uploadState = (ImageUploadState) obj2;
                uploadActivity.runOnUiThread(new UiDispatchRunnable(imageUploadQueue, uploadState, intValue2, 3));
                return unit;
            }
            case 12: {
                Integer num = (Integer) p1;
                AlvaLiaHomeActivity lotteryHome = (AlvaLiaHomeActivity) obj3;
                // The popup reference is cleared before the lifecycle check, so it is released
                // even when the screen is gone and nothing else runs.
                lotteryHome.popupHolder = null;
                if (lotteryHome.destroyed || lotteryHome.isFinishing() || lotteryHome.isDestroyed()) {
                    return unit;
                }
                // A stake is applied only with a non-null value and a true task result; otherwise
                // the summary refreshes with null.
                if (num != null && (Boolean) ((UiActionTask) obj2).getResult()) {
                    lotteryHome.setStake(num);
                    return unit;
                }
                lotteryHome.refreshSummary(null);
                return unit;
            }
            // Case 13 marks the split check as finished and valid for the key in payload, then
            // re-renders.
            case 13: {
                JSONObject it11 = (JSONObject) p1;
                Object callbackToken = AlvaLiaSelectionActivity.callbackToken;
                Intrinsics.checkNotNullParameter(it11, "it");
                AlvaLiaSelectionActivity selectionActivity = (AlvaLiaSelectionActivity) obj3;
                selectionActivity.splitCheckStarted = false;
                selectionActivity.splitResultValid = true;
                selectionActivity.lastSplitKey = (String) obj2;
                selectionActivity.renderContent();
                return unit;
            }
            case 14: {
                throw new UnsupportedOperationException("A coroutine dispatcher callback is a library internal");
            }
            case 15: {
                throw new UnsupportedOperationException("A coroutine completion callback is a library internal");
            }
            // Case 16 reports 100 to the handler only when code is 0 and both id and url are
            // non-blank. It then posts the bean to the LiveData in every case, and postValue may
            // be called from any thread.
            case 16: {
                DataBean bean = (DataBean) p1;
                Intrinsics.checkNotNullParameter(bean, "bean");
                Integer code5 = bean.getCode();
                if (code5 != null && code5.intValue() == 0) {
                    JSONObject data5 = bean.getData();
                    String optString19 = data5 != null ? data5.optString("id") : null;
                    if (optString19 != null && !StringsKt.isBlank(optString19)) {
                        String url = null;
                        JSONObject data6 = bean.getData();
                        if (data6 != null) {
                            url = data6.optString("url");
                        }
                        if (url != null && !StringsKt.isBlank(url)) {
                            Integer progress = 100;
                            ((ResultCallbackHandler) obj3).invoke(progress);
                        }
                    }
                }
                ((androidx.lifecycle.MutableLiveData) obj2).postValue(bean);
                return unit;
            }
            case 17:
                return updateDeviceStatus(p1);
            case 18:
                return saveHistoryRecords(p1);
            case 19: {
                throw new UnsupportedOperationException("A coroutine channel callback is a library internal");
            }
            case 20:
                return onNicknameSubmitted(p1);
            case 21:
                return onIconSubmitted(p1);
            case 22: {
                throw new UnsupportedOperationException("WorkManager database access is a library internal");
            }
            case 23: {
                throw new UnsupportedOperationException("WorkManager database access is a library internal");
            }
            case 24: {
                throw new UnsupportedOperationException("WorkManager database access is a library internal");
            }
            case 25:
                return runConnectionAction(p1);
            case 26:
                return updateWorkStateById(p1);
            case 27:
                return updateWorkOutput(p1);
            case 28:
                return runConnectionUpdate(p1);
            default: {
                throw new UnsupportedOperationException("WorkManager database access is a library internal");
            }
        }
    }

    // The owner-tool buttons take click listeners; the panel's actions are no-argument functions.
    private static View.OnClickListener click(kotlin.jvm.functions.Function0 action) {
        // The clicked view is ignored; each click simply invokes the action.
        return v -> action.invoke();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the same throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
