package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.view.PosterBackgroundView;

/**
 * View binding for layout activity_ti_cai_dash_board.
 */
public final class ActivityTiCaiDashBoardBinding {
    public final LinearLayout root;
    public final View statusBarView;
    public final ImageView backButton;
    public final TextView styleButton;
    public final TextView chartButton;
    public final TextView historyButton;
    public final PosterBackgroundView sportsStyleView;
    public final View extraView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final ImageView avatarView;
    public final TextView avatarNameView;
    public final TextView infoView;
    public final TextView tipView;
    public final RecyclerView recyclerView;
    public final TextView noteView;
    public final FrameLayout chartContainer;
    public final RelativeLayout contentContainer;
    public final FrameLayout boardLayout;
    public final LinearLayout headerView;
    public final LinearLayout subHeaderView;
    public final FrameLayout rowContainer;
    public final LinearLayout footerView;

    public ActivityTiCaiDashBoardBinding(LinearLayout root, View statusBarView, ImageView backButton, TextView styleButton, TextView chartButton, TextView historyButton, PosterBackgroundView sportsStyleView, View extraView, TextView titleView, TextView subtitleView, TextView dateView, ImageView avatarView, TextView avatarNameView, TextView infoView, TextView tipView, RecyclerView recyclerView, TextView noteView, FrameLayout chartContainer, RelativeLayout contentContainer, FrameLayout boardLayout, LinearLayout headerView, LinearLayout subHeaderView, FrameLayout rowContainer, LinearLayout footerView) {
        this.root = root;
        this.statusBarView = statusBarView;
        this.backButton = backButton;
        this.styleButton = styleButton;
        this.chartButton = chartButton;
        this.historyButton = historyButton;
        this.sportsStyleView = sportsStyleView;
        this.extraView = extraView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.avatarView = avatarView;
        this.avatarNameView = avatarNameView;
        this.infoView = infoView;
        this.tipView = tipView;
        this.recyclerView = recyclerView;
        this.noteView = noteView;
        this.chartContainer = chartContainer;
        this.contentContainer = contentContainer;
        this.boardLayout = boardLayout;
        this.headerView = headerView;
        this.subHeaderView = subHeaderView;
        this.rowContainer = rowContainer;
        this.footerView = footerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTiCaiDashBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTiCaiDashBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ti_cai_dash_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTiCaiDashBoardBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.view_status_bar;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.tv_board_style;
            TextView styleButton = rootView.findViewById(id);
            if (styleButton == null) {
                break missingId;
            }
            id = R.id.tv_board_chart;
            TextView chartButton = rootView.findViewById(id);
            if (chartButton == null) {
                break missingId;
            }
            id = R.id.tv_board_history;
            TextView historyButton = rootView.findViewById(id);
            if (historyButton == null) {
                break missingId;
            }
            id = R.id.poster_board_background;
            PosterBackgroundView sportsStyleView = rootView.findViewById(id);
            if (sportsStyleView == null) {
                break missingId;
            }
            id = R.id.iv_board_ornament;
            View extraView = rootView.findViewById(id);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.tv_board_header_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_board_header_subtitle;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.tv_board_date;
            TextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }
            id = R.id.iv_board_avatar;
            ImageView avatarView = rootView.findViewById(id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.tv_board_avatar_text;
            TextView avatarNameView = rootView.findViewById(id);
            if (avatarNameView == null) {
                break missingId;
            }
            id = R.id.tv_board_user_info;
            TextView infoView = rootView.findViewById(id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.tv_board_section;
            TextView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }
            id = R.id.rv_board_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_board_note;
            TextView noteView = rootView.findViewById(id);
            if (noteView == null) {
                break missingId;
            }
            id = R.id.fl_board_chart;
            FrameLayout chartContainer = rootView.findViewById(id);
            if (chartContainer == null) {
                break missingId;
            }
            id = R.id.rl_board_content;
            RelativeLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.fl_board_poster;
            FrameLayout boardLayout = rootView.findViewById(id);
            if (boardLayout == null) {
                break missingId;
            }
            id = R.id.ll_board_header;
            LinearLayout headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.ll_board_sub_header;
            LinearLayout subHeaderView = rootView.findViewById(id);
            if (subHeaderView == null) {
                break missingId;
            }
            id = R.id.fl_board_rows;
            FrameLayout rowContainer = rootView.findViewById(id);
            if (rowContainer == null) {
                break missingId;
            }
            id = R.id.ll_board_footer;
            LinearLayout footerView = rootView.findViewById(id);
            if (footerView == null) {
                break missingId;
            }
            return new ActivityTiCaiDashBoardBinding((LinearLayout) rootView, statusBarView, backButton, styleButton, chartButton, historyButton, sportsStyleView, extraView, titleView, subtitleView, dateView, avatarView, avatarNameView, infoView, tipView, recyclerView, noteView, chartContainer, contentContainer, boardLayout, headerView, subHeaderView, rowContainer, footerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
