package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nortaza.caizhantong.R;

/** View binding of layout start: the start screen's enter button over its logo. */
public final class StartBinding {
    public final RelativeLayout rootView;
    public final Button enterButton;

    public StartBinding(RelativeLayout rootView, Button enterButton) {
        this.rootView = rootView;
        this.enterButton = enterButton;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StartBinding bind(View rootView) {
        int id = R.id.btn_start;
        Button enterButton = rootView.findViewById(id);
        if (enterButton != null) {
            id = R.id.iv_second_icon;
            ImageView logo = rootView.findViewById(id);
            if (logo != null) {
                return new StartBinding((RelativeLayout) rootView, enterButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
