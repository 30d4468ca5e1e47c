/*
 * Builds the share screen in code using SectionScreen helpers. It adds a card with the app icon,
 * name and a short hint, a download section holding one tappable row, and a separate row for
 * sending a share. Explanatory captions sit between and below them. Both actions are
 * ShareAppAction instances told apart by their integer argument.
 */
package com.nortaza.caizhantong.ui.activity.share;

import kotlin.jvm.internal.Intrinsics;

import ui.share.ShareAppAction;

import app.account.ViewUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sports.base.SectionScreen;

public final class ShareAppActivity extends SectionScreen {
   public static final int DEFAULT_VALUE = 0;

   @Override
   public final void initViews() {
      this.setTitle("分享应用");
      ViewGroup container = this.getContentContainer();
      ViewGroup hero = this.createCard();
      ImageView mark = new ImageView(this);
      mark.setImageResource(2131558400);
      mark.setContentDescription(this.getString(2131755039));
      // The icon is a 64 by 64 dp square, converted to pixels with dpToPx.
      hero.addView(mark, new LinearLayout.LayoutParams(this.dpToPx(64), this.dpToPx(64)));
      String appName = this.getString(2131755039);
      Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
      hero.addView(this.createTextView(appName, 22.0F, false));
      hero.addView(this.createTextView("复制本应用的下载页面地址，或使用系统分享。", 13.0F, true));
      container.addView(hero);
      this.startSection("Android 下载");
      // The row is tagged "share-app-copy" after creation so it can be found by tag. It is added
      // to the section opened just above.
      LinearLayout link = this.addSubtitleItem("下载页面", "https://app-download.example/download/merchant.html", new ShareAppAction(this, 0));
      link.setTag("share-app-copy");
      this.addSection(link);
      this.addCaption("微信内打开时，请按页面提示使用右上角菜单在浏览器打开。已有应用可保留数据更新，无需卸载。");
      // The container is fetched again so that the send row goes straight into the content area
      // rather than into the download section.
      container = this.getContentContainer();
      // The label is "分享" joined with the app name from resources. Its listener uses action code
      // 1, while the copy row uses 0.
      View item = this.addLinkItem(ViewUtil.concatStrings("分享", this.getString(2131755039)), new ShareAppAction(this, 1));
      item.setTag("share-app-send");
      container.addView(item);
      this.addCaption("数据仅供参考，不提供线上购彩。");
   }
}
