/*
 * Builds a row that shows twenty numbers from a KuaiLe8Entity below a TrendItemTitleView. The
 * constructor inflates one layout and resolves the title and twenty SquareTextView cells by ID
 * into a KuaiLe8Binding. It then sizes the inflated root and adds it as a child of this
 * LinearLayout, throwing a NullPointerException that names the ID if any lookup yields null. bind
 * copies a fixed label, the entity's getNo() and getTime() and three caller flags into the title,
 * then writes each value into its cell. setListener passes a listener to the title view.
 */
package app.trend.item;

import app.store.DataSourceChecks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KuaiLe8Entity;
import com.nortaza.caizhantong.ui.activity.trends.view.TrendItemTitleView;
import com.nortaza.caizhantong.ui.view.SquareTextView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.trend.listener.TrendItemListener;
import databinding.KuaiLe8Binding;

/**
 * The inflated layout is added as a child instead of becoming this view's own content, so the row
 * sits one level below this LinearLayout.
 */
public final class KuaiLe8View extends LinearLayout {

    /**
     * Holds the root, the title view and the twenty cells. It is final and assigned only on the
     * constructor's success path, and every other path ends in the throw, so each constructed
     * instance has it set. The methods below still re-read it behind a null check.
     */
    @Nullable
    public final KuaiLe8Binding binding;

    /**
     * Every ID listed below must resolve to a non-null view of the cast type. The lookups are
     * nested ifs, so the first one that yields null skips all later ones and falls through to the
     * single throw at the end.
     */
    public KuaiLe8View(@Nullable Context context) {
        super(context);
        // Inflating with a null parent and attachToRoot false returns the root unattached, and the
        // root's layout_* attributes have no parent to be resolved against. The root is therefore
        // given a size further down, before addView.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.layout_trend_kuaile8item, (ViewGroup) null, false);
        // i is set to each ID just before its lookup, so when the chain stops it still holds the
        // ID that failed. For example, if n12 is absent, i equals R.id.n12 at the throw and the
        // message ends with that ID's resource name.
        int i = R.id.item_title;
        // Each result is cast before its null check. A view of some other class under the ID fails
        // the cast with ClassCastException and never reaches the missing-view message.
        TrendItemTitleView trendItemTitleView = (TrendItemTitleView) com.bumptech.glide.e_2.q(viewInflate, R.id.item_title);
        if (trendItemTitleView != null) {
            // Cells are fetched in text order of their IDs: n1, n10 to n19, n2, n20, then n3 to
            // n9. The local names follow fetch order, so squareTextView2 holds n10,
            // squareTextView12 holds n2 and squareTextView20 holds n9.
            i = R.id.n1;
            SquareTextView squareTextView = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n1);
            if (squareTextView != null) {
                i = R.id.n10;
                SquareTextView squareTextView2 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n10);
                if (squareTextView2 != null) {
                    i = R.id.n11;
                    SquareTextView squareTextView3 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n11);
                    if (squareTextView3 != null) {
                        i = R.id.n12;
                        SquareTextView squareTextView4 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n12);
                        if (squareTextView4 != null) {
                            i = R.id.n13;
                            SquareTextView squareTextView5 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n13);
                            if (squareTextView5 != null) {
                                i = R.id.n14;
                                SquareTextView squareTextView6 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n14);
                                if (squareTextView6 != null) {
                                    i = R.id.n15;
                                    SquareTextView squareTextView7 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n15);
                                    if (squareTextView7 != null) {
                                        i = R.id.n16;
                                        SquareTextView squareTextView8 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n16);
                                        if (squareTextView8 != null) {
                                            i = R.id.n17;
                                            SquareTextView squareTextView9 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n17);
                                            if (squareTextView9 != null) {
                                                i = R.id.n18;
                                                SquareTextView squareTextView10 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n18);
                                                if (squareTextView10 != null) {
                                                    i = R.id.n19;
                                                    SquareTextView squareTextView11 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n19);
                                                    if (squareTextView11 != null) {
                                                        // After n19 the order returns to n2 and then n20.
                                                        // Adding or moving a lookup means changing the
                                                        // matching position in the KuaiLe8Binding call below
                                                        // as well.
                                                        i = R.id.n2;
                                                        SquareTextView squareTextView12 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n2);
                                                        if (squareTextView12 != null) {
                                                            i = R.id.n20;
                                                            SquareTextView squareTextView13 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n20);
                                                            if (squareTextView13 != null) {
                                                                i = R.id.n3;
                                                                SquareTextView squareTextView14 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n3);
                                                                if (squareTextView14 != null) {
                                                                    i = R.id.n4;
                                                                    SquareTextView squareTextView15 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n4);
                                                                    if (squareTextView15 != null) {
                                                                        i = R.id.n5;
                                                                        SquareTextView squareTextView16 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n5);
                                                                        if (squareTextView16 != null) {
                                                                            i = R.id.n6;
                                                                            SquareTextView squareTextView17 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n6);
                                                                            if (squareTextView17 != null) {
                                                                                i = R.id.n7;
                                                                                SquareTextView squareTextView18 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n7);
                                                                                if (squareTextView18 != null) {
                                                                                    i = R.id.n8;
                                                                                    SquareTextView squareTextView19 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n8);
                                                                                    if (squareTextView19 != null) {
                                                                                        i = R.id.n9;
                                                                                        SquareTextView squareTextView20 = (SquareTextView) com.bumptech.glide.e_2.q(viewInflate, R.id.n9);
                                                                                        if (squareTextView20 != null) {
                                                                                            // Reached only after the title and all twenty cells
                                                                                            // resolved. The cast assumes the layout's root
                                                                                            // element is a LinearLayout; any other root class
                                                                                            // throws ClassCastException here.
                                                                                            LinearLayout linearLayout = (LinearLayout) viewInflate;
                                                                                            // Argument order must match KuaiLe8Binding's
                                                                                            // constructor: root, title, then the cells in the
                                                                                            // same text order as the lookups. All cells share
                                                                                            // one type, so a swap still compiles, but bind would
                                                                                            // then write, say, getN2() into the view that is n10
                                                                                            // in the layout.
                                                                                            this.binding = new KuaiLe8Binding(linearLayout, trendItemTitleView, squareTextView, squareTextView2, squareTextView3, squareTextView4, squareTextView5, squareTextView6, squareTextView7, squareTextView8, squareTextView9, squareTextView10, squareTextView11, squareTextView12, squareTextView13, squareTextView14, squareTextView15, squareTextView16, squareTextView17, squareTextView18, squareTextView19, squareTextView20);
                                                                                            if (linearLayout != null) {
                                                                                                // -1 and -2 equal the platform constants
                                                                                                // ViewGroup.LayoutParams.MATCH_PARENT and
                                                                                                // WRAP_CONTENT. The call is made on the root before
                                                                                                // it is added as a child.
                                                                                                DataSourceChecks.setLayoutSize(-1, -2, linearLayout);
                                                                                            }
                                                                                            KuaiLe8Binding kuaiLe8Binding = this.binding;
                                                                                            addView(kuaiLe8Binding != null ? kuaiLe8Binding.root : null);
                                                                                            // Returning here skips the throw, which is reached
                                                                                            // only when some lookup yielded null.
                                                                                            return;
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
        // The message appends the resource name of the failed ID. For example, it reads "Missing
        // required view with ID: " plus the name for R.id.item_title when the title is absent.
        // getResourceName itself throws Resources.NotFoundException for an ID that has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * titleFlag, firstOption, secondOption and context are not read here. They go unchanged to the
     * title's bindData, together with a fixed label, getNo() and getTime(). Calling again with
     * another entity overwrites the title and all twenty cells.
     */
    public final void bind(boolean titleFlag, @NotNull KuaiLe8Entity kuaiLe8Entity, boolean firstOption, boolean secondOption, @Nullable Context context) {
        // Throws before any view is touched if the entity is null, so a rejected call leaves the
        // row showing its previous values.
        Intrinsics.checkNotNullParameter(kuaiLe8Entity, "entity");
        KuaiLe8Binding kuaiLe8Binding = this.binding;
        if (kuaiLe8Binding != null) {
            kuaiLe8Binding.itemTitle.bindData("快乐8", titleFlag, kuaiLe8Entity.getNo(), kuaiLe8Entity.getTime(), firstOption, secondOption, context);
        }
        KuaiLe8Binding kuaiLe8Binding2 = this.binding;
        if (kuaiLe8Binding2 != null) {
            // String.valueOf turns the getter's result into the cell text. If getN1() returns the
            // int 5, the cell shows "5" with no zero padding. No range or duplicate check is made
            // on any value.
            kuaiLe8Binding2.n1.setText(String.valueOf(kuaiLe8Entity.getN1()));
        }
        KuaiLe8Binding kuaiLe8Binding3 = this.binding;
        if (kuaiLe8Binding3 != null) {
            kuaiLe8Binding3.n2.setText(String.valueOf(kuaiLe8Entity.getN2()));
        }
        KuaiLe8Binding kuaiLe8Binding4 = this.binding;
        if (kuaiLe8Binding4 != null) {
            kuaiLe8Binding4.n3.setText(String.valueOf(kuaiLe8Entity.getN3()));
        }
        KuaiLe8Binding kuaiLe8Binding5 = this.binding;
        if (kuaiLe8Binding5 != null) {
            kuaiLe8Binding5.n4.setText(String.valueOf(kuaiLe8Entity.getN4()));
        }
        KuaiLe8Binding kuaiLe8Binding6 = this.binding;
        if (kuaiLe8Binding6 != null) {
            kuaiLe8Binding6.n5.setText(String.valueOf(kuaiLe8Entity.getN5()));
        }
        KuaiLe8Binding kuaiLe8Binding7 = this.binding;
        if (kuaiLe8Binding7 != null) {
            kuaiLe8Binding7.n6.setText(String.valueOf(kuaiLe8Entity.getN6()));
        }
        KuaiLe8Binding kuaiLe8Binding8 = this.binding;
        if (kuaiLe8Binding8 != null) {
            kuaiLe8Binding8.n7.setText(String.valueOf(kuaiLe8Entity.getN7()));
        }
        KuaiLe8Binding kuaiLe8Binding9 = this.binding;
        if (kuaiLe8Binding9 != null) {
            kuaiLe8Binding9.n8.setText(String.valueOf(kuaiLe8Entity.getN8()));
        }
        KuaiLe8Binding kuaiLe8Binding10 = this.binding;
        if (kuaiLe8Binding10 != null) {
            kuaiLe8Binding10.n9.setText(String.valueOf(kuaiLe8Entity.getN9()));
        }
        KuaiLe8Binding kuaiLe8Binding11 = this.binding;
        if (kuaiLe8Binding11 != null) {
            // Cells are written in numeric order n1 to n20, unlike the fetch order in the
            // constructor. Each write touches one view only, so the order does not change the
            // result.
            kuaiLe8Binding11.n10.setText(String.valueOf(kuaiLe8Entity.getN10()));
        }
        KuaiLe8Binding kuaiLe8Binding12 = this.binding;
        if (kuaiLe8Binding12 != null) {
            kuaiLe8Binding12.n11.setText(String.valueOf(kuaiLe8Entity.getN11()));
        }
        KuaiLe8Binding kuaiLe8Binding13 = this.binding;
        if (kuaiLe8Binding13 != null) {
            kuaiLe8Binding13.n12.setText(String.valueOf(kuaiLe8Entity.getN12()));
        }
        KuaiLe8Binding kuaiLe8Binding14 = this.binding;
        if (kuaiLe8Binding14 != null) {
            kuaiLe8Binding14.n13.setText(String.valueOf(kuaiLe8Entity.getN13()));
        }
        KuaiLe8Binding kuaiLe8Binding15 = this.binding;
        if (kuaiLe8Binding15 != null) {
            kuaiLe8Binding15.n14.setText(String.valueOf(kuaiLe8Entity.getN14()));
        }
        KuaiLe8Binding kuaiLe8Binding16 = this.binding;
        if (kuaiLe8Binding16 != null) {
            kuaiLe8Binding16.n15.setText(String.valueOf(kuaiLe8Entity.getN15()));
        }
        KuaiLe8Binding kuaiLe8Binding17 = this.binding;
        if (kuaiLe8Binding17 != null) {
            kuaiLe8Binding17.n16.setText(String.valueOf(kuaiLe8Entity.getN16()));
        }
        KuaiLe8Binding kuaiLe8Binding18 = this.binding;
        if (kuaiLe8Binding18 != null) {
            kuaiLe8Binding18.n17.setText(String.valueOf(kuaiLe8Entity.getN17()));
        }
        KuaiLe8Binding kuaiLe8Binding19 = this.binding;
        if (kuaiLe8Binding19 != null) {
            kuaiLe8Binding19.n18.setText(String.valueOf(kuaiLe8Entity.getN18()));
        }
        KuaiLe8Binding kuaiLe8Binding20 = this.binding;
        if (kuaiLe8Binding20 != null) {
            kuaiLe8Binding20.n19.setText(String.valueOf(kuaiLe8Entity.getN19()));
        }
        KuaiLe8Binding kuaiLe8Binding21 = this.binding;
        if (kuaiLe8Binding21 != null) {
            // n20 is written last. If a getter throws partway through, the cells before it already
            // hold the new values while the rest keep the old ones.
            kuaiLe8Binding21.n20.setText(String.valueOf(kuaiLe8Entity.getN20()));
        }
    }

    /**
     * Forwards the listener, null included, to the title view. This view keeps no reference of its
     * own, so the title view alone decides what happens with it.
     */
    public final void setListener(@Nullable TrendItemListener listener) {
        KuaiLe8Binding kuaiLe8Binding = this.binding;
        if (kuaiLe8Binding != null) {
            TrendItemTitleView trendItemTitleView = kuaiLe8Binding.itemTitle;
            if (trendItemTitleView != null) {
                trendItemTitleView.setListener(listener);
            }
        }
    }
}
