/*
 * Acts only as a redirect. It opens ShopDashboardActivity with the extra open_tab set to "mine"
 * and the given intent flags, then finishes itself so no settings screen stays on the stack.
 */
package com.nortaza.caizhantong.ui.activity.setting;

import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;

import app.sports.base.SectionScreen;

public final class SettingActivity extends SectionScreen {
   @Override
   public final void initViews() {
      Intent intent = new Intent(this, ShopDashboardActivity.class);
      intent.putExtra("open_tab", "mine");
      this.startActivity(intent.addFlags(603979776));
      this.finish();
   }
}
