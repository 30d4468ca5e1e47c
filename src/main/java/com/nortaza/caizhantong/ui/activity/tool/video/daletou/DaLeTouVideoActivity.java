/*
 * Shows a DaLeTou random-pick screen on top of RecordActivityBase. initLayout fills the binding
 * with this lottery's texts, colors and badges, initData attaches a RandomDLTAdapter to the
 * recycler view, and initToolbar loads rows into that adapter. The adapter comes from one
 * LazyValue, built in the constructor with DependencyFactory(4). Both initData and initToolbar
 * read it through that field, so they work on the adapter it holds.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.daletou;

import android.view.View;

import app.lazy.LazyValue;
import app.screenrecord.RecordActivityBase;

import app.daletou.RandomDLTAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.LotteryUtils;

import app.animation.dispatch.DispatchClickListener;

import app.provider.DependencyFactory;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.R;

import java.util.ArrayList;

public final class DaLeTouVideoActivity extends RecordActivityBase {
    public final LazyValue adapterHolder$delegate;

    @Override
    public final void initData() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((RandomDLTAdapter) this.adapterHolder$delegate.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void initLayout() {
        // Passes code 22 with this activity; the QiLeCai, QiXingCai and ShuangSeQiu screens pass
        // 23, 25 and 27 for their close buttons.
        this.getBinding().closeButton.setOnClickListener(new DispatchClickListener(22, this));
        this.getBinding().contentLayout.setBackgroundColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().titleText.setText("大乐透随机视频");
        this.getBinding().subtitleText.setText("大乐透模拟选号");
        this.getBinding().hintText.setText("听说点赞这条视频的人\n都会中奖哦~");
        this.getBinding().hintText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        // This screen shows the tier one and two badges and hides tier three, while the other
        // video screens pick a different set. All three are set here rather than left at layout
        // defaults.
        this.getBinding().tierOneBadge.setVisibility(View.VISIBLE);
        this.getBinding().tierTwoText.setText("2元最高可中1000万元");
        this.getBinding().tierTwoText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tierTwoBadge.setVisibility(View.VISIBLE);
        this.getBinding().tierThreeText.setText("3元最高可中1800万元");
        this.getBinding().tierThreeText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tierThreeBadge.setVisibility(View.GONE);
        this.getBinding().topPrizeText.setText("最高可中500万元");
        this.getBinding().topPrizeText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tipText.setText("截图选号 邂逅幸运");
        this.getBinding().tipText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        LotteryUtils.bindUserProfile(this.getBinding().avatarView, this.getBinding().tipText, R.drawable.ct_avatar);
    }

    @Override
    public final void initToolbar() {
        ArrayList list = e_2.A();
        RandomDLTAdapter adapter = (RandomDLTAdapter) this.adapterHolder$delegate.getValue();
        // Clearing before addAll makes each call replace the rows instead of appending to them.
        // refresh runs last so the adapter is told about the finished list. An empty list from
        // e_2.A() leaves the adapter with no rows.
        LazyValue items = adapter.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(list);
        adapter.refresh();
    }

    public DaLeTouVideoActivity() {
        DependencyFactory factory = new DependencyFactory(4);
        this.adapterHolder$delegate = new LazyValue(factory);
    }

    public static final int defaultMode = 0;


}
