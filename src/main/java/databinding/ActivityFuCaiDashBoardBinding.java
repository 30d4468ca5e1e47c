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
 * View binding for layout activity_fu_cai_dash_board.
 */
public final class ActivityFuCaiDashBoardBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final ImageView ivBack;
    public final TextView btnStyle;
    public final TextView btnShare;
    public final TextView tvSaveToAlbum;
    public final PosterBackgroundView posterView;
    public final ImageView headerOrnament;
    public final TextView tvHeaderTitle;
    public final TextView tvHeaderSubtitle;
    public final TextView tvDate;
    public final ImageView ivAvatar;
    public final TextView tvAvatarText;
    public final TextView tvUserInfo;
    public final TextView tvSection;
    public final RecyclerView recyclerView;
    public final TextView tvNote;
    public final FrameLayout chartContainer;
    public final RelativeLayout contentContainer;
    public final FrameLayout boardLayout;
    public final LinearLayout headerView;
    public final LinearLayout subHeaderView;
    public final FrameLayout rowContainer;
    public final LinearLayout footerView;

    public ActivityFuCaiDashBoardBinding(LinearLayout root, View statusBar, ImageView ivBack, TextView btnStyle, TextView btnShare, TextView tvSaveToAlbum, PosterBackgroundView posterView, ImageView headerOrnament, TextView tvHeaderTitle, TextView tvHeaderSubtitle, TextView tvDate, ImageView ivAvatar, TextView tvAvatarText, TextView tvUserInfo, TextView tvSection, RecyclerView recyclerView, TextView tvNote, FrameLayout chartContainer, RelativeLayout contentContainer, FrameLayout boardLayout, LinearLayout headerView, LinearLayout subHeaderView, FrameLayout rowContainer, LinearLayout footerView) {
        this.root = root;
        this.statusBar = statusBar;
        this.ivBack = ivBack;
        this.btnStyle = btnStyle;
        this.btnShare = btnShare;
        this.tvSaveToAlbum = tvSaveToAlbum;
        this.posterView = posterView;
        this.headerOrnament = headerOrnament;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.tvDate = tvDate;
        this.ivAvatar = ivAvatar;
        this.tvAvatarText = tvAvatarText;
        this.tvUserInfo = tvUserInfo;
        this.tvSection = tvSection;
        this.recyclerView = recyclerView;
        this.tvNote = tvNote;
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

    public static ActivityFuCaiDashBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFuCaiDashBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fu_cai_dash_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFuCaiDashBoardBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_board_style;
            TextView btnStyle = rootView.findViewById(id);
            if (btnStyle == null) {
                break missingId;
            }
            id = R.id.tv_board_share;
            TextView btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.tv_board_save;
            TextView tvSaveToAlbum = rootView.findViewById(id);
            if (tvSaveToAlbum == null) {
                break missingId;
            }
            id = R.id.poster_board_background;
            PosterBackgroundView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }
            id = R.id.iv_board_ornament;
            ImageView headerOrnament = rootView.findViewById(id);
            if (headerOrnament == null) {
                break missingId;
            }
            id = R.id.tv_board_header_title;
            TextView tvHeaderTitle = rootView.findViewById(id);
            if (tvHeaderTitle == null) {
                break missingId;
            }
            id = R.id.tv_board_header_subtitle;
            TextView tvHeaderSubtitle = rootView.findViewById(id);
            if (tvHeaderSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_board_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.iv_board_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_board_avatar_text;
            TextView tvAvatarText = rootView.findViewById(id);
            if (tvAvatarText == null) {
                break missingId;
            }
            id = R.id.tv_board_user_info;
            TextView tvUserInfo = rootView.findViewById(id);
            if (tvUserInfo == null) {
                break missingId;
            }
            id = R.id.tv_board_section;
            TextView tvSection = rootView.findViewById(id);
            if (tvSection == null) {
                break missingId;
            }
            id = R.id.rv_board_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_board_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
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
            return new ActivityFuCaiDashBoardBinding((LinearLayout) rootView, statusBar, ivBack, btnStyle, btnShare, tvSaveToAlbum, posterView, headerOrnament, tvHeaderTitle, tvHeaderSubtitle, tvDate, ivAvatar, tvAvatarText, tvUserInfo, tvSection, recyclerView, tvNote, chartContainer, contentContainer, boardLayout, headerView, subHeaderView, rowContainer, footerView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
