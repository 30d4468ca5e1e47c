/*
 * Builds a menu of lottery sport types for one store context, which is resolved lazily from
 * `config`. If that context is null, the activity finishes before anything is added. Otherwise
 * each of the six entries becomes a subtitle item whose `ActionTask` carries the entry key and the
 * store context. After the entries come a disclaimer caption and an insets listener on the content
 * container.
 */
package com.nortaza.caizhantong.ui.activity.alvalia;

import app.store.StoreBrandContext;
import app.store.ActionTask;
import app.store.ComponentFactory;

import app.alvalia.WindowInsetsPadding;

import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.List;

import app.lazy.LazyValue;
import lang.AccountCredentials;

import androidx.core.view.ViewCompat;

import app.sports.base.SectionScreen;

import app.collections.CollectionUtils;

public final class MerchantSportsHubActivity extends SectionScreen {
    // Read by the app.alvalia helpers before they touch the activity (class-init markers).
    public static final int DEFAULT_CODE = 0;
    /**
     * Resolved on first `getValue()` in `initViews`, where the result is cast to
     * `StoreBrandContext`.
     */
    public final LazyValue config = new LazyValue(new ComponentFactory(7, this));

    @Override
    public final void initViews() {
        setTitle("赛事计算器");
        final StoreBrandContext storeBrandContext = (StoreBrandContext) this.config.getValue();
        // With no store context there is nothing to scope the entries to, so the screen closes
        // instead of showing an empty menu.
        if (storeBrandContext == null) {
            finish();
            return;
        }
        addCaption(storeBrandContext.name);
        startSection("选择赛事类型");
        // Each entry holds key, title and subtitle; only the key travels into the click task and
        // the view tag.
        List listAsList = CollectionUtils.asList(new AccountCredentials[]{new AccountCredentials("FOOTBALL", "竞彩足球", "选择比赛与玩法"), new AccountCredentials("BASKETBALL", "竞彩篮球", "选择比赛与玩法"), new AccountCredentials("NORTH_SINGLE", "北单", "按玩法选择比赛"), new AccountCredentials("sfc", "胜负彩", "14场与任选9场"), new AccountCredentials("bqc", "6场半全场", "半场与全场选择"), new AccountCredentials("jqc", "4场进球", "双方球队进球选择")});
        Iterator it = listAsList.iterator();
        while (it.hasNext()) {
            AccountCredentials accountCredentials = (AccountCredentials) it.next();
            final String str = (String) accountCredentials.key;
            LinearLayout linearLayoutAddSubtitleItem = addSubtitleItem((String) accountCredentials.title, (String) accountCredentials.subtitle, new ActionTask(12, str, this, storeBrandContext));
            // For example, the key "sfc" gives the tag "merchant-sports-sfc", so each item can be
            // found by its key.
            linearLayoutAddSubtitleItem.setTag("merchant-sports-" + str);
            addSection(linearLayoutAddSubtitleItem);
        }
        addCaption("数据来源于网络，仅供参考；不提供线上购彩。");
        // The listener receives the bottom padding read before any insets are applied, and
        // `requestApplyInsets` asks for a dispatch right away.
        ViewCompat.setOnApplyWindowInsetsListener(getContentContainer(), new WindowInsetsPadding(getContentContainer().getPaddingBottom(), 0));
        ViewCompat.requestApplyInsets(getContentContainer());
    }
}
