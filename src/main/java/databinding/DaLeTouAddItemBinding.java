package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * View binding of layout activity_da_le_tou_add_item: the keypad (digits, delete, clear), the blue and
 * red tabs with their switch marks and number lists, confirm and back.
 */
public final class DaLeTouAddItemBinding {
    public final LinearLayout rootView;
    public final RecyclerView redRecyclerView;
    public final Button digitButton1;
    public final Button digitButton2;
    public final Button digitButton3;
    public final Button digitButton4;
    public final Button digitButton5;
    public final Button digitButton6;
    public final Button digitButton7;
    public final Button digitButton8;
    public final Button digitButton9;
    public final Button digitButton0;
    public final Button deleteButton;
    public final Button clearButton;
    public final ImageView backButton;
    public final RelativeLayout blueTab;
    public final RelativeLayout redTab;
    public final RecyclerView blueRecyclerView;
    public final TextView confirmButton;
    public final View blueSwitchButton;
    public final View redSwitchButton;
    public final View statusBar;

    public DaLeTouAddItemBinding(LinearLayout rootView, RecyclerView redRecyclerView, Button digitButton1,
            Button digitButton2, Button digitButton3, Button digitButton4, Button digitButton5,
            Button digitButton6, Button digitButton7, Button digitButton8, Button digitButton9,
            Button digitButton0, Button deleteButton, Button clearButton, ImageView backButton,
            RelativeLayout blueTab, RelativeLayout redTab, RecyclerView blueRecyclerView,
            TextView confirmButton, View blueSwitchButton, View redSwitchButton, View statusBar) {
        this.rootView = rootView;
        this.redRecyclerView = redRecyclerView;
        this.digitButton1 = digitButton1;
        this.digitButton2 = digitButton2;
        this.digitButton3 = digitButton3;
        this.digitButton4 = digitButton4;
        this.digitButton5 = digitButton5;
        this.digitButton6 = digitButton6;
        this.digitButton7 = digitButton7;
        this.digitButton8 = digitButton8;
        this.digitButton9 = digitButton9;
        this.digitButton0 = digitButton0;
        this.deleteButton = deleteButton;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.blueTab = blueTab;
        this.redTab = redTab;
        this.blueRecyclerView = blueRecyclerView;
        this.confirmButton = confirmButton;
        this.blueSwitchButton = blueSwitchButton;
        this.redSwitchButton = redSwitchButton;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DaLeTouAddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaLeTouAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_da_le_tou_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DaLeTouAddItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_da_le_tou_add_item_1;
            RecyclerView redRecyclerView = rootView.findViewById(id);
            if (redRecyclerView == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_01;
            Button digitButton1 = rootView.findViewById(id);
            if (digitButton1 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_02;
            Button digitButton2 = rootView.findViewById(id);
            if (digitButton2 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_03;
            Button digitButton3 = rootView.findViewById(id);
            if (digitButton3 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_04;
            Button digitButton4 = rootView.findViewById(id);
            if (digitButton4 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_05;
            Button digitButton5 = rootView.findViewById(id);
            if (digitButton5 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_06;
            Button digitButton6 = rootView.findViewById(id);
            if (digitButton6 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_07;
            Button digitButton7 = rootView.findViewById(id);
            if (digitButton7 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_08;
            Button digitButton8 = rootView.findViewById(id);
            if (digitButton8 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_09;
            Button digitButton9 = rootView.findViewById(id);
            if (digitButton9 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_10;
            Button digitButton0 = rootView.findViewById(id);
            if (digitButton0 == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_11;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.btn_dlt_add_12;
            Button clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rl_da_le_tou_add_item_1;
            RelativeLayout blueTab = rootView.findViewById(id);
            if (blueTab == null) {
                break missingId;
            }
            id = R.id.rl_da_le_tou_add_item_2;
            RelativeLayout redTab = rootView.findViewById(id);
            if (redTab == null) {
                break missingId;
            }
            id = R.id.rv_da_le_tou_add_item_2;
            RecyclerView blueRecyclerView = rootView.findViewById(id);
            if (blueRecyclerView == null) {
                break missingId;
            }
            id = R.id.tv_second_action;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.view_da_le_tou_add_item_1;
            View blueSwitchButton = rootView.findViewById(id);
            if (blueSwitchButton == null) {
                break missingId;
            }
            id = R.id.view_da_le_tou_add_item_2;
            View redSwitchButton = rootView.findViewById(id);
            if (redSwitchButton == null) {
                break missingId;
            }
            id = R.id.view_status_bar;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.rl_title_bar;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            return new DaLeTouAddItemBinding((LinearLayout) rootView, redRecyclerView, digitButton1,
                    digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7,
                    digitButton8, digitButton9, digitButton0, deleteButton, clearButton, backButton, blueTab,
                    redTab, blueRecyclerView, confirmButton, blueSwitchButton, redSwitchButton, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
