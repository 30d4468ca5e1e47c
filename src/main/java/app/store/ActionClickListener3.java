/*
 * Bundles several unrelated click actions into one View.OnClickListener, chosen by the type each
 * constructor stores. Type 0 maps a list through a handler and opens an image preview at a
 * position. Type 1 forwards to PostImagePagerAdapter.loadImage. Type 2 resets the AlvaLia home
 * summary key and selection, then refreshes. Any other type calls a two-argument callback and
 * dismisses a popup. The generic host, payload, handler and position fields are cast in onClick
 * according to type, so each constructor must store objects of the exact types its branch casts
 * to.
 */
package app.store;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callbacks.BinaryFunction;
import app.check.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.collections.CollectionSizeKt;
import app.lottery2.Item;
import app.text.HandicapPattern;

import com.nortaza.caizhantong.ui.activity.shop.PostImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object host;
    public final Object payload;
    /**
     * Holds a StoreActionHandler for type 0, a ZoomImageView for type 1, and a Ref.ObjectRef
     * wrapping a PopupWindow for type 2 and the default branch.
     */
    public final Object handler;
    public final int position;

    /**
     * This constructor is used for type 2 and the default branch, where handler must be a
     * Ref.ObjectRef.
     */
    public ActionClickListener3(Object host, int position, Object payload, Ref.ObjectRef popupHolder, int type) {
        this.type = type;
        this.host = host;
        this.position = position;
        this.payload = payload;
        this.handler = popupHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless this is type 2 with a non-zero position, so position 0 clears the
        // summary key.
        String key = null;
        int position = this.position;
        Object handler = this.handler;
        Object payload = this.payload;
        Object host = this.host;
        switch (this.type) {
            case 0:
                StoreHelper storeHelper = StoreHelper.INSTANCE;
                Iterable iterable = (List) payload;
                // Presized to the list's size. Each element is converted by the handler, and the
                // preview receives the converted list rather than the original.
                ArrayList arrayList = new ArrayList(CollectionSizeKt.collectionSize(iterable));
                for (Object item : iterable) {
                    arrayList.add(((StoreActionHandler) handler).invoke(item));
                }
                // The position is passed through unchanged as the preview's starting index.
                storeHelper.openImagePreview((Activity) host, arrayList, position);
                return;
            case 1:
                PostImagePagerAdapter.loadImage((TextView) host, (PostImagePreviewActivity) payload, position, (ZoomImageView) handler);
                return;
            case 2:
                HandicapPattern scorePattern = AlvaLiaHomeActivity.scorePattern;
                if (position != 0) {
                    // With position 0 the key stays null; with position 3 the payload, cast to
                    // String, becomes the key.
                    key = (String) payload;
                }
                AlvaLiaHomeActivity alvaLiaHomeActivity = (AlvaLiaHomeActivity) host;
                alvaLiaHomeActivity.lastSummaryKey = key;
                // The selected keys are emptied on every type 2 click, whatever the position.
                alvaLiaHomeActivity.selectedKeys.clear();
                // The popup is read from the ref at click time, so a popup assigned after this
                // listener was built is still found; null means there is nothing to dismiss.
                PopupWindow popupWindow = (PopupWindow) ((Ref.ObjectRef) handler).element;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Runs last, after the key is set, the selection is cleared and any popup is
                // dismissed.
                alvaLiaHomeActivity.scheduleRefresh(0L);
                return;
            default:
                Integer boxedPosition = Integer.valueOf(position);
                ((BinaryFunction) host).apply2(boxedPosition, (Item) payload);
                // Unlike type 2, a null popup is not skipped here: the callback has already run by
                // then, and throwUninitialized is then called with the name popup.
                Object popup = ((Ref.ObjectRef) handler).element;
                if (popup != null) {
                    ((PopupWindow) popup).dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitialized("popup");
                    throw null;
                }
        }
    }

    /**
     * Type 1 constructor: the text view is the host and the preview activity is the payload,
     * matching the casts made for loadImage.
     */
    public ActionClickListener3(TextView textView, PostImagePreviewActivity postImagePreviewActivity, int position, ZoomImageView zoomImageView) {
        this.type = 1;
        this.host = textView;
        this.payload = postImagePreviewActivity;
        this.position = position;
        this.handler = zoomImageView;
    }

    /**
     * Type 0 constructor: the handler converts each list item before the preview opens.
     */
    public ActionClickListener3(Activity activity, List list, StoreActionHandler storeActionHandler, int position) {
        this.type = 0;
        this.host = activity;
        this.payload = list;
        this.handler = storeActionHandler;
        this.position = position;
    }
}
