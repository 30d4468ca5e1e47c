package app.insets;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.locallist.LocalListViewModel;
import app.provider.LazyDependencies;
import app.util.LoginState;

/**
 * Two uses: built with a view, it is the soft keyboard handle of a window's insets controller
 * (the view it works through); built with kind 4 and the trend list settings screen, refresh()
 * keeps the screen's list (name, type, show of each game) under LOCAL_LIST_STR.
 */
public final class ListRefreshHandler {
    public final int kind;
    public final Object target;
    public final View view;

    public ListRefreshHandler(View view) {
        this.kind = -1;
        this.target = null;
        this.view = view;
    }

    public ListRefreshHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.view = null;
    }

    public final void refresh() {
        if (this.kind != 4) {
            return;
        }
        LocalListChangeActivity activity = (LocalListChangeActivity) this.target;
        ArrayList items = ((LocalListViewModel) activity.adapter$delegate.getValue()).getItems();
        JSONArray array = new JSONArray();
        try {
            for (Object item : items) {
                LocalListItemEntity entity = (LocalListItemEntity) item;
                array.put(new JSONObject().put("name", entity.getName()).put("type", entity.getType()).put("show", entity.getShow()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        LoginState.LOCAL_LIST_STR.save(array.toString());
        // The trends list reloads once when it is shown next.
        ((LazyDependencies) activity.toolbarLazy.getValue()).initialized = true;
    }
}
