/*
 * Implements one callback whose behaviour is fixed by mode at construction. Mode 0 fills a given
 * LinearLayout with the post editing form, mode 1 fills it with a read-only detail card for the
 * post, and any other mode handles a pin/unpin response from the server. The activity is the
 * shared state throughout. The form reads selectedImages and writes postBody and imageContainer.
 * The response branch updates pinningPostIds, contentPosts and postDetail, then redraws according
 * to pageType. Every branch returns Unit.
 */
package app.store;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.post.PostBlocks;
import app.AppUtils;
import app.util.ToastUtil;
import app.util.UiFactory;
import app.account.ViewUtil;
import app.widget.ActionChips;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the mode, activity and post it was built with, none of which change afterwards, so
 * repeated invoke calls on one instance always take the same branch.
 */
public final class PostDetailPage implements app.callbacks.TransformFunction {
    /**
     * 0 selects the edit form and 1 the detail view; every other value is handled by the default
     * branch as a pin result.
     */
    public final int mode;
    public final StoreOwnerToolActivity activity;
    /**
     * Only the mode 0 branch guards against null here, treating null as a new post; mode 1 and the
     * default branch read it unconditionally.
     */
    public final OwnerPost post;

    public PostDetailPage(StoreOwnerToolActivity storeOwnerToolActivity, OwnerPost ownerPost, int i) {
        this.mode = i;
        this.activity = storeOwnerToolActivity;
        this.post = ownerPost;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        OwnerPost ownerPost = this.post;
        switch (this.mode) {
            case 0:
                // Edit form for a new or existing post
                LinearLayout linearLayout = (LinearLayout) obj;
                StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
                // The explanatory tag about visibility ranges is added first, so it sits at the
                // top of the form.
                linearLayout.addView(storeOwnerToolActivity.buildTagView("不选择查看范围时归入默认分组，无需登录即可查看。选择全部登录用户、特殊分组或指定用户后，只有登录且权限匹配的用户能看到；店主备注和分组永远不会展示给用户。"));
                final EditText editTextBuildMultilineField = storeOwnerToolActivity.buildMultilineField(1, "例如：今晚竞彩足球公开数据已整理");
                // The title is prefilled only when editing an existing post.
                if (ownerPost != null) {
                    editTextBuildMultilineField.setText(ownerPost.title);
                }
                final List arrayList = NoticeCategories.CATEGORIES;
                final Spinner spinnerBuildSpinner = storeOwnerToolActivity.buildSpinner(arrayList);
                if (ownerPost != null) {
                    // The stored category is normalized before lookup so it can match a CATEGORIES
                    // entry; if it still is not found, indexOf returns -1 and the spinner keeps
                    // its default first item.
                    int iIndexOf = arrayList.indexOf(NoticeCategories.normalizeCategory(ownerPost.category));
                    if (iIndexOf >= 0) {
                        spinnerBuildSpinner.setSelection(iIndexOf);
                    }
                }
                final EditText editTextBuildMultilineField2 = storeOwnerToolActivity.buildMultilineField(6, "请输入动态正文，不要包含网址、返利、代购、跟单、保证中奖等内容。");
                if (ownerPost != null) {
                    editTextBuildMultilineField2.setText(ownerPost.content);
                }
                // The image container is cleared before the body editor is created and is only set
                // once the new thumbnail row exists, just before renderImageGrid draws into it.
                storeOwnerToolActivity.imageContainer = null;
                // A new post starts with an empty block array and an empty content string, so
                // PostEditorForm never receives null for either.
                JSONArray jSONArray = ownerPost != null ? ownerPost.contentBlocks : new JSONArray();
                String str = ownerPost != null ? ownerPost.content : null;
                if (str == null) {
                    str = "";
                }
                StoreToolActionHandler storeActionHandler = new StoreToolActionHandler(9, storeOwnerToolActivity);
                StoreToolActionHandler storeActionHandler2 = new StoreToolActionHandler(10, storeOwnerToolActivity);
                StoreToolActionHandler storeActionHandler3 = new StoreToolActionHandler(11, storeOwnerToolActivity);
                ArrayList<PostMedia> arrayList2 = storeOwnerToolActivity.selectedImages;
                // Converts the activity's currently selected images into (postId, url) pairs;
                // collectionSizeOrDefault presizes the list to the source size.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    PostMedia postMedia = (PostMedia) it.next();
                    arrayList3.add(new Pair(postMedia.postId, postMedia.url));
                }
                // The editor is stored on the activity as postBody, replacing any earlier one; it
                // receives the body field, the existing blocks and plain content, the image pairs
                // and three action handlers.
                storeOwnerToolActivity.postBody = new PostEditorForm(editTextBuildMultilineField2, jSONArray, str, arrayList3, storeActionHandler, storeActionHandler2, storeActionHandler3);
                // The schedule and end-time fields show an empty string when the post has no value
                // or is new.
                final EditText editTextBuildMultilineField3 = storeOwnerToolActivity.buildMultilineField(1, "选填，例如 2026-09-01 18:30");
                String startTime = ownerPost != null ? ownerPost.startTime : null;
                if (startTime == null) {
                    startTime = "";
                }
                editTextBuildMultilineField3.setText(startTime);
                final EditText editTextBuildMultilineField4 = storeOwnerToolActivity.buildMultilineField(1, "选填，必须晚于开始时间");
                String endTime = ownerPost != null ? ownerPost.endTime : null;
                editTextBuildMultilineField4.setText(endTime != null ? endTime : "");
                // i starts at 2 because the "group" case only breaks and leaves it unchanged. The
                // switch compares hash codes first and confirms with equals, so a colliding string
                // falls back to 0. For example, "user" gives 3, "login" 1 and "group" 2, while
                // null or any other value gives 0, matching the order of the four spinner labels.
                int i = 2;
                final Spinner spinnerBuildSpinner2 = storeOwnerToolActivity.buildSpinner(CollectionsKt.listOf("默认分组（无需登录）", "全部登录用户", "特殊分组", "指定用户"));
                String visibility = ownerPost != null ? ownerPost.visibility : null;
                if (visibility != null) {
                    switch (visibility.hashCode()) {
                        case 3599307:
                            if (!visibility.equals("user")) {
                                i = 0;
                                break;
                            }
                            i = 3;
                            break;
                        case 98629247:
                            if (!visibility.equals("group")) {
                                i = 0;
                                break;
                            }
                            break;
                        case 103149417:
                            if (visibility.equals("login")) {
                                i = 1;
                                break;
                            }
                            i = 0;
                            break;
                        default:
                            i = 0;
                            break;
                    }
                } else {
                    i = 0;
                }
                spinnerBuildSpinner2.setSelection(i);
                // The hint starts with the default-group wording and is rewritten by the listeners
                // attached below.
                final TextView textViewBuildStyledText = storeOwnerToolActivity.buildStyledText(13.0f, "当前为默认分组，所有访客和用户均可查看", "#64748B", false);
                final Button buttonBuildActionButton = storeOwnerToolActivity.buildActionButton("选择可见对象", new ServiceFactory(1));
                // The spinner's selection listener and the button's click listener receive the
                // same hint text and button, so both routes update one shared pair of views.
                spinnerBuildSpinner2.setOnItemSelectedListener(new ToolSelectionListener(storeOwnerToolActivity, textViewBuildStyledText, buttonBuildActionButton));
                buttonBuildActionButton.setOnClickListener(new AudienceSelectClickListener(spinnerBuildSpinner2, storeOwnerToolActivity, textViewBuildStyledText, buttonBuildActionButton));
                linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("发布内容"));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(editTextBuildMultilineField, "标题"));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(spinnerBuildSpinner, "分类"));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(editTextBuildMultilineField2, "正文"));
                // Horizontal row (orientation 0) with 2dp padding that holds the image thumbnails.
                LinearLayout linearLayout2 = new LinearLayout(storeOwnerToolActivity);
                linearLayout2.setOrientation(0);
                linearLayout2.setPadding(storeOwnerToolActivity.dpToPx(2), storeOwnerToolActivity.dpToPx(2), storeOwnerToolActivity.dpToPx(2), storeOwnerToolActivity.dpToPx(2));
                // Assigned before renderImageGrid so the grid is rendered into this new row rather
                // than a stale one.
                storeOwnerToolActivity.imageContainer = linearLayout2;
                storeOwnerToolActivity.renderImageGrid();
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(storeOwnerToolActivity);
                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                horizontalScrollView.addView(storeOwnerToolActivity.imageContainer);
                // Width -1 is MATCH_PARENT; the height is fixed at 106dp so the scroll strip keeps
                // its size whatever the number of images.
                horizontalScrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, storeOwnerToolActivity.dpToPx(106)));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(horizontalScrollView, "图片（最多20张）"));
                final CheckBox checkBox = new CheckBox(storeOwnerToolActivity);
                checkBox.setText("置顶公告");
                // A new post starts unpinned.
                checkBox.setChecked(ownerPost != null && ownerPost.pinned);
                checkBox.setTextColor(Color.parseColor("#374151"));
                checkBox.setTextSize(14.0f);
                checkBox.setMinHeight(storeOwnerToolActivity.dpToPx(48));
                linearLayout.addView(checkBox);
                linearLayout.addView(storeOwnerToolActivity.buildStyledText(12.0f, "审核通过后显示在用户主页，点击可查看全文。", "#64748B", false));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(editTextBuildMultilineField3, "定时发布（选填）"));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(editTextBuildMultilineField4, "结束展示（选填）"));
                linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("谁可以看"));
                linearLayout.addView(storeOwnerToolActivity.buildLabeledField(spinnerBuildSpinner2, "可见范围"));
                textViewBuildStyledText.setPadding(storeOwnerToolActivity.dpToPx(2), storeOwnerToolActivity.dpToPx(10), storeOwnerToolActivity.dpToPx(2), 0);
                linearLayout.addView(textViewBuildStyledText);
                linearLayout.addView(buttonBuildActionButton);
                // Drafts can only be saved for new posts or posts that are not under review or published
                if (ownerPost == null || CollectionsKt.listOf("draft", "rejected", "withdrawn").contains(ownerPost.rawStatus)) {
                    // Mode 0 of OwnerToolSubmitAction is attached to the draft button, with the
                    // title, both spinners, both time fields and the pin checkbox.
                    linearLayout.addView(storeOwnerToolActivity.buildActionButton("保存草稿", new OwnerToolSubmitAction(storeOwnerToolActivity, editTextBuildMultilineField, spinnerBuildSpinner2, spinnerBuildSpinner, editTextBuildMultilineField3, editTextBuildMultilineField4, checkBox, 0)));
                }
                // Always shown and uses mode 1; it is labelled as a first submission when post is
                // null and as a resubmission otherwise.
                linearLayout.addView(storeOwnerToolActivity.buildActionButton(ownerPost == null ? "提交审核" : "保存并重新提交", new OwnerToolSubmitAction(storeOwnerToolActivity, editTextBuildMultilineField, spinnerBuildSpinner, spinnerBuildSpinner2, editTextBuildMultilineField3, editTextBuildMultilineField4, checkBox, 1)));
                ViewGroup linearLayoutCreateCardLayout = storeOwnerToolActivity.createCardLayout();
                linearLayoutCreateCardLayout.addView(storeOwnerToolActivity.buildStyledText(16.0f, "审核规则", "#111827", true));
                // Each rule line becomes its own text view with 8dp top padding inside the rules
                // card.
                Iterator it2 = CollectionsKt.listOf("禁止外部链接、私彩、返利、代购、跟单、送彩金等内容", "禁止必中、稳赚、包中、包赔、稳胆等承诺性表述", "命中风险词会进入人工审核，未命中风险词直接放行").iterator();
                while (it2.hasNext()) {
                    TextView textViewBuildStyledText2 = storeOwnerToolActivity.buildStyledText(13.0f, (String) it2.next(), "#475569", false);
                    textViewBuildStyledText2.setPadding(0, storeOwnerToolActivity.dpToPx(8), 0, 0);
                    linearLayoutCreateCardLayout.addView(textViewBuildStyledText2);
                }
                linearLayout.addView(linearLayoutCreateCardLayout);
                break;
            case 1:
                // Detail view of an existing post
                LinearLayout linearLayout3 = (LinearLayout) obj;
                // When this array is empty, the view is built from the plain content and the
                // images list instead of from blocks.
                JSONArray contentBlocks = ownerPost.contentBlocks;
                // Maps each media id to the image URL at the same position; zip stops at the
                // shorter list, so ids without a matching image get no entry.
                Map mediaUrlMap = MapsKt.toMap(CollectionsKt.zip((Iterable) ownerPost.mediaIds, (Iterable) ownerPost.images));
                StoreOwnerToolActivity storeOwnerToolActivity2 = this.activity;
                // Bound reference to the activity's absoluteMediaUrl, passed to every addImage
                // call below.
                StoreActionHandler mediaUrlReference = new StoreActionHandler(1, storeOwnerToolActivity2, StoreOwnerToolActivity.class, "absoluteMediaUrl", "absoluteMediaUrl(Ljava/lang/String;)Ljava/lang/String;", 0, 4);
                String postContent = ownerPost.content;
                ArrayList<View> blockViews = new ArrayList<>();
                List imageUrls;
                // Without blocks, the post's images list is the URL list as is.
                if (contentBlocks.length() == 0) {
                    imageUrls = (List) ownerPost.images;
                } else {
                    // Image URLs in block order; a block without url falls back to imageUrl, then to its mediaId
                    ArrayList<String> collectedUrls = new ArrayList<>();
                    for (int urlIndex = 0; urlIndex < contentBlocks.length(); urlIndex++) {
                        JSONObject urlBlock = contentBlocks.optJSONObject(urlIndex);
                        String imageUrl;
                        if (urlBlock != null && Intrinsics.areEqual(urlBlock.optString("type"), "image")) {
                            imageUrl = urlBlock.optString("url");
                            if (StringsKt.isBlank(imageUrl)) {
                                imageUrl = urlBlock.optString("imageUrl");
                            }
                            // Blank text under both keys leads to the id lookup, and a missing id
                            // yields an empty string rather than null. As a result, every image
                            // block contributes exactly one entry, in block order. For example,
                            // mediaIds [m1, m2], images [a, b] and a single image block carrying
                            // only mediaId m2 give [b].
                            if (StringsKt.isBlank(imageUrl)) {
                                imageUrl = (String) mediaUrlMap.get(urlBlock.optString("mediaId"));
                                if (imageUrl == null) {
                                    imageUrl = "";
                                }
                            }
                        } else {
                            // Null and non-image blocks produce null and are left out of the list.
                            imageUrl = null;
                        }
                        if (imageUrl != null) {
                            collectedUrls.add(imageUrl);
                        }
                    }
                    imageUrls = collectedUrls;
                }
                // One counter shared by every addImage call below, which each also receive the
                // full imageUrls list.
                Ref.IntRef imageIndex = new Ref.IntRef();
                if (contentBlocks.length() == 0) {
                    // Without blocks, the content is shown as one text block followed by each
                    // image in its stored order.
                    PostBlocks.addText(blockViews, storeOwnerToolActivity2, postContent, "text");
                    for (Object image : (Iterable) ownerPost.images) {
                        PostBlocks.addImage(imageIndex, blockViews, storeOwnerToolActivity2, mediaUrlReference, imageUrls, (String) image);
                    }
                    // Margins are adjusted once, after every view has been built.
                    com.bumptech.glide.d_2.removeImageMargins(blockViews);
                } else {
                    int blockCount = contentBlocks.length();
                    for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                        JSONObject contentBlock = contentBlocks.optJSONObject(blockIndex);
                        if (contentBlock != null) {
                            // optString returns an empty string for a missing key, so untyped
                            // blocks match no case and are skipped, as are any other types.
                            String blockType = contentBlock.optString("type");
                            if (blockType != null) {
                                switch (blockType) {
                                    case "image":
                                        String blockUrl = contentBlock.optString("url");
                                        if (StringsKt.isBlank(blockUrl)) {
                                            blockUrl = contentBlock.optString("imageUrl");
                                        }
                                        // The same url, imageUrl, mediaId fallback as above, so
                                        // the URL passed here equals the entry collected for this
                                        // block.
                                        if (StringsKt.isBlank(blockUrl)) {
                                            blockUrl = (String) mediaUrlMap.get(contentBlock.optString("mediaId"));
                                            if (blockUrl == null) {
                                                blockUrl = "";
                                            }
                                        }
                                        PostBlocks.addImage(imageIndex, blockViews, storeOwnerToolActivity2, mediaUrlReference, imageUrls, blockUrl);
                                        break;
                                    case "text":
                                        String blockText = contentBlock.optString("text");
                                        // The block's style key is read and passed with the text
                                        // to addText.
                                        PostBlocks.addText(blockViews, storeOwnerToolActivity2, blockText, ViewUtil.optStringChecked(blockText, "optString(...)", contentBlock, "style", "optString(...)"));
                                        break;
                                    case "link":
                                        UiFactory linkFactory = UiFactory.INSTANCE;
                                        String linkTitle = contentBlock.optString("title");
                                        // A link block shows its url as the label when its title
                                        // is blank.
                                        if (StringsKt.isBlank(linkTitle)) {
                                            linkTitle = contentBlock.optString("url");
                                        }
                                        TextView linkView = UiFactory.buildText(linkFactory, storeOwnerToolActivity2, linkTitle, 13.0f, "#2563EB", 16);
                                        linkView.setBackground(UiFactory.roundedBackground(storeOwnerToolActivity2, 6, "#F4F7FB", null));
                                        linkView.setPadding(UiFactory.dp(storeOwnerToolActivity2, 12), UiFactory.dp(storeOwnerToolActivity2, 12), UiFactory.dp(storeOwnerToolActivity2, 12), UiFactory.dp(storeOwnerToolActivity2, 12));
                                        // The listener receives the whole block, so it can read
                                        // the link fields when clicked.
                                        linkView.setOnClickListener(new LinkClickListener(contentBlock, linkView, storeOwnerToolActivity2));
                                        blockViews.add(linkView);
                                        break;
                                }
                            }
                        }
                    }
                    // If no block produced a view, the plain content is shown as a single text
                    // block.
                    if (blockViews.isEmpty()) {
                        PostBlocks.addText(blockViews, storeOwnerToolActivity2, postContent, "text");
                    }
                    com.bumptech.glide.d_2.removeImageMargins(blockViews);
                }
                // Status, labels, pinned flag and the allowed actions all come from describePost,
                // not from the raw post fields.
                PostDisplayInfo displayInfo = StoreOwnerToolActivity.describePost(ownerPost);
                PostActionTask editTask = new PostActionTask(storeOwnerToolActivity2, ownerPost, 0);
                PostActionTask withdrawTask = new PostActionTask(storeOwnerToolActivity2, ownerPost, 1);
                PostActionTask deleteTask = new PostActionTask(storeOwnerToolActivity2, ownerPost, 2);
                PostActionTask pinTask = new PostActionTask(storeOwnerToolActivity2, ownerPost, 3);
                LinearLayout detailLayout = new LinearLayout(storeOwnerToolActivity2);
                detailLayout.setOrientation(1);
                detailLayout.setTag("merchant-post-detail");
                String status = displayInfo.status;
                String statusText;
                // A rejected post with reason R shows 未通过：R, and a blank reason shows 未通过 alone.
                // Approved and pending posts get fixed texts, and any other status uses
                // describePost's statusText.
                switch (status) {
                    case "approved":
                        statusText = "已发布 · 用户可查看本条动态";
                        break;
                    case "rejected":
                        String rejectReason = displayInfo.rejectReason;
                        if (StringsKt.isBlank(rejectReason)) {
                            rejectReason = null;
                        }
                        String reasonSuffix = rejectReason != null ? "：".concat(rejectReason) : null;
                        statusText = "未通过".concat(reasonSuffix == null ? "" : reasonSuffix);
                        break;
                    case "pending":
                        statusText = "审核中，结果会通过消息通知";
                        break;
                    default:
                        statusText = displayInfo.statusText;
                        break;
                }
                UiFactory uiFactory = UiFactory.INSTANCE;
                // The badge receives the raw status alongside its label.
                detailLayout.addView(uiFactory.createStatusBadge(storeOwnerToolActivity2, statusText, status));
                LinearLayout cardLayout = UiFactory.card(storeOwnerToolActivity2, "");
                cardLayout.setPadding(UiFactory.dp(storeOwnerToolActivity2, 16), UiFactory.dp(storeOwnerToolActivity2, 18), UiFactory.dp(storeOwnerToolActivity2, 16), UiFactory.dp(storeOwnerToolActivity2, 18));
                LinearLayout metaRow = new LinearLayout(storeOwnerToolActivity2);
                metaRow.setGravity(16);
                // Width 0 with weight 1 lets the meta text take the remaining width, leaving room
                // for the pinned label added to its right.
                ViewUtil.addWeightedView(0, -2, 1.0f, metaRow, UiFactory.buildText(uiFactory, storeOwnerToolActivity2, displayInfo.metaStart + " · " + displayInfo.metaEnd, 11.0f, "#8B97A9", 16));
                boolean pinned = displayInfo.pinned;
                if (pinned) {
                    metaRow.addView(UiFactory.buildText(uiFactory, storeOwnerToolActivity2, "置顶公告", 10.0f, "#AD7D2A", 16));
                }
                cardLayout.addView(metaRow);
                TextView scopeView = UiFactory.buildText(uiFactory, storeOwnerToolActivity2, "查看范围：".concat(displayInfo.visibilityLabel), 12.0f, "#2563EB", 16);
                scopeView.setPadding(0, UiFactory.dp(storeOwnerToolActivity2, 10), 0, 0);
                cardLayout.addView(scopeView);
                TextView titleView = UiFactory.buildText(uiFactory, storeOwnerToolActivity2, displayInfo.title, 19.0f, null, 8);
                titleView.setPadding(0, UiFactory.dp(storeOwnerToolActivity2, 11), 0, UiFactory.dp(storeOwnerToolActivity2, 14));
                cardLayout.addView(titleView);
                // Reached only if the block path also left blockViews empty; describePost's
                // content is then shown as plain text.
                if (blockViews.isEmpty()) {
                    cardLayout.addView(UiFactory.buildText(uiFactory, storeOwnerToolActivity2, displayInfo.content, 14.0f, "#334155", 16));
                } else {
                    for (View blockView : blockViews) {
                        cardLayout.addView(blockView);
                    }
                }
                detailLayout.addView(cardLayout);
                if (displayInfo.canEdit) {
                    // The button label is chosen by whether the status is rejected.
                    detailLayout.addView(UiFactory.primaryButton(storeOwnerToolActivity2, status.equals("rejected") ? "修改后重新提交" : "编辑并重新提交", true, editTask));
                }
                boolean canDelete = displayInfo.canDelete;
                boolean canWithdraw = displayInfo.canWithdraw;
                boolean canPin = displayInfo.canPin;
                // The secondary row is built only when at least one action is allowed; chips are
                // added in pin, withdraw, delete order.
                if (canPin || canWithdraw || canDelete) {
                    LinearLayout actionRow = new LinearLayout(storeOwnerToolActivity2);
                    actionRow.setOrientation(0);
                    actionRow.setGravity(16);
                    actionRow.setBaselineAligned(false);
                    actionRow.setTag("merchant-post-secondary-actions");
                    if (canPin) {
                        // The pin chip's label reflects the current pinned state, offering to
                        // unpin a pinned post.
                        ActionChips.addActionChip(actionRow, storeOwnerToolActivity2, pinned ? "取消置顶" : "置顶公告", 2131165560, "#4F79C2", "#F5F8FF", "#DCE7FA", pinTask);
                    }
                    if (canWithdraw) {
                        ActionChips.addActionChip(actionRow, storeOwnerToolActivity2, "撤回动态", 2131165566, "#596E8C", "#FFFFFF", "#E3EAF4", withdrawTask);
                    }
                    if (canDelete) {
                        ActionChips.addActionChip(actionRow, storeOwnerToolActivity2, "删除动态", 2131165565, "#9D6368", "#FFFFFF", "#EFDFDF", deleteTask);
                    }
                    // Full width, wrap-content height, with a 10dp gap above the row.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.topMargin = UiFactory.dp(storeOwnerToolActivity2, 10);
                    detailLayout.addView(actionRow, params);
                }
                linearLayout3.addView(detailLayout);
                break;
            default:
                // Result of a pin / unpin request
                DataBean dataBean = (DataBean) obj;
                StoreOwnerToolActivity storeOwnerToolActivity3 = this.activity;
                // The id is removed before the response is inspected, so the in-progress mark is
                // cleared on failure as well as on success.
                storeOwnerToolActivity3.pinningPostIds.remove(ownerPost.postId);
                JSONObject data = dataBean.getData();
                // Success requires a non-null code equal to 0 and non-null data; otherwise the
                // server message is shown, or a generic retry message when msg is null.
                if (dataBean.getCode() == null || dataBean.getCode().intValue() != 0 || data == null) {
                    String msg = dataBean.getMsg();
                    if (msg == null) {
                        msg = "设置失败，请重试";
                    }
                    ToastUtil.showToast(msg);
                } else {
                    OwnerPost reviewItem = AppUtils.parseReviewItem(data);
                    String str2 = reviewItem.postId;
                    List arrayList4 = storeOwnerToolActivity3.contentPosts;
                    ArrayList updatedPosts;
                    // Rebuilds contentPosts in the same order with the parsed post in place of
                    // every entry sharing its postId; a null list stays null.
                    if (arrayList4 != null) {
                        updatedPosts = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                        for (OwnerPost existingPost : (List<OwnerPost>) arrayList4) {
                            if (existingPost.postId.equals(str2)) {
                                existingPost = reviewItem;
                            }
                            updatedPosts.add(existingPost);
                        }
                    } else {
                        updatedPosts = null;
                    }
                    storeOwnerToolActivity3.contentPosts = updatedPosts;
                    OwnerPost ownerPost2 = storeOwnerToolActivity3.postDetail;
                    // postDetail is replaced only when it currently shows the same post.
                    if (Intrinsics.areEqual(ownerPost2 != null ? ownerPost2.postId : null, str2)) {
                        storeOwnerToolActivity3.postDetail = reviewItem;
                    }
                    ToastUtil.showToast(reviewItem.pinned ? "已设为置顶公告" : "已取消置顶");
                }
                // Redrawing runs after both success and failure. The content list page is rebuilt.
                // A detail page is rebuilt only when it still shows this post, and any other page
                // is left untouched.
                if (storeOwnerToolActivity3.pageType != ShopSection.CONTENT) {
                    if (storeOwnerToolActivity3.pageType == ShopSection.POST_DETAIL) {
                        OwnerPost ownerPost3 = storeOwnerToolActivity3.postDetail;
                        if (Intrinsics.areEqual(ownerPost3 != null ? ownerPost3.postId : null, ownerPost.postId)) {
                            OwnerPost ownerPost4 = storeOwnerToolActivity3.postDetail;
                            if (ownerPost4 == null) {
                                ownerPost4 = ownerPost;
                            }
                            storeOwnerToolActivity3.showPostDetail(ownerPost4);
                            break;
                        }
                    }
                } else {
                    storeOwnerToolActivity3.showContentPage();
                    break;
                }
                break;
        }
        return unit;
    }
}
