/*
 * Turns a post's stored content into one editable rich-text body and keeps the media list in step
 * with it. The constructor lays text, link and image blocks into a spannable buffer: style spans
 * mark text runs and one-character image spans stand for pictures. It then installs the buffer in
 * the EditText and starts loading each image through Glide. notifyMediaChanged reports removed
 * media and the current media list through the handlers. appendTextBlocks does the reverse step,
 * turning styled text back into JSON text blocks, and imageSpans is the shared way to read the
 * images currently in the text.
 */
package app.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.ViewUtil;
import app.animation.dispatch.TouchDispatcher;
import app.base.UrlRewriter;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PostEditorForm {
    public final EditText editor;
    public final StoreToolActionHandler onFailedImageClick;
    /**
     * notifyMediaChanged calls it with each pending key that no longer labels an image span.
     */
    public final StoreToolActionHandler onMediaRemoved;
    /**
     * notifyMediaChanged calls it with the list of (mediaId, url) pairs for the images now in the
     * text.
     */
    public final StoreToolActionHandler onBodyChanged;
    public int spanEnd;
    public int spanStart;
    /**
     * loadImage adds each Glide target here before starting its request.
     */
    public final ArrayList<SpanDrawableTarget> pendingImages = new ArrayList<>();
    /**
     * Keys waiting to be reported. notifyMediaChanged reports and drops each one that no longer
     * labels an image span.
     */
    public final LinkedHashSet<String> pendingRemovals = new LinkedHashSet<>();

    public PostEditorForm(EditText editText, JSONArray contentBlocks, String content, ArrayList images, StoreToolActionHandler theOnMediaAdded, StoreToolActionHandler theOnMediaRemoved, StoreToolActionHandler theOnBodyChanged) {
        Object obj;
        this.editor = editText;
        this.onFailedImageClick = theOnMediaAdded;
        this.onMediaRemoved = theOnMediaRemoved;
        this.onBodyChanged = theOnBodyChanged;
        SpannableStringBuilder source = new SpannableStringBuilder();
        Set added = new LinkedHashSet<>();
        // With no blocks, the plain content string is the whole body, though images are still
        // appended below it.
        if (contentBlocks.length() == 0) {
            source.append(content);
        }
        int lastIndex = contentBlocks.length();
        for (int index = 0; index < lastIndex; index++) {
            JSONObject block = contentBlocks.optJSONObject(index);
            if (block != null) {
                // Blocks are separated by a blank line. The separator is written before the block
                // type is checked, so it is added even for an image block that finds no matching
                // image.
                if (source.length() > 0) {
                    source.append("\n\n");
                }
                String type = block.optString("type");
                if (Intrinsics.areEqual(type, "image")) {
                    Iterator it = images.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            Pair pair = (Pair) obj;
                            // An image block matches the first image pair whose mediaId equals the
                            // block's mediaId or whose url equals the block's url.
                            if (Intrinsics.areEqual(pair.getFirst(), block.optString("mediaId")) || Intrinsics.areEqual(pair.getSecond(), block.optString("url"))) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    Pair pair2 = (Pair) obj;
                    if (pair2 != null) {
                        Object mediaId = pair2.getFirst();
                        // added records the mediaIds already placed, so a second block naming the
                        // same image adds nothing.
                        if (added.add(mediaId)) {
                            appendImage(source, (String) mediaId, (String) pair2.getSecond(), null);
                        }
                    }
                } else if (Intrinsics.areEqual(type, "link")) {
                    String[] parts = new String[2];
                    String url = block.optString("url");
                    String title = block.optString("title");
                    parts[0] = title;
                    parts[1] = url;
                    int start = source.length();
                    // Title and url are joined with a space after blank ones are dropped. Title
                    // Menu with a blank url gives Menu; if both are blank, nothing is appended and
                    // no span is set.
                    Iterable iterable = CollectionsKt.listOf(parts);
                    ArrayList nonBlankParts = new ArrayList<>();
                    for (Object part : iterable) {
                        if (!StringsKt.isBlank((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    source.append(CollectionsKt.joinToString(nonBlankParts, " ", "", "", -1, "...", null));
                    if (source.length() > start) {
                        Intrinsics.checkNotNull(title);
                        Intrinsics.checkNotNull(url);
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays
                        // outside the link span.
                        source.setSpan(new StringPair(title, url), start, source.length(), 33);
                    }
                } else {
                    int start2 = source.length();
                    source.append(block.optString("text"));
                    if (source.length() > start2) {
                        // Any block that is neither image nor link, including one with no type, is
                        // read as text, with style defaulting to body.
                        String style = block.optString("style", "body");
                        Intrinsics.checkNotNullExpressionValue(style, "optString(...)");
                        // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so typing at either edge of a
                        // styled run extends its style.
                        source.setSpan(new TagHolder(style), start2, source.length(), 18);
                    }
                }
            }
        }
        // Images not referenced by any content block are appended at the end.
        ArrayList remaining = new ArrayList<>();
        for (Object image : images) {
            // added.add doubles as the filter: images already placed, and mediaIds repeated within
            // the list itself, are skipped.
            if (added.add(((Pair) image).getFirst())) {
                remaining.add(image);
            }
        }
        for (Pair pair3 : (ArrayList<Pair>) remaining) {
            if (source.length() > 0) {
                source.append("\n\n");
            }
            appendImage(source, (String) pair3.getFirst(), (String) pair3.getSecond(), null);
        }
        // The text must be in the EditText before notifyMediaChanged, imageSpans and loadImage
        // run, because they read spans from the editor.
        editText.setText(source);
        editText.setTag("store-post-inline-body");
        editText.addTextChangedListener(new ShopTextWatcher(2, this));
        // Reports the initial media list once the body is in place.
        notifyMediaChanged();
        Iterator it2 = imageSpans().iterator();
        while (it2.hasNext()) {
            loadImage((MediaImageSpan) it2.next());
        }
        editText.setOnTouchListener(new TouchDispatcher(1, this));
    }

    /** The body field, as the Kotlin callers name it. */
    public final EditText getEditText() {
        return editor;
    }

    // Splits the range at style span boundaries and adds each non-blank run as a text block.
    public static final void appendTextBlocks(Editable editable, JSONArray blocks, int start, int end) throws JSONException {
        // An empty or reversed range adds nothing.
        if (end > start) {
            int next;
            for (; start < end; start = next) {
                // Each run ends at the next TagHolder start or end. For range 0..10 with a
                // subtitle span over 0..4, this gives a subtitle run 0..4 and a body run 4..10.
                next = editable.nextSpanTransition(start, end, TagHolder.class);
                String text = editable.subSequence(start, next).toString();
                Object[] spans = editable.getSpans(start, next, TagHolder.class);
                Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
                int length = spans.length;
                String knownStyle = null;
                TagHolder tagHolder = (TagHolder) (length == 0 ? null : spans[0]);
                String style = "body";
                if (tagHolder != null) {
                    String spanStyle = tagHolder.tag;
                    // Only body, subtitle and quote are kept; any other tag, or no span at all,
                    // gives body. Where spans overlap, only the first one returned is read.
                    if (CollectionsKt.listOf(new String[]{"body", "subtitle", "quote"}).contains(spanStyle)) {
                        knownStyle = spanStyle;
                    }
                    if (knownStyle != null) {
                        style = knownStyle;
                    }
                }
                // Blank runs, such as the blank line between blocks, are dropped; other text keeps
                // its surrounding newlines.
                if (!StringsKt.isBlank(text)) {
                    blocks.put(new JSONObject().put("type", "text").put("text", text).put("style", style));
                }
            }
        }
    }

    public final MediaImageSpan appendImage(SpannableStringBuilder spannableStringBuilder, String mediaId, String url, ImageUploadState imageUploadState) {
        String key;
        // The placeholder spans the content width at a 3:2 ratio; a width of 864 gives 864 by 576
        // px.
        int width = contentWidth();
        float density = this.editor.getResources().getDisplayMetrics().density;
        BadgeDrawable badgeDrawable = new BadgeDrawable(imageUploadState, density);
        int placeholderColor = Color.rgb(238, 243, 249);
        badgeDrawable.addLevel(0, 0, new ColorDrawable(placeholderColor));
        badgeDrawable.setBounds(0, 0, width, (width * 2) / 3);
        // An upload state that carries a key keeps that key; otherwise a random UUID gives the
        // span a fresh one.
        if (imageUploadState == null || (key = imageUploadState.key) == null) {
            key = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        }
        MediaImageSpan mediaImageSpan = new MediaImageSpan(mediaId, url, badgeDrawable, key, imageUploadState);
        int iLength = spannableStringBuilder.length();
        // Object replacement character that carries the image span.
        spannableStringBuilder.append("\ufffc");
        // Flag 33 keeps the span on exactly this one character, so typing next to the image does
        // not join it.
        spannableStringBuilder.setSpan(mediaImageSpan, iLength, iLength + 1, 33);
        return mediaImageSpan;
    }

    public final boolean hasPendingUploads() {
        List imageSpans = imageSpans();
        if (imageSpans.isEmpty()) {
            return false;
        }
        // True when any image's upload state has a status other than ready. Images with no state
        // or a null status never count, and an empty body gives false.
        Iterator it = imageSpans.iterator();
        while (it.hasNext()) {
            ImageUploadState imageUploadState = ((MediaImageSpan) it.next()).uploadState;
            if (imageUploadState != null) {
                String str = imageUploadState.status;
                if (str != null && !str.equals("ready")) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int contentWidth() {
        // Screen width minus 72 dp, floored at 120 px. For 1080 px at density 3 this gives 1080 -
        // 216 = 864; any result under 120 becomes 120.
        int width = this.editor.getResources().getDisplayMetrics().widthPixels - ((int) (72 * this.editor.getResources().getDisplayMetrics().density));
        if (width < 120) {
            return 120;
        }
        return width;
    }

    public final void loadImage(MediaImageSpan span) {
        int width = contentWidth();
        SpanDrawableTarget spanDrawableTarget = new SpanDrawableTarget(this, span, width);
        this.pendingImages.add(spanDrawableTarget);
        // A url starting with / is joined to the API base after its trailing slashes are trimmed.
        // Any other url that is not http or https is joined to the untrimmed base, and full
        // http(s) urls go through resolveAssetUrl. The base comes from a system property with a
        // fixed default.
        Object model = StringsKt.startsWith(span.url, "/", false) ? UrlJoiner.concat(StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.store.example/"), '/'), span.url)
                : !StringsKt.startsWith(span.url, "http://", false) && !StringsKt.startsWith(span.url, "https://", false)
                ? ViewUtil.concatStrings(System.getProperty("caizhantong.api", "https://api.store.example/"), span.url) : UrlRewriter.resolveAssetUrl(span.url);
        ImageUploadState imageUploadState = span.uploadState;
        // A non-blank local uri on the upload state replaces the remote model, so the picture is
        // read from that uri instead of the network.
        if (imageUploadState != null) {
            String localUri = imageUploadState.localUri;
            if (localUri != null) {
                if (StringsKt.isBlank(localUri)) {
                    localUri = null;
                }
                if (localUri != null) {
                    Uri uri = Uri.parse(localUri);
                    if (uri != null) {
                        model = uri;
                    }
                }
            }
        }
        // dontAnimate turns off Glide's transitions for this request.
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.editor).as(Drawable.class).load(model).dontAnimate();
        request.into(spanDrawableTarget);
    }

    public final void notifyMediaChanged() {
        Iterable imageSpans = imageSpans();
        ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageSpans, 10));
        for (MediaImageSpan mediaImageSpan : (Iterable<MediaImageSpan>) imageSpans) {
            keys.add(mediaImageSpan.label);
        }
        Set currentKeys = CollectionsKt.toSet(keys);
        Set currentMediaIds = this.pendingRemovals;
        // SetsKt.minus returns a new set, so removing from pendingRemovals inside the loop is
        // allowed.
        for (String str : (Set<String>) SetsKt.minus(currentMediaIds, currentKeys)) {
            this.onMediaRemoved.invoke(str);
            currentMediaIds.remove(str);
        }
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : imageSpans) {
            // Images with a blank mediaId are left out of the reported list.
            if (!StringsKt.isBlank(((MediaImageSpan) obj).mediaId)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (MediaImageSpan mediaImageSpan : (ArrayList<MediaImageSpan>) arrayList) {
            String mediaId = mediaImageSpan.mediaId;
            String url = mediaImageSpan.url;
            arrayList2.add(new Pair(mediaId, url));
        }
        this.onBodyChanged.invoke(arrayList2);
    }

    public final List<MediaImageSpan> imageSpans() {
        EditText editText = this.editor;
        Object[] spans = editText.getText().getSpans(0, editText.length(), MediaImageSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
        // The spans are copied and sorted with SortComparator, so callers see images in that order
        // rather than in getSpans order.
        SortComparator sortComparator = new SortComparator(4, this);
        if (spans.length != 0) {
            spans = Arrays.copyOf(spans, spans.length);
            Intrinsics.checkNotNullExpressionValue(spans, "copyOf(...)");
            if (spans.length > 1) {
                Arrays.sort(spans, sortComparator);
            }
        }
        // The result is a fixed-size list view over the array.
        return (List) ArraysKt.asList(spans);
    }
}
