package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * View binding of layout activity_da_le_tou_statistics: the ranked number (key) and its count (value)
 * of the 35 blue and 14 red slots, the list of added items, the add and back buttons.
 */
public final class DaLeTouStatisticsBinding {
    public final LinearLayout rootView;
    public final TextView blueKey1;
    public final TextView blueKey2;
    public final TextView blueKey3;
    public final TextView blueKey4;
    public final TextView blueKey5;
    public final TextView blueKey6;
    public final TextView blueKey7;
    public final TextView blueKey8;
    public final TextView blueKey9;
    public final TextView blueKey10;
    public final TextView blueKey11;
    public final TextView blueKey12;
    public final TextView blueKey13;
    public final TextView blueKey14;
    public final TextView blueKey15;
    public final TextView blueKey16;
    public final TextView blueKey17;
    public final TextView blueKey18;
    public final TextView blueKey19;
    public final TextView blueKey20;
    public final TextView blueKey21;
    public final TextView blueKey22;
    public final TextView blueKey23;
    public final TextView blueKey24;
    public final TextView blueKey25;
    public final TextView blueKey26;
    public final TextView blueKey27;
    public final TextView blueKey28;
    public final TextView blueKey29;
    public final TextView blueKey30;
    public final TextView blueKey31;
    public final TextView blueKey32;
    public final TextView blueKey33;
    public final TextView blueKey34;
    public final TextView blueKey35;
    public final TextView blueValue1;
    public final TextView blueValue2;
    public final TextView blueValue3;
    public final TextView blueValue4;
    public final TextView blueValue5;
    public final TextView blueValue6;
    public final TextView blueValue7;
    public final TextView blueValue8;
    public final TextView blueValue9;
    public final TextView blueValue10;
    public final TextView blueValue11;
    public final TextView blueValue12;
    public final TextView blueValue13;
    public final TextView blueValue14;
    public final TextView blueValue15;
    public final TextView blueValue16;
    public final TextView blueValue17;
    public final TextView blueValue18;
    public final TextView blueValue19;
    public final TextView blueValue20;
    public final TextView blueValue21;
    public final TextView blueValue22;
    public final TextView blueValue23;
    public final TextView blueValue24;
    public final TextView blueValue25;
    public final TextView blueValue26;
    public final TextView blueValue27;
    public final TextView blueValue28;
    public final TextView blueValue29;
    public final TextView blueValue30;
    public final TextView blueValue31;
    public final TextView blueValue32;
    public final TextView blueValue33;
    public final TextView blueValue34;
    public final TextView blueValue35;
    public final Button addButton;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView redKey1;
    public final TextView redKey2;
    public final TextView redKey3;
    public final TextView redKey4;
    public final TextView redKey5;
    public final TextView redKey6;
    public final TextView redKey7;
    public final TextView redKey8;
    public final TextView redKey9;
    public final TextView redKey10;
    public final TextView redKey11;
    public final TextView redKey12;
    public final TextView redKey13;
    public final TextView redKey14;
    public final TextView redValue1;
    public final TextView redValue2;
    public final TextView redValue3;
    public final TextView redValue4;
    public final TextView redValue5;
    public final TextView redValue6;
    public final TextView redValue7;
    public final TextView redValue8;
    public final TextView redValue9;
    public final TextView redValue10;
    public final TextView redValue11;
    public final TextView redValue12;
    public final TextView redValue13;
    public final TextView redValue14;
    public final View statusBar;

    public DaLeTouStatisticsBinding(LinearLayout rootView, TextView blueKey1, TextView blueKey2,
            TextView blueKey3, TextView blueKey4, TextView blueKey5, TextView blueKey6, TextView blueKey7,
            TextView blueKey8, TextView blueKey9, TextView blueKey10, TextView blueKey11, TextView blueKey12,
            TextView blueKey13, TextView blueKey14, TextView blueKey15, TextView blueKey16,
            TextView blueKey17, TextView blueKey18, TextView blueKey19, TextView blueKey20,
            TextView blueKey21, TextView blueKey22, TextView blueKey23, TextView blueKey24,
            TextView blueKey25, TextView blueKey26, TextView blueKey27, TextView blueKey28,
            TextView blueKey29, TextView blueKey30, TextView blueKey31, TextView blueKey32,
            TextView blueKey33, TextView blueKey34, TextView blueKey35, TextView blueValue1,
            TextView blueValue2, TextView blueValue3, TextView blueValue4, TextView blueValue5,
            TextView blueValue6, TextView blueValue7, TextView blueValue8, TextView blueValue9,
            TextView blueValue10, TextView blueValue11, TextView blueValue12, TextView blueValue13,
            TextView blueValue14, TextView blueValue15, TextView blueValue16, TextView blueValue17,
            TextView blueValue18, TextView blueValue19, TextView blueValue20, TextView blueValue21,
            TextView blueValue22, TextView blueValue23, TextView blueValue24, TextView blueValue25,
            TextView blueValue26, TextView blueValue27, TextView blueValue28, TextView blueValue29,
            TextView blueValue30, TextView blueValue31, TextView blueValue32, TextView blueValue33,
            TextView blueValue34, TextView blueValue35, Button addButton, ImageView backButton,
            RecyclerView recyclerView, TextView redKey1, TextView redKey2, TextView redKey3, TextView redKey4,
            TextView redKey5, TextView redKey6, TextView redKey7, TextView redKey8, TextView redKey9,
            TextView redKey10, TextView redKey11, TextView redKey12, TextView redKey13, TextView redKey14,
            TextView redValue1, TextView redValue2, TextView redValue3, TextView redValue4,
            TextView redValue5, TextView redValue6, TextView redValue7, TextView redValue8,
            TextView redValue9, TextView redValue10, TextView redValue11, TextView redValue12,
            TextView redValue13, TextView redValue14, View statusBar) {
        this.rootView = rootView;
        this.blueKey1 = blueKey1;
        this.blueKey2 = blueKey2;
        this.blueKey3 = blueKey3;
        this.blueKey4 = blueKey4;
        this.blueKey5 = blueKey5;
        this.blueKey6 = blueKey6;
        this.blueKey7 = blueKey7;
        this.blueKey8 = blueKey8;
        this.blueKey9 = blueKey9;
        this.blueKey10 = blueKey10;
        this.blueKey11 = blueKey11;
        this.blueKey12 = blueKey12;
        this.blueKey13 = blueKey13;
        this.blueKey14 = blueKey14;
        this.blueKey15 = blueKey15;
        this.blueKey16 = blueKey16;
        this.blueKey17 = blueKey17;
        this.blueKey18 = blueKey18;
        this.blueKey19 = blueKey19;
        this.blueKey20 = blueKey20;
        this.blueKey21 = blueKey21;
        this.blueKey22 = blueKey22;
        this.blueKey23 = blueKey23;
        this.blueKey24 = blueKey24;
        this.blueKey25 = blueKey25;
        this.blueKey26 = blueKey26;
        this.blueKey27 = blueKey27;
        this.blueKey28 = blueKey28;
        this.blueKey29 = blueKey29;
        this.blueKey30 = blueKey30;
        this.blueKey31 = blueKey31;
        this.blueKey32 = blueKey32;
        this.blueKey33 = blueKey33;
        this.blueKey34 = blueKey34;
        this.blueKey35 = blueKey35;
        this.blueValue1 = blueValue1;
        this.blueValue2 = blueValue2;
        this.blueValue3 = blueValue3;
        this.blueValue4 = blueValue4;
        this.blueValue5 = blueValue5;
        this.blueValue6 = blueValue6;
        this.blueValue7 = blueValue7;
        this.blueValue8 = blueValue8;
        this.blueValue9 = blueValue9;
        this.blueValue10 = blueValue10;
        this.blueValue11 = blueValue11;
        this.blueValue12 = blueValue12;
        this.blueValue13 = blueValue13;
        this.blueValue14 = blueValue14;
        this.blueValue15 = blueValue15;
        this.blueValue16 = blueValue16;
        this.blueValue17 = blueValue17;
        this.blueValue18 = blueValue18;
        this.blueValue19 = blueValue19;
        this.blueValue20 = blueValue20;
        this.blueValue21 = blueValue21;
        this.blueValue22 = blueValue22;
        this.blueValue23 = blueValue23;
        this.blueValue24 = blueValue24;
        this.blueValue25 = blueValue25;
        this.blueValue26 = blueValue26;
        this.blueValue27 = blueValue27;
        this.blueValue28 = blueValue28;
        this.blueValue29 = blueValue29;
        this.blueValue30 = blueValue30;
        this.blueValue31 = blueValue31;
        this.blueValue32 = blueValue32;
        this.blueValue33 = blueValue33;
        this.blueValue34 = blueValue34;
        this.blueValue35 = blueValue35;
        this.addButton = addButton;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.redKey1 = redKey1;
        this.redKey2 = redKey2;
        this.redKey3 = redKey3;
        this.redKey4 = redKey4;
        this.redKey5 = redKey5;
        this.redKey6 = redKey6;
        this.redKey7 = redKey7;
        this.redKey8 = redKey8;
        this.redKey9 = redKey9;
        this.redKey10 = redKey10;
        this.redKey11 = redKey11;
        this.redKey12 = redKey12;
        this.redKey13 = redKey13;
        this.redKey14 = redKey14;
        this.redValue1 = redValue1;
        this.redValue2 = redValue2;
        this.redValue3 = redValue3;
        this.redValue4 = redValue4;
        this.redValue5 = redValue5;
        this.redValue6 = redValue6;
        this.redValue7 = redValue7;
        this.redValue8 = redValue8;
        this.redValue9 = redValue9;
        this.redValue10 = redValue10;
        this.redValue11 = redValue11;
        this.redValue12 = redValue12;
        this.redValue13 = redValue13;
        this.redValue14 = redValue14;
        this.statusBar = statusBar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DaLeTouStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaLeTouStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_da_le_tou_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DaLeTouStatisticsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_dlt_stat_01;
            TextView blueKey1 = rootView.findViewById(id);
            if (blueKey1 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_02;
            TextView blueKey2 = rootView.findViewById(id);
            if (blueKey2 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_03;
            TextView blueKey3 = rootView.findViewById(id);
            if (blueKey3 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_04;
            TextView blueKey4 = rootView.findViewById(id);
            if (blueKey4 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_05;
            TextView blueKey5 = rootView.findViewById(id);
            if (blueKey5 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_06;
            TextView blueKey6 = rootView.findViewById(id);
            if (blueKey6 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_07;
            TextView blueKey7 = rootView.findViewById(id);
            if (blueKey7 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_08;
            TextView blueKey8 = rootView.findViewById(id);
            if (blueKey8 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_09;
            TextView blueKey9 = rootView.findViewById(id);
            if (blueKey9 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_10;
            TextView blueKey10 = rootView.findViewById(id);
            if (blueKey10 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_11;
            TextView blueKey11 = rootView.findViewById(id);
            if (blueKey11 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_12;
            TextView blueKey12 = rootView.findViewById(id);
            if (blueKey12 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_13;
            TextView blueKey13 = rootView.findViewById(id);
            if (blueKey13 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_14;
            TextView blueKey14 = rootView.findViewById(id);
            if (blueKey14 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_15;
            TextView blueKey15 = rootView.findViewById(id);
            if (blueKey15 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_16;
            TextView blueKey16 = rootView.findViewById(id);
            if (blueKey16 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_17;
            TextView blueKey17 = rootView.findViewById(id);
            if (blueKey17 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_18;
            TextView blueKey18 = rootView.findViewById(id);
            if (blueKey18 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_19;
            TextView blueKey19 = rootView.findViewById(id);
            if (blueKey19 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_20;
            TextView blueKey20 = rootView.findViewById(id);
            if (blueKey20 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_21;
            TextView blueKey21 = rootView.findViewById(id);
            if (blueKey21 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_22;
            TextView blueKey22 = rootView.findViewById(id);
            if (blueKey22 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_23;
            TextView blueKey23 = rootView.findViewById(id);
            if (blueKey23 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_24;
            TextView blueKey24 = rootView.findViewById(id);
            if (blueKey24 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_25;
            TextView blueKey25 = rootView.findViewById(id);
            if (blueKey25 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_26;
            TextView blueKey26 = rootView.findViewById(id);
            if (blueKey26 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_27;
            TextView blueKey27 = rootView.findViewById(id);
            if (blueKey27 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_28;
            TextView blueKey28 = rootView.findViewById(id);
            if (blueKey28 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_29;
            TextView blueKey29 = rootView.findViewById(id);
            if (blueKey29 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_30;
            TextView blueKey30 = rootView.findViewById(id);
            if (blueKey30 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_31;
            TextView blueKey31 = rootView.findViewById(id);
            if (blueKey31 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_32;
            TextView blueKey32 = rootView.findViewById(id);
            if (blueKey32 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_33;
            TextView blueKey33 = rootView.findViewById(id);
            if (blueKey33 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_34;
            TextView blueKey34 = rootView.findViewById(id);
            if (blueKey34 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_35;
            TextView blueKey35 = rootView.findViewById(id);
            if (blueKey35 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_36;
            TextView blueValue1 = rootView.findViewById(id);
            if (blueValue1 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_37;
            TextView blueValue2 = rootView.findViewById(id);
            if (blueValue2 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_38;
            TextView blueValue3 = rootView.findViewById(id);
            if (blueValue3 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_39;
            TextView blueValue4 = rootView.findViewById(id);
            if (blueValue4 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_40;
            TextView blueValue5 = rootView.findViewById(id);
            if (blueValue5 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_41;
            TextView blueValue6 = rootView.findViewById(id);
            if (blueValue6 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_42;
            TextView blueValue7 = rootView.findViewById(id);
            if (blueValue7 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_43;
            TextView blueValue8 = rootView.findViewById(id);
            if (blueValue8 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_44;
            TextView blueValue9 = rootView.findViewById(id);
            if (blueValue9 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_45;
            TextView blueValue10 = rootView.findViewById(id);
            if (blueValue10 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_46;
            TextView blueValue11 = rootView.findViewById(id);
            if (blueValue11 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_47;
            TextView blueValue12 = rootView.findViewById(id);
            if (blueValue12 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_48;
            TextView blueValue13 = rootView.findViewById(id);
            if (blueValue13 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_49;
            TextView blueValue14 = rootView.findViewById(id);
            if (blueValue14 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_50;
            TextView blueValue15 = rootView.findViewById(id);
            if (blueValue15 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_51;
            TextView blueValue16 = rootView.findViewById(id);
            if (blueValue16 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_52;
            TextView blueValue17 = rootView.findViewById(id);
            if (blueValue17 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_53;
            TextView blueValue18 = rootView.findViewById(id);
            if (blueValue18 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_54;
            TextView blueValue19 = rootView.findViewById(id);
            if (blueValue19 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_55;
            TextView blueValue20 = rootView.findViewById(id);
            if (blueValue20 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_56;
            TextView blueValue21 = rootView.findViewById(id);
            if (blueValue21 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_57;
            TextView blueValue22 = rootView.findViewById(id);
            if (blueValue22 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_58;
            TextView blueValue23 = rootView.findViewById(id);
            if (blueValue23 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_59;
            TextView blueValue24 = rootView.findViewById(id);
            if (blueValue24 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_60;
            TextView blueValue25 = rootView.findViewById(id);
            if (blueValue25 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_61;
            TextView blueValue26 = rootView.findViewById(id);
            if (blueValue26 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_62;
            TextView blueValue27 = rootView.findViewById(id);
            if (blueValue27 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_63;
            TextView blueValue28 = rootView.findViewById(id);
            if (blueValue28 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_64;
            TextView blueValue29 = rootView.findViewById(id);
            if (blueValue29 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_65;
            TextView blueValue30 = rootView.findViewById(id);
            if (blueValue30 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_66;
            TextView blueValue31 = rootView.findViewById(id);
            if (blueValue31 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_67;
            TextView blueValue32 = rootView.findViewById(id);
            if (blueValue32 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_68;
            TextView blueValue33 = rootView.findViewById(id);
            if (blueValue33 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_69;
            TextView blueValue34 = rootView.findViewById(id);
            if (blueValue34 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_70;
            TextView blueValue35 = rootView.findViewById(id);
            if (blueValue35 == null) {
                break missingId;
            }
            id = R.id.btn_da_le_tou_statistics;
            Button addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_01;
            TextView redKey1 = rootView.findViewById(id);
            if (redKey1 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_02;
            TextView redKey2 = rootView.findViewById(id);
            if (redKey2 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_03;
            TextView redKey3 = rootView.findViewById(id);
            if (redKey3 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_04;
            TextView redKey4 = rootView.findViewById(id);
            if (redKey4 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_05;
            TextView redKey5 = rootView.findViewById(id);
            if (redKey5 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_06;
            TextView redKey6 = rootView.findViewById(id);
            if (redKey6 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_07;
            TextView redKey7 = rootView.findViewById(id);
            if (redKey7 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_08;
            TextView redKey8 = rootView.findViewById(id);
            if (redKey8 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_09;
            TextView redKey9 = rootView.findViewById(id);
            if (redKey9 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_10;
            TextView redKey10 = rootView.findViewById(id);
            if (redKey10 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_11;
            TextView redKey11 = rootView.findViewById(id);
            if (redKey11 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_12;
            TextView redKey12 = rootView.findViewById(id);
            if (redKey12 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_13;
            TextView redKey13 = rootView.findViewById(id);
            if (redKey13 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_14;
            TextView redKey14 = rootView.findViewById(id);
            if (redKey14 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_15;
            TextView redValue1 = rootView.findViewById(id);
            if (redValue1 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_16;
            TextView redValue2 = rootView.findViewById(id);
            if (redValue2 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_17;
            TextView redValue3 = rootView.findViewById(id);
            if (redValue3 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_18;
            TextView redValue4 = rootView.findViewById(id);
            if (redValue4 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_19;
            TextView redValue5 = rootView.findViewById(id);
            if (redValue5 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_20;
            TextView redValue6 = rootView.findViewById(id);
            if (redValue6 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_21;
            TextView redValue7 = rootView.findViewById(id);
            if (redValue7 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_22;
            TextView redValue8 = rootView.findViewById(id);
            if (redValue8 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_23;
            TextView redValue9 = rootView.findViewById(id);
            if (redValue9 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_24;
            TextView redValue10 = rootView.findViewById(id);
            if (redValue10 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_25;
            TextView redValue11 = rootView.findViewById(id);
            if (redValue11 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_26;
            TextView redValue12 = rootView.findViewById(id);
            if (redValue12 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_27;
            TextView redValue13 = rootView.findViewById(id);
            if (redValue13 == null) {
                break missingId;
            }
            id = R.id.tv_dlt_stat_tail_28;
            TextView redValue14 = rootView.findViewById(id);
            if (redValue14 == null) {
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
            id = R.id.view_da_le_tou_statistics;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }
            return new DaLeTouStatisticsBinding((LinearLayout) rootView, blueKey1, blueKey2, blueKey3,
                    blueKey4, blueKey5, blueKey6, blueKey7, blueKey8, blueKey9, blueKey10, blueKey11,
                    blueKey12, blueKey13, blueKey14, blueKey15, blueKey16, blueKey17, blueKey18, blueKey19,
                    blueKey20, blueKey21, blueKey22, blueKey23, blueKey24, blueKey25, blueKey26, blueKey27,
                    blueKey28, blueKey29, blueKey30, blueKey31, blueKey32, blueKey33, blueKey34, blueKey35,
                    blueValue1, blueValue2, blueValue3, blueValue4, blueValue5, blueValue6, blueValue7,
                    blueValue8, blueValue9, blueValue10, blueValue11, blueValue12, blueValue13, blueValue14,
                    blueValue15, blueValue16, blueValue17, blueValue18, blueValue19, blueValue20, blueValue21,
                    blueValue22, blueValue23, blueValue24, blueValue25, blueValue26, blueValue27, blueValue28,
                    blueValue29, blueValue30, blueValue31, blueValue32, blueValue33, blueValue34, blueValue35,
                    addButton, backButton, recyclerView, redKey1, redKey2, redKey3, redKey4, redKey5, redKey6,
                    redKey7, redKey8, redKey9, redKey10, redKey11, redKey12, redKey13, redKey14, redValue1,
                    redValue2, redValue3, redValue4, redValue5, redValue6, redValue7, redValue8, redValue9,
                    redValue10, redValue11, redValue12, redValue13, redValue14, statusBar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
