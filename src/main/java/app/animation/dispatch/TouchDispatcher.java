/*
 * Routes touches by mode. Mode 0 toggles a search field's popup on each finger lift. Every other
 * mode hit-tests a post editor's failed image spans and passes the tapped span's label to the
 * form's failure callback. Both paths act only on a finger lift and return false unless a failed
 * image is hit, so other touch handling still receives the event.
 */
package app.animation.dispatch;

import app.check.Intrinsics;
import app.store.ImageUploadState;
import app.store.MediaImageSpan;
import app.store.PostEditorForm;

import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                SearchInputController searchInputController = (SearchInputController) this.target;
                // Action 1 is ACTION_UP. An elapsed time outside 0 to 300 ms clears popupDirty
                // before the toggle. Example: lifts 200 ms apart skip the reset, while lifts 500
                // ms apart do not.
                if (motionEvent.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - searchInputController.lastTouchTime;
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        searchInputController.popupDirty = false;
                    }
                    searchInputController.togglePopup();
                    searchInputController.popupDirty = true;
                    searchInputController.lastTouchTime = SystemClock.uptimeMillis();
                }
                return false;
            }
            default: {
                if (motionEvent.getActionMasked() == 1) {
                    float touchX = motionEvent.getX();
                    float touchY = motionEvent.getY();
                    PostEditorForm postEditorForm = (PostEditorForm) this.target;
                    EditText editText = postEditorForm.editor;
                    Layout layout = editText.getLayout();
                    // Before the edit text has a layout, no span positions exist, so the touch is
                    // passed on.
                    if (layout != null) {
                        Iterable imageSpans = postEditorForm.imageSpans();
                        ArrayList arrayList = new ArrayList();
                        for (Object element : imageSpans) {
                            ImageUploadState imageUploadState = ((MediaImageSpan) element).uploadState;
                            if (Intrinsics.areEqual(imageUploadState != null ? imageUploadState.status : null, "failed")) {
                                arrayList.add(element);
                            }
                        }
                        // A touch just below the start of a failed image span triggers its callback.
                        for (MediaImageSpan mediaImageSpan : (ArrayList<MediaImageSpan>) arrayList) {
                            int spanStart = editText.getText().getSpanStart(mediaImageSpan);
                            int lineForOffset = layout.getLineForOffset(spanStart);
                            // The left edge and the line bottom are moved from layout coordinates
                            // into view coordinates by adding the total padding and subtracting
                            // the scroll.
                            float left = layout.getPrimaryHorizontal(spanStart) + editText.getTotalPaddingLeft() - editText.getScrollX();
                            int lineBottom = layout.getLineBottom(lineForOffset);
                            int bottom = editText.getTotalPaddingTop() + lineBottom - editText.getScrollY();
                            float density = editText.getResources().getDisplayMetrics().density;
                            float size = 50 * density;
                            // The hit box runs from 6dp to 50dp right of the span start and up to
                            // 50dp above the line bottom. Example at density 2: a left edge of 40
                            // and a bottom of 300 accept x from 52 to 140 and y from 200 to 300.
                            if (touchX <= left + size && 6 * density + left <= touchX) {
                                float bottomY = bottom;
                                if (touchY <= bottomY && bottomY - size <= touchY) {
                                    String imageKey = mediaImageSpan.label;
                                    postEditorForm.onFailedImageClick.invoke(imageKey);
                                    // The first failed span that is hit consumes the event, and
                                    // spans after it are not checked.
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        }
    }
}
