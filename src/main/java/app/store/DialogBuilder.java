package app.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

import app.dialog2.DialogCloseListener;
import app.provider.ActionHandler;

/**
 * Two uses. A confirm dialog (built with the char/int constructor, then build): title and message
 * go into binding's views, and the confirm and cancel buttons tell callback (a DialogCallback)
 * before the dialog closes. And the view binding of the popup list (root, close button, list,
 * title).
 */
public final class DialogBuilder {
    public final int kind;
    /** The confirm dialog's views (an ActionHandler) once built. */
    public Object binding;
    /** The DialogCallback told of the button pressed. */
    public Object callback;
    /** The Dialog once built. */
    public Object dialog;
    /** Resources held for release, when any. */
    public Object content;

    public Object root;
    public Object closeView;
    public Object recyclerView;
    public Object titleView;

    public DialogBuilder(char marker, int kind) {
        this.kind = kind;
    }

    public DialogBuilder(LinearLayout root, ImageView closeView, RecyclerView recyclerView, TextView titleView) {
        this.kind = 0;
        this.root = root;
        this.closeView = closeView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /** Builds the confirm dialog (not cancelable by back or outside touch); show it through dialog. */
    public final void build(Activity activity) {
        Dialog built = new Dialog(activity, R.style.CustomDialog);
        built.requestWindowFeature(Window.FEATURE_NO_TITLE);
        built.setCancelable(false);
        View view = LayoutInflater.from((Context) activity).inflate(R.layout.dialog_base, null, false);
        TextView title = view.findViewById(R.id.tv_title_text);
        TextView message = view.findViewById(R.id.tv_message);
        TextView cancel = view.findViewById(R.id.tv_primary);
        TextView confirm = view.findViewById(R.id.tv_secondary);
        ImageView close = view.findViewById(R.id.iv_close);
        confirm.setOnClickListener(new DialogCloseListener(this, 0));
        cancel.setOnClickListener(new DialogCloseListener(this, 1));
        close.setOnClickListener(new DialogCloseListener(this, 1));
        built.setContentView(view);
        Window window = built.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
        }
        this.binding = new ActionHandler(view, title, message, cancel, confirm);
        this.dialog = built;
    }
}
