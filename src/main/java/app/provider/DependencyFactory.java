/*
 * Hands out a value chosen by an integer kind through the ResultSupplier interface. getResult
 * switches on kind and either returns the shared LazyDependencies kept in LazyDependencies.holder,
 * or returns a value for that kind. Most kinds build a new object on every call, such as an
 * adapter, an empty list, a flag, a preferences handle, a stored token, an activity list or a
 * reflected SQLiteDatabase method. Kind 22 depends on kind 21 by creating its own factory for that
 * kind and working on the Method it returns. An instance holds no state but kind, so one factory
 * may be called any number of times.
 */
package app.provider;

import app.callbacks.ResultSupplier;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.module.imageselector.ImageSelectorSingleActivity;
import com.nortaza.caizhantong.ui.activity.account.AccountSettingActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.DaLeTouVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qilecai.QiLeCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.qixingcai.QiXingCaiVideoActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.ShuangSeQiuVideoActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity;
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.adapter.RandomQXCAdapter;
import app.base.SdkInitializer;
import app.daletou.RandomDLTAdapter;
import app.history.HistoryRecordAdapter;
import app.history.LotteryTypeAdapter;
import app.popup.PopupListAdapter;
import app.qilecai.RandomQLCAdapter;
import app.shuangseqiu.RandomSSQAdapter;
import app.util.CacheDirs;
import app.util.LoginState;
import app.util.PrefsStore;

import imageselector.ui.MediaListAdapter;

import kotlin.Lazy;
import kotlin.Unit;

public final class DependencyFactory implements ResultSupplier {

    /**
     * Set once at construction and read on every getResult call, so a given instance always takes
     * the same branch.
     */
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object getResult() {
        // Any kind without its own case, including negatives and values above 28, falls to default
        // and gets the same result as kind 28.
        switch (kind) {
            case 0:
                // Kinds 0 and 3 read the same static holder through kotlin.Lazy.getValue, which
                // hands back the value computed on first access, so both kinds return one shared
                // instance rather than a new one.
                LazyDependencies provider = (LazyDependencies) ((Lazy) LazyDependencies.holder).getValue();
                return provider;
            case 1:
                // Written unqualified, TrendsAdapter resolves to the class in this package, not
                // the app.trends.adapter.TrendsAdapter that kinds 19 and 20 name in full.
                return new TrendsAdapter();
            case 2:
                // Every ArrayList kind creates a new, empty, raw list per call, so two callers
                // never receive the same list.
                return new ArrayList();
            case 3:
                LazyDependencies provider2 = (LazyDependencies) ((Lazy) LazyDependencies.holder).getValue();
                return provider2;
            case 4:
                int i2 = DaLeTouVideoActivity.defaultMode;
                return new RandomDLTAdapter();
            case 5:
                return new ArrayList();
            case 6:
                int i3 = QiLeCaiVideoActivity.defaultMode;
                return new RandomQLCAdapter();
            case 7:
                return new ArrayList();
            case 8:
                return new PopupListAdapter();
            case 9:
                return new ArrayList();
            case 10:
                int i4 = QiXingCaiVideoActivity.defaultMode;
                return new RandomQXCAdapter();
            case 11:
                return new ArrayList();
            case 12:
                List list = CacheDirs.CACHE_DIR_NAMES;
                // Kinds 12 and 17 return Boolean.TRUE in every case; the list read just above has
                // no effect on the result.
                return Boolean.TRUE;
            case 13:
                BaseApplication.Companion.getClass();
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
                // The context comes from SdkInitializer, not from a caller.
                return SdkInitializer.getAppContext().getSharedPreferences("czt_privacy_consent", 0);
            case 14:
                LoginState loginState = LoginState.ISLOGIN;
                // The value stored under the key TOKEN is returned as it is; nothing here checks
                // it.
                return PrefsStore.get("TOKEN");
            case 15:
                return new ArrayList();
            case 16:
                int i5 = ShuangSeQiuVideoActivity.defaultMode;
                return new RandomSSQAdapter();
            case 17:
                return Boolean.TRUE;
            case 18:
                return new ArrayList();
            case 19:
                return new app.trends.adapter.TrendsAdapter();
            case 20:
                return new app.trends.adapter.TrendsAdapter();
            case 21:
                // Hidden framework method, looked up reflectively; null when unavailable.
                try {
                    // getDeclaredMethod sees only methods declared on SQLiteDatabase itself, and
                    // setAccessible(true) allows the method to be invoked even if it is not
                    // public. A failure in either step drops into the catch below.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 22:
                try {
                    // This reads the return type of the Method that kind 21 looks up and looks up
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // it. A null value, a null type, a missing method or any exception yields null
                    // instead of throwing.
                    Method method = (Method) new DependencyFactory(21).getResult();
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // Integer.TYPE is the primitive int class, so the lookup matches a method with
                    // int parameters in those two positions, not Integer.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return null;
                }
            case 23:
                // Delegates to BaseApplication, so what the list holds is decided there.
                return BaseApplication.newActivityList();
            case 24:
                return new MediaListAdapter();
            case 25:
                return new ArrayList();
            case 26:
                // Unit.INSTANCE is Kotlin's single no-value object, returned to callers that
                // expect some result.
                return Unit.INSTANCE;
            case 27:
                return new LotteryTypeAdapter();
            case 28:
                return new HistoryRecordAdapter();
            // Each call, whether through kind 28 or default, constructs a separate
            // HistoryRecordAdapter.
            default:
                return new HistoryRecordAdapter();
        }
    }
}
