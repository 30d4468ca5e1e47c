/*
 * Supplies one value for MessageCenterActivity each time a() is called, with kind choosing which:
 * kind 0 closes the loading dialog and returns Unit, kind 1 builds a MessageAdapter whose item
 * callback opens the tapped message, and any other kind inflates the message center layout into an
 * ActivityMessageCenterBinding. The binding path checks a fixed series of view IDs in order and
 * fails fast with the resource name of the first one absent.
 */
package app.message.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;

import databinding.ActivityMessageCenterBinding;

import kotlin.Unit;

public final class MessageCenterViewFactory implements C5.a_2 {
    public final int kind;
    public final MessageCenterActivity activity;

    public MessageCenterViewFactory(MessageCenterActivity messageCenterActivity, int kind) {
        this.kind = kind;
        this.activity = messageCenterActivity;
    }

    @Override
    public final Object a() {
        ActivityMessageCenterBinding binding;
        MessageCenterActivity messageCenterActivity = this.activity;
        switch (this.kind) {
            case 0:
                messageCenterActivity.dismissLoadingDialog();
                return Unit.INSTANCE;
            case 1:
                // MessageCenterActionCallback kind 0 casts each value to MessageEntity and calls
                // openMessage, so adapter item clicks land there.
                return new MessageAdapter(new MessageCenterActionCallback(messageCenterActivity, 0));
            default:
                // Inflates the message center layout; every required view must be present
                View inflate = messageCenterActivity.getLayoutInflater().inflate(2131427393, null, false);
                // missingId is moved to each ID just before it is checked, so whichever check
                // fails leaves its ID to report; for example if the first two checks pass and the
                // third call returns null, missingId holds the third ID when the exception is
                // built.
                int missingId = 2131231168;
                // Each call is passed the inflated root and one ID, and a null result for any ID
                // ends the chain.
                ImageView imageView = (ImageView) com.bumptech.glide.e_2.q(inflate, 2131231168);
                if (imageView != null) {
                    missingId = 2131231276;
                    // This result and the one for the second TextView ID are tested but not kept;
                    // they only need to be non-null, and the binding is built without them.
                    if (((LinearLayout) com.bumptech.glide.e_2.q(inflate, 2131231276)) != null) {
                        missingId = 2131231492;
                        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.e_2.q(inflate, 2131231492);
                        if (recyclerView != null) {
                            missingId = 2131231761;
                            TextView textView = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231761);
                            if (textView != null) {
                                missingId = 2131231809;
                                if (((TextView) com.bumptech.glide.e_2.q(inflate, 2131231809)) != null) {
                                    missingId = 2131231880;
                                    TextView textView2 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231880);
                                    if (textView2 != null) {
                                        missingId = 2131231883;
                                        TextView textView3 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231883);
                                        if (textView3 != null) {
                                            missingId = 2131231903;
                                            TextView textView4 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231903);
                                            if (textView4 != null) {
                                                missingId = 2131231939;
                                                TextView textView5 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231939);
                                                if (textView5 != null) {
                                                    missingId = 2131231941;
                                                    TextView textView6 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231941);
                                                    if (textView6 != null) {
                                                        missingId = 2131231944;
                                                        TextView textView7 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231944);
                                                        if (textView7 != null) {
                                                            missingId = 2131231945;
                                                            TextView textView8 = (TextView) com.bumptech.glide.e_2.q(inflate, 2131231945);
                                                            if (textView8 != null) {
                                                                missingId = 2131232024;
                                                                // The last ID is taken as a plain View, so any view
                                                                // type passes this check.
                                                                View view = com.bumptech.glide.e_2.q(inflate, 2131232024);
                                                                if (view != null) {
                                                                    // The root is cast to LinearLayout, so the inflated
                                                                    // layout's root must be one; the eleven kept views
                                                                    // follow in the order they were checked.
                                                                    binding = new ActivityMessageCenterBinding((LinearLayout) inflate, imageView, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, view);
                                                                    return binding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check failed; getResourceName turns missingId into its
                // resource name for the message, and the exception goes to the caller instead of a
                // partial binding.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
