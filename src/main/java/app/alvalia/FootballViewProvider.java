/*
 * Produces one of two results for the same activity, chosen by a kind fixed at construction. For
 * kind 0 it inflates the football match layout without a parent, looks up sixteen child views in a
 * fixed order and bundles the root and those views into a FootballBinding; the first lookup that
 * comes back null ends the work with an exception naming that view's resource. For any other kind
 * it returns what IntentExtras.parse yields for the activity's current intent, so the result type
 * depends on the kind.
 */
package app.alvalia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;

import app.callbacks.ResultSupplier;
import app.common.util.IntentExtras;
import databinding.FootballBinding;

/**
 * Kind 0 inflates the football match binding; any other kind reads the launching intent.
 */
public final class FootballViewProvider implements ResultSupplier {
        /**
         * Only 0 is handled specially; every other value falls through to the intent branch.
         */
        public final int kind;
        public final TraditionalFootballActivity activity;

        /**
         * Both fields are final, so one provider always yields the same kind of result; the other
         * branch needs a new instance.
         */
        public FootballViewProvider(TraditionalFootballActivity traditionalFootballActivity, int kind) {
            this.kind = kind;
            this.activity = traditionalFootballActivity;
        }

        @Override // app.callbacks.ResultSupplier
        public final Object getResult() {
            switch (this.kind) {
                case 0:
                    // Inflated with a null parent and attachToRoot false, so the root comes back
                    // detached; it is cast to LinearLayout when the binding is built, so the
                    // layout's root must be one.
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_sports_match_football, null, false);
                    // viewId is updated before each lookup so that, when a lookup returns null,
                    // the exception below names the view that was missing rather than an earlier
                    // one.
                    int viewId = R.id.bonus_note;
                    // Each lookup is cast to the type the binding expects, and every result is
                    // checked for null before the next lookup runs.
                    ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, R.id.bonus_note);
                    if (imageView != null) {
                        viewId = R.id.bottom_action_bar;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.bottom_action_bar);
                        if (linearLayout != null) {
                            viewId = R.id.bottom_sheet;
                            LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.bottom_sheet);
                            if (linearLayout2 != null) {
                                viewId = R.id.cancel_button;
                                LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.cancel_button);
                                if (linearLayout3 != null) {
                                    viewId = R.id.content_layout;
                                    LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.content_layout);
                                    if (linearLayout4 != null) {
                                        viewId = R.id.empty_container;
                                        LinearLayout linearLayout5 = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.empty_container);
                                        if (linearLayout5 != null) {
                                            viewId = R.id.empty_scroll;
                                            ScrollView scrollView = (ScrollView) com.bumptech.glide.e_2.q(inflate, R.id.empty_scroll);
                                            if (scrollView != null) {
                                                // The next eight views are looked up by raw numeric
                                                // identifiers; they are passed to the binding in the
                                                // same order they are looked up here.
                                                viewId = 2131231699;
                                                TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231699);
                                                if (textView != null) {
                                                    viewId = 2131231726;
                                                    TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231726);
                                                    if (textView2 != null) {
                                                        viewId = 2131231766;
                                                        TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231766);
                                                        if (textView3 != null) {
                                                            viewId = 2131231769;
                                                            TextView textView4 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231769);
                                                            if (textView4 != null) {
                                                                viewId = 2131231896;
                                                                TextView textView5 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231896);
                                                                if (textView5 != null) {
                                                                    viewId = 2131231912;
                                                                    TextView textView6 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231912);
                                                                    if (textView6 != null) {
                                                                        viewId = 2131231934;
                                                                        TextView textView7 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231934);
                                                                        if (textView7 != null) {
                                                                            viewId = 2131231960;
                                                                            TextView textView8 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231960);
                                                                            if (textView8 != null) {
                                                                                viewId = R.id.view_divider;
                                                                                // The divider is kept as a plain View with no cast,
                                                                                // so any view type is accepted under this
                                                                                // identifier.
                                                                                View divider = com.bumptech.glide.e_2.q(inflate, R.id.view_divider);
                                                                                if (divider != null) {
                                                                                    // Argument order must match the FootballBinding
                                                                                    // constructor: root, image view, five linear
                                                                                    // layouts, scroll view, eight text views, then the
                                                                                    // divider.
                                                                                    return new FootballBinding((LinearLayout) inflate, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, scrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, divider);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when some lookup returned null; getResourceName turns the saved
                    // viewId into its resource name for the message, and throwing means callers
                    // never get a partly filled binding.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                default:
                    // Any non-zero kind returns the parsed intent extras instead of a binding, so
                    // callers must cast according to the kind they constructed.
                    return IntentExtras.parse(this.activity.getIntent());
            }
        }
    }
