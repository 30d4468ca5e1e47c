package app.provider;

import app.trend.listener.TrendItemListener;

import com.nortaza.caizhantong.ui.activity.trends.item.base.branefen.KL8TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DLTTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FC3DTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PLSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PLWTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QLCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QXCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DF6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FJ31X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GD36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GDHC1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GXKLSCTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HB20X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HBPL5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HBPL7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HD15X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HLJ22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HLJ36X7TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HLJ6J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HLJP62TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HN22X5TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HN4J1TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JS7WSTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.SHTTCX4TrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZJ20X5TrendsActivity;
import com.nortaza.caizhantong.ui.fragment.trends.TrendsViewFragment;

/**
 * A row title tap in the trends list: opens the trend screen of the row's game (kind as numbered
 * by TrendsViewFragment). Kind 27 is the section header's listener, whose taps the adapter routes
 * through the fragment it holds, so its run does nothing.
 */
public final class RowListener implements TrendItemListener {
    public final TrendsViewFragment fragment;
    public final int kind;

    public RowListener(TrendsViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.fragment.openPage(DLTTrendsActivity.class);
                return;
            case 1:
                this.fragment.openPage(DF6J1TrendsActivity.class);
                return;
            case 2:
                this.fragment.openPage(FC3DTrendsActivity.class);
                return;
            case 3:
                this.fragment.openPage(FJ22X5TrendsActivity.class);
                return;
            case 4:
                this.fragment.openPage(FJ31X7TrendsActivity.class);
                return;
            case 5:
                this.fragment.openPage(FJ36X7TrendsActivity.class);
                return;
            case 6:
                this.fragment.openPage(GD36X7TrendsActivity.class);
                return;
            case 7:
                this.fragment.openPage(GDHC1TrendsActivity.class);
                return;
            case 8:
                this.fragment.openPage(GXKLSCTrendsActivity.class);
                return;
            case 9:
                this.fragment.openPage(HN4J1TrendsActivity.class);
                return;
            case 10:
                this.fragment.openPage(HB20X5TrendsActivity.class);
                return;
            case 11:
                this.fragment.openPage(HBPL5TrendsActivity.class);
                return;
            case 12:
                this.fragment.openPage(HBPL7TrendsActivity.class);
                return;
            case 13:
                this.fragment.openPage(HN22X5TrendsActivity.class);
                return;
            case 14:
                this.fragment.openPage(HLJ22X5TrendsActivity.class);
                return;
            case 15:
                this.fragment.openPage(HLJ36X7TrendsActivity.class);
                return;
            case 16:
                this.fragment.openPage(HLJ6J1TrendsActivity.class);
                return;
            case 17:
                this.fragment.openPage(HLJP62TrendsActivity.class);
                return;
            case 18:
                this.fragment.openPage(HD15X5TrendsActivity.class);
                return;
            case 19:
                this.fragment.openPage(JS7WSTrendsActivity.class);
                return;
            case 20:
                this.fragment.openPage(KL8TrendsActivity.class);
                return;
            case 21:
                this.fragment.openPage(PLSTrendsActivity.class);
                return;
            case 22:
                this.fragment.openPage(PLWTrendsActivity.class);
                return;
            case 23:
                this.fragment.openPage(QLCTrendsActivity.class);
                return;
            case 24:
                this.fragment.openPage(QXCTrendsActivity.class);
                return;
            case 25:
                this.fragment.openPage(SHTTCX4TrendsActivity.class);
                return;
            case 26:
                this.fragment.openPage(SSQTrendsActivity.class);
                return;
            case 28:
                this.fragment.openPage(ZJ20X5TrendsActivity.class);
                return;
            default:
                return;
        }
    }
}
