/*
 * Builds UI for a trends fragment and picks what to build by kind. Kind 0 inflates a popup layout
 * and wraps its close button, list and title in a DialogBuilder stored on a new Callback. It then
 * configures the list and a PopupWindow around the layout root and returns the Callback. Every
 * other kind inflates a second layout and returns a FragmentTrendsBinding over its views. Both
 * branches check the required children in turn and throw a NullPointerException naming the first
 * one that comes back null. Nothing is cached, so each call inflates a fresh view tree.
 */
package app.provider;

import app.animation.dispatch.DispatchClickListener;

import app.callbacks.ResultSupplier;

import databinding.FragmentTrendsBinding;

import app.popup.Callback;
import app.popup.PopupListAdapter;

import app.store.DialogBuilder;

import app.alvalia.DismissListener;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortaza.caizhantong.ui.fragment.trends.TrendsBaseFragment;

public final class LayoutBinder implements ResultSupplier {

    public final int kind;

    /**
     * Supplies the context and the inflater. Kind 0 calls requireContext, which throws
     * IllegalStateException when the fragment is not attached, so that kind must run while the
     * fragment is attached.
     */
    public final TrendsBaseFragment fragment;

    public LayoutBinder(TrendsBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object getResult() {
        switch (this.kind) {
            case 0: {
                Callback callback = new Callback();
                callback.context = this.fragment.requireContext();
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(callback.context);

                // Inflated with no parent and not attached. The root later becomes the popup's
                // content and must be a LinearLayout, or the cast to LinearLayout fails.
                View view = layoutInflaterFrom.inflate(2131427624, null, false);
                // i always holds the id of the lookup under way, so when a check fails the code
                // after the nested ifs can name that id. For example, if the list lookup returns
                // null, i is already 2131231492 and that resource name goes into the message.
                int i = 2131231173;
                ImageView closeView = (ImageView) com.bumptech.glide.e_2.q(view, 2131231173);
                if (closeView != null) {
                    i = 2131231492;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.q(view, 2131231492);
                    if (recyclerView != null) {
                        i = 2131231960;
                        TextView titleView = (TextView) com.bumptech.glide.e_2.q(view, 2131231960);
                        if (titleView != null) {
                            DialogBuilder dialogBuilder = new DialogBuilder((LinearLayout) view, closeView, recyclerView, titleView);
                            callback.binding = dialogBuilder;

                            // The close listener receives the whole Callback, whose popupWindow
                            // field is filled in a few lines later.
                            closeView.setOnClickListener(new DispatchClickListener(24, callback));

                            // binding was assigned just above, so this null check and the
                            // following binding checks always pass on this path.
                            DialogBuilder dialogBuilder2 = callback.binding;
                            if (dialogBuilder2 != null) {
                                ((RecyclerView) dialogBuilder2.recyclerView).setLayoutManager(new LinearLayoutManager(((RecyclerView) dialogBuilder2.recyclerView).getContext()));
                            }
                            // The list's adapter is the object behind callback.adapter, cast to
                            // PopupListAdapter; an object of any other type fails the cast.
                            DialogBuilder dialogBuilder3 = callback.binding;
                            if (dialogBuilder3 != null) {
                                ((RecyclerView) dialogBuilder3.recyclerView).setAdapter((PopupListAdapter) callback.adapter.getValue());
                            }
                            DialogBuilder dialogBuilder4 = callback.binding;
                            if (dialogBuilder4 != null) {
                                ((RecyclerView) dialogBuilder4.recyclerView).setItemAnimator(new DefaultItemAnimator());
                            }
                            DialogBuilder dialogBuilder5 = callback.binding;
                            // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT,
                            // so the popup spans the full width and is as tall as its content.
                            PopupWindow popupWindow = new PopupWindow(dialogBuilder5 != null ? (LinearLayout) dialogBuilder5.root : null, -1, -2);
                            callback.popupWindow = popupWindow;
                            // An empty ColorDrawable is transparent, so the window gets a
                            // background without drawing any colour.
                            popupWindow.setBackgroundDrawable(new ColorDrawable());
                            PopupWindow popupWindow2 = callback.popupWindow;
                            if (popupWindow2 != null) {
                                // Outside touches are delivered to the popup; together with the
                                // focusable flag set below, this lets a tap outside dismiss it.
                                popupWindow2.setOutsideTouchable(true);
                            }
                            PopupWindow popupWindow3 = callback.popupWindow;
                            if (popupWindow3 != null) {
                                popupWindow3.setAnimationStyle(2131821813);
                            }
                            PopupWindow popupWindow4 = callback.popupWindow;
                            if (popupWindow4 != null) {
                                popupWindow4.setFocusable(true);
                            }
                            PopupWindow popupWindow5 = callback.popupWindow;
                            if (popupWindow5 != null) {
                                popupWindow5.setTouchable(true);
                            }
                            PopupWindow popupWindow6 = callback.popupWindow;
                            if (popupWindow6 != null) {
                                popupWindow6.setSoftInputMode(2);
                            }
                            PopupWindow popupWindow7 = callback.popupWindow;
                            if (popupWindow7 != null) {
                                // This call replaces the mode set just before it, so the window
                                // ends up with mode 16 alone.
                                popupWindow7.setSoftInputMode(16);
                            }
                            PopupWindow popupWindow8 = callback.popupWindow;
                            if (popupWindow8 != null) {
                                // The dismiss listener also receives the Callback, so dismissal
                                // ties back to the same object the caller gets.
                                popupWindow8.setOnDismissListener(new DismissListener(5, callback));
                            }
                            // The popup is configured here but not shown; the caller decides when
                            // to display it.
                            return callback;
                        }
                    }
                }
                // Reached only when a lookup returned null; i names that view, and its resource
                // name goes into the exception.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // Every kind other than 0 lands here. This branch uses the fragment's own layout
                // inflater instead of one built from its context.
                View view = this.fragment.getLayoutInflater().inflate(2131427473, null, false);
                int i = 2131231179;
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(view, 2131231179);
                if (imageView != null) {
                    i = 2131231180;
                    // The views for this id and the next are required to be present, but they are
                    // not passed to the binding.
                    if ((ImageView) com.bumptech.glide.e_2.q(view, 2131231180) != null) {
                        i = 2131231194;
                        if ((ImageView) com.bumptech.glide.e_2.q(view, 2131231194) != null) {
                            i = 2131231198;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(view, 2131231198);
                            if (imageView2 != null) {
                                i = 2131231203;
                                ImageView imageView3 = (ImageView) com.bumptech.glide.e_2.q(view, 2131231203);
                                if (imageView3 != null) {
                                    i = 2131231492;
                                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.q(view, 2131231492);
                                    if (recyclerView != null) {
                                        i = 2131231601;
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) com.bumptech.glide.e_2.q(view, 2131231601);
                                        if (refreshLayout != null) {
                                            i = 2131231797;
                                            TextView textView = (TextView) com.bumptech.glide.e_2.q(view, 2131231797);
                                            if (textView != null) {
                                                i = 2131232024;
                                                View divider = com.bumptech.glide.e_2.q(view, 2131232024);
                                                if (divider != null) {
                                                    // The cast requires the inflated root to be a
                                                    // LinearLayout. The binding receives the root plus
                                                    // the seven children kept from the checks above.
                                                    return new FragmentTrendsBinding((LinearLayout) view, imageView, imageView2, imageView3,
                                                            recyclerView, refreshLayout, textView, divider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
