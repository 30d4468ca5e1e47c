/*
 * Builds one page of the store-owner tool screen into a vertical content layout supplied by the
 * caller. The activity provides every view factory. The item list given at construction is
 * rendered as a sortable list and also handed to the save button's listener, so the button refers
 * to the same list object the page displays. Each call only appends views, so invoking it twice on
 * the same layout shows the page twice.
 */
package app.store;

import android.widget.LinearLayout;

import C5.l_2;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StoreToolPageBuilder implements l_2 {
    /**
     * Selects the page: 0 and 1 pick specific pages, and any other value, including negatives,
     * falls through to the home-blocks branch.
     */
    public final int pageType;
    public final StoreOwnerToolActivity activity;
    /**
     * Shared by reference with both the list view and the save listener; nothing here copies it.
     */
    public final ArrayList items;

    public StoreToolPageBuilder(StoreOwnerToolActivity storeOwnerToolActivity, ArrayList items, int pageType) {
        this.pageType = pageType;
        this.activity = storeOwnerToolActivity;
        this.items = items;
    }

    // Fills the content layout of one settings page: 0 = module status, 1 = more tools entries, else = home page blocks.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList items = this.items;
        StoreOwnerToolActivity storeOwnerToolActivity = this.activity;
        int pageType = this.pageType;
        // The argument must be a LinearLayout; anything else throws ClassCastException before any
        // view is added.
        LinearLayout linearLayout = (LinearLayout) obj;
        // All three branches add the same six views in the same top-to-bottom order (intro note,
        // section title, hint, list, save button, footer), and differ only in their texts and the
        // listener mode.
        switch (pageType) {
            case 0:
                List moduleLabels = StoreOwnerToolActivity.featureLabels;
                Intrinsics.checkNotNullParameter(linearLayout, "content");
                linearLayout.addView(storeOwnerToolActivity.buildTagView("管理无标题的主要功能模块：传统足彩、数字彩选号、店主动态、竞彩足球、竞彩篮球、北单。用户端会按启用数量自动调整为 1、2、3、2×2、3+2 或 3×2 布局。"));
                linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("主要功能模块 · 6项"));
                linearLayout.addView(storeOwnerToolActivity.buildTagView("按住右侧手柄拖动排序；勾选控制显示或隐藏。平台总开关关闭的功能会显示为不可用。"));
                // This is a static helper that takes the activity explicitly, unlike the instance
                // builders around it.
                linearLayout.addView(StoreOwnerToolActivity.buildPostList(storeOwnerToolActivity, items));
                // The listener mode does not match the page type: page 0 saves with mode 2, page 1
                // with mode 0, and the default page with mode 1.
                linearLayout.addView(storeOwnerToolActivity.buildActionButton("保存模块状态", new StoreOwnerLoadAction(storeOwnerToolActivity, items, 2)));
                linearLayout.addView(storeOwnerToolActivity.buildFooterNote());
                return unit;
            case 1:
                List entryLabels = StoreOwnerToolActivity.featureLabels;
                Intrinsics.checkNotNullParameter(linearLayout, "content");
                linearLayout.addView(storeOwnerToolActivity.buildTagView("这里只管理用户主页“更多工具”中的入口。主要功能模块的六项功能请到“模块状态”调整。"));
                // Only this title counts the list at run time, so seven items give "更多工具 · 7项".
                // The other two pages show fixed counts of 6 and 4 whatever the list holds.
                linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("更多工具 · " + items.size() + "项"));
                linearLayout.addView(storeOwnerToolActivity.buildTagView("按住右侧手柄拖动排序；勾选控制显示或隐藏。平台关闭的入口不可开启。"));
                linearLayout.addView(StoreOwnerToolActivity.buildPostList(storeOwnerToolActivity, items));
                linearLayout.addView(storeOwnerToolActivity.buildActionButton("保存功能入口", new StoreOwnerLoadAction(storeOwnerToolActivity, items, 0)));
                linearLayout.addView(storeOwnerToolActivity.buildFooterNote());
                return unit;
            default:
                List blockLabels = StoreOwnerToolActivity.featureLabels;
                Intrinsics.checkNotNullParameter(linearLayout, "content");
                linearLayout.addView(storeOwnerToolActivity.buildTagView("控制用户主页四个并列模块。主要功能模块在用户端不显示标题；关闭后保留原顺序，重新打开仍回到原位置。"));
                linearLayout.addView(storeOwnerToolActivity.buildSectionTitle("首页模块 · 4项"));
                linearLayout.addView(storeOwnerToolActivity.buildTagView("按住右侧手柄拖动排序；勾选控制显示或隐藏。"));
                linearLayout.addView(StoreOwnerToolActivity.buildPostList(storeOwnerToolActivity, items));
                linearLayout.addView(storeOwnerToolActivity.buildActionButton("保存页面展示", new StoreOwnerLoadAction(storeOwnerToolActivity, items, 1)));
                linearLayout.addView(storeOwnerToolActivity.buildFooterNote());
                return unit;
        }
    }
}
