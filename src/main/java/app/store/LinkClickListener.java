package app.store;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

/** A link block of a post: a tap opens its url in the browser. */
public final class LinkClickListener implements View.OnClickListener {
    public final JSONObject block;
    public final TextView view;
    public final StoreOwnerToolActivity activity;

    public LinkClickListener(JSONObject block, TextView view, StoreOwnerToolActivity activity) {
        this.block = block;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = block.optString("url").trim();
        if (url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            ToastUtil.showToast("无法打开该链接");
        }
    }
}
