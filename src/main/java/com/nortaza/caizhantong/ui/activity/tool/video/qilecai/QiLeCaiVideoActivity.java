/*
 * Shows a QiLeCai random-pick screen on RecordActivityBase with the same three hooks as the other
 * video screens. initLayout sets texts and inverted colors and hides every tier badge, and
 * initData attaches a RandomQLCAdapter held in a LazyValue from DependencyFactory(6). initToolbar
 * fills that adapter with ten independent picks from AppHelpers.randomQiLeCai. The picks are
 * collected first, and only then are the adapter's items replaced and refreshed.
 */
package com.nortaza.caizhantong.ui.activity.tool.video.qilecai;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import android.view.View;

import app.lazy.LazyValue;
import app.screenrecord.RecordActivityBase;

import app.qilecai.RandomQLCAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.util.AppHelpers;

import app.image.LotteryUtils;

import app.animation.dispatch.DispatchClickListener;

import app.provider.DependencyFactory;

import com.nortaza.caizhantong.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class QiLeCaiVideoActivity extends RecordActivityBase {
    public final LazyValue adapterHolder$delegate;

    @Override
    public final void initData() {
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((RandomQLCAdapter) this.adapterHolder$delegate.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void initLayout() {
        this.getBinding().closeButton.setOnClickListener(new DispatchClickListener(23, this));
        // Uses ct_text_primary as the background and ct_card_background for most text, the reverse
        // of the DaLeTou and QiXingCai screens; topPrizeText still takes ct_text_primary.
        this.getBinding().contentLayout.setBackgroundColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().titleText.setText("七乐彩随机视频");
        this.getBinding().subtitleText.setText("七乐彩模拟选号");
        this.getBinding().hintText.setText("听说点赞这条视频的人\n都会中奖哦~");
        this.getBinding().hintText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().tierOneBadge.setVisibility(View.GONE);
        this.getBinding().tierTwoText.setText("2元最高可中1000万元");
        this.getBinding().tierTwoText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().tierTwoBadge.setVisibility(View.GONE);
        this.getBinding().tierThreeText.setText("3元最高可中1800万元");
        this.getBinding().tierThreeText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        this.getBinding().tierThreeBadge.setVisibility(View.GONE);
        this.getBinding().topPrizeText.setText("最高可中500万元");
        this.getBinding().topPrizeText.setTextColor(this.getResources().getColor(R.color.ct_text_primary, null));
        this.getBinding().tipText.setText("截图选号 邂逅幸运");
        this.getBinding().tipText.setTextColor(this.getResources().getColor(R.color.ct_card_background, null));
        LotteryUtils.bindUserProfile(this.getBinding().avatarView, this.getBinding().tipText, R.drawable.ct_avatar);
    }

    @Override
    public final void initToolbar() {
        ArrayList list = new ArrayList();

        // Any exception from a pick ends the loop silently and keeps the rows already added. If
        // the fourth call throws, the adapter receives three rows, and if the first throws it
        // receives none.
        try {
            // 循环 10 次，每次添加一条
            IntProgression range = new IntRange(1, 10);
            // IntRange is not a Collection, so collectionSizeOrDefault falls back to 10 and
            // results starts with capacity 10; it gathers the Boolean from each add, one per pass.
            ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();

            while (((IntIterator) iterator).hasNext()) {
                ((IntIterator) iterator).nextInt();
                Boolean added = list.add(AppHelpers.randomQiLeCai());
                results.add(added);
            }
        } catch (Exception e) {
        }

        RandomQLCAdapter adapter = (RandomQLCAdapter) this.adapterHolder$delegate.getValue();
        // The adapter's list is cleared, refilled from list, then refresh is called once, so
        // repeated calls replace the rows rather than stack them.
        LazyValue items = adapter.items;
        ((ArrayList) items.getValue()).clear();
        ((ArrayList) items.getValue()).addAll(list);
        adapter.refresh();
    }

    public QiLeCaiVideoActivity() {
        DependencyFactory factory = new DependencyFactory(6);
        this.adapterHolder$delegate = new LazyValue(factory);
    }

    public static final int defaultMode = 0;

}
