package app.store;

import android.view.KeyEvent;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.List;

/**
 * Runs the filter callback only when the keyboard's search action fires.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final StoreOwnerFilterTask searchCallback;

    public SearchEditorActionListener(StoreOwnerFilterTask searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        List labels = StoreOwnerToolActivity.featureLabels;
        // 3 is the IME search action
        if (actionId != 3) {
            // Returning false leaves every other action to the default editor handling.
            return false;
        }
        searchCallback.a();
        return true;
    }
}
