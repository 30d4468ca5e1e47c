/*
 * Builds, on request, one of the objects that RecordActivityBase keeps in its LazyValue fields,
 * choosing what to build from the kind given at construction. Kind 0 creates a non-cancelable
 * dialog wrapped in a DialogHolder3. Kinds 1 and 2 each return the result of
 * StorageDirs.newVideoFile. Any other kind inflates the activity layout and gathers its child
 * views into an ActivityRecordBinding. Nothing is cached here: getResult builds a fresh object on
 * every call, so any single-instance behaviour comes from the holder that calls it.
 */
package app.screenrecord;

import app.callbacks.ResultSupplier;

import app.dialog.DialogHolder3;

import app.util.StorageDirs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;

import databinding.ActivityRecordBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ResultSupplier so a LazyValue can call getResult to produce its value;
 * RecordActivityBase creates four instances, with kinds 0, 1, 2 and 3.
 */
public final class LazyViewFactory implements ResultSupplier {
    /**
     * Picks the switch branch in getResult; only 0, 1 and 2 have their own cases, so 3 and any
     * other value, negative ones included, build the view binding.
     */
    public final int kind;
    /**
     * Serves as the Context for the dialog, as the Activity whose layout inflater builds the
     * binding, and as the argument to StorageDirs.newVideoFile.
     */
    public final RecordActivityBase activity;

    public LazyViewFactory(RecordActivityBase recordActivityBase, int i) {
        this.kind = i;
        this.activity = recordActivityBase;
    }

    @Override // app.callbacks.ResultSupplier
    public final Object getResult() {
        // Each branch returns a different type, so each caller must cast the Object to what its
        // kind produces: a DialogHolder3, the file from StorageDirs, or an ActivityRecordBinding.
        switch (this.kind) {
            case 0:
                Context context = this.activity;
                final DialogHolder3 dialogHolder3 = new DialogHolder3();
                Intrinsics.checkNotNullParameter(context, "context");
                // The dialog is created with a theme resource and stored in the holder at once;
                // the null checks below read it back from the holder field rather than from the
                // local.
                Dialog dialog = new Dialog(context, 2131821811);
                dialogHolder3.dialog = dialog;
                // The window feature must be requested before the setContentView call below,
                // because Android rejects feature requests once content has been added.
                dialog.requestWindowFeature(1);
                Dialog dialog2 = dialogHolder3.dialog;
                if (dialog2 != null) {
                    // With cancel disabled, the back key and outside touches no longer dismiss the
                    // dialog, so whoever shows it must also dismiss it.
                    dialog2.setCancelable(false);
                }
                // Inflated with no parent, so the view is attached only when setContentView adds
                // it to the dialog window.
                View inflate = View.inflate(context, 2131427582, null);
                Dialog dialog3 = dialogHolder3.dialog;
                if (dialog3 != null) {
                    dialog3.setContentView(inflate);
                }
                // The holder is returned, not the dialog, and the dialog is configured but not
                // shown here.
                return dialogHolder3;
            case 1:
                // Kinds 1 and 2 make the same call, which backs both outputFile and tempFile in
                // RecordActivityBase; whether those two files differ depends on what newVideoFile
                // returns on each call.
                int i = StorageDirs.flags;
                return StorageDirs.newVideoFile(this.activity);
            case 2:
                int i2 = StorageDirs.flags;
                return StorageDirs.newVideoFile(this.activity);
            default:
                Activity activity = this.activity;
                // Inflated without attaching to a parent; the root found here is what
                // createContentView later hands out as the activity content.
                View inflate2 = activity.getLayoutInflater().inflate(2131427359, null, false);
                // i3 always holds the ID of the call in progress, because it is set just before
                // each e_2.q call. When a call returns null, every nested if falls through and the
                // error below names that exact ID. For example, if the first ImageView is found
                // but 2131231190 gives null, i3 is 2131231190 when control reaches the throw.
                int i3 = 2131231168;
                ImageView imageView = (ImageView) e_2.q(inflate2, 2131231168);
                if (imageView != null) {
                    i3 = 2131231190;
                    ImageView imageView2 = (ImageView) e_2.q(inflate2, 2131231190);
                    if (imageView2 != null) {
                        i3 = 2131231193;
                        ImageView imageView3 = (ImageView) e_2.q(inflate2, 2131231193);
                        if (imageView3 != null) {
                            i3 = 2131231234;
                            LinearLayout linearLayout = (LinearLayout) e_2.q(inflate2, 2131231234);
                            if (linearLayout != null) {
                                i3 = 2131231246;
                                LinearLayout linearLayout2 = (LinearLayout) e_2.q(inflate2, 2131231246);
                                if (linearLayout2 != null) {
                                    i3 = 2131231247;
                                    LinearLayout linearLayout3 = (LinearLayout) e_2.q(inflate2, 2131231247);
                                    if (linearLayout3 != null) {
                                        i3 = 2131231248;
                                        LinearLayout linearLayout4 = (LinearLayout) e_2.q(inflate2, 2131231248);
                                        if (linearLayout4 != null) {
                                            i3 = 2131231249;
                                            LinearLayout linearLayout5 = (LinearLayout) e_2.q(inflate2, 2131231249);
                                            if (linearLayout5 != null) {
                                                i3 = 2131231267;
                                                LinearLayout linearLayout6 = (LinearLayout) e_2.q(inflate2, 2131231267);
                                                if (linearLayout6 != null) {
                                                i3 = 2131231337;
                                                // This result is only tested for null and not kept,
                                                // so the ID must resolve even though the view is not
                                                // passed to the ActivityRecordBinding constructor;
                                                // the other unstored checks below work the same way.
                                                if (((LinearLayout) e_2.q(inflate2, 2131231337)) != null) {
                                                    i3 = 2131231492;
                                                    RecyclerView recyclerView = (RecyclerView) e_2.q(inflate2, 2131231492);
                                                    if (recyclerView != null) {
                                                        i3 = 2131231537;
                                                        if (((RelativeLayout) e_2.q(inflate2, 2131231537)) != null) {
                                                            i3 = 2131231644;
                                                            FrameLayout frameLayout = (FrameLayout) e_2.q(inflate2, 2131231644);
                                                            if (frameLayout != null) {
                                                                i3 = 2131231697;
                                                                TextView textView = (TextView) e_2.q(inflate2, 2131231697);
                                                                if (textView != null) {
                                                                    i3 = 2131231717;
                                                                    TextView textView2 = (TextView) e_2.q(inflate2, 2131231717);
                                                                    if (textView2 != null) {
                                                                        i3 = 2131231734;
                                                                        TextView textView3 = (TextView) e_2.q(inflate2, 2131231734);
                                                                        if (textView3 != null) {
                                                                            i3 = 2131231735;
                                                                            TextView textView4 = (TextView) e_2.q(inflate2, 2131231735);
                                                                            if (textView4 != null) {
                                                                                i3 = 2131231736;
                                                                                TextView textView5 = (TextView) e_2.q(inflate2, 2131231736);
                                                                                if (textView5 != null) {
                                                                                    i3 = 2131231908;
                                                                                    if (((TextView) e_2.q(inflate2, 2131231908)) != null) {
                                                                                        i3 = 2131231909;
                                                                                        if (((TextView) e_2.q(inflate2, 2131231909)) != null) {
                                                                                            i3 = 2131231910;
                                                                                            if (((TextView) e_2.q(inflate2, 2131231910)) != null) {
                                                                                                i3 = 2131231960;
                                                                                                TextView textView6 = (TextView) e_2.q(inflate2, 2131231960);
                                                                                                if (textView6 != null) {
                                                                                                    i3 = 2131231972;
                                                                                                    TextView textView7 = (TextView) e_2.q(inflate2, 2131231972);
                                                                                                    if (textView7 != null) {
                                                                                                        i3 = 2131232016;
                                                                                                        // These last results are tested without a cast, so
                                                                                                        // any View type passes for these IDs; only the final
                                                                                                        // one is handed on to the binding.
                                                                                                        if (e_2.q(inflate2, 2131232016) != null) {
                                                                                                            i3 = 2131232023;
                                                                                                            if (e_2.q(inflate2, 2131232023) != null) {
                                                                                                                i3 = 2131232024;
                                                                                                                View findChildViewById = e_2.q(inflate2, 2131232024);
                                                                                                                if (findChildViewById != null) {
                                                                                                                    // Reached only when every call above returned
                                                                                                                    // non-null. The root is cast to LinearLayout, so the
                                                                                                                    // layout's top element must be one, and the
                                                                                                                    // arguments must stay in the order the
                                                                                                                    // ActivityRecordBinding constructor declares.
                                                                                                                    return new ActivityRecordBinding((LinearLayout) inflate2, imageView, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, recyclerView, frameLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, findChildViewById);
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
                // Reached only when some call gave null; the ID left in i3 is turned into its
                // resource name so the message identifies the missing view.
                String resourceName = inflate2.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
