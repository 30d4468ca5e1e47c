/*
 * Supplies values for the league detail screen, chosen by an integer id. Ids 0 to 4 read the
 * league id, name, code, country and level from the launching intent. Any other id inflates a
 * layout and binds its views into a SelectionState. Absent string extras become an empty string
 * and an absent league id becomes 0. The binding path checks each required child in turn and
 * throws on the first one that is missing.
 */
package app.football;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ResultSupplier;

import com.bumptech.glide.CommonUtils;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;

import databinding.SelectionState;

public final class FootballLeagueDetailProvider implements ResultSupplier {
    public final int id;
    public final FootballLeagueDetailActivity activity;

    public FootballLeagueDetailProvider(FootballLeagueDetailActivity footballLeagueDetailActivity, int i) {
        this.id = i;
        this.activity = footballLeagueDetailActivity;
    }

    /**
     * Each call reads the intent again; nothing is cached between calls.
     */
    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        // This shared fallback for absent string extras means callers always get a non-null
        // string.
        String s = "";
        Activity activity = this.activity;
        switch (id) {
            case 0: {
                int i = FootballLeagueDetailActivity.PAGE_CODE;
                // The value is returned boxed as a Long. A missing extra yields 0, which cannot be
                // told apart from a real id of 0.
                return activity.getIntent().getLongExtra("league_id", 0L);
            }
            case 1: {
                int i = FootballLeagueDetailActivity.PAGE_CODE;
                String stringExtra = activity.getIntent().getStringExtra("league_name");
                return stringExtra != null ? stringExtra : s;
            }
            case 2: {
                int i = FootballLeagueDetailActivity.PAGE_CODE;
                String stringExtra = activity.getIntent().getStringExtra("league_code");
                return stringExtra != null ? stringExtra : s;
            }
            case 3: {
                int i = FootballLeagueDetailActivity.PAGE_CODE;
                String stringExtra = activity.getIntent().getStringExtra("country");
                return stringExtra != null ? stringExtra : s;
            }
            case 4: {
                int i = FootballLeagueDetailActivity.PAGE_CODE;
                String stringExtra = activity.getIntent().getStringExtra("level");
                return stringExtra != null ? stringExtra : s;
            }
            default: {
                int i = FootballLeagueDetailActivity.PAGE_CODE;
                // The layout is inflated with no parent and not attached.
                View view = activity.getLayoutInflater().inflate(2131427372, null, false);
                // the id of the view being looked up, reported if it is missing
                int i1 = 2131231168;
                // Before each lookup, i1 is set to that lookup's id, so when a lookup returns null
                // the error names that view. The order of the checks therefore decides which
                // missing view gets reported.
                ImageView view1 = (ImageView) CommonUtils.findChildViewById(view, 2131231168);
                if (view1 != null) {
                    i1 = 2131231274;
                    LinearLayout layout = (LinearLayout) CommonUtils.findChildViewById(view, 2131231274);
                    if (layout != null) {
                        i1 = 2131231761;
                        TextView view2 = (TextView) CommonUtils.findChildViewById(view, 2131231761);
                        if (view2 != null) {
                            i1 = 2131231795;
                            TextView view3 = (TextView) CommonUtils.findChildViewById(view, 2131231795);
                            if (view3 != null) {
                                i1 = 2131231796;
                                TextView view4 = (TextView) CommonUtils.findChildViewById(view, 2131231796);
                                if (view4 != null) {
                                    i1 = 2131231881;
                                    TextView view5 = (TextView) CommonUtils.findChildViewById(view, 2131231881);
                                    if (view5 != null) {
                                        i1 = 2131231894;
                                        TextView view6 = (TextView) CommonUtils.findChildViewById(view, 2131231894);
                                        if (view6 != null) {
                                            i1 = 2131231895;
                                            TextView view7 = (TextView) CommonUtils.findChildViewById(view,
                                                    2131231895);
                                            if (view7 != null) {
                                                i1 = 2131231947;
                                                TextView view8 = (TextView) CommonUtils.findChildViewById(view,
                                                        2131231947);
                                                if (view8 != null) {
                                                    i1 = 2131232024;
                                                    View view9 = CommonUtils.findChildViewById(view, 2131232024);
                                                    if (view9 != null) {
                                                        // This is reached only when all ten children are
                                                        // found. The root is cast to LinearLayout, so the
                                                        // layout's root must be one.
                                                        return new SelectionState((LinearLayout) view, view1, layout,
                                                                view2, view3, view4, view5, view6, view7, view8,
                                                                view9);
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
                // Control reaches here when any lookup fails, and getResourceName turns the stored
                // id into a readable name for the message.
                String resourceName = view.getResources().getResourceName(i1);
                // The failure is thrown as a NullPointerException, so handlers that catch other
                // exception types will not stop it.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
