/*
 * Shows a ShuangSeQiu random-pick screen on RecordActivityBase. initLayout sets texts and inverted
 * colors and shows only the tier three badge, and initData attaches a RandomSSQAdapter held in a
 * LazyValue from DependencyFactory(16). initToolbar fills that adapter. Unlike the QiLeCai and
 * QiXingCai screens, the whole row list comes from one AppHelpers.randomShuangSeQiuList call
 * rather than a ten-step loop.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu;

import android.view.View;

import app.lazy.LazyValue;
import app.screenrecord.RecordActivityBase;

import app.shuangseqiu.RandomSSQAdapter;

import app.image.LotteryUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.util.AppHelpers;

import app.animation.dispatch.DispatchClickListener;

import app.provider.DependencyFactory;

import com.nortaza.caizhantong.R;

import java.util.ArrayList;

public final class ShuangSeQiuVideoActivity extends RecordActivityBase{
    public final LazyValue adapterHolder$delegate;


    @Override
    public final void initData() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((RandomSSQAdapter) this.adapterHolder$delegate.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void initLayout() {
        // Code 27 identifies this screen to DispatchClickListener, next to 22, 23 and 25 on the
        // other video screens.
        this.getBinding().closeButton.setOnClickListener(new DispatchClickListener(27, this));
        // Background and text colors are swapped relative to the DaLeTou screen, matching QiLeCai;
        // topPrizeText keeps ct_text_primary.
        this.getBinding().contentLayout.setBackgroundColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().titleText.setText("双色球随机视频");
        this.getBinding().subtitleText.setText("双色球模拟选号");
        this.getBinding().hintText.setText("听说点赞这条视频的人\n都会中奖哦~");
        this.getBinding().hintText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().tierOneBadge.setVisibility(View.GONE);
        this.getBinding().tierTwoText.setText("2元最高可中1000万元");
        this.getBinding().tierTwoText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().tierTwoBadge.setVisibility(View.GONE);
        this.getBinding().tierThreeText.setText("3元最高可中1800万元");
        this.getBinding().tierThreeText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().tierThreeBadge.setVisibility(View.VISIBLE);
        this.getBinding().topPrizeText.setText("最高可中500万元");
        this.getBinding().topPrizeText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tipText.setText("截图选号 邂逅幸运");
        this.getBinding().tipText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        LotteryUtils.bindUserProfile(this.getBinding().avatarView, this.getBinding().tipText, R.drawable.ct_avatar);
    }

    @Override
    public final void initToolbar() {
        // No try/catch surrounds this call, so an exception from it leaves initToolbar before the
        // adapter's items are touched. The QiLeCai and QiXingCai screens swallow such failures
        // instead.
        ArrayList list = AppHelpers.randomShuangSeQiuList();
        RandomSSQAdapter adapter = (RandomSSQAdapter) this.adapterHolder$delegate.getValue();
        // The list is cleared and then refilled so each call replaces the rows, and refresh comes
        // last so the adapter is notified once.
        LazyValue items = adapter.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(list);
        adapter.refresh();
    }

    public ShuangSeQiuVideoActivity() {
        DependencyFactory factory = new DependencyFactory(16);
        this.adapterHolder$delegate = new LazyValue(factory);
    }

    public static final int defaultMode = 0;

}
