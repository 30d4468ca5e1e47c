/*
 * Carries out one of three actions for a TemplateSettingsActivity when a() is invoked, selected by
 * kind: 0 asks the activity to fetch its owner context, 1 opens the store tool with "profile", and
 * any other kind builds and shows a popup over a dimmed activity window. The popup is held
 * together by two Callback objects. The outer one owns the activity, the popup and a
 * TypedDelegate. The inner one holds the inflated views, and every click listener is given the
 * outer one.
 */
package popup.template;

import app.callbacks.ResultSupplier;
import app.dispatch.TypedDelegate;
import app.entity.EntityFactory;
import app.listener.IndexedClickListener;
import app.alvalia.DismissListener;
import app.callback.Callback;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of three actions on the settings activity, picked by kind. a returns Unit.INSTANCE on
 * every path that does not throw.
 */
public final class TemplateSettingsTask implements C5.a_2 {
    /**
     * Selects the branch in a(); any value other than 0 or 1 builds the popup.
     */
    public final int kind;
    public final TemplateSettingsActivity activity;

    public TemplateSettingsTask(TemplateSettingsActivity templateSettingsActivity, int i) {
        this.kind = i;
        this.activity = templateSettingsActivity;
    }

    @Override // C5.a_2
    public final Object a() {
        Unit showBanner = Unit.INSTANCE;
        TemplateSettingsActivity templateSettingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = TemplateSettingsActivity.DEFAULT_VALUE;
                templateSettingsActivity.fetchOwnerContext(true);
                break;
            case 1:
                List list = StoreOwnerToolActivity.featureLabels;
                EntityFactory.openStoreTool(templateSettingsActivity, "profile");
                break;
            default:
                // Outer Callback: anchor is the activity, link will hold the view holder, root the
                // popup and extra a TypedDelegate. The IndexedClickListeners and the dismiss
                // listener all receive this one object, so they share these four fields.
                Callback actionHandler = new Callback();
                actionHandler.anchor = templateSettingsActivity;
                View view = LayoutInflater.from(templateSettingsActivity).inflate(2131427623, null, false);
                // As in the captcha dialog, missingId is set before each lookup so the final
                // exception names the first missing view. In that case no popup is created, shown
                // or dimmed behind.
                int missingId = 2131231173;
                ImageView cancel = (ImageView) e_2.q(view, 2131231173);
                if (cancel != null) {
                    missingId = 2131231692;
                    TextView photoTaken = (TextView) e_2.q(view, 2131231692);
                    if (photoTaken != null) {
                        missingId = 2131231693;
                        TextView galleryLabel = (TextView) e_2.q(view, 2131231693);
                        if (galleryLabel != null) {
                            missingId = 2131231694;
                            TextView photoLabel = (TextView) e_2.q(view, 2131231694);
                            if (photoLabel != null) {
                                missingId = 2131231960;
                                // Required to exist but not kept.
                                if ((TextView) e_2.q(view, 2131231960) != null) {
                                    // Inner Callback used as a view holder: root is the layout,
                                    // anchor the cancel image, link galleryLabel and extra
                                    // photoLabel. photoTaken is wired directly and not stored.
                                    Callback actionHandler2 = new Callback();
                                    actionHandler2.root = (LinearLayout) view;
                                    actionHandler2.anchor = cancel;
                                    actionHandler2.link = galleryLabel;
                                    actionHandler2.extra = photoLabel;
                                    actionHandler.link = actionHandler2;
                                    // Indexes 0 to 3 go to photoTaken, galleryLabel, photoLabel
                                    // and cancel, in that order, all on the same outer handler.
                                    photoTaken.setOnClickListener(new IndexedClickListener(actionHandler, 0));
                                    Callback actionHandler3 = (Callback) actionHandler.link;
                                    if (actionHandler3 != null) {
                                        ((TextView) actionHandler3.link).setOnClickListener(new IndexedClickListener(actionHandler, 1));
                                    }
                                    Callback actionHandler4 = (Callback) actionHandler.link;
                                    if (actionHandler4 != null) {
                                        ((TextView) actionHandler4.extra).setOnClickListener(new IndexedClickListener(actionHandler, 2));
                                    }
                                    Callback actionHandler5 = (Callback) actionHandler.link;
                                    if (actionHandler5 != null) {
                                        ((ImageView) actionHandler5.anchor).setOnClickListener(new IndexedClickListener(actionHandler, 3));
                                    }
                                    Callback actionHandler6 = (Callback) actionHandler.link;
                                    // The popup's content is the inflated layout, read back out of
                                    // the view holder. Every setting below reaches the popup
                                    // through actionHandler.root.
                                    PopupWindow popupWindow = new PopupWindow(actionHandler6 != null ? (LinearLayout) actionHandler6.root : null, -1, -2);
                                    actionHandler.root = popupWindow;
                                    // A background together with outside-touchable lets a touch
                                    // outside the popup dismiss it.
                                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                                    PopupWindow popupWindow2 = (PopupWindow) actionHandler.root;
                                    if (popupWindow2 != null) {
                                        popupWindow2.setOutsideTouchable(true);
                                    }
                                    PopupWindow popupWindow3 = (PopupWindow) actionHandler.root;
                                    if (popupWindow3 != null) {
                                        popupWindow3.setAnimationStyle(2131821813);
                                    }
                                    PopupWindow popupWindow4 = (PopupWindow) actionHandler.root;
                                    if (popupWindow4 != null) {
                                        // Focusable lets the popup take key events such as back,
                                        // instead of passing them to the activity.
                                        popupWindow4.setFocusable(true);
                                    }
                                    PopupWindow popupWindow5 = (PopupWindow) actionHandler.root;
                                    if (popupWindow5 != null) {
                                        popupWindow5.setTouchable(true);
                                    }
                                    PopupWindow popupWindow6 = (PopupWindow) actionHandler.root;
                                    if (popupWindow6 != null) {
                                        popupWindow6.setSoftInputMode(2);
                                    }
                                    PopupWindow popupWindow7 = (PopupWindow) actionHandler.root;
                                    if (popupWindow7 != null) {
                                        popupWindow7.setSoftInputMode(16);
                                    }
                                    PopupWindow popupWindow8 = (PopupWindow) actionHandler.root;
                                    if (popupWindow8 != null) {
                                        // The dismiss listener gets the outer handler, so it sees
                                        // the same popup and activity fields as the click
                                        // listeners.
                                        popupWindow8.setOnDismissListener(new DismissListener(4, actionHandler));
                                    }
                                    // The listeners hold the handler rather than its field values,
                                    // so a listener that reads extra through it sees this value
                                    // even though the listener was made earlier.
                                    actionHandler.extra = new TypedDelegate(16, templateSettingsActivity);
                                    PopupWindow popupWindow9 = (PopupWindow) actionHandler.root;
                                    if (popupWindow9 != null) {
                                        Callback actionHandler7 = (Callback) actionHandler.link;
                                        popupWindow9.showAtLocation(actionHandler7 != null ? (LinearLayout) actionHandler7.root : null, 80, 0, 0);
                                    }
                                    // Dim the activity window behind the popup
                                    if ((PopupWindow) actionHandler.root != null) {
                                        // The activity stored as anchor is dimmed: alpha 0.35
                                        // leaves its window at 35% opacity while the popup shows.
                                        Activity activity = (Activity) actionHandler.anchor;
                                        if (activity != null) {
                                            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                                            Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                                            attributes.alpha = 0.35f;
                                            activity.getWindow().setAttributes(attributes);
                                        }
                                    }
                                    // The popup branch returns here after showing; kinds 0 and 1
                                    // break out to the return below.
                                    return showBanner;
                                }
                            }
                        }
                    }
                }
                // Reached from any failed lookup, after the outer Callback was made but before any
                // listener or popup exists.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return showBanner;
    }
}
