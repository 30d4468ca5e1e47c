/*
 * Supplies lazily built parts of the sessions screen through a single no-argument a(). Kind 0
 * creates the session list adapter, passing a StoreActionHandler built from the activity and its
 * confirmRemoteLogout method name and signature as the revoke callback; any other kind inflates
 * the screen layout and wraps its six child views in a SessionBinding. Each call builds a new
 * object, so caching is up to the caller.
 */
package app.account.handler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SessionBinding;
import app.store.StoreActionHandler;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;

public final class SessionsInitializer implements C5.a_2 {
    public final int kind;
    public final AccountSessionsActivity activity;

    public SessionsInitializer(AccountSessionsActivity appCompatActivity, int i3) {
        this.kind = i3;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The method name and JVM signature point the handler at confirmRemoteLogout
                // taking an AccountSessionEntity and returning void.
                return new SessionsAdapter(new StoreActionHandler(1, this.activity, AccountSessionsActivity.class, "confirmRemoteLogout", "confirmRemoteLogout(Lcom/nortaza/caizhantong/ui/activity/account/AccountSessionEntity;)V", 0, 10));
            default:
                // No parent is given, so the root is returned unattached.
                View inflate = this.activity.getLayoutInflater().inflate(2131427358, null, false);
                // i11 tracks the id being looked up, so a failure names the first view missing
                // from the layout.
                int i11 = 2131231168;
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231168);
                if (imageView != null) {
                    i11 = 2131231492;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.q(inflate, 2131231492);
                    if (recyclerView != null) {
                        i11 = 2131231761;
                        TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231761);
                        if (textView != null) {
                            i11 = 2131231883;
                            TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231883);
                            if (textView2 != null) {
                                i11 = 2131231903;
                                TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231903);
                                if (textView3 != null) {
                                    i11 = 2131232024;
                                    // The last child is only required to exist, so it is kept as a
                                    // plain View.
                                    View findChildViewById = com.bumptech.glide.e_2.q(inflate, 2131232024);
                                    if (findChildViewById != null) {
                                        return new SessionBinding((LinearLayout) inflate, imageView, recyclerView, textView, textView2, textView3, findChildViewById);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
