/*
 * Opens one destination from the message center, chosen by three flags checked in a fixed order,
 * and always reports Boolean.TRUE as its result.
 */
package app.message.ui;

import android.content.Intent;

import app.entity.EntityFactory;

import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;

public final class ProfileNavigationAction implements C5.a_2 {
    public final boolean openProfile;
    public final MessageCenterActivity activity;
    public final boolean openQualification;
    public final boolean openContent;

    public ProfileNavigationAction(boolean openProfile, MessageCenterActivity messageCenterActivity, boolean openQualification, boolean openContent) {
        this.openProfile = openProfile;
        this.activity = messageCenterActivity;
        this.openQualification = openQualification;
        this.openContent = openContent;
    }

    @Override
    public final Object a() {
        MessageCenterActivity messageCenterActivity = this.activity;
        // The profile flag wins over qualification, and qualification over content, so at most one
        // screen opens; with all three false nothing opens but TRUE is still returned.
        if (this.openProfile) {
            app.entity.EntityFactory.openStoreTool(messageCenterActivity, "profile");
        } else if (this.openQualification) {
            // Qualification uses a direct activity intent, while profile and content go through
            // EntityFactory.openStoreTool with a tool name.
            messageCenterActivity.startActivity(new Intent(messageCenterActivity, MerchantQualificationActivity.class));
        } else if (this.openContent) {
            app.entity.EntityFactory.openStoreTool(messageCenterActivity, "content");
        }
        return Boolean.TRUE;
    }
}
