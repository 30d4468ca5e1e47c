/*
 * Routes accessibility requests for virtual views onto an AccessHost, which holds the host view,
 * the accessibility manager and the ids of the views that currently have accessibility focus and
 * keyboard focus. performAction handles id -1 on the real host view and every other id through the
 * host's focus bookkeeping or a chip click. createNodeInfo and findFocus both read node data from
 * the same host, so what they report follows the focus ids that performAction updates.
 * Integer.MIN_VALUE in either focus id means nothing holds that kind of focus.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import app.chip.ChipAccessHelper;
import app.insets.NodeProvider;
import app.nodes.NodeInfo;

public final class ChipExploreHelper extends NodeProvider {
    /**
     * Shared with the caller; every action and node lookup reads or changes this host's focus
     * fields.
     */
    public final AccessHost host;

    public ChipExploreHelper(AccessHost accessHost) {
        super(3);
        host = accessHost;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        AccessHost access = this.host;
        View scrimView = access.hostView;
        // -1 addresses the host view itself.
        if (virtualViewId != -1) {
            // The action constants follow AccessibilityNodeInfo: 1 is FOCUS, 2 CLEAR_FOCUS, 64
            // ACCESSIBILITY_FOCUS, 128 CLEAR_ACCESSIBILITY_FOCUS and 16 CLICK.
            if (action != 1) {
                if (action != 2) {
                    if (action != 64) {
                        if (action != 128) {
                            // Any action other than the four focus actions is treated as a chip
                            // action, so the host must be a ChipAccessHelper by this point.
                            ChipAccessHelper chipHelper = (ChipAccessHelper) access;
                            boolean handled = false;
                            if (action == 16) {
                                Chip chip = chipHelper.chip;
                                // Virtual id 0 clicks the whole chip; the result is whatever
                                // performClick reports.
                                if (virtualViewId == 0) {
                                    return chip.performClick();
                                }
                                // Virtual id 1 plays the click sound and runs the chip's stored
                                // listener; the action counts as handled only when that listener
                                // exists. Other ids and other actions return false.
                                if (virtualViewId == 1) {
                                    chip.playSoundEffect(0);
                                    View.OnClickListener onClickListener = chip.h;
                                    if (onClickListener != null) {
                                        onClickListener.onClick(chip);
                                        handled = true;
                                    }
                                    if (chip.s) {
                                        chip.r.sendEvent(1, 1);
                                    }
                                }
                            }
                            return handled;
                        }
                        // Clearing only applies to the view that holds accessibility focus; any
                        // other id is refused.
                        if (access.accessibilityFocusedId != virtualViewId) {
                            return false;
                        }
                        // Invalidate redraws the focus outline, and event 65536 is
                        // TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED.
                        access.accessibilityFocusedId = Integer.MIN_VALUE;
                        scrimView.invalidate();
                        access.sendEvent(virtualViewId, 65536);
                        return true;
                    }
                    AccessibilityManager accessibilityManager = access.accessibilityManager;
                    // Accessibility focus is only granted while touch exploration is on.
                    if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                        return false;
                    }
                    int focusedId = access.accessibilityFocusedId;
                    if (focusedId == virtualViewId) {
                        return false;
                    }
                    // Moving focus first clears the old holder and announces that, so only one
                    // virtual view is ever focused. Example: focus on 0, request 1: 0 is cleared
                    // with 65536, then 1 gets 32768 (TYPE_VIEW_ACCESSIBILITY_FOCUSED).
                    if (focusedId != Integer.MIN_VALUE) {
                        access.accessibilityFocusedId = Integer.MIN_VALUE;
                        access.hostView.invalidate();
                        access.sendEvent(focusedId, 65536);
                    }
                    access.accessibilityFocusedId = virtualViewId;
                    scrimView.invalidate();
                    access.sendEvent(virtualViewId, 32768);
                    return true;
                }
                return access.clearKeyboardFocus(virtualViewId);
            }
            return access.requestKeyboardFocus(virtualViewId);
        }
        return scrimView.performAccessibilityAction(action, bundle);
    }

    @Override
    public final NodeInfo createNodeInfo(int virtualViewId) {
        // Copies the host's node with obtain so the returned wrapper does not share the host's
        // instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host.obtainNodeInfo(virtualViewId).info);
        return new NodeInfo(info);
    }

    @Override
    public final NodeInfo findFocus(int focusType) {
        AccessHost access = this.host;
        // focusType 2 is FOCUS_ACCESSIBILITY; any other value reads keyboard focus.
        int focusedId = focusType == 2 ? access.accessibilityFocusedId : access.keyboardFocusedId;
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(focusedId);
    }
}
