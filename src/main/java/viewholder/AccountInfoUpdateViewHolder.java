package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

/**
 * A row of the profile update records (layout item_account_info_update).
 */
public final class AccountInfoUpdateViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeLabel;
    public final TextView titleView;
    public final TextView detailView;
    public final ImageView avatarImage;
    public final TextView statusView;
    public final TextView timeView;

    public AccountInfoUpdateViewHolder(View itemView) {
        super(itemView);
        typeLabel = itemView.findViewById(R.id.tv_update_type);
        titleView = itemView.findViewById(R.id.tv_update_title);
        detailView = itemView.findViewById(R.id.tv_update_detail);
        avatarImage = itemView.findViewById(R.id.iv_update_avatar);
        statusView = itemView.findViewById(R.id.tv_update_status);
        timeView = itemView.findViewById(R.id.tv_update_time);
    }
}
