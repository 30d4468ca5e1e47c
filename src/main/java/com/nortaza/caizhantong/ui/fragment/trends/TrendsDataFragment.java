/*
 * Fills the trends list. On setup, loadChartData either shows the list cached under CHART_DATA or,
 * when the cache is stale, calls loadTrendsList to ask the server again. loadTrendsList gathers
 * the types to request from the stored local list, falling back to a built-in default. It shows
 * the dialog held in lazySecondary if there is one, then posts the request, whose response goes to
 * a SwitchCallback holding this fragment.
 */
package com.nortaza.caizhantong.ui.fragment.trends;

import app.store.FunctionDelegate;

import app.dialog.DialogHolder2;

import app.merchant.trend.SwitchCallback;

import app.provider.LazyDependencies;
import app.provider.TrendsAdapter;

import app.util.LoginState;
import app.util.PrefsStore;

import app.network.RequestHelper;

import app.common.util.AppHelpers;

import android.app.Dialog;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public final class TrendsDataFragment extends TrendsViewFragment {
    @Override
    public final void loadChartData() {
        try {
            // True when the stored load time falls on today's date in the device time zone.
            boolean loadedToday = Instant.ofEpochMilli(LoginState.CHART_DATA_LOAD_TIME.getLongValue()).atZone(ZoneId.systemDefault()).toLocalDate().isEqual(LocalDate.now());
            long now = System.currentTimeMillis();
            ZoneId zoneId = ZoneId.systemDefault();
            // This is today at 21:00 local time. A cache from today at 10:00 is kept at 15:00, is
            // reloaded at 21:30, and a cache from yesterday is reloaded at any hour.
            long ninePm = LocalDate.now(zoneId).atTime(21, 0).atZone(zoneId).toInstant().toEpochMilli();
            // From 21:00 on the list is always reloaded; before that only when the cache is from an earlier day
            if (now < ninePm ? !loadedToday : true) {
                loadTrendsList();
                return;
            }
            String string = PrefsStore.getString("CHART_DATA");
            // Any JSON or parse error propagates unchanged through sneakyThrow. The adapter is
            // cleared only after this parse succeeds, so a failed parse leaves the old rows in
            // place.
            ArrayList arrayList = AppHelpers.parseTrendsWithTypes(new JSONObject(string));
            TrendsAdapter adapter = getAdapter();
            adapter.getTrendEntities().clear();
            adapter.getTrendEntities().addAll(arrayList);
            adapter.notifyDataSetChanged();
            if (AppHelpers.parseTrends(new JSONObject(string)) != null) {
                ((LazyDependencies) this.stateHolder.getValue()).getClass();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void loadTrendsList() {
        ArrayList arrayList = new ArrayList();
        LoginState loginState = LoginState.ISLOGIN;
        // Entries are read as LocalListItemEntity, and only their type is used below.
        arrayList.addAll(e_2.v(PrefsStore.getString("LOCAL_LIST_STR")));
        if (arrayList.size() <= 0) {
            // Used when the stored list yields no entries: eight default types, all marked shown.
            arrayList.addAll(e_2.v("[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true},{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true},{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true},{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true},{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true},{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true},{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true},]"));
        }
        String types = "";
        for (int i = 0; i < arrayList.size(); i++) {
            String type = ((LocalListItemEntity) arrayList.get(i)).getType();
            // Each type is followed by a comma, so types dlt and qxc send "dlt,qxc," with a
            // trailing comma.
            types = types + type + ",";
        }
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", types);
        // The dialog is shown only when both the holder and its dialog exist.
        DialogHolder2 dialogHolder = (DialogHolder2) this.lazySecondary.getValue();
        if (dialogHolder != null) {
            Dialog dialog = dialogHolder.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        ((RequestHelper) this.lazyPrimary.getValue()).getClass();
        LiveData request = RequestHelper.postRequest("api/trend/trends/list", treeMap);
        SwitchCallback switchCallback = new SwitchCallback(12, this);
        request.observe(this, new FunctionDelegate(switchCallback, 6));
    }

    @Override
    public final void onAfterInit() {
        loadChartData();
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
