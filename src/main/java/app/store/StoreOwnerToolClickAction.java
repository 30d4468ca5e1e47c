package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

/** Click on an owner-tools menu entry: runs StoreOwnerToolTask3 of the same kind. */
public final class StoreOwnerToolClickAction implements View.OnClickListener {
    public final int kind;
    public final StoreOwnerToolActivity activity;

    public StoreOwnerToolClickAction(int kind, StoreOwnerToolActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new StoreOwnerToolTask3(kind, activity).getResult();
    }
}
