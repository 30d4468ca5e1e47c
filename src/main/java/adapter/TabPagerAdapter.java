/*
 * Supplies a FragmentPagerAdapter from two public parallel lists: fragments gives each page's
 * Fragment and the page count, and titles gives the tab label at the same position.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * 顶部导航栏的适配器
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList fragments;
    /**
     * Must be assigned, with at least as many entries as fragments, before the pager asks for a
     * title; a null element makes getPageTitle throw.
     */
    public ArrayList titles;

    public TabPagerAdapter(FragmentManager chatMessagesListener) {
        super(chatMessagesListener);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        Object obj = this.titles.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (String) obj;
    }

    @Override
    public final Fragment getItem(int i) {
        Object obj = this.fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Fragment) obj;
    }
}
