/*
 * Hosts the main screen: a TabLayout with one tab per title and a ViewPager showing a home
 * fragment and an info fragment. onContentReady builds the tabs with custom item views, sets up
 * bottom inset handling for the tab bar, and attaches a TabPagerAdapter that shares this
 * activity's titles and fragments lists. onPrepareLayout then registers a tab-selection listener
 * and a page-change listener. On every resume notification work is scheduled and, from API 33, the
 * notification permission is requested at most once. Leaving takes two back presses within two
 * seconds.
 */
package com.nortaza.caizhantong.ui.activity.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.check.Intrinsics;
import app.util.InsetsPaddingListener;
import androidx.core.view.ViewCompat;
import app.message.ui.NotificationScheduler;
import app.store.MainTabSelectionListener;
import app.util.PrefsStore;
import app.util.ToastUtil;
import app.info.listeners.ComponentFactory;

import com.bumptech.glide.e_2;
import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;
import com.nortaza.caizhantong.ui.fragment.info.InfoFragment;

import databinding.MainBinding;

import app.network.ViewBindingProvider;

import guide.PageChangeListener;

import java.util.ArrayList;

import androidx.work.Constraints;
import app.entity.EntityFactory;

import app.lazy.LazyValue;

import app.collections.ArrayUtils;
import app.collections.CollectionUtils;

import adapter.TabPagerAdapter;


public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Longest gap in milliseconds between two back presses that still exits.
     */
    public final int backPressIntervalMs;
    /**
     * Index i of titles, unselectedIcons and selectedIcons describes tab i; each list holds two
     * entries, and the first icon is the same in both icon lists.
     */
    public final ArrayList titles;
    public final ArrayList unselectedIcons;
    public final ArrayList selectedIcons;
    /**
     * Filled in onContentReady and shared by reference with the pager adapter.
     */
    public final ArrayList fragments;
    public final LazyValue homeFragmentProvider;
    public final LazyValue infoFragmentProvider;
    public TabPagerAdapter pagerAdapter;
    /**
     * Time of the last back press that showed the exit hint; 0 until then.
     */
    public long lastBackPressTime;
    public final LazyValue bindingProvider;
    public final PageChangeListener pageChangeListener;
    public final MainTabSelectionListener tabSelectionListener;

    public MainActivity() {
        super();
        this.backPressIntervalMs = 2000;
        this.titles = CollectionUtils.asList(new String[]{"\u9996\u9875", "\u6211\u7684"});
        this.unselectedIcons = CollectionUtils.asList(new Integer[]{2131165611, 2131165624});
        this.selectedIcons = CollectionUtils.asList(new Integer[]{2131165611, 2131165623});
        this.fragments = new ArrayList<>();
        ComponentFactory homeFactory = new ComponentFactory(3);
        this.homeFragmentProvider = new LazyValue(homeFactory);
        ComponentFactory infoFactory = new ComponentFactory(4);
        this.infoFragmentProvider = new LazyValue(infoFactory);
        this.pageChangeListener = new PageChangeListener(this, 1);
        this.tabSelectionListener = new MainTabSelectionListener(1, this);
        ViewBindingProvider bindingFactory = new ViewBindingProvider(16, this);
        this.bindingProvider = new LazyValue(bindingFactory);
    }

    @Override
    public final void onContentReady() {
        View tabBar = this.getBinding().tabLayout;
        // 48 dp in pixels: at density 2.75 this is 132 px, at density 3 it is 144 px. It is passed
        // with the bar's current bottom padding to the insets listener.
        int tabBarHeight = EntityFactory.roundToInt(48 * tabBar.getResources().getDisplayMetrics().density);
        int paddingBottom = tabBar.getPaddingBottom();
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(paddingBottom, tabBarHeight);
        ViewCompat.setOnApplyWindowInsetsListener(tabBar, insetsListener);
        // Asks for a new insets dispatch so the listener runs even if insets were dispatched
        // before it was set.
        ViewCompat.requestApplyInsets(tabBar);
        // One tab per title, first with its unselected icon
        int titleIndex = 0;
        while (titleIndex < this.titles.size()) {
            String title = (String) this.titles.get(titleIndex);
            TabLayout.Tab tab = this.getBinding().tabLayout.newTab();
            // setText also uses a non-empty title as the content description when none is set.
            tab.setText(title);

            Object icon = this.unselectedIcons.get(titleIndex);
            Intrinsics.checkNotNullExpressionValue(icon, "get(...)");
            int iconRes = ((Number) icon).intValue();
            // The icon is loaded with the context of the tab's TabLayout.
            tab.setIcon(iconRes);

            TabLayout tabLayout = this.getBinding().tabLayout;
            // Only the tab added while the layout is still empty is selected, so the first tab
            // starts selected.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            ++titleIndex;
        }

        // Replace every tab's content with the custom item layout
        int tabCount = this.getBinding().tabLayout.getTabCount();
        int tabIndex = 0;
        while (tabIndex < tabCount) {
            TabLayout.Tab tab = this.getBinding().tabLayout.getTabAt(tabIndex);
            if (tab != null) {
                // Inflated without a parent; if the icon or the title view is missing, a
                // NullPointerException naming the missing resource is thrown.
                View itemView = LayoutInflater.from(this).inflate(2131427499, null, false);
                ImageView iconView = (ImageView) e_2.q(itemView, 2131231626);
                if (iconView != null) {
                    TextView titleView = (TextView) e_2.q(itemView, 2131231628);
                    if (titleView != null) {
                        LinearLayout itemRoot = (LinearLayout) itemView;
                        titleView.setText((CharSequence) this.titles.get(tabIndex));
                        // Tab 0 starts selected, so it gets the selected icon and its own text
                        // color; every other tab gets the unselected icon and the other color.
                        if (tabIndex == 0) {
                            Object iconRes = this.selectedIcons.get(tabIndex);
                            Intrinsics.checkNotNullExpressionValue(iconRes, "get(...)");
                            iconView.setImageResource(((Number) iconRes).intValue());
                            titleView.setTextColor(this.getResources().getColor(2131035091, null));
                        } else {
                            Object iconRes = this.unselectedIcons.get(tabIndex);
                            Intrinsics.checkNotNullExpressionValue(iconRes, "get(...)");
                            iconView.setImageResource(((Number) iconRes).intValue());
                            titleView.setTextColor(this.getResources().getColor(2131035081, null));
                        }

                        Intrinsics.checkNotNullExpressionValue(itemRoot, "getRoot(...)");
                        tab.setCustomView(itemRoot);

                        ++tabIndex;
                        continue;
                    }
                    String missingName = itemView.getResources().getResourceName(2131231628);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                }

                String missingName = itemView.getResources().getResourceName(2131231626);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }

            // Tabs that getTabAt returns as null are skipped and keep their default content.
            ++tabIndex;
        }

        // Added in the same order as titles: page 0 is the home fragment and page 1 the info
        // fragment.
        this.fragments.add((HomeFragment) this.homeFragmentProvider.getValue());
        this.fragments.add((InfoFragment) this.infoFragmentProvider.getValue());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
        // The adapter gets these same list objects, not copies.
        adapter.fragments = this.fragments;
        adapter.titles = this.titles;
        this.pagerAdapter = adapter;
        this.getBinding().viewPager.setAdapter(this.pagerAdapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // destroy either fragment's view.
        this.getBinding().viewPager.setOffscreenPageLimit(this.fragments.size());
    }

    @Override
    public final void onPrepareLayout() {
        this.getBinding().tabLayout.addOnTabSelectedListener(this.tabSelectionListener);
        this.getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
    }

    public final MainBinding getBinding() {
        MainBinding binding = (MainBinding) this.bindingProvider.getValue();
        return binding;
    }

    @Override
    public final void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 10,000 ms records the time; a second press at 11,500 ms is 1,500 ms
        // later and exits, while one at 12,500 ms shows the hint again and restarts the window.
        // Because the field starts at 0, the first press always shows the hint.
        if ((now - this.lastBackPressTime) < ((long) this.backPressIntervalMs)) {
            super.onBackPressed();
            return;
        }

        this.lastBackPressTime = System.currentTimeMillis();
        ToastUtil.showToast("再按一次退出应用");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9301 is the code used for the notification permission request in onResume. An empty
        // grantResults, as when the request is interrupted, gives a null first element and
        // schedules nothing.
        if (requestCode == 9301) {
            Integer firstResult = ArrayUtils.firstOrNull(grantResults);
            // 0 is PackageManager.PERMISSION_GRANTED.
            if ((firstResult != null) && (firstResult.intValue() == 0)) {
                Constraints constraints = NotificationScheduler.constraints;
                Context applicationContext = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                NotificationScheduler.scheduleAll(applicationContext);
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Constraints constraints = NotificationScheduler.constraints;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Scheduling runs on every resume, whether or not the permission has been granted.
        NotificationScheduler.scheduleAll(applicationContext);
        // Ask for the notification permission only once
        if (Build.VERSION.SDK_INT >= 33 &&
            this.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0 &&
            !PrefsStore.getBoolean("merchant_notification_permission_asked")
        ) {
            // The flag is stored before the request is made, so a dismissed or denied prompt is
            // not shown again on the next resume.
            PrefsStore.put(Boolean.TRUE, "merchant_notification_permission_asked");
            this.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9301);
        }

    }

    @Override
    public final View createContentView() {
        LinearLayout root = this.getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
