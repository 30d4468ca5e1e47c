/*
 * Callback for the post editor screen. Mode 0 takes a server response and updates the image limit.
 * Any other mode takes an Integer and records a history entry built from it.
 */
package app.store;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class StorePostEditorCallback implements C5.l_2 {
    public final int mode;
    public final StorePostEditorActivity activity;

    public StorePostEditorCallback(StorePostEditorActivity storePostEditorActivity, int i) {
        this.mode = i;
        this.activity = storePostEditorActivity;
    }

    @Override // C5.l_2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StorePostEditorActivity storePostEditorActivity = this.activity;
        switch (this.mode) {
            case 0:
                DataBean dataBean = (DataBean) obj;
                int editorValue = StorePostEditorActivity.$stable;
                Integer code = dataBean.getCode();
                // Only a fresh, successful response counts: code 0, data present, not served from
                // cache and not from a failed refresh. In any other case maxImages and the upload
                // state are left as they were.
                if (code != null && code.intValue() == 0 && dataBean.getData() != null && !dataBean.getFromCache() && !dataBean.getRefreshFailed()) {
                    JSONObject data = dataBean.getData();
                    Intrinsics.checkNotNull(data);
                    JSONObject optJSONObject = data.optJSONObject("access");
                    // Falls back to 5 both when the access object is missing and when it has no
                    // maxPostImages key.
                    storePostEditorActivity.maxImages = optJSONObject != null ? optJSONObject.optInt("maxPostImages", 5) : 5;
                    storePostEditorActivity.refreshUploadState();
                    break;
                }
                break;
            default:
                int intValue = ((Integer) obj).intValue();
                int i = StorePostEditorActivity.$stable;
                // The cursor gets null as its first argument and the received number as its
                // second.
                storePostEditorActivity.recordHistory(new HistoryCursor(null, intValue));
                break;
        }
        return unit;
    }
}
