/*
 * Shows a QiXingCai random-pick screen on RecordActivityBase. initLayout sets texts and colors and
 * shows only the tier three badge, and initData attaches a RandomQXCAdapter held in a LazyValue
 * from DependencyFactory(10). initToolbar fills it with ten rows, each from a separate
 * EntityFactory.randomQiXingCai call. The rows are gathered in a local list before the adapter's
 * items are replaced, so the adapter never holds a half-built list.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.qixingcai;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import android.view.View;

import app.screenrecord.RecordActivityBase;

import app.adapter.RandomQXCAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.entity.EntityFactory;

import app.image.LotteryUtils;

import app.animation.dispatch.DispatchClickListener;

import app.provider.DependencyFactory;

import app.lazy.LazyValue;

import com.nortaza.caizhantong.R;

import kotlin.collections.CollectionsKt;

public final class QiXingCaiVideoActivity extends RecordActivityBase {
    public final LazyValue adapterHolder$delegate;

    @Override
    public final void initData() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((RandomQXCAdapter) this.adapterHolder$delegate.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void initLayout() {
        // Code 25 goes with this activity to DispatchClickListener; the DaLeTou, QiLeCai and
        // ShuangSeQiu screens use 22, 23 and 27.
        this.getBinding().closeButton.setOnClickListener(new DispatchClickListener(25, this));
        this.getBinding().contentLayout.setBackgroundColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().titleText.setText("七星彩随机视频");
        this.getBinding().subtitleText.setText("七星彩模拟选号");
        this.getBinding().hintText.setText("听说点赞这条视频的人\n都会中奖哦~");
        this.getBinding().hintText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        // Only the tier three badge is visible here, as on the ShuangSeQiu screen. The colors
        // follow the DaLeTou scheme of card background behind ct_text_primary text.
        this.getBinding().tierOneBadge.setVisibility(View.GONE);
        this.getBinding().tierTwoText.setText("2元最高可中1000万元");
        this.getBinding().tierTwoText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tierTwoBadge.setVisibility(View.GONE);
        this.getBinding().tierThreeText.setText("3元最高可中1800万元");
        this.getBinding().tierThreeText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tierThreeBadge.setVisibility(View.VISIBLE);
        this.getBinding().topPrizeText.setText("最高可中500万元");
        this.getBinding().topPrizeText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tipText.setText("截图选号 邂逅幸运");
        this.getBinding().tipText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        LotteryUtils.bindUserProfile(this.getBinding().avatarView, this.getBinding().tipText, R.drawable.ct_avatar);
    }

    @Override
    public final void initToolbar() {
        ArrayList list = new ArrayList();

        // An exception from any pick is swallowed and the loop stops there, so the adapter gets
        // only the rows made so far: a failure on the seventh call leaves six rows.
        try {
            // 循环 10 次，每次添加一条
            IntProgression range = new IntRange(1, 10);
            // collectionSizeOrDefault returns 10 here because IntRange is not a Collection, giving
            // results an initial capacity of 10 for the ten Booleans returned by add.
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();

            while (((IntIterator) iterator).hasNext()) {
                ((IntIterator) iterator).nextInt();
                Boolean added = list.add(EntityFactory.randomQiXingCai());
                results.add(added);
            }
        } catch (Exception e) {
        }

        RandomQXCAdapter adapter = (RandomQXCAdapter) this.adapterHolder$delegate.getValue();
        // Clearing first keeps repeated calls from stacking rows, and refresh follows the refill
        // so the adapter updates once with all rows.
        LazyValue items = adapter.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(list);
        adapter.refresh();
    }

    public QiXingCaiVideoActivity() {
        DependencyFactory factory = new DependencyFactory(10);
        this.adapterHolder$delegate = new LazyValue(factory);
    }

    public static final int defaultMode = 0;

}
