package adapter;

import kotlin.jvm.internal.Intrinsics;

import I0.K_2;
import I0.P_2;
import I0.r_2;

import java.util.ArrayList;

/**
 * 顶部导航栏的适配器
 */
public final class TabPagerAdapter extends P_2 {
    /**
     * Both lists must be set before the adapter is queried, and titles needs at least as many
     * entries as fragments, since each page index reads both.
     */
    public ArrayList fragments;
    public ArrayList titles;

    public TabPagerAdapter(K_2 chatMessagesListener) {
        super(chatMessagesListener);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence e(int i) {
        Object obj = this.titles.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (String) obj;
    }

    @Override
    public final r_2 j(int i) {
        Object obj = this.fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (r_2) obj;
    }
}
