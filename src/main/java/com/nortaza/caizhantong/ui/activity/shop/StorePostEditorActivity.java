/*
 * Edits a store post as a title plus an ordered list of draft blocks of type text, image or link,
 * with undo and redo history, image uploads and a locally saved draft. The blocks list holds the
 * content. textViews and blockViews map block keys to the views built for them, and
 * syncTextFromViews copies typed text back into the blocks before they are read. serializeDraft
 * turns the draft into JSON that serves as the history snapshot, the saved draft, the
 * unsaved-changes check and the payload for the publish screen; loadDraft and stepHistory parse
 * that JSON back into blocks. onContentReady loads a template or a saved draft, builds the views
 * and seeds history at index 0, while removals and image insertions rebuild the views and call
 * recordHistory, with suppressTextWatch raised around programmatic text changes so they are not
 * recorded as edits.
 */
package com.nortaza.caizhantong.ui.activity.shop;

import app.account.ViewUtil;
import app.account.handler.LoginStateKt;

import app.animation.dispatch.AnimatorUpdateDispatcher;
import app.animation.dispatch.DispatchClickListener;
import app.animation.dispatch.DispatchFocusListener;
import app.animation.dispatch.TextWatcherAdapter;

import app.base.BaseActivity;
import app.base.UrlRewriter;

import kotlin.jvm.internal.Ref.FloatRef;
import app.check.Intrinsics;

import app.collections.CollectionSizeKt;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.collections.MapUtils;

import app.crypto.Crypto;

import databinding.StorePostEditorBinding;

import app.dialog.CustomDialog;

import app.lazy.LazyValue;
import outcome.Outcomes;
import kotlin.Unit;

import app.merchant.trend.UiActionTask;

import app.ranges.RangeUtils;

import app.text.StringsKt;
import app.text.StringsKt;

import app.store.ActionClickListener2;
import app.store.DraftBlock;
import app.store.FocusFieldRunnable;
import app.store.FunctionObserver;
import app.store.HistoryCursor;
import app.store.ImageLongPressListener;
import app.store.ImageUploadController;
import app.store.ImageUploadState;
import app.store.KeyboardLayoutListener;
import app.store.NoticeCategories;
import app.store.PostEditorClickListener;
import app.store.PostFieldFocusListener;
import app.store.PostTouchListener;
import app.store.StorePostEditorCallback;
import app.store.StorePostEditorSupplier;
import app.store.StorePostEditorTask;
import app.store.StorePostImageListener;
import app.store.StorePostTouchListener;
import app.store.ExportCallback;
import app.store.TextSelection;
import app.store.UploadStatusView;
import app.store.UrlJoiner;
import app.store.ValueMapper;

import app.util.ToastUtil;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.RequestBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StorePostEditorActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * The single running scroll animation; it is cancelled before a new one starts, when history
     * is stepped and in onDestroy.
     */
    public ValueAnimator scrollAnimator;
    /**
     * Set by beginPullLock and cleared by handleScrollTouch once the user drags down far enough
     * after the lock has lasted over 550 ms.
     */
    public boolean pullLockActive;
    public long pullLockStartedAt;
    /**
     * Selection inside the focused text block as recorded by rememberSelection, kept ordered so
     * start is not greater than end, and reset to 0 when focus moves to a block start.
     */
    public int focusedSelectionStart;
    public int focusedSelectionEnd;
    /**
     * Selection in the block named by pendingInsertKey where the first picked image splits the
     * text in onActivityResult.
     */
    public int pendingInsertStart;
    public int pendingInsertEnd;
    /**
     * While true, recordHistory returns without recording, so setText calls made by the editor
     * itself do not create undo entries.
     */
    public boolean suppressTextWatch;
    public float touchDownRawY;
    /**
     * Recomputed by refreshUploadState; while true, saving the draft is refused and the
     * insert-image button is disabled.
     */
    public boolean uploadsPending;
    /**
     * True only while stepHistory swaps the restored blocks and views in, and reset in its finally
     * block.
     */
    public boolean restoringHistory;
    /**
     * Set when a downward drag at the top releases the pull lock.
     */
    public boolean pullReleased;
    public PopupWindow popupWindow;
    /**
     * Written into every serialized draft, read back by loadDraft, and updated from the publish
     * screen's result extra.
     */
    public boolean pinned;
    public boolean templateLoaded;
    /**
     * The ordered post content; views are built from it, and for text blocks their text is
     * refreshed from the EditTexts by syncTextFromViews.
     */
    public final ArrayList<DraftBlock> blocks = new ArrayList<>();
    /**
     * Text-block key to its EditText; createTextBlockView adds entries itself, so rebuilds only
     * need to clear this map.
     */
    public final java.util.LinkedHashMap<String, EditText> textViews = new java.util.LinkedHashMap<>();
    /**
     * Block key to the top-level view in blockContainer for every block type; image padding
     * lookups and history view reuse read it.
     */
    public final java.util.LinkedHashMap<String, View> blockViews = new java.util.LinkedHashMap<>();
    /**
     * Parallel to historySnapshots: entry i holds the caret recorded with snapshot i, or null, and
     * the two lists are added to and trimmed together.
     */
    public final ArrayList<HistoryCursor> historyCursors = new ArrayList<>();
    /**
     * Serialized drafts for undo and redo, at most 60 entries, with historyIndex pointing at the
     * one currently shown.
     */
    public final ArrayList<String> historySnapshots = new ArrayList<>();
    /**
     * Stays -1 until onContentReady seeds the first snapshot and sets it to 0; undo is enabled
     * only above 0.
     */
    public int historyIndex = -1;
    /**
     * Serialization at the last load or save; confirmExit finishes without asking when the current
     * draft still matches it.
     */
    public String savedSnapshot = "";
    /**
     * Upload status badges by image block key, filled when image views are built or reused.
     */
    public final java.util.LinkedHashMap<String, UploadStatusView> uploadViews = new java.util.LinkedHashMap<>();
    /**
     * The upload controller is created on first use through getUploadQueue.
     */
    public final LazyValue uploadQueue = new LazyValue(new StorePostEditorSupplier(this, 2));
    public String focusedBlockKey = "";
    /**
     * Key of the text block picked images should split; it is passed to insertBlockAtSelection
     * with pendingInsertStart and pendingInsertEnd.
     */
    public String pendingInsertKey = "";
    /**
     * Key of the tail text block created by the first inserted image; later images of the same
     * pick are placed just before it.
     */
    public String pendingAnchorKey = "";
    /**
     * Category saved with the draft; loadDraft replaces it with the normalized category from the
     * JSON.
     */
    public String category = "店铺公告";
    /**
     * Upper limit on image blocks, enforced when picked images are added and when the insert
     * button is enabled.
     */
    public int maxImages = 5;
    /**
     * View binding created on first access through getBinding.
     */
    public final LazyValue binding = new LazyValue(new StorePostEditorSupplier(this, 4));

    static {
        ListUtils.toSet(NoticeCategories.CATEGORIES);
    }

    /**
     * Walks from index by step (-1 or 1), skipping empty text blocks, and reports whether the
     * first block reached is an image; running off either end gives false. Example: blocks [image,
     * text "", text "hi"], index 2, step -1 skips the empty text at 1 and lands on the image at 0,
     * giving true. An index of -1 with step 1 starts the check at block 0.
     */
    public static final boolean hasAdjacentImage(int index, StorePostEditorActivity activity, int step) {
        DraftBlock block;
        do {
            index += step;
            if (index < 0 || index >= activity.blocks.size()) {
                return false;
            }
            block = activity.blocks.get(index);
        } while (Intrinsics.areEqual(block.type, "text") && block.text.length() <= 0);
        return Intrinsics.areEqual(block.type, "image");
    }

    /**
     * Same walk as hasAdjacentImage, used by refreshBlockSpacing to trim the padding of image
     * views that touch another image.
     */
    public static final boolean isNextToImage(int index, StorePostEditorActivity activity, int step) {
        DraftBlock block;
        do {
            index += step;
            if (index < 0 || index >= activity.blocks.size()) {
                return false;
            }
            block = activity.blocks.get(index);
        } while (Intrinsics.areEqual(block.type, "text") && block.text.length() <= 0);
        return Intrinsics.areEqual(block.type, "image");
    }

    /**
     * Builds the editor once content is ready: checks login, observes membership data, loads a
     * template or saved draft, builds the block views and seeds undo history.
     */
    @Override
    public final void onContentReady() {
        getWindow().setSoftInputMode(16);
        // Without a login the activity shows a toast and finishes before any draft is loaded or
        // any view is built.
        if (!LoginStateKt.syncLoginFlag()) {
            ToastUtil.showToast("请先登录后再发布");
            finish();
            return;
        }
        LiveData membership = ViewUtil.createViewModel(getViewModel(), "/api/store-membership/overview");
        membership.observe(this, new FunctionObserver(new StorePostEditorCallback(this, 0), 7));
        // A non-blank template draft from the intent wins over the locally saved draft, and
        // templateLoaded makes the toast at the end say the template was loaded.
        String templateDraft = getIntent().getStringExtra("template_draft");
        if (templateDraft == null) {
            templateDraft = "";
        }
        if (!StringsKt.isBlank(templateDraft)) {
            loadDraft(templateDraft);
            templateLoaded = true;
        } else {
            String savedDraft = getSharedPreferences("store_post_editor", 0).getString("store_post_draft_v1", "");
            if (savedDraft == null) {
                savedDraft = "";
            }
            if (!StringsKt.isBlank(savedDraft)) {
                loadDraft(savedDraft);
            }
        }
        // The editor needs at least one text block to hold focus and typing, so an empty or failed
        // load gets a fresh empty text block.
        if (blocks.isEmpty()) {
            blocks.add(new DraftBlock("text", null, null, null, null, null, null, 254));
        }
        // Initial focus goes to the first text block; focusedBlockKey stays empty only if no text
        // block exists, which the step above rules out.
        DraftBlock firstText = null;
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "text")) {
                firstText = block;
                break;
            }
        }
        String firstKey = firstText != null ? firstText.key : null;
        focusedBlockKey = firstKey != null ? firstKey : "";
        TextView titleInput = getBinding().titleInput;
        // The title's watcher and focus and click listeners are attached after loadDraft has set
        // the title text.
        titleInput.addTextChangedListener(new TextWatcherAdapter(this, new StorePostEditorCallback(this, 1)));
        getBinding().titleInput.setCursorVisible(getBinding().titleInput.hasFocus());
        setCursorDrawable(getBinding().titleInput, 2131165343);
        getBinding().titleInput.setOnFocusChangeListener(new DispatchFocusListener(3, this));
        getBinding().titleInput.setOnClickListener(new PostEditorClickListener(this, 4));
        // Views are built only after blocks are final, so the views match the loaded draft.
        rebuildBlockViews();
        // The global layout listener runs on every layout pass of the root, such as the keyboard
        // showing or hiding.
        getBinding().root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, 1));
        // The first snapshot also becomes savedSnapshot, so leaving without edits skips the save
        // dialog; it sits at history index 0 with a null cursor, so undo starts disabled and redo
        // has nothing ahead.
        String snapshot = savedSnapshot = serializeDraft();
        historySnapshots.add(snapshot);
        historyCursors.add(null);
        historyIndex = 0;
        updateToolbarState();
        if (templateLoaded) {
            ToastUtil.showToast("模板已载入，请修改后再发布");
        }
    }

    @Override
    public final void onPrepareLayout() {
        // Each toolbar button gets the shared click listener with its own selector number, and the
        // scroll view gets the touch listener that feeds handleScrollTouch.
        getBinding().btnBack.setOnClickListener(new PostEditorClickListener(this, 5));
        getBinding().btnSaveDraft.setOnClickListener(new PostEditorClickListener(this, 6));
        getBinding().btnPreview.setOnClickListener(new PostEditorClickListener(this, 7));
        getBinding().btnPublish.setOnClickListener(new PostEditorClickListener(this, 8));
        getBinding().btnInsertImage.setOnClickListener(new PostEditorClickListener(this, 9));
        getBinding().btnInsertLink.setOnClickListener(new PostEditorClickListener(this, 10));
        getBinding().btnSubtitle.setOnClickListener(new PostEditorClickListener(this, 0));
        getBinding().btnQuote.setOnClickListener(new PostEditorClickListener(this, 1));
        getBinding().btnUndo.setOnClickListener(new PostEditorClickListener(this, 2));
        getBinding().btnRedo.setOnClickListener(new PostEditorClickListener(this, 3));
        getBinding().scrollView.setOnTouchListener(new StorePostTouchListener(this, 1));
    }

    public final void animateScrollTo(int target) {
        // While the scroll view holds its viewport for a history step, programmatic scrolling is
        // skipped so the restored page does not move.
        if (getBinding().scrollView.getHistoryViewportHeld()) {
            return;
        }
        // A running animation is cancelled first so two animators never fight over the scroll
        // position.
        ValueAnimator running = scrollAnimator;
        if (running != null) {
            running.cancel();
        }
        // Animates from the current scrollY to target over 200 ms; the update listener receives
        // the animated values, and the animator is kept so it can be cancelled later.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(getBinding().scrollView.getScrollY(), target);
        valueAnimatorOfInt.setDuration(200L);
        valueAnimatorOfInt.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
        valueAnimatorOfInt.start();
        scrollAnimator = valueAnimatorOfInt;
    }

    public final void setCursorDrawable(EditText editText, int caret) {
        // API 29 and later have a public setter for the caret drawable; older versions set
        // TextView's private mCursorDrawableRes field by reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            editText.setTextCursorDrawable(getDrawable(caret));
            return;
        }
        // Any throwable from the reflection path is caught and not rethrown, so on failure the
        // field keeps its default caret.
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(editText, Integer.valueOf(caret));
        } catch (Throwable th) {
            Crypto.createFailure(th);
        }
    }

    /**
     * Builds the plain text used to judge whether the post has enough body text: trimmed text
     * blocks and link title and url pairs, joined by blank lines.
     */
    public final String buildDraftPlainText() {
        ArrayList<String> parts = new ArrayList<>();
        for (DraftBlock draftBlock : blocks) {
            String type = draftBlock.type;
            String part = null;
            // Text blocks are trimmed and dropped when blank; image blocks add nothing.
            if (Intrinsics.areEqual(type, "text")) {
                String trimmed = StringsKt.trim(draftBlock.text).toString();
                if (!StringsKt.isBlank(trimmed)) {
                    part = trimmed;
                }
            } else if (Intrinsics.areEqual(type, "link")) {
                List<String> linkParts = CollectionUtils.listOf(new String[]{draftBlock.title, draftBlock.url});
                ArrayList<String> nonBlank = new ArrayList<>();
                for (String linkPart : linkParts) {
                    if (!StringsKt.isBlank(linkPart)) {
                        nonBlank.add(linkPart);
                    }
                }
                part = ListUtils.joinToString(nonBlank, " ", null, null, null, 62);
            }
            if (part != null) {
                parts.add(part);
            }
        }
        // The result feeds updateToolbarState, which needs at least 10 characters for the
        // full-opacity publish button.
        return ListUtils.joinToString(parts, "\n\n", null, null, null, 62);
    }

    /**
     * Records the selection of the focused EditText, but only when it is one of the block fields;
     * the title and other fields are not in textViews and are ignored.
     */
    public final void captureFocusedSelection() {
        View currentFocus = getCurrentFocus();
        EditText editText = currentFocus instanceof EditText ? (EditText) currentFocus : null;
        if (editText == null) {
            return;
        }
        Map.Entry<String, EditText> match = null;
        // Matching is by object identity, since a block's key is only known through the map.
        for (Map.Entry<String, EditText> entry : textViews.entrySet()) {
            if (entry.getValue() == editText) {
                match = entry;
                break;
            }
        }
        if (match == null) {
            return;
        }
        rememberSelection(editText, match.getKey());
    }

    /**
     * Starts the pull lock once, unless a history step holds the viewport, and records when it
     * started so handleScrollTouch can wait 550 ms before releasing it.
     */
    public final void beginPullLock() {
        if (!pullLockActive && !getBinding().scrollView.getHistoryViewportHeld()) {
            pullLockActive = true;
            pullLockStartedAt = SystemClock.elapsedRealtime();
            getBinding().scrollView.post(new StorePostEditorTask(this, 2));
        }
    }

    /**
     * Applies the style of a text block, so it must run again whenever a neighbour changes;
     * refreshBlockSpacing does that after rebuilds.
     */
    public final void styleTextBlock(EditText editText, DraftBlock draftBlock) {
        String key = draftBlock.key;
        editText.setTag(key);
        int index = -1;
        for (int i = 0; i < blocks.size(); i++) {
            if (Intrinsics.areEqual(blocks.get(i).key, key)) {
                index = i;
                break;
            }
        }
        // If the key is not in blocks, index stays -1: the backward check is false and the forward
        // check starts at block 0.
        boolean imageBefore = hasAdjacentImage(index, this, -1);
        boolean imageAfter = hasAdjacentImage(index, this, 1);
        String hint;
        // With an image directly above, the field shows no hint; otherwise the first text block of
        // the post gets the opening hint and later ones the continue hint.
        if (!imageBefore) {
            DraftBlock firstText = null;
            for (DraftBlock block : blocks) {
                if (Intrinsics.areEqual(block.type, "text")) {
                    firstText = block;
                    break;
                }
            }
            hint = Intrinsics.areEqual(firstText != null ? firstText.key : null, key) ? "想说点什么" : "继续输入";
        } else {
            hint = "";
        }
        editText.setHint(hint);
        // Quote blocks use a grey text colour and a rounded grey background; other styles use the
        // dark body colour and no background.
        editText.setTextColor(Color.parseColor(Intrinsics.areEqual(draftBlock.style, "quote") ? "#5D6875" : "#27313C"));
        editText.setHintTextColor(Color.parseColor("#A7B0B9"));
        String style = draftBlock.style;
        // Text size is 20 sp for subtitle, 15 sp for quote and 17 sp for everything else,
        // including unknown styles; only subtitle is bold.
        editText.setTextSize(Intrinsics.areEqual(style, "subtitle") ? 20.0f : Intrinsics.areEqual(style, "quote") ? 15.0f : 17.0f);
        editText.setTypeface(Intrinsics.areEqual(draftBlock.style, "subtitle") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        editText.setGravity(8388659);
        editText.setBackground(Intrinsics.areEqual(draftBlock.style, "quote") ? roundedBackground(4, "#F5F7F9", null) : null);
        // One third more than one text line, rounded: a 48 px line height gives (192 + 2) / 3 = 64
        // px, used to space text away from neighbouring images.
        int lineHeight = ((editText.getLineHeight() * 4) + 2) / 3;
        // An empty block squeezed between two images collapses to zero height.
        boolean collapsed = imageBefore && imageAfter && editText.getText().length() == 0;
        // A lone block fills the page with a 440 dp minimum height, a block with no image on
        // either side gets 92 dp, and a block next to an image has no minimum.
        editText.setMinHeight(blocks.size() == 1 ? dp(440) : !imageBefore && !imageAfter ? dp(92) : 0);
        int paddingLeft = Intrinsics.areEqual(draftBlock.style, "quote") ? dp(12) : dp(4);
        int paddingTop;
        // Next to an image above, the top padding is lineHeight - 4 dp clamped at 0 (64 px - 8 px
        // = 56 px at density 2); otherwise it is 14 dp. The bottom follows the same rule with 6
        // dp.
        if (imageBefore) {
            paddingTop = lineHeight - dp(4);
            if (paddingTop < 0) {
                paddingTop = 0;
            }
        } else {
            paddingTop = dp(14);
        }
        int paddingRight = Intrinsics.areEqual(draftBlock.style, "quote") ? dp(12) : dp(4);
        int paddingBottom;
        if (imageAfter) {
            paddingBottom = lineHeight - dp(6);
            if (paddingBottom < 0) {
                paddingBottom = 0;
            }
        } else {
            paddingBottom = dp(14);
        }
        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // A collapsed block also loses its vertical padding, so two images separated only by an
        // empty text block sit flush.
        if (collapsed) {
            editText.setPadding(editText.getPaddingLeft(), 0, editText.getPaddingRight(), 0);
        }
        // Layout is full width (-1, match parent); the height is 0 when collapsed and wrap content
        // (-2) otherwise.
        editText.setLayoutParams(new LinearLayout.LayoutParams(-1, collapsed ? 0 : -2));
    }

    /**
     * Returns the text block whose key equals focusedBlockKey, or null when that key is blank or
     * belongs to no text block.
     */
    public final DraftBlock findFocusedTextBlock() {
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "text") && Intrinsics.areEqual(block.key, focusedBlockKey)) {
                return block;
            }
        }
        return null;
    }

    /**
     * Builds a single-line rounded input with the given hint and 12 dp side padding; it is not
     * added to textViews.
     */
    public final EditText createInputField(String str) {
        EditText editText = new EditText(this);
        editText.setHint(str);
        editText.setSingleLine(true);
        editText.setTextSize(13.0f);
        editText.setTextColor(Color.parseColor("#25313D"));
        editText.setHintTextColor(Color.parseColor("#97A2AD"));
        editText.setBackground(roundedBackground(6, "#F7F9FB", "#DDE3E8"));
        editText.setPadding(dp(12), 0, dp(12), 0);
        return editText;
    }

    /**
     * Converts dp to pixels with rounding half up: at density 2.75, 14 dp gives 38.5 + 0.5 = 39
     * px.
     */
    public final int dp(int value) {
        return (int) ((value * getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * The binding is created lazily on first access; every view lookup in this class goes through
     * here.
     */
    public final StorePostEditorBinding getBinding() {
        return (StorePostEditorBinding) binding.getValue();
    }

    /**
     * The upload controller is created lazily on first access and shared by loading, history
     * restore and image picking.
     */
    public final ImageUploadController getUploadQueue() {
        return (ImageUploadController) uploadQueue.getValue();
    }

    public final void handleScrollTouch(MotionEvent event) {
        // Masked action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
        int action = event.getActionMasked();
        // The raw Y at touch down is the reference for measuring how far a drag pulls downward.
        if (action == 0) {
            touchDownRawY = event.getRawY();
            return;
        }
        if (action == 2) {
            // The lock is released only when it is active, the page is within 2 dp of the top, the
            // finger has moved over 44 dp down from the reference, and over 550 ms have passed
            // since beginPullLock; the reference is then reset to the current Y.
            if (pullLockActive && getBinding().scrollView.getScrollY() <= dp(2) && event.getRawY() - touchDownRawY > dp(44)
                    && SystemClock.elapsedRealtime() - pullLockStartedAt > 550L) {
                pullLockActive = false;
                animateScrollTo(0);
                pullReleased = true;
                touchDownRawY = event.getRawY();
            }
            return;
        }
        // On up or cancel, a task is posted to the root so it runs after the current touch event
        // has been handled.
        if (action == 1 || action == 3) {
            getBinding().root.post(new StorePostEditorTask(this, 0));
        }
    }

    /**
     * Builds the view for an image block: a padded frame holding the picture loaded by Glide and,
     * when the block has an upload, a status badge in the bottom-start corner.
     */
    public final FrameLayout createImageBlockView(DraftBlock draftBlock) {
        FrameLayout layout = new FrameLayout(this);
        layout.setPadding(0, dp(6), 0, dp(4));
        ImageView imageView = new ImageView(this);
        FloatRef downX = new FloatRef();
        FloatRef downY = new FloatRef();
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(0);
        // The target width is the screen width minus 32 dp but at least 240 dp; on a 600 px wide
        // screen at density 2, 600 - 64 = 536 px.
        int targetWidth = imageView.getResources().getDisplayMetrics().widthPixels - dp(32);
        int minWidth = dp(240);
        if (targetWidth < minWidth) {
            targetWidth = minWidth;
        }
        imageView.setContentDescription("正文图片");
        imageView.setMinimumHeight(dp(96));
        // A non-blank local URI from the upload wins, so a picked image shows at once while it
        // uploads or after it fails.
        ImageUploadState upload = draftBlock.upload;
        Object source = null;
        if (upload != null) {
            String localUri = upload.localUri;
            if (localUri != null && !StringsKt.isBlank(localUri)) {
                source = Uri.parse(localUri);
            }
        }
        if (source == null) {
            String url = StringsKt.trim(draftBlock.url).toString();
            // Absolute http or https URLs go through UrlRewriter; other values are resolved
            // against the API base from a system property, with trailing slashes trimmed from the
            // base.
            if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                if (StringsKt.startsWith(url, "/", false)) {
                    // A path starting with "/" is appended to the trimmed base as it is.
                    source = UrlJoiner.concat(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.store.example/"), '/'), url);
                } else if (StringsKt.isBlank(url)) {
                    // A blank url gives an empty source, so Glide is given an empty string to
                    // load.
                    source = "";
                } else {
                    // A relative path has its leading slashes stripped and is joined to the base
                    // with a single "/", so "img/a.png" becomes the trimmed base plus
                    // "/img/a.png".
                    source = UrlJoiner.concatWith(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.store.example/"), '/'), "/", StringsKt.trimStart(url, '/'));
                }
            } else {
                // The override height Integer.MIN_VALUE is Glide's original-size marker, so only
                // the width is fixed and fitCenter keeps the aspect ratio.
                source = UrlRewriter.resolveAssetUrl(url);
            }
        }
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).as(Drawable.class).load(source).override(targetWidth, Integer.MIN_VALUE)).fitCenter())
                .dontAnimate()).listener(new StorePostImageListener(this, draftBlock)).into(imageView);
        // The touch listener stores the last touch position in downX and downY, which the
        // long-press listener reads to know where the press happened.
        imageView.setOnTouchListener(new PostTouchListener(downX, 1, downY));
        imageView.setOnLongClickListener(new ImageLongPressListener(imageView, this, draftBlock, downX, downY));
        layout.addView(imageView, new FrameLayout.LayoutParams(-1, -2));
        // The badge is tagged "post-image-upload-" plus the block key so stepHistory can find it
        // again with findViewWithTag when it reuses this frame.
        if (upload != null) {
            UploadStatusView statusView = new UploadStatusView(this, null);
            statusView.uploadState = "queued";
            String key = draftBlock.key;
            statusView.setTag("post-image-upload-" + key);
            statusView.updateState(upload);
            statusView.setOnClickListener(new ActionClickListener2(this, 7, upload));
            uploadViews.put(key, statusView);
            // The badge is 36 dp square, anchored bottom-start with a 12 dp margin on both sides.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(36), dp(36), 8388691);
            params.leftMargin = dp(12);
            params.bottomMargin = dp(12);
            layout.addView(statusView, params);
        }
        return layout;
    }

    /**
     * Counts image blocks, whatever their upload status; picking and the insert button compare
     * this against maxImages.
     */
    public final int countImages() {
        int count = 0;
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "image")) {
                count++;
            }
        }
        return count;
    }

    /** Splits the text block at the selection and puts the given block between both halves; returns the key of the new tail block. */
    public final String insertBlockAtSelection(DraftBlock inserted, String key, int start, int end) {
        // Text is synced first so the split works on what the user has typed, not on stale block
        // text.
        syncTextFromViews();
        int index = -1;
        for (int i = 0; i < blocks.size(); i++) {
            DraftBlock block = blocks.get(i);
            if (Intrinsics.areEqual(block.type, "text") && Intrinsics.areEqual(block.key, key)) {
                index = i;
                break;
            }
        }
        // If the key is not a text block, the last text block is split instead, or index 0 if
        // there is no text block.
        if (index < 0) {
            int lastText = -1;
            ListIterator<DraftBlock> iterator = blocks.listIterator(blocks.size());
            while (iterator.hasPrevious()) {
                if (Intrinsics.areEqual(iterator.previous().type, "text")) {
                    lastText = iterator.nextIndex();
                    break;
                }
            }
            index = lastText < 0 ? 0 : lastText;
        }
        // Start is clamped into [0, length] and end into [start, length]; the selected text
        // between them is dropped. Example: "abcdef" with start 2 and end 4 leaves "ab" in the
        // block, puts "ef" in the tail and drops "cd".
        DraftBlock target = blocks.get(index);
        String text = target.text;
        int splitStart = RangeUtils.coerceIn(start, 0, text.length());
        int splitEnd = RangeUtils.coerceIn(end, splitStart, text.length());
        target.text = text.substring(0, splitStart);
        // The old flag is restored instead of cleared, so a caller that raised suppressTextWatch
        // keeps it raised; the setText here does not record history.
        boolean previousSuppress = suppressTextWatch;
        suppressTextWatch = true;
        TextView targetView = textViews.get(target.key);
        if (targetView != null) {
            targetView.setText(target.text);
        }
        suppressTextWatch = previousSuppress;
        // The tail is a new text block, with a new key, that keeps the split block's style.
        DraftBlock tail = new DraftBlock("text", null, text.substring(splitEnd), null, target.style, null, null, 218);
        // Only blocks changes here; views are not rebuilt, so the caller must call
        // rebuildBlockViews, as onActivityResult does.
        blocks.add(index + 1, inserted);
        blocks.add(index + 2, tail);
        // Focus moves to the start of the tail, so the caret ends up right after the inserted
        // block.
        String tailKey = focusedBlockKey = tail.key;
        focusedSelectionStart = 0;
        focusedSelectionEnd = 0;
        return tailKey;
    }

    /**
     * Scrolls the least distance needed to keep the caret's line between the top bar and the
     * bottom toolbar, for the focused block field only.
     */
    public final void scrollToCaret() {
        if (getBinding().scrollView.getHistoryViewportHeld()) {
            return;
        }
        View currentFocus = getCurrentFocus();
        EditText editText = currentFocus instanceof EditText ? (EditText) currentFocus : null;
        if (editText == null) {
            return;
        }
        // The title and other fields are skipped; only block EditTexts are handled.
        Collection<EditText> fields = textViews.values();
        if (!fields.contains(editText)) {
            return;
        }
        // Before the first layout the EditText has no Layout, so there is no line position to
        // measure yet.
        Layout layout = editText.getLayout();
        if (layout == null) {
            return;
        }
        int[] fieldLocation = new int[2];
        int[] rootLocation = new int[2];
        editText.getLocationOnScreen(fieldLocation);
        getBinding().root.getLocationOnScreen(rootLocation);
        // The toolbar's top includes its translationY, so a toolbar moved by an animation still
        // counts where it is drawn.
        int toolbarTop = rootLocation[1] + getBinding().bottomToolbar.getTop() + (int) getBinding().bottomToolbar.getTranslationY();
        int topBarBottom = rootLocation[1] + getBinding().topBar.getBottom();
        int lineForOffset = layout.getLineForOffset(RangeUtils.coerceIn(editText.getSelectionStart(), 0,
                editText.getText().length()));
        // Line top and bottom in screen coordinates: the field's screen Y plus its padding plus
        // the line offset, minus the field's own inner scroll.
        int lineTop = fieldLocation[1] + editText.getTotalPaddingTop() + layout.getLineTop(lineForOffset) - editText.getScrollY();
        int lineBottom = fieldLocation[1] + editText.getTotalPaddingTop() + layout.getLineBottom(lineForOffset) - editText.getScrollY();
        // The visible band is 8 dp below the top bar to 10 dp above the toolbar.
        int visibleTop = topBarBottom + dp(8);
        int visibleBottom = toolbarTop - dp(10);
        int delta;
        // A line below the band is scrolled up and one above it scrolled down; the bottom check
        // comes first. Example: lineBottom 1500 with visibleBottom 1400 scrolls by 100.
        if (lineBottom > visibleBottom) {
            delta = lineBottom - visibleBottom;
        } else if (lineTop < visibleTop) {
            delta = lineTop - visibleTop;
        } else {
            delta = 0;
        }
        if (delta != 0) {
            getBinding().scrollView.scrollBy(0, delta);
        }
    }

    /**
     * Builds the card for a link block: a bold title line prefixed with a label, up to two lines
     * of URL, and a remove button.
     */
    public final LinearLayout createLinkBlockView(DraftBlock draftBlock) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(1);
        layout.setPadding(dp(13), dp(12), dp(13), dp(10));
        layout.setBackground(roundedBackground(7, "#F4F7FA", "#DCE3E9"));
        TextView titleView = new TextView(this);
        titleView.setText("引用 · " + draftBlock.title);
        titleView.setTextColor(Color.parseColor("#1F4F78"));
        titleView.setTextSize(14.0f);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        titleView.setTypeface(typeface);
        layout.addView(titleView);
        TextView urlView = new TextView(this);
        urlView.setText(draftBlock.url);
        urlView.setTextColor(Color.parseColor("#788794"));
        urlView.setTextSize(11.0f);
        urlView.setMaxLines(2);
        urlView.setPadding(0, dp(5), 0, 0);
        layout.addView(urlView);
        // The remove button runs the shared UI task with selector 13 and this block, through a
        // dispatching click listener.
        UiActionTask removeAction = new UiActionTask(this, 13, draftBlock);
        TextView removeView = new TextView(this);
        removeView.setText("移除引用");
        removeView.setGravity(17);
        removeView.setTextColor(Color.parseColor("#B64141"));
        removeView.setTextSize(11.0f);
        removeView.setTypeface(typeface);
        removeView.setBackground(roundedBackground(5, "#FFF1F1", null));
        removeView.setOnClickListener(new DispatchClickListener(9, removeAction));
        LinearLayout.LayoutParams removeParams = new LinearLayout.LayoutParams(dp(86), dp(30));
        removeParams.topMargin = dp(8);
        layout.addView(removeView, removeParams);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dp(6);
        layoutParams.bottomMargin = dp(6);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /** Moves through the undo history by the given step and restores that snapshot while keeping views and the caret in place. */
    public final void stepHistory(int step) {
        // Undo passes a negative step and redo a positive one; any throwable, including the
        // JSONException from parsing, is rethrown unchanged by sneakyThrow.
        try {
            // The target is clamped into the list, so undo at index 0 or redo at the last index
            // gives the same index and nothing happens.
            int target = RangeUtils.coerceIn(historyIndex + step, 0, CollectionUtils.getLastIndex(historySnapshots));
            if (target != historyIndex && target >= 0 && target < historySnapshots.size()) {
                // The current selection is saved into focusedSelectionStart and
                // focusedSelectionEnd before any views change.
                captureFocusedSelection();
                StorePostEditorScrollView scrollView = getBinding().scrollView;
                View content = scrollView.getChildAt(0);
                if (content != null) {
                    // Hold the viewport so that rebuilding the blocks does not make the page jump.
                    if (!scrollView.viewportHeld) {
                        // The content's own minimum height is saved only when a hold begins, so
                        // repeated steps keep the original value and not the enlarged one.
                        scrollView.minContentHeight = content.getMinimumHeight();
                    }
                    // fling(0) stops a running fling, and the current scroll position is stored
                    // with the hold.
                    scrollView.fling(0);
                    scrollView.heldScrollX = scrollView.getScrollX();
                    scrollView.heldScrollY = scrollView.getScrollY();
                    scrollView.viewportHeld = true;
                    // Content is kept at least as tall as it is now, so a shorter restored draft
                    // does not clamp and move the scroll position while views are swapped.
                    content.setMinimumHeight(Math.max(content.getMinimumHeight(), content.getHeight()));
                }
                historyIndex = target;
                String snapshot = historySnapshots.get(target);
                boolean forward = step > 0;
                // The cursor recorded with the target snapshot, or null for the first entry and
                // for entries recorded without a cursor.
                HistoryCursor cursor = ListUtils.getOrNull(historyCursors, target);
                ValueAnimator running = scrollAnimator;
                if (running != null) {
                    running.cancel();
                }
                JSONObject object = new JSONObject(snapshot);
                // Copies of the old blocks and view maps let restored blocks and views be reused
                // after the live collections are cleared.
                List<DraftBlock> oldBlocks = ListUtils.toList(blocks);
                Map<String, EditText> oldTextViews = MapUtils.toMutableMap(textViews);
                Map<String, View> oldBlockViews = MapUtils.toMutableMap(blockViews);
                View currentFocus = getCurrentFocus();
                EditText focused = currentFocus instanceof EditText ? (EditText) currentFocus : null;
                String focusedKey = null;
                // focusedKey stays null when focus is on the title or on no block field.
                for (Map.Entry<String, EditText> entry : oldTextViews.entrySet()) {
                    if (entry.getValue() == focused) {
                        focusedKey = entry.getKey();
                        break;
                    }
                }
                int selectionStart;
                // Negative selections become 0; with no focused EditText, end equals start.
                if (focused == null || (selectionStart = focused.getSelectionStart()) < 0) {
                    selectionStart = 0;
                }
                int selectionEnd;
                if (focused != null) {
                    selectionEnd = focused.getSelectionEnd();
                    if (selectionEnd < 0) {
                        selectionEnd = 0;
                    }
                } else {
                    selectionEnd = selectionStart;
                }
                // Joined text of the old blocks, compared with the restored blocks on redo to
                // decide whether the caret must be mapped.
                String oldJoined = ListUtils.joinToString(oldBlocks, "", null, null, new ValueMapper(7), 30);
                String oldTitle = getBinding().titleInput.getText().toString();
                // Offsets of the focused block: offsetBeforeFocus counts text length plus 1 per
                // non-text block, textBeforeFocus only text. Example: [text "abc", image, text
                // "de" focused] gives 4 and 3. With no focused block the loop covers every block.
                int offsetBeforeFocus = 0;
                int textBeforeFocus = 0;
                for (DraftBlock block : oldBlocks) {
                    if (Intrinsics.areEqual(block.key, focusedKey)) {
                        break;
                    }
                    boolean isText = Intrinsics.areEqual(block.type, "text");
                    offsetBeforeFocus += isText ? block.text.length() : 1;
                    if (isText) {
                        textBeforeFocus += block.text.length();
                    }
                }
                ArrayList<DraftBlock> restored = new ArrayList<>();
                // A snapshot without a blocks array restores as empty, which the text-block check
                // below turns into one empty text block.
                JSONArray array = object.optJSONArray("blocks");
                if (array == null) {
                    array = new JSONArray();
                }
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    // A blank key gets a random UUID and a blank type becomes "text", the same
                    // defaults loadDraft uses.
                    String key = item.optString("key");
                    if (StringsKt.isBlank(key)) {
                        key = UUID.randomUUID().toString();
                    }
                    String type = item.optString("type");
                    if (StringsKt.isBlank(type)) {
                        type = "text";
                    }
                    ImageUploadState upload;
                    // An image reuses the upload the queue already holds for its key; otherwise a
                    // non-blank localUri is enqueued again, and failing both the block has no
                    // upload.
                    if (type.equals("image")) {
                        upload = (ImageUploadState) getUploadQueue().items.get(key);
                        if (upload == null) {
                            String localUri = item.optString("localUri");
                            if (StringsKt.isBlank(localUri)) {
                                localUri = null;
                            }
                            upload = localUri != null ? getUploadQueue().enqueue(Uri.parse(localUri), key, true) : null;
                        }
                    } else {
                        upload = null;
                    }
                    DraftBlock block = null;
                    // The old block object is reused only with the same key, type, upload instance
                    // and title, since title and upload are not overwritten below; otherwise a new
                    // block is built.
                    for (DraftBlock old : oldBlocks) {
                        if (Intrinsics.areEqual(old.key, key) && Intrinsics.areEqual(old.type, type)) {
                            block = old;
                            break;
                        }
                    }
                    if (block != null) {
                        if (block.upload == upload) {
                            if (!Intrinsics.areEqual(block.title, item.optString("title"))) {
                                block = null;
                            }
                        } else {
                            block = null;
                        }
                    }
                    if (block == null) {
                        block = new DraftBlock(type, key, null, null, null, item.optString("title"), upload, 60);
                    }
                    // Text, style, mediaId and url are always written from the snapshot, with
                    // style defaulting to "body".
                    block.text = item.optString("text");
                    String style = item.optString("style");
                    if (StringsKt.isBlank(style)) {
                        style = "body";
                    }
                    block.style = style;
                    // When the upload is ready, its mediaId and url replace the snapshot's values.
                    boolean uploadReady = Intrinsics.areEqual(upload != null ? upload.status : null, "ready");
                    block.mediaId = uploadReady ? upload.mediaId : item.optString("mediaId");
                    block.url = uploadReady ? upload.url : item.optString("url");
                    restored.add(block);
                }
                boolean hasText = false;
                for (DraftBlock block : restored) {
                    if (Intrinsics.areEqual(block.type, "text")) {
                        hasText = true;
                        break;
                    }
                }
                // At least one text block is guaranteed, which keeps the later lookups of the last
                // text block from failing on an empty list.
                if (!hasText) {
                    restored.add(new DraftBlock("text", null, null, null, null, null, null, 254));
                }
                DraftBlock targetBlock = null;
                for (DraftBlock block : restored) {
                    if (Intrinsics.areEqual(block.key, focusedKey) && Intrinsics.areEqual(block.type, "text")) {
                        targetBlock = block;
                        break;
                    }
                }
                int newStart;
                int newEnd;
                if (focusedKey != null && targetBlock == null) {
                    // The focused block is gone: place the caret at the same text offset in the restored blocks.
                    int remaining = textBeforeFocus + selectionStart;
                    // Example: textBeforeFocus 3 plus selectionStart 2 gives 5; with restored text
                    // lengths [4, 6], 5 does not fit in 4, so the second block is chosen at offset
                    // 1.
                    ArrayList<DraftBlock> textBlocks = new ArrayList<>();
                    for (DraftBlock block : restored) {
                        if (Intrinsics.areEqual(block.type, "text")) {
                            textBlocks.add(block);
                        }
                    }
                    // If the offset runs past every text block, the last one is used, clamped to
                    // its length.
                    targetBlock = ListUtils.last(textBlocks);
                    for (DraftBlock block : textBlocks) {
                        if (remaining <= block.text.length()) {
                            targetBlock = block;
                            break;
                        }
                        remaining -= block.text.length();
                    }
                    newStart = RangeUtils.coerceIn(remaining, 0, targetBlock.text.length());
                    // The end keeps the old selection width but is capped at the block's length.
                    int shiftedEnd = newStart + selectionEnd - selectionStart;
                    newEnd = targetBlock.text.length();
                    if (shiftedEnd <= newEnd) {
                        newEnd = shiftedEnd;
                    }
                } else {
                    newEnd = selectionEnd;
                    newStart = selectionStart;
                }
                // On redo with a focused block, a changed joined text has its selection mapped
                // from old offsets to new ones by Crypto.mapSelection.
                if (forward && focusedKey != null) {
                    String newJoined = ListUtils.joinToString(restored, "", null, null, new ValueMapper(8), 30);
                    if (!Intrinsics.areEqual(oldJoined, newJoined)) {
                        TextSelection mapped = Crypto.mapSelection(oldJoined, offsetBeforeFocus + selectionStart, newJoined, offsetBeforeFocus + selectionEnd);
                        int position = 0;
                        DraftBlock match = null;
                        // The block holding mapped.end is the first text block whose span reaches
                        // it; non-text blocks count as 1 toward position, as in the old offsets.
                        for (DraftBlock block : restored) {
                            boolean isText = Intrinsics.areEqual(block.type, "text");
                            int blockLength = isText ? block.text.length() : 1;
                            if (isText && mapped.end <= position + blockLength) {
                                match = block;
                                break;
                            }
                            position += blockLength;
                        }
                        // If no span reaches the mapped end, the last text block is taken and
                        // position is the joined length minus its text length; restored always
                        // holds a text block.
                        if (match == null) {
                            ListIterator<DraftBlock> iterator = restored.listIterator(restored.size());
                            do {
                                if (!iterator.hasPrevious()) {
                                    throw new NoSuchElementException("List contains no element matching the predicate.");
                                }
                                match = iterator.previous();
                            } while (!Intrinsics.areEqual(match.type, "text"));
                            position = newJoined.length() - match.text.length();
                        }
                        targetBlock = match;
                        // The mapped offsets are made local to the chosen block and clamped, with
                        // the end not before the start.
                        newStart = RangeUtils.coerceIn(mapped.start - position, 0, match.text.length());
                        newEnd = RangeUtils.coerceIn(mapped.end - position, newStart, match.text.length());
                    }
                } else if (forward && focused == getBinding().titleInput) {
                    TextSelection mapped = Crypto.mapSelection(oldTitle, selectionStart, object.optString("title"), selectionEnd);
                    newStart = mapped.start;
                    newEnd = mapped.end;
                }
                // On redo, a recorded cursor replaces the mapped selection with a collapsed caret
                // at cursor.end, in its block when that text block still exists.
                if (forward && cursor != null) {
                    int offset = cursor.end;
                    String cursorKey = cursor.key;
                    if (focusedKey != null && cursorKey != null) {
                        DraftBlock match = null;
                        for (DraftBlock block : restored) {
                            if (Intrinsics.areEqual(block.type, "text") && Intrinsics.areEqual(block.key, cursorKey)) {
                                match = block;
                                break;
                            }
                        }
                        if (match != null) {
                            newEnd = RangeUtils.coerceIn(offset, 0, match.text.length());
                            newStart = newEnd;
                            targetBlock = match;
                        }
                    } else if (focused == getBinding().titleInput && cursorKey == null) {
                        // A cursor with no key refers to the title, so its end is clamped to the
                        // restored title length.
                        newEnd = RangeUtils.coerceIn(offset, 0, object.optString("title").length());
                        newStart = newEnd;
                    }
                }
                // Both flags are raised while views and texts are swapped, so the watchers record
                // no history, and cleared in finally even when something throws.
                suppressTextWatch = true;
                restoringHistory = true;
                try {
                    // Live state is swapped only after every position above has been computed from
                    // the old state.
                    blocks.clear();
                    blocks.addAll(restored);
                    String title = object.optString("title");
                    // The title is replaced only when it differs, so an unchanged title keeps its
                    // selection.
                    if (!Intrinsics.areEqual(getBinding().titleInput.getText().toString(), title)) {
                        getBinding().titleInput.getText().replace(0, getBinding().titleInput.length(), title);
                    }
                    // Maps are cleared and refilled from reused or new views; createTextBlockView
                    // adds its own textViews entry as well.
                    textViews.clear();
                    blockViews.clear();
                    uploadViews.clear();
                    ArrayList<View> views = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(restored));
                    for (DraftBlock block : restored) {
                        String key = block.key;
                        View view;
                        if (Intrinsics.areEqual(block.type, "text")) {
                            EditText field;
                            // The block receiving the caret takes over the focused EditText
                            // itself, so focus and the keyboard stay put while its text is
                            // replaced.
                            if (Intrinsics.areEqual(key, targetBlock != null ? targetBlock.key : null) && focusedKey != null) {
                                field = focused;
                            } else {
                                // Other blocks reuse their old field by key, except the focused
                                // field, which is already taken, so one EditText is never placed
                                // twice.
                                field = oldTextViews.get(key);
                                if (field != null && field == focused && focusedKey != null) {
                                    field = null;
                                }
                                if (field == null) {
                                    field = createTextBlockView(block);
                                }
                            }
                            view = field;
                            styleTextBlock(field, block);
                            // Text is replaced only when it differs, so unchanged fields keep
                            // their state.
                            if (!Intrinsics.areEqual(field.getText().toString(), block.text)) {
                                field.getText().replace(0, field.length(), block.text);
                            }
                            textViews.put(key, field);
                        } else {
                            // Image and link views are reused by key when they exist, so image
                            // loads are not repeated; otherwise new views are built.
                            view = oldBlockViews.get(key);
                            if (view == null) {
                                if (Intrinsics.areEqual(block.type, "image")) {
                                    view = createImageBlockView(block);
                                } else {
                                    view = createLinkBlockView(block);
                                }
                            }
                        }
                        blockViews.put(key, view);
                        // The upload badge inside a reused or new image frame is registered again
                        // and shown with the block's current upload state.
                        View tagged = view.findViewWithTag("post-image-upload-" + key);
                        UploadStatusView statusView = tagged instanceof UploadStatusView ? (UploadStatusView) tagged : null;
                        if (statusView != null) {
                            uploadViews.put(key, statusView);
                            ImageUploadState upload = block.upload;
                            if (upload != null) {
                                statusView.updateState(upload);
                            }
                        }
                        views.add(view);
                    }
                    ViewGroup container = getBinding().blockContainer;
                    // Children not in the new list are removed from the end down, so indexes of
                    // children not yet checked stay valid.
                    for (int i = container.getChildCount() - 1; -1 < i; i--) {
                        if (!views.contains(container.getChildAt(i))) {
                            container.removeViewAt(i);
                        }
                    }
                    // Children are put in the new order by position, touching only those out of
                    // place.
                    int position = 0;
                    for (View view : views) {
                        if (container.getChildAt(position) != view) {
                            if (view == focused && view.getParent() == container) {
                                // Move the other children instead of the focused field so it keeps focus and the keyboard.
                                while (container.indexOfChild(view) > position) {
                                    // Moving the child at position to the end, repeated until the
                                    // focused view reaches position, keeps the focused view in
                                    // place.
                                    View child = container.getChildAt(position);
                                    container.removeViewAt(position);
                                    container.addView(child);
                                }
                            } else {
                                // A view still attached elsewhere in the container is removed
                                // first, since addView refuses a view that already has a parent.
                                if (view.getParent() == container) {
                                    container.removeView(view);
                                }
                                container.addView(view, position);
                            }
                        }
                        position++;
                    }
                    // The selection is applied only to the title or a block field, clamped to its
                    // length with the end not before the start, and saved through
                    // rememberSelection.
                    if (focused != null && (focused == getBinding().titleInput || focusedKey != null)) {
                        int start = RangeUtils.coerceIn(newStart, 0, focused.length());
                        focused.setSelection(start, RangeUtils.coerceIn(newEnd, start, focused.length()));
                        if (targetBlock != null) {
                            rememberSelection(focused, targetBlock.key);
                        }
                    }
                } finally {
                    suppressTextWatch = false;
                    restoringHistory = false;
                }
                // Upload state and toolbar buttons are refreshed after the flags are cleared.
                refreshUploadState();
                updateToolbarState();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without declaring or wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the current draft as a new history entry after the current index, with the given
     * caret cursor, unless suppressTextWatch is raised.
     */
    public final void recordHistory(HistoryCursor cursor) {
        if (suppressTextWatch) {
            return;
        }
        // Recording an edit releases a history viewport hold, so scrolling behaves normally again.
        getBinding().scrollView.releaseViewportHold();
        String snapshot = serializeDraft();
        // If the draft equals the snapshot at the current index, nothing is added, so repeated
        // calls without changes give no empty undo steps.
        if (Intrinsics.areEqual(ListUtils.getOrNull(historySnapshots, historyIndex), snapshot)) {
            return;
        }
        // Entries after historyIndex are dropped from both lists, discarding the redo branch;
        // historyIndex is then the last index.
        while (CollectionUtils.getLastIndex(historySnapshots) > historyIndex) {
            historySnapshots.remove(CollectionUtils.getLastIndex(historySnapshots));
            historyCursors.remove(CollectionUtils.getLastIndex(historyCursors));
        }
        historySnapshots.add(snapshot);
        historyCursors.add(cursor);
        // Over 60 entries, the oldest is removed and the index stays put, which is again the last
        // index; otherwise the index moves onto the new entry. Example: index 59 of 60, add gives
        // 61, remove the first gives 60 with index 59.
        if (historySnapshots.size() > 60) {
            historySnapshots.remove(0);
            historyCursors.remove(0);
        } else {
            historyIndex++;
        }
        // Reached only if the list was already over 60 before this call; the index is then set to
        // the last entry.
        if (historySnapshots.size() > 60) {
            historyIndex = CollectionUtils.getLastIndex(historySnapshots);
        }
        updateToolbarState();
    }

    /**
     * Stores the block key and selection of a field as the focus to restore later.
     */
    public final void rememberSelection(EditText editText, String key) {
        focusedBlockKey = key;
        int start = editText.getSelectionStart();
        if (start < 0) {
            start = 0;
        }
        int end = editText.getSelectionEnd();
        if (end < 0) {
            end = 0;
        }
        // Offsets are ordered because a backward selection reports start after end: start 7 and
        // end 3 are stored as 3 and 7.
        focusedSelectionStart = Math.min(start, end);
        focusedSelectionEnd = Math.max(start, end);
    }

    /**
     * Removes a block by key, moves focus to a neighbouring text block, merges text blocks the
     * removal joined, then rebuilds views and records history.
     */
    public final void removeBlock(DraftBlock removed) {
        // Text is synced first so the merge below joins current text, not stale block text.
        syncTextFromViews();
        int index = -1;
        for (int i = 0; i < blocks.size(); i++) {
            if (Intrinsics.areEqual(blocks.get(i).key, removed.key)) {
                index = i;
                break;
            }
        }
        // An unknown key is ignored, with no rebuild and no history entry.
        if (index < 0) {
            return;
        }
        blocks.remove(index);
        // Focus goes to the text block before the gap with the caret at its end, else the one
        // after with the caret at 0; with neither, a new empty text block is inserted at the gap.
        DraftBlock before = ListUtils.getOrNull(blocks, index - 1);
        if (before == null || !Intrinsics.areEqual(before.type, "text")) {
            before = null;
        }
        DraftBlock after = ListUtils.getOrNull(blocks, index);
        if (after == null || !Intrinsics.areEqual(after.type, "text")) {
            after = null;
        }
        DraftBlock focusTarget;
        if (before == null) {
            if (after == null) {
                after = new DraftBlock("text", null, null, null, null, null, null, 254);
                blocks.add(index, after);
            }
            focusTarget = after;
        } else {
            focusTarget = before;
        }
        focusedBlockKey = focusTarget.key;
        int caret = focusTarget == before ? focusTarget.text.length() : 0;
        focusedSelectionStart = caret;
        focusedSelectionEnd = caret;
        // Merge neighbouring text blocks of the same style that the removal brought together.
        int i = 1;
        // Example: [text "ab" body, image, text "cd" body] minus the image gives one body block
        // "ab" + "cd" = "abcd" with the caret at 2.
        while (i < blocks.size()) {
            DraftBlock previous = blocks.get(i - 1);
            DraftBlock current = blocks.get(i);
            if (Intrinsics.areEqual(previous.type, "text") && Intrinsics.areEqual(current.type, "text") && Intrinsics.areEqual(previous.style, current.style)) {
                // A caret in the absorbed block is shifted by the previous block's length so it
                // stays on the same character.
                if (Intrinsics.areEqual(focusedBlockKey, current.key)) {
                    focusedBlockKey = previous.key;
                    focusedSelectionStart = previous.text.length() + focusedSelectionStart;
                    focusedSelectionEnd = previous.text.length() + focusedSelectionEnd;
                }
                previous.text = previous.text + current.text;
                blocks.remove(i);
                // The index does not advance after a merge, so a third block of the same style is
                // merged too.
                continue;
            }
            i++;
        }
        // History is recorded after the rebuild, once the blocks hold their merged state.
        rebuildBlockViews();
        recordHistory(null);
        boolean wasImage = Intrinsics.areEqual(removed.type, "image");
        String key = focusedBlockKey;
        int start = focusedSelectionStart;
        int end = focusedSelectionEnd;
        // Focus is restored in a posted runnable, after the rebuilt views have been laid out.
        getBinding().blockContainer.post(new FocusFieldRunnable(this, start, end, wasImage, key, false));
    }

    /**
     * Discards every block view and builds new ones from blocks; the editor loses the old fields,
     * so focus must be restored afterwards.
     */
    public final void rebuildBlockViews() {
        // Watch events fired by setText in the new fields are ignored until the loop ends.
        suppressTextWatch = true;
        getBinding().blockContainer.removeAllViews();
        textViews.clear();
        blockViews.clear();
        uploadViews.clear();
        // A copy of blocks is iterated, so the loop does not depend on the list while views are
        // created.
        for (DraftBlock block : ListUtils.toList(blocks)) {
            String type = block.type;
            View view;
            if (Intrinsics.areEqual(type, "image")) {
                view = createImageBlockView(block);
            } else if (Intrinsics.areEqual(type, "link")) {
                view = createLinkBlockView(block);
            } else {
                view = createTextBlockView(block);
            }
            blockViews.put(block.key, view);
            getBinding().blockContainer.addView(view);
        }
        suppressTextWatch = false;
        // Spacing runs after blockViews is filled, because image padding looks views up there.
        refreshBlockSpacing();
        refreshUploadState();
    }

    /**
     * Finishes at once when nothing changed since the last load or save, otherwise asks whether to
     * save the changes as a local draft.
     */
    public final void confirmExit() {
        // serializeDraft syncs the text from the views first, so typed text counts toward the
        // comparison.
        if (serializeDraft().equals(savedSnapshot)) {
            finish();
            return;
        }
        CustomDialog customDialog = new CustomDialog();
        customDialog.build(this);
        customDialog.setTitle("保存此次修改？");
        customDialog.setMessage("当前动态有尚未保存的修改。保存后会保留为本地草稿，下次可继续编辑。");
        // The two buttons run the shared supplier with selectors 0 and 1.
        customDialog.setSecondaryButton("保存并返回", new StorePostEditorSupplier(this, 0));
        customDialog.setPrimaryButton("不保存", new StorePostEditorSupplier(this, 1));
        customDialog.show();
    }

    /**
     * Replaces pinned, title, category and blocks with the contents of a serialized draft; on any
     * parse failure the blocks fall back to one empty text block.
     */
    public final void loadDraft(String str) {
        Object result;
        try {
            JSONObject object = new JSONObject(str);
            pinned = object.optBoolean("pinned", false);
            // The flag stays raised while the title and blocks are replaced and is lowered again
            // on both success and failure.
            suppressTextWatch = true;
            getBinding().titleInput.setText(object.optString("title"));
            // The category read from JSON is passed through NoticeCategories.normalizeCategory
            // before it is stored.
            category = NoticeCategories.normalizeCategory(object.optString("category"));
            blocks.clear();
            ImageUploadController queue = getUploadQueue();
            // Queue items are cleared only when nothing is uploading, so an upload in progress
            // keeps its entry.
            if (queue.uploadingKey == null) {
                queue.items.clear();
            }
            JSONArray array = object.optJSONArray("blocks");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    String rawType = item.optString("type");
                    // Missing fields get the same defaults as in stepHistory: type "text", a
                    // random key, style "body".
                    String type = StringsKt.isBlank(rawType) ? "text" : rawType;
                    String key = item.optString("key");
                    if (StringsKt.isBlank(key)) {
                        key = UUID.randomUUID().toString();
                    }
                    String text = item.optString("text");
                    String mediaId = item.optString("mediaId");
                    String url = item.optString("url");
                    String style = item.optString("style");
                    if (StringsKt.isBlank(style)) {
                        style = "body";
                    }
                    String title = item.optString("title");
                    String localUri = item.optString("localUri");
                    if (StringsKt.isBlank(localUri)) {
                        localUri = null;
                    }
                    ImageUploadState upload;
                    // A non-blank localUri marks an upload that was not ready when saved; it is
                    // enqueued again under the block's key.
                    if (localUri != null) {
                        ImageUploadController uploadQueue = getUploadQueue();
                        Uri uri = Uri.parse(localUri);
                        String uploadKey = key;
                        if (StringsKt.isBlank(uploadKey)) {
                            uploadKey = UUID.randomUUID().toString();
                        }
                        upload = uploadQueue.enqueue(uri, uploadKey, true);
                    } else {
                        upload = null;
                    }
                    blocks.add(new DraftBlock(type, key, text, mediaId, url, style, title, upload));
                }
            }
            if (blocks.isEmpty()) {
                blocks.add(new DraftBlock("text", null, null, null, null, null, null, 254));
            }
            DraftBlock firstText = null;
            for (DraftBlock block : blocks) {
                if (Intrinsics.areEqual(block.type, "text")) {
                    firstText = block;
                    break;
                }
            }
            String firstKey = firstText != null ? firstText.key : null;
            focusedBlockKey = firstKey == null ? "" : firstKey;
            focusedSelectionStart = 0;
            focusedSelectionEnd = 0;
            suppressTextWatch = false;
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = Crypto.createFailure(th);
        }
        // When the outcome holds a failure, blocks are reset, but title, category and pinned set
        // before the failure stay as they were.
        if (Outcomes.exceptionOf(result) != null) {
            suppressTextWatch = false;
            blocks.clear();
            blocks.add(new DraftBlock("text", null, null, null, null, null, null, 254));
        }
    }

    /**
     * Rounded fill with the radius in dp; a 1 dp stroke is added only when a stroke colour is
     * given.
     */
    public final GradientDrawable roundedBackground(int radius, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setCornerRadius(dp(radius));
        if (strokeColor != null) {
            drawable.setStroke(dp(1), Color.parseColor(strokeColor));
        }
        return drawable;
    }

    /**
     * Writes the draft to shared preferences and closes the editor.
     */
    public final void saveDraftAndFinish() {
        // Saving is refused while any image is queued or uploading.
        if (uploadsPending) {
            ToastUtil.showToast("请等待图片上传完成");
            return;
        }
        syncTextFromViews();
        String snapshot = serializeDraft();
        // The same preference key is read in onContentReady and removed after a successful
        // publish; apply writes it asynchronously.
        getSharedPreferences("store_post_editor", 0).edit().putString("store_post_draft_v1", snapshot).apply();
        savedSnapshot = snapshot;
        ToastUtil.showToast("草稿已保存");
        finish();
    }

    /**
     * Scrolls so the focused text block sits a little below the top of the viewport.
     */
    public final void scrollToFocusedBlock(boolean keyboardShown) {
        if (getBinding().scrollView.getHistoryViewportHeld()) {
            return;
        }
        View view = textViews.get(focusedBlockKey);
        if (view == null) {
            return;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // The block's rectangle is converted into the scroll view's coordinates, giving its offset
        // from the top of the content.
        getBinding().scrollView.offsetDescendantRectToMyCoords(view, rect);
        // The margin is 210 dp with the keyboard shown and 20 dp otherwise, and the target is
        // clamped at 0. Example: top 900 px at density 2 with the keyboard gives 900 - 420 = 480.
        int offset = dp(keyboardShown ? 210 : 20);
        ScrollView scrollView = getBinding().scrollView;
        int top = rect.top - offset;
        scrollView.smoothScrollTo(0, top < 0 ? 0 : top);
    }

    /**
     * Handles the result of the publish screen (6202) and of the image picker (6201).
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pinned choice from the publish screen is kept even when that screen is left without
        // publishing.
        if (requestCode == 6202 && data != null && data.hasExtra("store_post_publish_pinned")) {
            pinned = data.getBooleanExtra("store_post_publish_pinned", false);
        }
        // A successful publish removes the saved draft and passes the OK result (-1) back to the
        // caller.
        if (requestCode == 6202 && resultCode == -1) {
            getSharedPreferences("store_post_editor", 0).edit().remove("store_post_draft_v1").apply();
            setResult(-1);
            finish();
            return;
        }
        // Picked images arrive as ClipData for multi-select or as a single data URI.
        if (requestCode == 6201 && resultCode == -1 && data != null) {
            ArrayList<Uri> picked = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                int itemCount = clipData.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    picked.add(clipData.getItemAt(i).getUri());
                }
            } else {
                Uri single = data.getData();
                if (single != null) {
                    picked.add(single);
                }
            }
            // Remaining capacity is maxImages minus current images; with 5 allowed and 3 present,
            // 2 remain and a larger pick shows a toast.
            int remaining = maxImages - countImages();
            if (picked.size() > remaining) {
                ToastUtil.showToast("最多还能添加" + remaining + "张图片");
            }
            // Read permission is made persistable for content URIs so a local URI saved in a draft
            // can still be read later; failures are caught and ignored.
            ArrayList<Uri> persistable = new ArrayList<>();
            for (Uri uri : picked) {
                if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                    persistable.add(uri);
                }
            }
            for (Uri uri : persistable) {
                try {
                    getContentResolver().takePersistableUriPermission(uri, 1);
                } catch (Throwable th) {
                    Crypto.createFailure(th);
                }
            }
            ArrayList<Uri> contentUris = new ArrayList<>();
            for (Uri uri : picked) {
                if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                    contentUris.add(uri);
                }
            }
            // Only distinct content URIs are used, capped at the remaining capacity, and each
            // starts a new upload under a random key.
            for (Uri uri : ListUtils.drop(ListUtils.take(ListUtils.distinct(contentUris), remaining), 0)) {
                ImageUploadState upload = getUploadQueue().enqueue(uri, UUID.randomUUID().toString(), false);
                DraftBlock draftBlock = new DraftBlock("image", upload.key, null, null, null, null, upload, 124);
                // The first image splits the pending selection and the returned tail key becomes
                // the anchor; later ones are inserted just before that anchor tail, so the pick
                // order is kept. Example: A, B, C give [head, A, B, C, tail].
                if (StringsKt.isBlank(pendingAnchorKey)) {
                    pendingAnchorKey = insertBlockAtSelection(draftBlock, pendingInsertKey, pendingInsertStart, pendingInsertEnd);
                    continue;
                }
                int index = -1;
                for (int i = 0; i < blocks.size(); i++) {
                    DraftBlock block = blocks.get(i);
                    if (Intrinsics.areEqual(block.type, "text") && Intrinsics.areEqual(block.key, pendingAnchorKey)) {
                        index = i;
                        break;
                    }
                }
                // If the anchor is not a text block in blocks, the image is not added to the
                // blocks.
                if (index >= 0) {
                    blocks.add(index, draftBlock);
                }
            }
            // Focus moves to the start of the anchor tail, right after the inserted images.
            if (!StringsKt.isBlank(pendingAnchorKey)) {
                focusedBlockKey = pendingAnchorKey;
                focusedSelectionStart = 0;
                focusedSelectionEnd = 0;
            }
            // The blocks changed without view updates, so the views are rebuilt before history is
            // recorded and focus is restored in a posted runnable.
            rebuildBlockViews();
            recordHistory(null);
            String key = focusedBlockKey;
            int start = focusedSelectionStart;
            int end = focusedSelectionEnd;
            getBinding().blockContainer.post(new FocusFieldRunnable(this, start, end, true, key, true));
            // Uploads start only after the new image views and their badges exist.
            getUploadQueue().startNext();
        }
    }

    /**
     * Back goes through the same unsaved-changes check as the back button.
     */
    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    /**
     * Stops the scroll animation, dismisses any popup and cancels uploads before the activity is
     * torn down.
     */
    @Override
    public final void onDestroy() {
        ValueAnimator running = scrollAnimator;
        if (running != null) {
            running.cancel();
        }
        PopupWindow popup = popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
        popupWindow = null;
        getUploadQueue().cancelAll();
        super.onDestroy();
    }

    /**
     * Serializes title, category, pinned and every block as JSON; this string is the unit of
     * history, saved drafts, the change check and the publish payload.
     */
    public final String serializeDraft() {
        try {
            // Text is synced first so the snapshot includes what is typed in the fields.
            syncTextFromViews();
            JSONObject object = new JSONObject();
            object.put("title", getBinding().titleInput.getText().toString());
            object.put("category", category);
            object.put("pinned", pinned);
            JSONArray array = new JSONArray();
            for (DraftBlock draftBlock : blocks) {
                JSONObject item = new JSONObject();
                item.put("type", draftBlock.type);
                item.put("key", draftBlock.key);
                item.put("text", draftBlock.text);
                item.put("mediaId", draftBlock.mediaId);
                item.put("url", draftBlock.url);
                item.put("style", draftBlock.style);
                item.put("title", draftBlock.title);
                ImageUploadState upload = draftBlock.upload;
                // For an upload that is not ready, localUri is written and uploadState is set to
                // "failed", so loadDraft enqueues it again from the local file; ready uploads
                // write neither.
                if (upload != null && !Intrinsics.areEqual(upload.status, "ready")) {
                    item.put("localUri", upload.localUri);
                    item.put("uploadState", "failed");
                }
                array.put(item);
            }
            object.put("blocks", array);
            return object.toString();
        } catch (Throwable thrown) {
            // Rethrows the JSONException from put without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies each text field's content into its block; text blocks without a field keep their
     * stored text. Call this before reading block text.
     */
    public final void syncTextFromViews() {
        ArrayList<DraftBlock> textBlocks = new ArrayList<>();
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "text")) {
                textBlocks.add(block);
            }
        }
        for (DraftBlock block : textBlocks) {
            EditText editText = textViews.get(block.key);
            if (editText != null) {
                block.text = editText.getText().toString();
            }
        }
    }

    /**
     * Builds and registers the EditText for a text block; rebuildBlockViews and stepHistory rely
     * on it adding the textViews entry.
     */
    public final EditText createTextBlockView(DraftBlock draftBlock) {
        EditText editText = new EditText(this);
        editText.setText(draftBlock.text);
        editText.setInputType(147457);
        // Input is limited to 6000 characters per text block.
        editText.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(6000)});
        setCursorDrawable(editText, 2131165492);
        // The caret is shown only while the field has focus, which a new field does not have yet.
        editText.setCursorVisible(editText.hasFocus());
        styleTextBlock(editText, draftBlock);
        ExportCallback onTextChanged = new ExportCallback(this, editText, draftBlock, 3);
        editText.addTextChangedListener(new TextWatcherAdapter(this, onTextChanged));
        editText.setOnClickListener(new ActionClickListener2(editText, 8, this));
        editText.setOnTouchListener(new StorePostTouchListener(this, 0));
        editText.setOnFocusChangeListener(new PostFieldFocusListener(editText, this));
        textViews.put(draftBlock.key, editText);
        return editText;
    }

    /**
     * Undo is enabled above index 0 and redo below the last index; disabled buttons drop to 0.35
     * alpha.
     */
    public final void updateToolbarState() {
        getBinding().btnUndo.setEnabled(historyIndex > 0);
        View redo = getBinding().btnRedo;
        int lastIndex = CollectionUtils.getLastIndex(historySnapshots);
        int index = historyIndex;
        redo.setEnabled(index >= 0 && index < lastIndex);
        getBinding().btnUndo.setAlpha(getBinding().btnUndo.isEnabled() ? 1.0f : 0.35f);
        getBinding().btnRedo.setAlpha(getBinding().btnRedo.isEnabled() ? 1.0f : 0.35f);
        // Ready to publish means no pending uploads, a trimmed title of at least 2 characters and
        // plain body text of at least 10.
        boolean readyToPublish = !uploadsPending && StringsKt.trim(getBinding().titleInput.getText().toString()).toString().length() >= 2 && buildDraftPlainText().length() >= 10;
        // The publish button stays enabled; readiness only sets its opacity to 1.0 or 0.72.
        getBinding().btnPublish.setEnabled(true);
        getBinding().btnPublish.setAlpha(readyToPublish ? 1.0f : 0.72f);
    }

    /**
     * Re-styles text blocks and adjusts image padding after the block order or content changes.
     */
    public final void refreshBlockSpacing() {
        ArrayList<DraftBlock> textBlocks = new ArrayList<>();
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "text")) {
                textBlocks.add(block);
            }
        }
        // Text styling depends on neighbouring images, so every text block with a field is styled
        // again.
        for (DraftBlock block : textBlocks) {
            EditText editText = textViews.get(block.key);
            if (editText != null) {
                styleTextBlock(editText, block);
            }
        }
        // The index counts every block, so it matches the positions that isNextToImage walks.
        int index = 0;
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "image")) {
                View view = blockViews.get(block.key);
                if (view != null) {
                    // An image's top padding (6 dp) or bottom padding (4 dp) becomes 0 on a side
                    // facing another image, with empty text blocks in between ignored.
                    view.setPadding(0, isNextToImage(index, this, -1) ? 0 : dp(6), 0, isNextToImage(index, this, 1) ? 0 : dp(4));
                }
            }
            index++;
        }
    }

    /**
     * Recomputes uploadsPending from image blocks and updates the insert-image button and the
     * toolbar.
     */
    public final void refreshUploadState() {
        boolean pending = false;
        for (DraftBlock block : blocks) {
            if (Intrinsics.areEqual(block.type, "image")) {
                Collection<String> activeStates = CollectionUtils.listOf(new String[]{"queued", "uploading"});
                ImageUploadState upload = block.upload;
                // Queued or uploading counts as pending; an image without an upload or with
                // another status does not.
                if (activeStates.contains(upload != null ? upload.status : null)) {
                    pending = true;
                    break;
                }
            }
        }
        uploadsPending = pending;
        getBinding().btnInsertImage.setContentDescription(uploadsPending ? "图片上传中"
                : "插入图片，已添加" + countImages() + "张，最多" + maxImages + "张");
        // The insert button is disabled while uploads are pending or once the image limit is
        // reached, and dimmed to 0.45 alpha.
        getBinding().btnInsertImage.setEnabled(!uploadsPending && countImages() < maxImages);
        getBinding().btnInsertImage.setAlpha(getBinding().btnInsertImage.isEnabled() ? 1.0f : 0.45f);
        updateToolbarState();
    }

    @Override
    public final View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarSpace;
    }

    /**
     * Generic erasure makes the cast unchecked, so the original throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Shows the draft as it will be published, on the publish screen (which can also publish it). */
    public final void openPreview() {
        // The draft is passed to the publish screen as serialized JSON, and request code 6202
        // routes its result to onActivityResult.
        syncTextFromViews();
        startActivityForResult(new Intent(this, StorePostPublishConfirmActivity.class)
                .putExtra("store_post_publish_draft", serializeDraft()), 6202);
    }
}
