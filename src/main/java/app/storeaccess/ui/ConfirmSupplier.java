/*
 * Supplies values for StoreScanConfirmActivity, chosen by action. Action 0 returns the
 * store_scan_token intent extra, action 1 returns the store_scan_store extra, and any other action
 * inflates the page layout and builds its StoreScanConfirmBinding. Extras default to the empty
 * fallback, so actions 0 and 1 never return null. The binding branch checks each child lookup for
 * null in a fixed order and throws when one is missing.
 */
package app.storeaccess.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import databinding.StoreScanConfirmBinding;

import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

public final class ConfirmSupplier implements ResultSupplier {
    public final int action;
    public final StoreScanConfirmActivity activity;

    public ConfirmSupplier(StoreScanConfirmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object getResult() {
        String fallback = "";
        Activity storeScanConfirmActivity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                String stringExtra = storeScanConfirmActivity.getIntent().getStringExtra("store_scan_token");
                return stringExtra != null ? stringExtra : fallback;
            }
            case 1: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                String stringExtra = storeScanConfirmActivity.getIntent().getStringExtra("store_scan_store");
                return stringExtra != null ? stringExtra : fallback;
            }
            default: {
                int defaultState = StoreScanConfirmActivity.DEFAULT_STATE;
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // unattached. That same view becomes the binding's root, cast to LinearLayout.
                View viewInflate = storeScanConfirmActivity.getLayoutInflater().inflate(2131427414, null, false);
                // Holds the id of the first view that could not be found.
                int missingId = 2131231168;
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(viewInflate, 2131231168);
                if (imageView != null) {
                    // missingId is reassigned just before each lookup, so when a result is null
                    // the id left in it is the one that failed. For example, if the first four
                    // lookups succeed and the fifth returns null, missingId holds the fifth id.
                    missingId = 2131231695;
                    TextView textView = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231695);
                    if (textView != null) {
                        missingId = 2131231723;
                        TextView textView2 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231723);
                        if (textView2 != null) {
                            missingId = 2131231732;
                            TextView textView3 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231732);
                            if (textView3 != null) {
                                missingId = 2131231765;
                                TextView textView4 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231765);
                                if (textView4 != null) {
                                    missingId = 2131231787;
                                    TextView textView5 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231787);
                                    if (textView5 != null) {
                                        missingId = 2131231799;
                                        TextView textView6 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231799);
                                        if (textView6 != null) {
                                            missingId = 2131231924;
                                            TextView textView7 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231924);
                                            if (textView7 != null) {
                                                missingId = 2131231925;
                                                TextView textView8 = (TextView) com.bumptech.glide.e_2.q(viewInflate, 2131231925);
                                                if (textView8 != null) {
                                                    missingId = 2131232024;
                                                    // The last child is passed to the binding as a plain
                                                    // View, with no cast.
                                                    View dividerView = com.bumptech.glide.e_2.q(viewInflate, 2131232024);
                                                    if (dividerView != null) {
                                                        // The binding receives the root and then the ten
                                                        // children, in lookup order.
                                                        return new StoreScanConfirmBinding((LinearLayout) viewInflate, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, dividerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when some lookup returned null. getResourceName turns
                // missingId into its resource name for the message, so the exception names the
                // missing view rather than a raw number.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
