/*
 * Reacts to global layout passes for several UI owners, picking behaviour by kind and casting
 * target to match. Kind 0 sizes the recording from the measured preview. Kinds 1 and 2 keep a
 * dropdown or a dialog popup tied to its anchor, kind 3 applies the spinner's text direction, and
 * any other kind keeps a tooltip placed. Kinds 0 and 3 remove themselves after their first pass;
 * the others stay registered and run on every layout.
 */
package app.screenrecord;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

import app.menu.DialogPopup;
import app.menu.DropdownEntry;
import app.menu.DropdownPopup;

import androidx.appcompat.widget.MenuPopupWindow;
import app.widget.PopupSpinner;
import app.widget.TooltipPopup;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                RecordActivityBase recordActivityBase = (RecordActivityBase) this.target;
                // The listener is removed first so the sizing runs once, on the first layout pass.
                recordActivityBase.getBinding().previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredWidth = recordActivityBase.getBinding().previewView.getMeasuredWidth();
                int measuredHeight = recordActivityBase.getBinding().previewView.getMeasuredHeight();
                // Round odd dimensions up to the next even number
                if (measuredWidth % 2 == 1) {
                    measuredWidth++;
                }
                if (measuredHeight % 2 == 1) {
                    measuredHeight++;
                }
                // The rounded size becomes the video size; for example, a 1079x2339 preview yields
                // 1080x2340.
                recordActivityBase.videoWidth = measuredWidth;
                recordActivityBase.videoHeight = measuredHeight;
                return;
            case 1:
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                // A popup that is not showing is ignored.
                if (dropdownPopup.isShowing()) {
                    ArrayList arrayList = dropdownPopup.entries;
                    int size = arrayList.size();
                    // Only the first entry's modal flag is checked. When it is modal, nothing is
                    // re-shown or dismissed.
                    if (size > 0 && !((DropdownEntry) arrayList.get(0)).presenter.isModal()) {
                        View view = dropdownPopup.anchorView;
                        // While the anchor is still shown, every entry is shown again so it
                        // follows the new layout. A missing or hidden anchor dismisses the whole
                        // popup.
                        if (view != null && view.isShown()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((DropdownEntry) it.next()).presenter.show();
                            }
                            return;
                        }
                        dropdownPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DialogPopup dialogPopup = (DialogPopup) this.target;
                if (dialogPopup.isShowing()) {
                    MenuPopupWindow popupDialog = dialogPopup.dialog;
                    // A modal dialog popup is left as it is; otherwise it follows the same
                    // show-or-dismiss rule as the dropdown.
                    if (popupDialog.isModal()) {
                        return;
                    }
                    View view2 = dialogPopup.anchorView;
                    if (view2 != null && view2.isShown()) {
                        popupDialog.show();
                        return;
                    } else {
                        dialogPopup.dismiss();
                        return;
                    }
                }
                return;
            case 3:
                PopupSpinner popupSpinner = (PopupSpinner) this.target;
                // Text direction is applied only while the internal popup is closed, and the
                // listener is removed either way.
                if (!popupSpinner.getInternalPopup().isShowing()) {
                    popupSpinner.layoutDelegate.applyTextDirection(popupSpinner.getTextDirection(), popupSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = popupSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                TooltipPopup tooltipPopup = (TooltipPopup) this.target;
                View view3 = tooltipPopup.anchor;
                // getGlobalVisibleRect both fills visibleRect for reposition and reports whether
                // any part of the anchor is visible. A detached or fully hidden anchor dismisses
                // the tooltip.
                if (view3.isAttachedToWindow() && view3.getGlobalVisibleRect(tooltipPopup.visibleRect)) {
                    tooltipPopup.reposition();
                    tooltipPopup.show();
                    return;
                }
                tooltipPopup.dismiss();
                return;
        }
    }
}
