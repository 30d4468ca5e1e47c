/*
 * Shows a confirmation screen for a store post draft before it is published. buildUi reads the
 * draft JSON from the launching Intent into PreviewBlock entries, counts images, validates title
 * and body, and then either renders a read-only preview with category, visibility and pinned
 * controls, or shows a toast and finishes. The view binding is created lazily and shared by every
 * method. loadData observes two overview endpoints through callbacks that receive this activity.
 * refreshModeState keeps the visibility hint and the audience button in step with the chosen mode,
 * the selection sets and membersLoaded. Pressing back returns the pinned checkbox state to the
 * caller.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.store.BooleanCheckListener;
import app.store.StorePostPublishClickListener;
import app.store.PostPublishCallback;
import app.store.PreviewBlock;
import app.store.SpinnerSelectionListener;
import app.store.ComponentFactory;
import app.store.DataSourceChecks;
import app.store.FunctionObserver;
import app.store.ValueMapper;
import app.store.ActionClickListener2;
import app.store.NoticeCategories;

import app.charrange.IntProgression;
import app.charrange.IntProgressionIterator;

import app.text.StringsKt;
import app.text.StringReplacer;

import app.util.ToastUtil;

import app.account.ViewUtil;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.UrlRewriter;
import app.base.BaseActivity;

import com.bumptech.glide.RequestManager;

import databinding.StorePostPublishBinding;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Result.Failure;
import app.lazy.LazyValue;

import org.json.JSONArray;
import org.json.JSONObject;

import app.check.Intrinsics;
import app.math.LotteryHelpers;
import app.crypto.Crypto;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.CollectionSizeKt;

public final class StorePostPublishConfirmActivity extends BaseActivity {
    /**
     * Used throughout as a plain zero: loop starts, padding, View.VISIBLE in refreshModeState, the
     * fallback spinner index and the result code in onBackPressed.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Holds PreviewBlock entries in draft order; buildUi both validates and renders from this
     * list.
     */
    public final ArrayList blocks = new ArrayList();
    public final ArrayList mediaItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    /**
     * Only the sizes of these two sets appear in the shown code, where they drive the hint text in
     * refreshModeState for modes 2 and 3.
     */
    public final LinkedHashSet specialGroups = new LinkedHashSet();
    public final LinkedHashSet visibleUsers = new LinkedHashSet();
    public String title = "";
    public String category = "\u5e97\u94fa\u516c\u544a";
    /**
     * Gates the audience button: while false it stays disabled at 0.45 alpha, and modes 2 and 3
     * show a loading hint instead of a selection count.
     */
    public boolean membersLoaded;
    public boolean hasPendingSave;
    /**
     * Created on first getValue by ComponentFactory(5, this), so the binding is inflated on first
     * use rather than in the constructor.
     */
    public final LazyValue binding;

    public StorePostPublishConfirmActivity() {
        ComponentFactory factory = new ComponentFactory(5, this);
        this.binding = new LazyValue(factory);
    }

    public final StorePostPublishBinding getBinding() {
        return (StorePostPublishBinding) this.binding.getValue();
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().topBar;
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        Intrinsics.checkExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onPrepareLayout() {
        // The same listener class serves three controls, told apart by the mode argument 0, 1 or
        // 2.
        getBinding().closeButton.setOnClickListener(new StorePostPublishClickListener(this, DEFAULT_STATE));
        getBinding().visibilitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(DEFAULT_STATE, this));
        getBinding().audienceButton.setOnClickListener(new StorePostPublishClickListener(this, 1));
        getBinding().confirmButton.setOnClickListener(new StorePostPublishClickListener(this, 2));
    }

    @Override
    public final void buildUi() {
        try {
            Object failure;
            // A missing extra becomes "", which JSONObject rejects; the outer catch turns that
            // into a failure result, so the screen shows a toast and finishes.
            String draft = getIntent().getStringExtra("store_post_publish_draft");
            if (draft == null) {
                draft = "";
            }
            try {
                JSONObject json = new JSONObject(draft);
                String rawTitle = json.optString("title");
                Intrinsics.checkExpressionValue(rawTitle, "optString(...)");
                // The trimmed title is stored here and then overwritten again at the end of
                // validation.
                this.title = StringsKt.trimText(rawTitle).toString();
                List categories = NoticeCategories.CATEGORIES;
                String rawCategory = json.optString("category");
                Intrinsics.checkExpressionValue(rawCategory, "optString(...)");
                // The raw category is passed through normalizeCategory before it is stored, and
                // later looked up in CATEGORIES to pick the spinner position.
                this.category = NoticeCategories.normalizeCategory(rawCategory);
                JSONArray blocksArray = json.optJSONArray("blocks");
                if (blocksArray != null) {
                    int blockLength = blocksArray.length();
                    for (int i = DEFAULT_STATE; i < blockLength; i++) {
                        // Entries that are not JSON objects are skipped without failing the whole
                        // draft.
                        JSONObject blockJson = blocksArray.optJSONObject(i);
                        if (blockJson != null) {
                            String rawType = blockJson.optString("type");
                            // A blank type defaults to "text" and a blank style to "body", so
                            // these blocks still render as plain body text.
                            String type = StringsKt.isBlankText(rawType) ? "text" : rawType;
                            String text = blockJson.optString("text");
                            Intrinsics.checkExpressionValue(text, "optString(...)");
                            String mediaId = blockJson.optString("mediaId");
                            Intrinsics.checkExpressionValue(mediaId, "optString(...)");
                            String blockUrl = blockJson.optString("url");
                            Intrinsics.checkExpressionValue(blockUrl, "optString(...)");
                            String style = blockJson.optString("style");
                            if (StringsKt.isBlankText(style)) {
                                style = "body";
                            }
                            String blockTitle = blockJson.optString("title");
                            Intrinsics.checkExpressionValue(blockTitle, "optString(...)");
                            this.blocks.add(new PreviewBlock(type, text, mediaId, blockUrl, style, blockTitle));
                        }
                    }
                }
                int imageCount = DEFAULT_STATE;
                if (!this.blocks.isEmpty()) {
                    Iterator imageIterator = this.blocks.iterator();
                    while (imageIterator.hasNext()) {
                        Object item = imageIterator.next();
                        PreviewBlock previewBlock = (PreviewBlock) item;
                        // Counts only image blocks that have both a non-blank mediaId and a
                        // non-blank url. If the counter wraps negative, throwCountOverflow is
                        // called.
                        if (previewBlock.type.equals("image") && !StringsKt.isBlankText(previewBlock.mediaId) && !StringsKt.isBlankText(previewBlock.url) && (imageCount += 1) < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Only text and link blocks add to the body text. Each is mapped by ValueMapper(9)
                // and the results are joined with newlines, so the length check below measures
                // this combined text.
                ArrayList textBlocks = new ArrayList();
                Iterator textIterator = this.blocks.iterator();
                while (textIterator.hasNext()) {
                    Object item = textIterator.next();
                    PreviewBlock previewBlock = (PreviewBlock) item;
                    if (previewBlock.type.equals("text") || previewBlock.type.equals("link")) {
                        textBlocks.add(item);
                    }
                }
                String publishText = ListUtils.joinList(textBlocks, "\n", null, null, new ValueMapper(9), 30);
                String publishTitle = this.title;
                Intrinsics.checkParameter(publishTitle, "title");
                Intrinsics.checkParameter(publishText, "text");
                String normalizedTitle = StringsKt.trimText(publishTitle).toString();
                String normalizedText = StringsKt.trimText(publishText).toString();
                // Checked in order. With no usable image and empty body, the first error wins. A
                // title shorter than 2 characters fails if it is non-empty or there are no images.
                // Without images the body also needs at least 10 characters. For example, 1 image
                // with an empty title and body passes every check, while 0 images, title "AB" and
                // a 9-character body fail only the third check.
                Object validationError = imageCount == 0 && normalizedText.length() == 0 ? "\u8bf7\u586b\u5199\u6b63\u6587\u6216\u6dfb\u52a0\u81f3\u5c11\u4e00\u5f20\u56fe\u7247" : ((normalizedTitle.length() > 0 || imageCount == 0) && normalizedTitle.length() < 2) ? "\u52a8\u6001\u6807\u9898\u81f3\u5c11\u9700\u89812\u4e2a\u5b57" : imageCount == 0 && normalizedText.length() < 10 ? "\u52a8\u6001\u6b63\u6587\u81f3\u5c11\u9700\u898110\u4e2a\u5b57\uff0c\u6216\u6dfb\u52a0\u56fe\u7247" : null;
                boolean isValid = validationError == null;
                String rawTitleValue = this.title;
                Intrinsics.checkParameter(rawTitleValue, "title");
                String trimmedTitle = StringsKt.trimText(rawTitleValue).toString();
                if (StringsKt.isBlankText(trimmedTitle)) {
                    // With images, a blank title is replaced by a fixed caption; without images it
                    // stays "", although validation has already rejected that case.
                    trimmedTitle = imageCount > 0 ? "\u56fe\u7247\u52a8\u6001" : "";
                }
                this.title = trimmedTitle;
                // Success needs both a passing validation and at least one parsed block, so a
                // draft of only skipped entries also fails.
                failure = Boolean.valueOf(isValid && !this.blocks.isEmpty());
            } catch (Throwable error) {
                // A parse error becomes a Failure object instead of a Boolean; the check below
                // treats it the same as false.
                failure = Crypto.wrapFailure(error);
            }
            if ((Boolean) (failure instanceof Failure ? Boolean.FALSE : failure)) {
                getBinding().categorySpinner.setAdapter(new ArrayAdapter(this, 17367049, NoticeCategories.CATEGORIES));
                AdapterView spinner = getBinding().categorySpinner;
                List categories2 = NoticeCategories.CATEGORIES;
                // A category missing from CATEGORIES gives -1, which falls back to position 0.
                int categoryIndex = categories2.indexOf(this.category);
                if (categoryIndex < 0) {
                    categoryIndex = DEFAULT_STATE;
                }
                spinner.setSelection(categoryIndex);
                getBinding().visibilitySpinner.setAdapter(new ArrayAdapter(this, 17367049, CollectionUtils.asList(new String[]{"\u9ed8\u8ba4\u5206\u7ec4\uff08\u65e0\u9700\u767b\u5f55\uff09", "\u5168\u90e8\u767b\u5f55\u7528\u6237", "\u7279\u6b8a\u5206\u7ec4", "\u6307\u5b9a\u7528\u6237"})));
                getBinding().titleView.setText(this.title);
                getBinding().contentContainer.removeAllViews();
                for (PreviewBlock b : (ArrayList<PreviewBlock>) this.blocks) {
                    String it = b.type;
                    String blockUrl = b.url;
                    // Dispatches on the hash of the type string, and each branch then confirms
                    // with equals. Unknown types, image or link blocks with a blank url, and empty
                    // text blocks add no view.
                    int hashCode = it.hashCode();
                    if (hashCode != 3321850) {
                        if (hashCode != 3556653) {
                            if (hashCode == 100313435 && it.equals("image") && !StringsKt.isBlankText(blockUrl)) {
                                ViewGroup container = getBinding().contentContainer;
                                ImageView image = new ImageView(this);
                                image.setTag("post-article-image");
                                image.setAdjustViewBounds(true);
                                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                image.setBackgroundColor(0);
                                image.setContentDescription("\u6b63\u6587\u56fe\u7247\u9884\u89c8");
                                RequestManager requests = com.bumptech.glide.Glide.with(this);
                                String imageUrl = StringsKt.trimText(blockUrl).toString();
                                // Relative paths are resolved against the API host; absolute URLs go through the rewriter.
                                requests.load(!StringReplacer.startsWith(imageUrl, "http://", false) && !StringReplacer.startsWith(imageUrl, "https://", false)
                                        ? StringReplacer.startsWith(imageUrl, "/", false) ? DataSourceChecks.concatStrings(StringsKt.trimEndChar(System.getProperty("caizhantong.api", "https://api.sample.example/"), '/'), imageUrl)
                                        : StringsKt.isBlankText(imageUrl) ? "" : DataSourceChecks.concatThree(StringsKt.trimEndChar(System.getProperty("caizhantong.api", "https://api.sample.example/"), '/'), "/", StringsKt.trimStartChar(imageUrl, '/'))
                                        : UrlRewriter.resolveAssetUrl(imageUrl)).fitCenter().dontAnimate().into(image);
                                // Width match_parent (-1) and height wrap_content (-2). The same
                                // params and 12 dp bottom spacing are used for every block type.
                                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(-1, -2);
                                imageParams.bottomMargin = dpToPx(12);
                                image.setLayoutParams(imageParams);
                                container.addView(image);
                            }
                        } else if (it.equals("text") && b.text.length() > 0) {
                            ViewGroup container2 = getBinding().contentContainer;
                            TextView textView = new TextView(this);
                            textView.setText(b.text);
                            String style = b.style;
                            // A quote gets a muted color, 14 sp and a rounded padded background. A
                            // subtitle gets 18 sp bold. Any other style uses 15 sp regular.
                            textView.setTextColor(Color.parseColor(style.equals("quote") ? "#5D6875" : "#303B46"));
                            textView.setTextSize(style.equals("subtitle") ? 18.0f : style.equals("quote") ? 14.0f : 15.0f);
                            textView.setTypeface(style.equals("subtitle") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            textView.setLineSpacing(dpToPx(5), 1.0f);
                            if (style.equals("quote")) {
                                textView.setBackground(createRoundedBackground(5, "#F4F6F8", null));
                                textView.setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10));
                            }
                            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
                            textParams.bottomMargin = dpToPx(12);
                            textView.setLayoutParams(textParams);
                            container2.addView(textView);
                        }
                    } else if (it.equals("link") && !StringsKt.isBlankText(blockUrl)) {
                        ViewGroup container3 = getBinding().contentContainer;
                        LinearLayout linkBlock = new LinearLayout(this);
                        linkBlock.setOrientation(1);
                        linkBlock.setPadding(dpToPx(12), dpToPx(11), dpToPx(12), dpToPx(11));
                        linkBlock.setBackground(createRoundedBackground(6, "#F4F7FA", "#DCE3E9"));
                        TextView linkTitle = new TextView(this);
                        String title2 = b.title;
                        // A link without a title shows a fixed fallback label, so the card always
                        // has a heading line.
                        if (StringsKt.isBlankText(title2)) {
                            title2 = "\u5916\u90e8\u94fe\u63a5";
                        }
                        linkTitle.setText("\u5f15\u7528 · " + title2);
                        linkTitle.setTextColor(Color.parseColor("#1F4F78"));
                        linkTitle.setTextSize(14.0f);
                        linkTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        linkBlock.addView(linkTitle);
                        TextView linkUrl = new TextView(this);
                        linkUrl.setText(blockUrl);
                        linkUrl.setTextColor(Color.parseColor("#788794"));
                        linkUrl.setTextSize(11.0f);
                        linkUrl.setPadding(DEFAULT_STATE, dpToPx(4), DEFAULT_STATE, DEFAULT_STATE);
                        linkBlock.addView(linkUrl);
                        // The listener gets the card view, this activity and the block, so it can
                        // act on that block's url.
                        linkBlock.setOnClickListener(new ActionClickListener2(linkBlock, this, b));
                        LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(-1, -2);
                        linkParams.bottomMargin = dpToPx(12);
                        linkBlock.setLayoutParams(linkParams);
                        container3.addView(linkBlock);
                    }
                }
                // Collects every child added above, indices 0 to childCount - 1, into a list and
                // hands it to removeImageMargins in one call after the loop.
                IntProgression until = LotteryHelpers.rangeUntilExclusive(DEFAULT_STATE, getBinding().contentContainer.getChildCount());
                ArrayList<View> views = new ArrayList<>(CollectionSizeKt.sizeHint(until));
                Iterator iterator = until.iterator();
                while (true) {
                    if (!((IntProgressionIterator) iterator).hasNext) {
                        break;
                    }
                    int nextInt = ((IntProgressionIterator) iterator).nextInt();
                    views.add(getBinding().contentContainer.getChildAt(nextInt));
                }
                com.bumptech.glide.d_2.removeImageMargins(views);
                CheckBox checkBox = getBinding().pinnedCheckBox;
                String draft2 = getIntent().getStringExtra("store_post_publish_draft");
                // Parses the draft string a second time only to read "pinned". It succeeded once
                // above, so this normally succeeds, and a missing key leaves the box unchecked.
                checkBox.setChecked(new JSONObject(draft2 != null ? draft2 : "").optBoolean("pinned", false));
                // Starts in mode 0, which hides the audience button and shows the default-group
                // hint.
                refreshModeState(DEFAULT_STATE);
                return;
            }
            ToastUtil.showToast("草稿内容无法读取");
            finish();
        } catch (Throwable error) {
            // Anything thrown while building the preview is rethrown unchanged rather than
            // wrapped.
            throw rethrow(error);
        }
    }

    @Override
    public final void loadData() {
        // Both requests go through the shared view model. Callback modes 2 and 0 decide how each
        // response is applied to this activity.
        LiveData liveData = ViewUtil.createViewModel(getViewModel(), "/api/store-membership/overview");
        PostPublishCallback callback = new PostPublishCallback(this, 2);
        liveData.observe(this, new FunctionObserver(callback, 8));
        LiveData liveData2 = ViewUtil.createViewModel(getViewModel(), "/api/store/audience/overview");
        PostPublishCallback callback2 = new PostPublishCallback(this, DEFAULT_STATE);
        liveData2.observe(this, new FunctionObserver(callback2, 8));
    }

    /**
     * names and selected are parallel: selected must have at least names.size() entries or
     * indexing throws. Each checkbox starts from selected[index], and that same array and index
     * are handed to its change listener.
     */
    public final ScrollView createCheckboxList(ArrayList names, boolean[] selected) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(1);
        ColorStateList tint = new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{Color.parseColor("#2563EB"), Color.parseColor("#CBD5E1")});
        int index = DEFAULT_STATE;
        for (Object item : names) {
            int current = index + 1;
            // Guards against the running index wrapping negative on a huge list before it is used
            // as an array index.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String label = (String) item;
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(label);
            checkBox.setChecked(selected[index]);
            checkBox.setButtonTintList(tint);
            checkBox.setTextColor(Color.parseColor("#334155"));
            checkBox.setTextSize(14.0f);
            checkBox.setGravity(16);
            checkBox.setMinHeight(dpToPx(48));
            checkBox.setPadding(dpToPx(4), DEFAULT_STATE, dpToPx(4), DEFAULT_STATE);
            checkBox.setOnCheckedChangeListener(new BooleanCheckListener(selected, index, 1));
            container.addView(checkBox);
            index = current;
        }
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(container);
        // Height is 48 dp per row, passed to coerceInIntRange with bounds 48 and 336. For example,
        // 3 names give 144 dp.
        scroll.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(LotteryHelpers.coerceInIntRange(names.size() * 48, 48, 336))));
        return scroll;
    }

    public final GradientDrawable createRoundedBackground(int radiusDp, String fillColor, String strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(fillColor));
        background.setCornerRadius(dpToPx(radiusDp));
        // A null strokeColor means no border. Text quote blocks pass null, while link cards pass a
        // stroke color for a 1 dp border.
        if (strokeColor != null) {
            background.setStroke(dpToPx(1), Color.parseColor(strokeColor));
        }
        return background;
    }

    /**
     * which is the visibility mode: 0 default, 1 logged-in visitors, 2 special groups, 3 chosen
     * users. Any other value falls back to the default hint.
     */
    public final void refreshModeState(int which) {
        String str;
        // The audience button is visible only for modes 2 and 3, where a selection is required; 8
        // hides it.
        getBinding().audienceButton.setVisibility(which >= 2 ? DEFAULT_STATE : 8);
        TextView textView = getBinding().visibilityHint;
        if (which == 1) {
            str = "仅已登录并访问过本店的正常用户可见";
        } else if (which == 2) {
            if (!this.membersLoaded) {
                str = "正在读取本店特殊分组…";
            } else {
                AbstractCollection set = this.specialGroups;
                if (set.isEmpty()) {
                    str = "请选择至少一个特殊分组";
                } else {
                    // The hint is the selection count placed between a prefix and a suffix by
                    // joinWithInt, so it updates only when this method is called again.
                    str = DataSourceChecks.joinWithInt(set.size(), "已选择 ", " 个特殊分组");
                }
            }
        } else {
            if (which == 3) {
                if (!this.membersLoaded) {
                    str = "正在读取本店用户…";
                } else {
                    AbstractCollection set2 = this.visibleUsers;
                    if (set2.isEmpty()) {
                        str = "请选择至少一位可见用户";
                    } else {
                        str = DataSourceChecks.joinWithInt(set2.size(), "已选择 ", " 位用户");
                    }
                }
            } else {
                str = "默认分组：所有进入本店的访客和用户均可见，无需登录";
            }
        }
        textView.setText(str);
        getBinding().audienceButton.setEnabled(this.membersLoaded);
        getBinding().audienceButton.setAlpha(this.membersLoaded ? 1.0f : 0.45f);
    }

    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 5 dp at density
        // 2.75 is 13.75 + 0.5 = 14.25, giving 14 px.
        return (int) ((float) dp * density + 0.5f);
    }

    @Override
    public final void onBackPressed() {
        // Even on back, the caller receives the pinned choice, under result code 0, which Android
        // defines as RESULT_CANCELED.
        setResult(DEFAULT_STATE, new Intent().putExtra("store_post_publish_pinned", getBinding().pinnedCheckBox.isChecked()));
        finish();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
