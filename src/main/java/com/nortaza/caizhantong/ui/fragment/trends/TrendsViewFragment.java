/*
 * Sets up the trends list screen for its subclasses: one RowListener per game row plus one for the
 * list title. All are built in the constructor and handed to the adapter in initListeners, along
 * with the refresh, menu, search and title-action handlers. initView attaches the RecyclerView to
 * the adapter and adds a back button only when the arguments ask for it. openPage starts another
 * activity and carries over the store context found in the host activity's intent. onResume
 * reloads the list once whenever the state holder's initialized flag is set, then clears it.
 */
package com.nortaza.caizhantong.ui.fragment.trends;

import app.animation.dispatch.TaskDispatcher;

import app.store.StoreBrandContext;

import app.check.Intrinsics;

import app.provider.LazyDependencies;
import app.provider.RowListener;
import app.provider.TrendsAdapter;
import app.provider.TrendsClickListener;

import app.common.util.IntentExtras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TrendsViewFragment extends TrendsBaseFragment {
    /**
     * Each field holds a listener built with this fragment and a fixed index, and initListeners
     * copies it into the adapter field of the same name.
     */
    public final RowListener daLeTouListener;
    public final RowListener dongFang6Jia1Listener;
    public final RowListener fuCai3DListener;
    public final RowListener fuJian31Xuan7Listener;
    public final RowListener fuJian36Xuan7Listener;
    public final RowListener fuJian22Xuan5Listener;
    public final RowListener guangDong36Xuan7Listener;
    public final RowListener guangDongHaoCai1Listener;
    public final RowListener guangXiKuaiLeListener;
    public final RowListener haiNan4Jia1Listener;
    public final RowListener heBei20Xuan5Listener;
    public final RowListener heBeiPaiLie7Listener;
    public final RowListener heBeiPaiLie5Listener;
    public final RowListener heiLongJiang6Jia1Listener;
    public final RowListener heiLongJiang22Xuan5Listener;
    public final RowListener heiLongJiang36Xuan7Listener;
    public final RowListener heiLongJiangP62Listener;
    public final RowListener henan22Xuan5Listener;
    public final RowListener huaDong15Xuan5Listener;
    public final RowListener jiangSu7WeiShuListener;
    public final RowListener kuaiLe8Listener;
    public final RowListener paiLieSanListener;
    public final RowListener paiLieWuListener;
    public final RowListener qiLeCaiListener;
    public final RowListener qiXingCaiListener;
    public final RowListener shangHaiListener;
    public final RowListener shuangSeQiuListener;
    /**
     * Goes to the adapter's fallbackListener rather than to a game slot.
     */
    public final RowListener trendsListTitleListener;
    public final RowListener zheJiang20Listener;

    /**
     * The fields are final, so each listener is created once per fragment instance and the adapter
     * always receives these same objects.
     */
    public TrendsViewFragment() {
        // Indices run 0 through 28 with each used once, and 27 belongs to the title listener. The
        // numbering does not follow the order of these lines: heBeiPaiLie7 gets 12 and
        // heBeiPaiLie5 gets 11.
        this.trendsListTitleListener = new RowListener(this, 27);
        this.daLeTouListener = new RowListener(this, 0);
        this.dongFang6Jia1Listener = new RowListener(this, 1);
        this.fuCai3DListener = new RowListener(this, 2);
        this.fuJian22Xuan5Listener = new RowListener(this, 3);
        this.fuJian31Xuan7Listener = new RowListener(this, 4);
        this.fuJian36Xuan7Listener = new RowListener(this, 5);
        this.guangDong36Xuan7Listener = new RowListener(this, 6);
        this.guangDongHaoCai1Listener = new RowListener(this, 7);
        this.guangXiKuaiLeListener = new RowListener(this, 8);
        this.haiNan4Jia1Listener = new RowListener(this, 9);
        this.heBei20Xuan5Listener = new RowListener(this, 10);
        this.heBeiPaiLie7Listener = new RowListener(this, 12);
        this.heBeiPaiLie5Listener = new RowListener(this, 11);
        this.heiLongJiang6Jia1Listener = new RowListener(this, 16);
        this.heiLongJiang22Xuan5Listener = new RowListener(this, 14);
        this.heiLongJiang36Xuan7Listener = new RowListener(this, 15);
        this.heiLongJiangP62Listener = new RowListener(this, 17);
        this.henan22Xuan5Listener = new RowListener(this, 13);
        this.huaDong15Xuan5Listener = new RowListener(this, 18);
        this.jiangSu7WeiShuListener = new RowListener(this, 19);
        this.kuaiLe8Listener = new RowListener(this, 20);
        this.paiLieSanListener = new RowListener(this, 21);
        this.paiLieWuListener = new RowListener(this, 22);
        this.qiLeCaiListener = new RowListener(this, 23);
        this.qiXingCaiListener = new RowListener(this, 24);
        this.shangHaiListener = new RowListener(this, 25);
        this.shuangSeQiuListener = new RowListener(this, 26);
        this.zheJiang20Listener = new RowListener(this, 28);
    }

    @Override
    public final void initListeners() {
        // Pull-to-refresh goes to a TaskDispatcher holding this fragment. The menu, search and
        // title-action views use TrendsClickListener indices 1 to 3, leaving 0 for the back button
        // set in initView.
        getBinding().swipeTrends.setOnRefreshListener(new TaskDispatcher(10, this));
        getBinding().imgTrendsMenu.setOnClickListener(new TrendsClickListener(this, 1));
        getBinding().imgTrendsSearch.setOnClickListener(new TrendsClickListener(this, 2));
        getBinding().cunTxtRLTitleAction.setOnClickListener(new TrendsClickListener(this, 3));
        // The blocks below repeat one pattern: fetch the adapter through getAdapter(), pass the
        // listener through Intrinsics.checkNotNullParameter, and store it in the adapter field
        // with the matching name. This runs for 28 game listeners, and then the title listener
        // goes to fallbackListener.
        TrendsAdapter adapter = getAdapter();
        RowListener listener = this.daLeTouListener;
        // Calling getClass() throws NullPointerException if getAdapter() returned null. Its result
        // is discarded.
        adapter.getClass();
        Intrinsics.checkNotNullParameter(listener, "listener");
        adapter.daLeTouListener = listener;
        TrendsAdapter adapter2 = getAdapter();
        RowListener listener2 = this.dongFang6Jia1Listener;
        adapter2.getClass();
        Intrinsics.checkNotNullParameter(listener2, "listener");
        adapter2.dongFang6Jia1Listener = listener2;
        TrendsAdapter adapter3 = getAdapter();
        RowListener listener3 = this.fuCai3DListener;
        adapter3.getClass();
        Intrinsics.checkNotNullParameter(listener3, "listener");
        adapter3.fuCai3DListener = listener3;
        TrendsAdapter adapter4 = getAdapter();
        RowListener listener4 = this.fuJian22Xuan5Listener;
        adapter4.getClass();
        Intrinsics.checkNotNullParameter(listener4, "listener");
        adapter4.fuJian22Xuan5Listener = listener4;
        TrendsAdapter adapter5 = getAdapter();
        RowListener listener5 = this.fuJian31Xuan7Listener;
        adapter5.getClass();
        Intrinsics.checkNotNullParameter(listener5, "listener");
        adapter5.fuJian31Xuan7Listener = listener5;
        TrendsAdapter adapter6 = getAdapter();
        RowListener listener6 = this.fuJian36Xuan7Listener;
        adapter6.getClass();
        Intrinsics.checkNotNullParameter(listener6, "listener");
        adapter6.fuJian36Xuan7Listener = listener6;
        TrendsAdapter adapter7 = getAdapter();
        RowListener listener7 = this.guangDong36Xuan7Listener;
        adapter7.getClass();
        Intrinsics.checkNotNullParameter(listener7, "listener");
        adapter7.guangDong36Xuan7Listener = listener7;
        TrendsAdapter adapter8 = getAdapter();
        RowListener listener8 = this.guangDongHaoCai1Listener;
        adapter8.getClass();
        Intrinsics.checkNotNullParameter(listener8, "listener");
        adapter8.guangDongHaoCai1Listener = listener8;
        TrendsAdapter adapter9 = getAdapter();
        RowListener listener9 = this.guangXiKuaiLeListener;
        adapter9.getClass();
        Intrinsics.checkNotNullParameter(listener9, "listener");
        adapter9.guangXiKuaiLeListener = listener9;
        TrendsAdapter adapter10 = getAdapter();
        RowListener listener10 = this.haiNan4Jia1Listener;
        adapter10.getClass();
        Intrinsics.checkNotNullParameter(listener10, "listener");
        adapter10.haiNan4Jia1Listener = listener10;
        TrendsAdapter adapter11 = getAdapter();
        RowListener listener11 = this.heBei20Xuan5Listener;
        adapter11.getClass();
        Intrinsics.checkNotNullParameter(listener11, "listener");
        adapter11.heBei20Xuan5Listener = listener11;
        // Here heBeiPaiLie5 (index 11) is assigned before heBeiPaiLie7 (index 12), the reverse of
        // the constructor's order. Each block writes a different field, so the order of these
        // assignments does not affect one another.
        TrendsAdapter adapter12 = getAdapter();
        RowListener listener12 = this.heBeiPaiLie5Listener;
        adapter12.getClass();
        Intrinsics.checkNotNullParameter(listener12, "listener");
        adapter12.heBeiPaiLie5Listener = listener12;
        TrendsAdapter adapter13 = getAdapter();
        RowListener listener13 = this.heBeiPaiLie7Listener;
        adapter13.getClass();
        Intrinsics.checkNotNullParameter(listener13, "listener");
        adapter13.heBeiPaiLie7Listener = listener13;
        TrendsAdapter adapter14 = getAdapter();
        RowListener listener14 = this.heiLongJiang6Jia1Listener;
        adapter14.getClass();
        Intrinsics.checkNotNullParameter(listener14, "listener");
        adapter14.heiLongJiang6Jia1Listener = listener14;
        TrendsAdapter adapter15 = getAdapter();
        RowListener listener15 = this.heiLongJiang22Xuan5Listener;
        adapter15.getClass();
        Intrinsics.checkNotNullParameter(listener15, "listener");
        adapter15.heiLongJiang22Xuan5Listener = listener15;
        TrendsAdapter adapter16 = getAdapter();
        RowListener listener16 = this.heiLongJiang36Xuan7Listener;
        adapter16.getClass();
        Intrinsics.checkNotNullParameter(listener16, "listener");
        adapter16.heiLongJiang36Xuan7Listener = listener16;
        TrendsAdapter adapter17 = getAdapter();
        RowListener listener17 = this.heiLongJiangP62Listener;
        adapter17.getClass();
        Intrinsics.checkNotNullParameter(listener17, "listener");
        adapter17.heiLongJiangP62Listener = listener17;
        TrendsAdapter adapter18 = getAdapter();
        RowListener listener18 = this.henan22Xuan5Listener;
        adapter18.getClass();
        Intrinsics.checkNotNullParameter(listener18, "listener");
        adapter18.henan22Xuan5Listener = listener18;
        TrendsAdapter adapter19 = getAdapter();
        RowListener listener19 = this.huaDong15Xuan5Listener;
        adapter19.getClass();
        Intrinsics.checkNotNullParameter(listener19, "listener");
        adapter19.huaDong15Xuan5Listener = listener19;
        TrendsAdapter adapter20 = getAdapter();
        RowListener listener20 = this.jiangSu7WeiShuListener;
        adapter20.getClass();
        Intrinsics.checkNotNullParameter(listener20, "listener");
        adapter20.jiangSu7WeiShuListener = listener20;
        TrendsAdapter adapter21 = getAdapter();
        RowListener listener21 = this.kuaiLe8Listener;
        adapter21.getClass();
        Intrinsics.checkNotNullParameter(listener21, "listener");
        adapter21.kuaiLe8Listener = listener21;
        TrendsAdapter adapter22 = getAdapter();
        RowListener listener22 = this.paiLieSanListener;
        adapter22.getClass();
        Intrinsics.checkNotNullParameter(listener22, "listener");
        adapter22.paiLieSanListener = listener22;
        TrendsAdapter adapter23 = getAdapter();
        RowListener listener23 = this.paiLieWuListener;
        adapter23.getClass();
        Intrinsics.checkNotNullParameter(listener23, "listener");
        adapter23.paiLieWuListener = listener23;
        TrendsAdapter adapter24 = getAdapter();
        RowListener listener24 = this.qiLeCaiListener;
        adapter24.getClass();
        Intrinsics.checkNotNullParameter(listener24, "listener");
        adapter24.qiLeCaiListener = listener24;
        TrendsAdapter adapter25 = getAdapter();
        RowListener listener25 = this.qiXingCaiListener;
        adapter25.getClass();
        Intrinsics.checkNotNullParameter(listener25, "listener");
        adapter25.qiXingCaiListener = listener25;
        TrendsAdapter adapter26 = getAdapter();
        RowListener listener26 = this.shangHaiListener;
        adapter26.getClass();
        Intrinsics.checkNotNullParameter(listener26, "listener");
        adapter26.shangHaiListener = listener26;
        TrendsAdapter adapter27 = getAdapter();
        RowListener listener27 = this.shuangSeQiuListener;
        adapter27.getClass();
        Intrinsics.checkNotNullParameter(listener27, "listener");
        adapter27.shuangSeQiuListener = listener27;
        // zheJiang20 is the last game listener, and its index 28 is the highest in use.
        TrendsAdapter adapter28 = getAdapter();
        RowListener listener28 = this.zheJiang20Listener;
        adapter28.getClass();
        Intrinsics.checkNotNullParameter(listener28, "listener");
        adapter28.zheJiang20Listener = listener28;
        // The title listener is checked under the name trendsListTitleListener and stored in
        // fallbackListener, the one slot whose name differs from the fragment's field.
        TrendsAdapter adapter29 = getAdapter();
        RowListener listener29 = this.trendsListTitleListener;
        adapter29.getClass();
        Intrinsics.checkNotNullParameter(listener29, "trendsListTitleListener");
        adapter29.fallbackListener = listener29;
    }

    @Override
    public final void initView() {
        // Refresh indicator setup
        SwipeRefreshLayout swipeTrends = getBinding().swipeTrends;
        // The indicator starts at 0 and ends at 80 pixels from the top, without scaling. These are
        // raw pixels, not dp, so the drop distance changes with screen density.
        swipeTrends.setProgressViewOffset(false, 0, 80);
        // A LinearLayoutManager built from only a context lays rows out vertically.
        getBinding().recyclerTrends.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerTrends.setAdapter(getAdapter());
        getBinding().recyclerTrends.setItemAnimator(new DefaultItemAnimator());
        // Throws if the adapter is null and otherwise has no effect here.
        getAdapter().getClass();
        BaseBundle arguments = getArguments();
        // With no arguments, or with show_back false, the back view keeps whatever visibility the
        // layout gives it.
        if (arguments != null && arguments.getBoolean("show_back", false)) {
            // 0 is VISIBLE, and the click handler uses TrendsClickListener index 0.
            getBinding().imgTrendsBack.setVisibility(0);
            getBinding().imgTrendsBack.setImageResource(2131165599);
            getBinding().imgTrendsBack.setOnClickListener(new TrendsClickListener(this, 0));
        }
    }

    public final void openPage(Class activityClass) {
        // A detached fragment has no context, so the call does nothing then.
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, (Class<?>) activityClass);
            Activity activity = getActivity();
            // With no host activity a null intent is passed in. When a store context comes back,
            // it is written onto the new intent so it is carried to the new activity.
            StoreBrandContext storeBrandContext = IntentExtras.fromIntent(activity != null ? activity.getIntent() : null);
            if (storeBrandContext != null) {
                storeBrandContext.writeToIntent(intent);
            }
            // A null options bundle gives the default launch.
            startActivity(intent, null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getAdapter().getClass();
        // The flag is read and then cleared on every resume, so setting it elsewhere triggers
        // exactly one reload. If it is true on resume the list reloads and the flag resets to
        // false, and the next resume skips the reload unless it is set again.
        if (((LazyDependencies) this.stateHolder.getValue()).initialized) {
            loadTrendsList();
        }
        ((LazyDependencies) this.stateHolder.getValue()).initialized = false;
    }
}
