/*
 * Offers four random-video entries for different lotteries and builds its screen from two
 * VideoSelectViewFactory instances, each wrapped in a LazyValue created in the constructor. The
 * base activity asks for the status bar strip through getStatusBarView and for the body through
 * createContentView. Each of these answers with whatever the matching LazyValue yields. The static
 * videoTypes list fixes the entries and their order, and each entry names the activity class it
 * opens.
 */
package com.nortaza.caizhantong.ui.activity.tool.video;

import app.lazy.LazyValue;
import app.randomvideo.VideoSelectViewFactory;
import app.randomvideo.VideoItem;

import android.view.View;

import app.base.BaseActivity;

import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.DaLeTouVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.QiLeCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.QiXingCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.ShuangSeQiuVideoActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RandomVideoSelectActivity extends BaseActivity {

    /**
     * Built once in the static initializer with four entries in the order DaLeTou, ShuangSeQiu,
     * QiXingCai, QiLeCai. Kotlin's listOf returns a read-only list, so entries cannot be added at
     * run time.
     */
    public static final List videoTypes;
    public final LazyValue primaryView$delegate;
    public final LazyValue secondaryView$delegate;

    /**
     * Converts density-independent pixels to whole pixels, adding 0.5 before the int cast so the
     * result rounds to the nearest value: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5F);
    }

    public RandomVideoSelectActivity() {
        // Mode 0 builds the status bar strip and mode 1 the content view, which holds that strip
        // in its header.
        VideoSelectViewFactory primaryFactory = new VideoSelectViewFactory(this, 0);
        this.primaryView$delegate = new LazyValue(primaryFactory);
        VideoSelectViewFactory secondaryFactory = new VideoSelectViewFactory(this, 1);
        this.secondaryView$delegate = new LazyValue(secondaryFactory);
    }

    @Override
    public final View getStatusBarView() {
        // Each call goes back to the same LazyValue, so the status bar strip and the content view
        // both come from factories fixed at construction.
        return (View) this.primaryView$delegate.getValue();
    }

    @Override
    public final View createContentView() {
        return (View) this.secondaryView$delegate.getValue();
    }

    // 每项：标题、副标题、图标文字、图标、跳转页面
    static {
        videoTypes = CollectionsKt.listOf(new VideoItem[]{new VideoItem("\u5927\u4e50\u900f\u968f\u673a\u89c6\u9891", "\u4f53\u5f69\u5927\u4e50\u900f\u6a21\u62df\u9009\u53f7", "\u5927", R.drawable.icon_daletouee, DaLeTouVideoActivity.class), new VideoItem("\u53cc\u8272\u7403\u968f\u673a\u89c6\u9891", "\u798f\u5f69\u53cc\u8272\u7403\u6a21\u62df\u9009\u53f7", "\u53cc", R.drawable.icon_shuangseqiu_gg, ShuangSeQiuVideoActivity.class), new VideoItem("\u4e03\u661f\u5f69\u968f\u673a\u89c6\u9891", "\u4f53\u5f69\u4e03\u661f\u5f69\u6a21\u62df\u9009\u53f7", "\u4e03", R.drawable.icon_qixingcai_eg, QiXingCaiVideoActivity.class), new VideoItem("\u4e03\u4e50\u5f69\u968f\u673a\u89c6\u9891", "\u798f\u5f69\u4e03\u4e50\u5f69\u6a21\u62df\u9009\u53f7", "\u4e50", R.drawable.icon_qilecai_gg, QiLeCaiVideoActivity.class)});
    }
}
