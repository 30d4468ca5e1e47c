/*
 * Handles dialog clicks for the membership screen in one of two ways, chosen by mode. Mode 0 reads
 * an order ID from a JSONObject payload and posts "payment-close" for it, with StoreActionHandler2
 * mode 7 handling the reply. Any other mode treats the payload as a list of pairs and uses the
 * clicked index to pick the new range. It then resets the scroll position and renders the content
 * again.
 */
package app.store;

import android.content.DialogInterface;

import com.nortaza.caizhantong.ui.activity.shop.StoreMembershipActivity;

import java.util.List;
import java.util.TreeMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class StoreMembershipClickListener implements DialogInterface.OnClickListener {

   public final int mode;
   public final StoreMembershipActivity activity;
   public final Object payload;

   public StoreMembershipClickListener(StoreMembershipActivity activity, Object payload, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.payload = payload;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      StoreMembershipActivity activity = this.activity;
      Object payload = this.payload;
      switch (this.mode) {
         case 0: {
            // optString gives "" when the order has no "id", and that empty value is still posted.
            String orderId = ((JSONObject) payload).optString("id");
            TreeMap<String, String> params = new TreeMap<String, String>();
            params.put("order_id", orderId);
            activity.postAction("payment-close", params, new StoreActionHandler2(activity, 7, orderId));
            return;
         }
         default:
            // payload holds the range options; the first value of the chosen pair is the range key
            activity.selectedRange = (String) ((Pair) ((List) payload).get(which)).getFirst();
            // Closes the dialog, then scrolls to the top so the freshly rendered range starts in
            // view.
            dialog.dismiss();
            activity.getScrollView().scrollTo(0, 0);
            activity.renderContent();
            return;
      }
   }
}
