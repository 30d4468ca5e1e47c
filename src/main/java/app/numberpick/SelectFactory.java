/*
 * Produces, on demand, one of five kinds of result for SelectActivity, chosen by the integer given
 * at construction: the view binding for the select screen, the extras read from the activity's
 * intent, two pre-styled text views, or a clickable settings card. The constructor only stores the
 * activity and that integer, and all the work happens inside getResult, which repeats it on every
 * call. For the binding, every required child view must be present with the expected type, or the
 * call fails naming the first missing one. The card places the activity's periodText and
 * amountText views inside itself and sends its taps to SelectClickListener.
 */
package app.numberpick;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callbacks.ResultSupplier;
import app.common.util.IntentExtras;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import databinding.ActivitySelectBinding;

/**
 * Holds no state besides its two final fields, so nothing is cached: a second getResult call on
 * the same instance inflates or builds everything again and returns a different object.
 */
public final class SelectFactory implements ResultSupplier {
    /**
     * Selects the branch in getResult: 0 gives the binding, 1 the intent extras, 2 and 3 the two
     * text views, and any other value, negative ones included, falls to the default branch and
     * builds the settings card.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Activity that supplies the context for every new view, the layout inflater, the launching
     * intent, and the periodText, amountText, dp and createRoundedBackground members used below.
     * Views built here keep it as their context.
     */
    public final /* synthetic */ SelectActivity f$0;

    /**
     * Stores both arguments without checking them, so an unexpected selector is not rejected here
     * and only shows up later as the default branch being taken.
     */
    public /* synthetic */ SelectFactory(SelectActivity selectActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = selectActivity;
    }

    /**
     * Switches on $r8$classId and builds a new result each time. The declared return type is
     * Object, so callers must cast to the type of the branch they asked for, e.g.
     * ActivitySelectBinding for 0 or LinearLayout for the default. Branch 0 can throw instead of
     * returning.
     */
    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        SelectActivity selectActivity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = SelectActivity.INITIAL_INDEX;
                // Inflates with a null parent and attachToRoot false, so the root is not added to
                // any container here and gets no layout params from one; whoever uses the binding
                // attaches it. The root is cast to LinearLayout when the binding is built, so the
                // layout's top element must be one.
                View inflate = selectActivity.getLayoutInflater().inflate(R.layout.activity_select, null, false);
                // i2 is set to each ID just before that ID's lookup. When a lookup yields null,
                // control drops out of all the nested ifs with i2 still holding the ID that
                // failed, and the exception at the end reports it.
                int i2 = R.id.gridBoth;
                // Each lookup runs only inside the null check of the one before it, so views are
                // fetched in this fixed order and the first null ends the chain; IDs after it are
                // never looked up. Adding a view means adding one more nested step and passing its
                // local in the position the ActivitySelectBinding constructor expects. Arguments
                // are positional, so swapping two views of the same type would still compile but
                // bind each to the other's field.
                GridLayout gridLayout = (GridLayout) com.bumptech.glide.e_2.q(inflate, R.id.gridBoth);
                if (gridLayout != null) {
                    i2 = R.id.gridRed;
                    GridLayout gridLayout2 = (GridLayout) com.bumptech.glide.e_2.q(inflate, R.id.gridRed);
                    if (gridLayout2 != null) {
                        i2 = R.id.ivResultClose;
                        ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, R.id.ivResultClose);
                        if (imageView != null) {
                            i2 = R.id.ivResultFavorite;
                            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.q(inflate, R.id.ivResultFavorite);
                            if (imageView2 != null) {
                                i2 = R.id.layoutBothBalls;
                                // Each result is cast to its widget type before the null check, so
                                // a view that exists under this ID but has another class throws
                                // ClassCastException here, not the missing-view error below.
                                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.layoutBothBalls);
                                if (linearLayout != null) {
                                    i2 = R.id.layoutRedBalls;
                                    LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.e_2.q(inflate, R.id.layoutRedBalls);
                                    if (linearLayout2 != null) {
                                        i2 = R.id.panelPickerScroll;
                                        ScrollView scrollView = (ScrollView) com.bumptech.glide.e_2.q(inflate, R.id.panelPickerScroll);
                                        if (scrollView != null) {
                                            i2 = R.id.tvBlueMax;
                                            TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBlueMax);
                                            if (textView != null) {
                                                i2 = R.id.tvBothMax;
                                                TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBothMax);
                                                if (textView2 != null) {
                                                    i2 = R.id.tvBothOmit;
                                                    TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBothOmit);
                                                    if (textView3 != null) {
                                                        i2 = R.id.tvBothRecommend;
                                                        TextView textView4 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBothRecommend);
                                                        if (textView4 != null) {
                                                            i2 = R.id.tvBothSelected;
                                                            TextView textView5 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBothSelected);
                                                            if (textView5 != null) {
                                                                i2 = R.id.tvBothSum;
                                                                TextView textView6 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBothSum);
                                                                if (textView6 != null) {
                                                                    i2 = R.id.tvBothZero;
                                                                    TextView textView7 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBothZero);
                                                                    if (textView7 != null) {
                                                                        i2 = R.id.tvBoxChoose;
                                                                        TextView textView8 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxChoose);
                                                                        if (textView8 != null) {
                                                                            i2 = R.id.tvBoxMax;
                                                                            TextView textView9 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxMax);
                                                                            if (textView9 != null) {
                                                                                i2 = R.id.tvBoxOmit;
                                                                                TextView textView10 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxOmit);
                                                                                if (textView10 != null) {
                                                                                    // Worked case: if the layout lacked tvBoxOne, the 17
                                                                                    // earlier lookups succeed, i2 becomes R.id.tvBoxOne,
                                                                                    // its lookup yields null, and the error names
                                                                                    // tvBoxOne. It would name tvBoxOne even if tvBoxTwo
                                                                                    // were missing too, since that lookup is never
                                                                                    // reached.
                                                                                    i2 = R.id.tvBoxOne;
                                                                                    TextView textView11 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxOne);
                                                                                    if (textView11 != null) {
                                                                                        i2 = R.id.tvBoxRecommend;
                                                                                        TextView textView12 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxRecommend);
                                                                                        if (textView12 != null) {
                                                                                            i2 = R.id.tvBoxSelected;
                                                                                            TextView textView13 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxSelected);
                                                                                            if (textView13 != null) {
                                                                                                i2 = R.id.tvBoxSum;
                                                                                                TextView textView14 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxSum);
                                                                                                if (textView14 != null) {
                                                                                                    i2 = R.id.tvBoxThree;
                                                                                                    TextView textView15 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxThree);
                                                                                                    if (textView15 != null) {
                                                                                                        i2 = R.id.tvBoxTwo;
                                                                                                        TextView textView16 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxTwo);
                                                                                                        if (textView16 != null) {
                                                                                                            i2 = R.id.tvBoxZero;
                                                                                                            TextView textView17 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvBoxZero);
                                                                                                            if (textView17 != null) {
                                                                                                                i2 = R.id.tvPickerAction;
                                                                                                                TextView textView18 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvPickerAction);
                                                                                                                if (textView18 != null) {
                                                                                                                    i2 = R.id.tvPickerHint;
                                                                                                                    TextView textView19 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvPickerHint);
                                                                                                                    if (textView19 != null) {
                                                                                                                        i2 = R.id.tvPickerLabel;
                                                                                                                        TextView textView20 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvPickerLabel);
                                                                                                                        if (textView20 != null) {
                                                                                                                            i2 = R.id.tvPickerTitle;
                                                                                                                            TextView textView21 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvPickerTitle);
                                                                                                                            if (textView21 != null) {
                                                                                                                                i2 = R.id.tvRedClear;
                                                                                                                                TextView textView22 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedClear);
                                                                                                                                if (textView22 != null) {
                                                                                                                                    i2 = R.id.tvRedMax;
                                                                                                                                    TextView textView23 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedMax);
                                                                                                                                    if (textView23 != null) {
                                                                                                                                        i2 = R.id.tvRedOmit;
                                                                                                                                        TextView textView24 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedOmit);
                                                                                                                                        if (textView24 != null) {
                                                                                                                                            i2 = R.id.tvRedRecommend;
                                                                                                                                            TextView textView25 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedRecommend);
                                                                                                                                            if (textView25 != null) {
                                                                                                                                                i2 = R.id.tvRedSelected;
                                                                                                                                                TextView textView26 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedSelected);
                                                                                                                                                if (textView26 != null) {
                                                                                                                                                    i2 = R.id.tvRedSum;
                                                                                                                                                    TextView textView27 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedSum);
                                                                                                                                                    if (textView27 != null) {
                                                                                                                                                        i2 = R.id.tvRedZero;
                                                                                                                                                        TextView textView28 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvRedZero);
                                                                                                                                                        if (textView28 != null) {
                                                                                                                                                            i2 = R.id.tvResultMeta;
                                                                                                                                                            TextView textView29 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvResultMeta);
                                                                                                                                                            if (textView29 != null) {
                                                                                                                                                                i2 = R.id.tvResultText;
                                                                                                                                                                TextView textView30 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvResultText);
                                                                                                                                                                if (textView30 != null) {
                                                                                                                                                                    i2 = R.id.tvResultTitle;
                                                                                                                                                                    TextView textView31 = (TextView) com.bumptech.glide.e_2.q(inflate, R.id.tvResultTitle);
                                                                                                                                                                    if (textView31 != null) {
                                                                                                                                                                        i2 = R.id.viewResultBand;
                                                                                                                                                                        // Kept as a plain View with no cast, so the
                                                                                                                                                                        // viewResultBand ID may be on a view of any class;
                                                                                                                                                                        // only its absence fails.
                                                                                                                                                                        View findChildViewById = com.bumptech.glide.e_2.q(inflate, R.id.viewResultBand);
                                                                                                                                                                        if (findChildViewById != null) {
                                                                                                                                                                            // Reached only when all 39 lookups returned
                                                                                                                                                                            // non-null. It passes the root, cast to
                                                                                                                                                                            // LinearLayout, followed by the views in exactly the
                                                                                                                                                                            // order they were fetched, which must match the
                                                                                                                                                                            // constructor's parameter order.
                                                                                                                                                                            return new ActivitySelectBinding((LinearLayout) inflate, gridLayout, gridLayout2, imageView, imageView2, linearLayout, linearLayout2, scrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, findChildViewById);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached after any null lookup. getResourceName turns the number in i2 into the
                // view's full resource name for the message. The failure is thrown as
                // NullPointerException, so a caller catching only other exception types will not
                // intercept it.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                // Hands the intent the activity was started with to IntentExtras.fromIntent and
                // returns its result unchanged, with no handling of its own for absent extras.
                return IntentExtras.fromIntent(selectActivity.getIntent());
            case 2:
                // Creates a new text view that is attached to nothing, so the caller must add it
                // to a parent. Its size of 12 is in scaled pixels, since setTextSize(float) uses
                // sp. Only the top padding, dp(5), is set, which puts space above its text and
                // none at the sides.
                TextView textView32 = new TextView(selectActivity);
                textView32.setTextSize(12.0f);
                textView32.setTextColor(Color.parseColor("#64748B"));
                textView32.setPadding(0, selectActivity.dp(5), 0, 0);
                return textView32;
            case 3:
                // Builds a padded text view on a background from createRoundedBackground, given a
                // fill color string and null. setVisibility(8) is View.GONE, so the view starts
                // with no text and takes no space in its parent until some caller makes it
                // visible.
                TextView textView33 = new TextView(selectActivity);
                textView33.setTextSize(12.0f);
                textView33.setTextColor(Color.parseColor("#BE123C"));
                textView33.setPadding(selectActivity.dp(10), selectActivity.dp(9), selectActivity.dp(10), selectActivity.dp(9));
                textView33.setBackground(selectActivity.createRoundedBackground("#FFF1F2", null));
                textView33.setVisibility(8);
                return textView33;
            default:
                // Runs for every selector other than 0 to 3 and assembles a card: a vertical
                // container holding a header row, which has a title column on the left and a label
                // on the right, and below that the amount text.
                LinearLayout linearLayout3 = new LinearLayout(selectActivity);
                // 1 is LinearLayout.VERTICAL, so the header row and the amount text stack top to
                // bottom inside the card.
                linearLayout3.setOrientation(1);
                linearLayout3.setPadding(selectActivity.dp(16), selectActivity.dp(14), selectActivity.dp(16), selectActivity.dp(14));
                linearLayout3.setBackgroundResource(R.drawable.card_white);
                LinearLayout linearLayout4 = new LinearLayout(selectActivity);
                // 0 is HORIZONTAL and gravity 16 is Gravity.CENTER_VERTICAL, so the two-line title
                // column and the one-line label line up on their vertical centers although their
                // heights differ.
                linearLayout4.setOrientation(0);
                linearLayout4.setGravity(16);
                LinearLayout linearLayout5 = new LinearLayout(selectActivity);
                linearLayout5.setOrientation(1);
                TextView textView34 = new TextView(selectActivity);
                textView34.setText("期次安排");
                textView34.setTextSize(14.0f);
                textView34.setTextColor(Color.parseColor("#111827"));
                textView34.setTypeface(Typeface.DEFAULT_BOLD);
                linearLayout5.addView(textView34);
                // Adds the activity's periodText view itself, not a copy. A View can have only one
                // parent, so if this view already sits in another parent, addView throws
                // IllegalStateException. That would happen if this branch ran again while the same
                // view was still inside an earlier card.
                linearLayout5.addView((TextView) selectActivity.periodText.getValue());
                // Width 0 with weight 1.0 gives the title column all the width left over after the
                // label is measured, which pushes the label to the right edge of the row.
                linearLayout4.addView(linearLayout5, new LinearLayout.LayoutParams(0, -2, 1.0f));
                TextView textView35 = new TextView(selectActivity);
                textView35.setText("设置 ›");
                textView35.setTextSize(13.0f);
                textView35.setTextColor(Color.parseColor("#2563EB"));
                textView35.setTypeface(Typeface.DEFAULT_BOLD);
                // 17 is Gravity.CENTER. The label gets no click listener of its own, so a tap on
                // it is handled by the card's listener set below.
                textView35.setGravity(17);
                linearLayout4.addView(textView35);
                linearLayout3.addView(linearLayout4);
                // amountText sits below the header at MATCH_PARENT (-1) width and WRAP_CONTENT
                // (-2) height, with a top margin of dp(10). Like periodText, it must not already
                // have a parent when it is added.
                TextView textView36 = (TextView) selectActivity.amountText.getValue();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = selectActivity.dp(10);
                linearLayout3.addView(textView36, layoutParams);
                // The listener is on the whole card, so a tap anywhere inside it, including the
                // header label, reaches the SelectClickListener built with selector 10.
                linearLayout3.setOnClickListener(new SelectClickListener(selectActivity, 10));
                return linearLayout3;
        }
    }
}
