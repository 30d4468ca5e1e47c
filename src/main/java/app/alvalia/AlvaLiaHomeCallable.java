/*
 * Bundles several small actions of the home activity behind one ResultSupplier, and the kind given
 * at construction picks the action, so one class serves as many callbacks. Kind 0 reads extras
 * from the activity's intent, kind 1 builds the play popup, and kind 2 inflates and binds the home
 * layout. Kinds 3 to 5 and any other value trigger refreshes. Kind 1 gives the popup a kind-5
 * instance of this class, and calling getResult on that instance runs the case-5 branch, which
 * re-syncs each current match row and then the summary.
 */
package app.alvalia;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.callbacks.ResultSupplier;
import app.common.util.IntentExtras;
import databinding.AlvaLiaHomeBinding;
import app.text.HandicapPattern;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the activity and a selector and caches nothing, so each getResult call redoes its
 * work; under kind 2, for example, every call inflates a fresh layout.
 */
public final class AlvaLiaHomeCallable implements ResultSupplier {
    /**
     * Selects the branch in getResult: 0 to 5 have their own cases, and every other value,
     * negative ones included, runs the default summary refresh.
     */
    public final int kind;
    /**
     * The activity that every branch reads from or acts on; kind 4 passes it to a static method
     * instead of calling an instance method on it.
     */
    public final AlvaLiaHomeActivity activity;

    /**
     * Takes the activity first and the kind second, with no range check on kind, since unknown
     * values fall to the default branch.
     */
    public AlvaLiaHomeCallable(AlvaLiaHomeActivity alvaLiaHomeActivity, int kind) {
        this.kind = kind;
        this.activity = alvaLiaHomeActivity;
    }

    /**
     * Returns a real value for kinds 0 to 2 and Unit for the side-effect kinds, so a caller that
     * uses a refresh kind gets nothing useful back.
     */
    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        // Loop counter used only by the case-5 walk over the match list's children.
        int index = 0;
        // Shared return value for the branches that run only for their effects.
        Unit unit = Unit.INSTANCE;
        AlvaLiaHomeActivity alvaLiaHomeActivity = this.activity;
        switch (this.kind) {
            // Kind 0: wraps the activity's current intent in IntentExtras.
            case 0:
                HandicapPattern handicapPattern = AlvaLiaHomeActivity.scorePattern;
                // Reads whatever intent currently backs the activity, so a later setIntent on the
                // activity changes what this returns.
                return IntentExtras.fromIntent(alvaLiaHomeActivity.getIntent());
            // Kind 1: popup factory.
            case 1:
                HandicapPattern handicapPattern2 = AlvaLiaHomeActivity.scorePattern;
                // Builds a new popup on each call and hands it a kind-5 instance of this class;
                // getResult on that instance stamps the touch time, refreshes every row's
                // selection and then the summary.
                return new PlayPopup(alvaLiaHomeActivity, new AlvaLiaHomeCallable(alvaLiaHomeActivity, 5));
            // Kind 2: builds the home view binding by hand, failing on the first required view
            // that is absent.
            case 2:
                HandicapPattern handicapPattern3 = AlvaLiaHomeActivity.scorePattern;
                // Inflates with no parent and attachToRoot false, so the root comes back detached
                // and without parent-derived layout params; the caller must set it as content or
                // add it to a parent itself.
                View inflate = alvaLiaHomeActivity.getLayoutInflater().inflate(2131427404, (ViewGroup) null, false);
                // viewId always holds the id of the lookup being tried, so when a lookup yields
                // null and the nesting falls through, the thrown message names exactly that view.
                int viewId = 2131231168;
                // Each lookup is null-checked before the next one; the first null stops the chain,
                // skips the binding constructor and reaches the throw after the nested blocks.
                ImageView imageView = (ImageView) e_2.q(inflate, 2131231168);
                if (imageView != null) {
                    viewId = 2131231240;
                    // Worked example: if this lookup returns null, viewId is 2131231240 when the
                    // throw is reached, and the message carries that id's resource name.
                    LinearLayout linearLayout = (LinearLayout) e_2.q(inflate, 2131231240);
                    if (linearLayout != null) {
                        viewId = 2131231273;
                        // Checked for presence only; this view is not handed to the binding, yet a
                        // layout lacking it still fails here.
                        if (((LinearLayout) e_2.q(inflate, 2131231273)) != null) {
                            viewId = 2131231284;
                            RelativeLayout relativeLayout = (RelativeLayout) e_2.q(inflate, 2131231284);
                            if (relativeLayout != null) {
                                viewId = 2131231314;
                                LinearLayout linearLayout2 = (LinearLayout) e_2.q(inflate, 2131231314);
                                if (linearLayout2 != null) {
                                    viewId = 2131231315;
                                    // Another presence-only check whose result is discarded after
                                    // the null test.
                                    if (((LinearLayout) e_2.q(inflate, 2131231315)) != null) {
                                        viewId = 2131231589;
                                        LinearLayout linearLayout3 = (LinearLayout) e_2.q(inflate, 2131231589);
                                        if (linearLayout3 != null) {
                                            viewId = 2131231590;
                                            TextView textView = (TextView) e_2.q(inflate, 2131231590);
                                            if (textView != null) {
                                                viewId = 2131231591;
                                                LinearLayout linearLayout4 = (LinearLayout) e_2.q(inflate, 2131231591);
                                                if (linearLayout4 != null) {
                                                    viewId = 2131231592;
                                                    ImageView imageView2 = (ImageView) e_2.q(inflate, 2131231592);
                                                    if (imageView2 != null) {
                                                        viewId = 2131231593;
                                                        // Presence-only check; a null result passes the
                                                        // cast, but a view of another type at this id throws
                                                        // ClassCastException instead of the missing-view
                                                        // error.
                                                        if (((FrameLayout) e_2.q(inflate, 2131231593)) != null) {
                                                            viewId = 2131231716;
                                                            TextView textView2 = (TextView) e_2.q(inflate, 2131231716);
                                                            if (textView2 != null) {
                                                                viewId = 2131231744;
                                                                TextView textView3 = (TextView) e_2.q(inflate, 2131231744);
                                                                if (textView3 != null) {
                                                                    viewId = 2131231761;
                                                                    TextView textView4 = (TextView) e_2.q(inflate, 2131231761);
                                                                    if (textView4 != null) {
                                                                        viewId = 2131231764;
                                                                        // Typed as SwitchCompat, so the layout must use that
                                                                        // widget class or a subclass of it at this id, or
                                                                        // the cast throws.
                                                                        SwitchCompat switchCompat = (SwitchCompat) e_2.q(inflate, 2131231764);
                                                                        if (switchCompat != null) {
                                                                            viewId = 2131231769;
                                                                            EditText editText = (EditText) e_2.q(inflate, 2131231769);
                                                                            if (editText != null) {
                                                                                viewId = 2131231770;
                                                                                TextView textView5 = (TextView) e_2.q(inflate, 2131231770);
                                                                                if (textView5 != null) {
                                                                                    viewId = 2131231771;
                                                                                    TextView textView6 = (TextView) e_2.q(inflate, 2131231771);
                                                                                    if (textView6 != null) {
                                                                                        viewId = 2131231794;
                                                                                        TextView textView7 = (TextView) e_2.q(inflate, 2131231794);
                                                                                        if (textView7 != null) {
                                                                                            viewId = 2131231804;
                                                                                            TextView textView8 = (TextView) e_2.q(inflate, 2131231804);
                                                                                            if (textView8 != null) {
                                                                                                viewId = 2131231846;
                                                                                                TextView textView9 = (TextView) e_2.q(inflate, 2131231846);
                                                                                                if (textView9 != null) {
                                                                                                    viewId = 2131231849;
                                                                                                    TextView textView10 = (TextView) e_2.q(inflate, 2131231849);
                                                                                                    if (textView10 != null) {
                                                                                                        viewId = 2131231850;
                                                                                                        TextView textView11 = (TextView) e_2.q(inflate, 2131231850);
                                                                                                        if (textView11 != null) {
                                                                                                            viewId = 2131231899;
                                                                                                            TextView textView12 = (TextView) e_2.q(inflate, 2131231899);
                                                                                                            if (textView12 != null) {
                                                                                                                viewId = 2131231906;
                                                                                                                TextView textView13 = (TextView) e_2.q(inflate, 2131231906);
                                                                                                                if (textView13 != null) {
                                                                                                                    viewId = 2131231913;
                                                                                                                    TextView textView14 = (TextView) e_2.q(inflate, 2131231913);
                                                                                                                    if (textView14 != null) {
                                                                                                                        viewId = 2131231935;
                                                                                                                        TextView textView15 = (TextView) e_2.q(inflate, 2131231935);
                                                                                                                        if (textView15 != null) {
                                                                                                                            viewId = 2131231936;
                                                                                                                            TextView textView16 = (TextView) e_2.q(inflate, 2131231936);
                                                                                                                            if (textView16 != null) {
                                                                                                                                viewId = 2131231940;
                                                                                                                                TextView textView17 = (TextView) e_2.q(inflate, 2131231940);
                                                                                                                                if (textView17 != null) {
                                                                                                                                    viewId = 2131231942;
                                                                                                                                    TextView textView18 = (TextView) e_2.q(inflate, 2131231942);
                                                                                                                                    if (textView18 != null) {
                                                                                                                                        viewId = 2131231943;
                                                                                                                                        TextView textView19 = (TextView) e_2.q(inflate, 2131231943);
                                                                                                                                        if (textView19 != null) {
                                                                                                                                            viewId = 2131231960;
                                                                                                                                            TextView textView20 = (TextView) e_2.q(inflate, 2131231960);
                                                                                                                                            if (textView20 != null) {
                                                                                                                                                viewId = 2131232024;
                                                                                                                                                // The last lookup is kept as a plain View, so any
                                                                                                                                                // view type is accepted at this id.
                                                                                                                                                View view = e_2.q(inflate, 2131232024);
                                                                                                                                                if (view != null) {
                                                                                                                                                    // Reached only when every lookup succeeded. The root
                                                                                                                                                    // is cast to LinearLayout, so the layout's top
                                                                                                                                                    // element must be one. The binding receives the root
                                                                                                                                                    // plus the retained views in a fixed positional
                                                                                                                                                    // order that must match its constructor.
                                                                                                                                                    return new AlvaLiaHomeBinding((LinearLayout) inflate, imageView, linearLayout, relativeLayout, linearLayout2, linearLayout3, textView, linearLayout4, imageView2, textView2, textView3, textView4, switchCompat, editText, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, view);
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
                // getResourceName turns the failing id into a package:type/entry name, and throws
                // Resources.NotFoundException instead if the id is unknown to the resources.
                String resourceName = inflate.getResources().getResourceName(viewId);
                // Fails fast instead of returning a partial binding, so a layout edit that drops
                // or renames a required id shows up at inflation time.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Kind 3: refresh guarded by the activity's lifecycle state.
            case 3:
                HandicapPattern handicapPattern4 = AlvaLiaHomeActivity.scorePattern;
                // Skips the refresh once the activity is finishing or destroyed, so a late
                // callback does not touch views that are being torn down.
                if (!alvaLiaHomeActivity.isFinishing() && !alvaLiaHomeActivity.isDestroyed()) {
                    alvaLiaHomeActivity.scheduleRefresh(0L);
                }
                // Returns Unit whether or not the refresh ran, so the caller cannot tell the two
                // outcomes apart.
                return unit;
            // Kind 4: immediate refresh through the activity's static helper.
            case 4:
                // Unlike case 3, this runs with no finishing or destroyed check.
                AlvaLiaHomeActivity.refreshNow(alvaLiaHomeActivity);
                return unit;
            // Kind 5: the popup's callback path, restamping the touch time and re-syncing the
            // rows.
            case 5:
                HandicapPattern handicapPattern5 = AlvaLiaHomeActivity.scorePattern;
                // uptimeMillis is a monotonic clock counted since boot that excludes deep sleep
                // and ignores wall-clock changes, so anything compared against lastTouchTime must
                // use the same clock.
                alvaLiaHomeActivity.lastTouchTime = SystemClock.uptimeMillis();
                ViewGroup viewGroup = alvaLiaHomeActivity.matchRecyclerView;
                // When the list is null, the row pass is skipped, but the summary below is still
                // refreshed.
                if (viewGroup != null) {
                    // The count is read once before the loop, so children added or removed during
                    // the walk are not reflected and could make getChildAt return null.
                    int childCount = viewGroup.getChildCount();
                    while (index < childCount) {
                        // Fetched again for each row; every current child view is handed to
                        // refreshSelection in index order, from 0 to childCount - 1.
                        PlayPopup popupHelper = alvaLiaHomeActivity.getPopupHelper();
                        View childAt = viewGroup.getChildAt(index);
                        // Throws NullPointerException with this message if a child slot is null,
                        // before refreshSelection is reached.
                        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                        popupHelper.refreshSelection(childAt);
                        index++;
                    }
                }
                // Runs after all rows with a null argument, even when the list was null or had no
                // children.
                alvaLiaHomeActivity.refreshSummary(null);
                return unit;
            // Covers any kind outside 0 to 5, such as 6 or -1, and only refreshes the summary: the
            // tail of case 5 without the touch stamp or the row pass.
            default:
                HandicapPattern handicapPattern6 = AlvaLiaHomeActivity.scorePattern;
                alvaLiaHomeActivity.refreshSummary(null);
                return unit;
        }
    }
}
