/*
 * Handles dialog button clicks by kind: kinds 0 and 1 expect the host to be the image picker
 * activity and either open the system picker or ask for storage read permission, while other kinds
 * expect the home activity and log the user out. A host of the wrong type throws
 * ClassCastException at the cast.
 */
package app.store;

import android.content.DialogInterface;

import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;

import app.account.handler.LoginStateKt;
import app.util.ToastUtil;

import java.util.List;

public final class StoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public StoreDialogClickListener(androidx.appcompat.app.AppCompatActivity baseActivity, int n) {
        this.kind = n;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                int requestCode = StorePostImagePickerActivity.ZERO_VALUE;
                ((StorePostImagePickerActivity) this.host).openSystemPicker();
                break;
            }
            case 1: {
                int requestCode = StorePostImagePickerActivity.ZERO_VALUE;
                String[] array1 = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};
                // The answer arrives in the activity's onRequestPermissionsResult with request
                // code 7311.
                androidx.core.app.ActivityCompat.requestPermissions((StorePostImagePickerActivity) this.host, array1, 7311);
                break;
            }
            default: {
                List defaultFilters = StoreHomeActivity.defaultFilters;
                StoreHomeActivity homeActivity = (StoreHomeActivity) this.host;
                // Log out and reset the home page to what visitors may see
                LoginStateKt.clearSession();
                homeActivity.currentAccount = null;
                // Rebuilt only after the session and currentAccount are cleared, so the list is
                // computed from the logged-out state.
                homeActivity.displayItems = homeActivity.buildDisplayItems();
                homeActivity.selectedCategory = "全部";
                // Only a store whose visibility is not "public" forces the tab back to POSTS; a
                // public store keeps the current tab.
                if (!"public".equals(homeActivity.store.visibility)) {
                    homeActivity.selectedTab = StoreHomeTab.POSTS;
                }
                homeActivity.searchQuery = "";
                ToastUtil.showToast("已退出账号，专属动态已隐藏");
                // Runs last so the reload sees the reset category, tab and empty search.
                homeActivity.refreshPosts();
                break;
            }
        }

    }
}
