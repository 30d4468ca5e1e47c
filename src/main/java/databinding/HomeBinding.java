package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaza.caizhantong.R;

/** View binding of layout home: the lottery menu of the home tab. */
public final class HomeBinding {
    public final LinearLayout root;
    public final LinearLayout viewDaLeTou;
    public final LinearLayout viewFuCai3D;
    public final LinearLayout viewFuJian31Xuan7;
    public final LinearLayout viewGuangDong36Xuan7;
    public final LinearLayout viewGuangXiKuaiLe;
    public final LinearLayout viewHeBei20Xuan5;
    public final LinearLayout viewHeiLongJiangP62;
    public final LinearLayout viewHenan22Xuan5;
    public final LinearLayout viewHuaDong15Xuan5;
    public final LinearLayout viewJiangSu7WeiShu;
    public final TextView viewPaiLieSan;
    public final TextView viewPaiLieWu;
    public final TextView viewQiLeCai;
    public final TextView viewQiXingCai;
    public final TextView viewShangHai;
    public final TextView viewShuangSeQiu;
    public final TextView txtDataUpdateTime;
    public final View viewStatusBar;
    /** The football entry (the cell whose click reaches openFootballHome) and its label under the callers'
     *  other names: SwitchCallback's f and r and HomeMenuClickListener's footballEntry. */
    public final TextView f;
    public final TextView footballEntry;
    public final TextView r;

    public HomeBinding(LinearLayout root, LinearLayout viewDaLeTou, LinearLayout viewFuCai3D,
            LinearLayout viewFuJian31Xuan7, LinearLayout viewGuangDong36Xuan7, LinearLayout viewGuangXiKuaiLe,
            LinearLayout viewHeBei20Xuan5, LinearLayout viewHeiLongJiangP62, LinearLayout viewHenan22Xuan5,
            LinearLayout viewHuaDong15Xuan5, LinearLayout viewJiangSu7WeiShu, ImageView banner,
            TextView viewPaiLieSan, TextView viewPaiLieWu, TextView viewQiLeCai, TextView viewQiXingCai,
            TextView viewShangHai, TextView viewShuangSeQiu, TextView txtDataUpdateTime, View viewStatusBar) {
        this.root = root;
        this.viewDaLeTou = viewDaLeTou;
        this.viewFuCai3D = viewFuCai3D;
        this.viewFuJian31Xuan7 = viewFuJian31Xuan7;
        this.viewGuangDong36Xuan7 = viewGuangDong36Xuan7;
        this.viewGuangXiKuaiLe = viewGuangXiKuaiLe;
        this.viewHeBei20Xuan5 = viewHeBei20Xuan5;
        this.viewHeiLongJiangP62 = viewHeiLongJiangP62;
        this.viewHenan22Xuan5 = viewHenan22Xuan5;
        this.viewHuaDong15Xuan5 = viewHuaDong15Xuan5;
        this.viewJiangSu7WeiShu = viewJiangSu7WeiShu;
        this.viewPaiLieSan = viewPaiLieSan;
        this.viewPaiLieWu = viewPaiLieWu;
        this.viewQiLeCai = viewQiLeCai;
        this.viewQiXingCai = viewQiXingCai;
        this.viewShangHai = viewShangHai;
        this.viewShuangSeQiu = viewShuangSeQiu;
        this.txtDataUpdateTime = txtDataUpdateTime;
        this.viewStatusBar = viewStatusBar;
        this.f = viewQiXingCai;
        this.footballEntry = viewQiXingCai;
        this.r = viewQiXingCai;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        return new HomeBinding((LinearLayout) rootView,
                require(rootView, R.id.ll_home_1), require(rootView, R.id.ll_home_2),
                require(rootView, R.id.ll_home_3), require(rootView, R.id.ll_home_4),
                require(rootView, R.id.ll_home_5), require(rootView, R.id.ll_home_6),
                require(rootView, R.id.ll_home_7), require(rootView, R.id.ll_home_8),
                require(rootView, R.id.ll_home_9), require(rootView, R.id.ll_home_10),
                require(rootView, R.id.iv_home),
                require(rootView, R.id.tv_home_1), require(rootView, R.id.tv_home_2),
                require(rootView, R.id.tv_home_3), require(rootView, R.id.tv_home_4),
                require(rootView, R.id.tv_home_5), require(rootView, R.id.tv_home_6),
                require(rootView, R.id.tv_home_7), require(rootView, R.id.view_status_bar));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }
}
