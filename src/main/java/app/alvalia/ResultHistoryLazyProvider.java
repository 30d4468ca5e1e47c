/*
 * Supplies lazily built values for SportsResultHistoryActivity, with kind choosing which: 0 gives
 * the owner scope string, 1 a plain spacer view, 2 the padded vertical list layout, and any other
 * kind the whole screen root. The root reads headerView and getListLayout, so building it also
 * brings those values into being.
 */
package app.alvalia;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.alvalia.SportsResultHistoryActivity;

import app.util.PrefsStore;
import app.util.LoginState;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ResultHistoryLazyProvider implements Function0 {
    public final int kind;
    public final SportsResultHistoryActivity activity;

    public ResultHistoryLazyProvider(SportsResultHistoryActivity sportsResultHistoryActivity, int i) {
        this.kind = i;
        this.activity = sportsResultHistoryActivity;
    }

    @Override
    public final Object invoke() {
        SportsResultHistoryActivity sportsResultHistoryActivity = this.activity;
        switch (kind) {
            case 0: {
                int i = SportsResultHistoryActivity.DEFAULT_TAB;
                // An owner_scope extra wins. Without it the value falls back to uid, then ACCOUNT,
                // then "guest", each step taken when StringsKt.isBlank accepts the current value.
                String ownerScope = sportsResultHistoryActivity.getIntent().getStringExtra("owner_scope");
                if (ownerScope == null) {
                    LoginState loginState = LoginState.ISLOGIN;
                    ownerScope = PrefsStore.getString("uid");
                    if (StringsKt.isBlank(ownerScope)) {
                        ownerScope = PrefsStore.getString("ACCOUNT");
                    }
                    if (StringsKt.isBlank(ownerScope)) {
                        ownerScope = "guest";
                    }
                }
                return ownerScope;
            }
            case 1: {
                int i = SportsResultHistoryActivity.DEFAULT_TAB;
                // A bare View with no size or content set here; the root places it above the title
                // bar.
                View spacer = new View(sportsResultHistoryActivity);
                return spacer;
            }
            case 2: {
                int i = SportsResultHistoryActivity.DEFAULT_TAB;
                LinearLayout contentLayout = new LinearLayout(sportsResultHistoryActivity);
                contentLayout.setOrientation(1);
                // 14 dp on the sides and top and 32 dp at the bottom leave room below the last
                // list entry.
                contentLayout.setPadding(sportsResultHistoryActivity.dp(14), sportsResultHistoryActivity.dp(14), sportsResultHistoryActivity.dp(14), sportsResultHistoryActivity.dp(32));
                return contentLayout;
            }
            default: {
                int i = SportsResultHistoryActivity.DEFAULT_TAB;
                LinearLayout rootLayout = new LinearLayout(sportsResultHistoryActivity);
                rootLayout.setOrientation(1);
                rootLayout.setBackgroundColor(Color.parseColor("#F5F7FA"));
                // Reading headerView here creates the kind 1 view if it does not exist yet.
                rootLayout.addView((View) sportsResultHistoryActivity.headerView.getValue());
                LinearLayout titleBar = new LinearLayout(sportsResultHistoryActivity);
                titleBar.setGravity(16);
                titleBar.setBackgroundColor(Color.parseColor("#2563EB"));
                TextView backView = new TextView(sportsResultHistoryActivity);
                backView.setText("‹");
                backView.setTextSize(28.0F);
                backView.setTextColor(-1);
                backView.setGravity(17);
                // The back arrow is a 48 by 54 dp text view whose click goes to
                // ResultHistoryClickListener with kind 1.
                backView.setOnClickListener(new ResultHistoryClickListener(sportsResultHistoryActivity, 1));
                titleBar.addView(backView, new LinearLayout.LayoutParams(sportsResultHistoryActivity.dp(48), sportsResultHistoryActivity.dp(54)));
                TextView titleView = new TextView(sportsResultHistoryActivity);
                titleView.setText("赛事结果记录");
                titleView.setTextSize(18.0F);
                titleView.setTextColor(-1);
                titleBar.addView(titleView);
                rootLayout.addView(titleBar);
                ScrollView scrollView = new ScrollView(sportsResultHistoryActivity);
                scrollView.addView(sportsResultHistoryActivity.getListLayout());
                // Weight 1 with zero height makes the ScrollView fill whatever the header and
                // title bar leave, scrolling the list inside it.
                rootLayout.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0F));
                return rootLayout;
            }
        }
    }
}
