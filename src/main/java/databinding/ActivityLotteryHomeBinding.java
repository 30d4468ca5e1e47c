package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding; its inflating code passes the views to the constructor.
 */
public final class ActivityLotteryHomeBinding {
    public final LinearLayout root;
    public final ImageView firstAction;
    public final ImageView secondAction;
    public final ImageView extraAction;
    public final LinearLayout lotteryCardContainer;
    public final TextView titleText;
    public final View lotteryStatusSpace;

    public ActivityLotteryHomeBinding(LinearLayout root, ImageView firstAction, ImageView secondAction, ImageView extraAction, LinearLayout lotteryCardContainer, TextView titleText, View lotteryStatusSpace) {
        this.root = root;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.extraAction = extraAction;
        this.lotteryCardContainer = lotteryCardContainer;
        this.titleText = titleText;
        this.lotteryStatusSpace = lotteryStatusSpace;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
