/*
 * Shows an account's login sessions in a RecyclerView. Rows are inflated and their five text views
 * looked up in onCreateViewHolder, then filled from an AccountSessionEntity in onBindViewHolder.
 * The session list is owned here but filled from outside, and each row's action button gets a
 * kind-0 RowClickListener that forwards non-current sessions to onRevoke.
 */
package app.account.handler;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MessageItemBinding;
import app.store.StoreActionHandler;
import app.store2.AppUtils;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SessionsAdapter extends RecyclerView.Adapter {
    public final StoreActionHandler onRevoke;
    /**
     * Callers replace its contents in place and must call notifyDataSetChanged, because
     * RecyclerView does not observe edits to this list.
     */
    public final ArrayList sessions;

    public SessionsAdapter(StoreActionHandler storeActionHandler) {
        this.onRevoke = storeActionHandler;
        this.sessions = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.sessions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i3) {
        SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
        Object obj = this.sessions.get(i3);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        AccountSessionEntity accountSessionEntity = (AccountSessionEntity) obj;
        MessageItemBinding messageItemBinding = sessionViewHolder.binding;
        // The one-character badge marks the current device apart from other devices.
        messageItemBinding.tvBadge.setText(accountSessionEntity.getCurrent() ? "本" : "设");
        messageItemBinding.tvDevice.setText(accountSessionEntity.getDeviceName());
        Iterable clientParts = CollectionsKt.listOf(new String[]{accountSessionEntity.clientLabel(), accountSessionEntity.getOsVersion(), accountSessionEntity.getAppVersion()});
        // Only non-blank parts go into the client line.
        ArrayList shownParts = new ArrayList();
        for (Object part : clientParts) {
            if (!StringsKt.isBlank((String) part)) {
                shownParts.add(part);
            }
        }
        // Joined with " · ", no prefix or suffix and a limit of -1, so nothing is truncated; for
        // example parts "App", "" and "3.1" give "App · 3.1".
        messageItemBinding.tvClient.setText(CollectionsKt.joinToString(shownParts, " · ", "", "", -1, "...", null));
        // A last-seen time of zero or less shows as unknown instead of a formatted date.
        messageItemBinding.tvActive.setText("最近活跃 " + (accountSessionEntity.getLastSeenAt() > 0 ? AppUtils.formatRelativeDate(accountSessionEntity.getLastSeenAt()) : "未知") + " · IP " + accountSessionEntity.getIpAddress());
        TextView textView = messageItemBinding.tvAction;
        // Visibility 0 is VISIBLE; it is set on every bind, as recycled holders carry over earlier
        // state.
        textView.setVisibility(0);
        textView.setText(accountSessionEntity.getCurrent() ? "当前设备" : "退出");
        textView.setTextColor(Color.parseColor(accountSessionEntity.getCurrent() ? "#2563EB" : "#DC2626"));
        textView.setBackgroundResource(accountSessionEntity.getCurrent() ? 2131165307 : 2131165308);
        // A new listener is made per bind so it captures this row's session, not one from an
        // earlier position.
        textView.setOnClickListener(new RowClickListener(accountSessionEntity, 0, sessionViewHolder.adapter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i3) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131427476, parent, false);
        // i8 always holds the id being looked up, so the exception below names the first missing
        // view.
        int i8 = 2131231696;
        TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231696);
        if (textView != null) {
            i8 = 2131231729;
            TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231729);
            if (textView2 != null) {
                i8 = 2131231749;
                TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231749);
                if (textView3 != null) {
                    i8 = 2131231786;
                    TextView textView4 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231786);
                    if (textView4 != null) {
                        i8 = 2131231793;
                        TextView textView5 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231793);
                        if (textView5 != null) {
                            return new SessionViewHolder(this, new MessageItemBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, textView5));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i8);
        // A layout without one of the five views fails fast here.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
