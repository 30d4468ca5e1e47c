/*
 * Acts as a supplier whose a() returns a value picked by the int mode fixed at construction; the
 * mode is its only state. Each case returns a constant, Unit, a freshly built object, or a lazily
 * created shared instance. The result types vary widely by mode (Boolean, Unit, OkHttpClient,
 * fragments, collections, adapters, models), so each caller must cast the result to what its mode
 * produces. Any mode outside 0 to 28, negative ones included, reaches the default branch.
 */
package app.store;

import app.additem.BlueNumberAdapter;
import app.additem.RedNumberAdapter;
import app.additem.DaLeTouAddItemModel;
import app.lottery.LazyMapHolder;
import app.lottery.LotteryAdapter;
import app.update.UpdateManager;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideActivity;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideOneFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideThreeFragment;
import com.nortaza.caizhantong.ui.activity.start.guide.GuideTwoFragment;
import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouStatisticsActivity;
import com.nortaza.caizhantong.ui.activity.tool.statistics.additem.DaLeTouAddItemActivity;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Returns an object chosen by mode. Most modes create a new instance on every call. Modes 16, 18,
 * 26 and the default return a shared instance held by LazyMapHolder.LOCK or DaLeTouAddItemModel.instance.
 */
public final class ServiceFactory implements C5.a_2 {
    /**
     * Picks the branch in a(); it is set once in the constructor and never changed.
     */
    public final int mode;

    public ServiceFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object a() {
        // Cases 1, 2 and 10 return this Unit, while cases 0 and 11 return Boolean.TRUE and
        // Boolean.FALSE.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                int flags = MerchantQualificationActivity.DEFAULT_VALUE;
                return Boolean.TRUE;
            }
            case 1: {
                List labels = StoreOwnerToolActivity.featureLabels;
                return unit;
            }
            case 2: {
                int flags = StoreProfileActivity.DEFAULT_FLAGS;
                return unit;
            }
            case 3: {
                L5.h pattern = AlvaLiaHomeActivity.scorePattern;
                // Cases 3 to 6 each build a new OkHttpClient per call. Case 4 differs from case 3 only
                // in a read timeout of 0. Cases 5 and 6 set no write timeout.
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(8L, TimeUnit.SECONDS);
                builder.readTimeout(15L, TimeUnit.SECONDS);
                builder.writeTimeout(8L, TimeUnit.SECONDS);
                // Proxy.NO_PROXY makes connections go direct and ignores any system proxy
                // selector.
                Proxy proxy = Proxy.NO_PROXY;
                builder.proxy(proxy);
                return builder.build();
            }
            case 4: {
                kotlin.text.Regex pattern = AlvaLiaMatchDetailActivity.SIGNED_NUMBER_REGEX;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(8L, TimeUnit.SECONDS);
                // A read timeout of 0 makes this client wait without limit for response data.
                builder.readTimeout(0L, TimeUnit.SECONDS);
                builder.writeTimeout(8L, TimeUnit.SECONDS);
                Proxy proxy = Proxy.NO_PROXY;
                builder.proxy(proxy);
                return builder.build();
            }
            case 5: {
                Object token = AlvaLiaSelectionActivity.callbackToken;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // With no writeTimeout call, this client keeps the builder's default write
                // timeout.
                builder.connectTimeout(8L, TimeUnit.SECONDS);
                builder.readTimeout(15L, TimeUnit.SECONDS);
                Proxy proxy = Proxy.NO_PROXY;
                builder.proxy(proxy);
                return builder.build();
            }
            case 6: {
                int flags = TraditionalFootballActivity.INIT_FLAG;
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                Proxy proxy = Proxy.NO_PROXY;
                // The proxy is set before the timeouts here, unlike cases 3 to 5.
                builder.proxy(proxy);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(8L, TimeUnit.SECONDS);
                builder.readTimeout(15L, TimeUnit.SECONDS);
                // The settings match case 5, because the order of independent builder calls does
                // not change the built client.
                return builder.build();
            }
            case 7: {
                int flags = GuideActivity.DEFAULT_STATE;
                // Cases 7 to 9 return a new guide fragment on every call, one per guide page
                // class.
                return new GuideOneFragment();
            }
            case 8: {
                int flags = GuideActivity.DEFAULT_STATE;
                return new GuideTwoFragment();
            }
            case 9: {
                int flags = GuideActivity.DEFAULT_STATE;
                return new GuideThreeFragment();
            }
            case 10: {
                ExecutorService executor = UpdateManager.EXECUTOR;
                return unit;
            }
            case 11: {
                ExecutorService executor = UpdateManager.EXECUTOR;
                return Boolean.FALSE;
            }
            case 12:
                // A new LazyMapHolder, separate from the shared one that cases 16 and 18 return.
                return new LazyMapHolder();
            case 13:
                // Cases 13, 19 to 22, 24 and 25 each return a new empty ArrayList, which the
                // caller owns.
                return new ArrayList();
            case 14:
                // Cases 14 and 15 both return a new empty TreeMap.
                return new TreeMap();
            case 15:
                return new TreeMap();
            case 16:
                // Creates the LazyMapHolder.LOCK value on first access and returns that same
                // instance on later calls; the cast throws ClassCastException if the lazy holds
                // another type.
                return (LazyMapHolder) ((Lazy) LazyMapHolder.LOCK).getValue();
            case 17: {
                int flags = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                return new LotteryAdapter();
            }
            case 18: {
                int flags = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                return (LazyMapHolder) ((Lazy) LazyMapHolder.LOCK).getValue();
            }
            case 19: {
                int flags = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                return new ArrayList();
            }
            case 20: {
                int flags = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                return new ArrayList();
            }
            case 21: {
                int flags = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                return new ArrayList();
            }
            case 22: {
                int flags = DaLeTouStatisticsActivity.DEFAULT_INDEX;
                return new ArrayList();
            }
            case 23:
                // Case 23 creates a separate DaLeTouAddItemModel, so state put into it is not seen
                // through the shared instance from case 26 and the default.
                return new DaLeTouAddItemModel();
            case 24:
                return new ArrayList();
            case 25:
                return new ArrayList();
            case 26: {
                int flags = DaLeTouAddItemActivity.DEFAULT_INDEX;
                // Returns the shared model from the DaLeTouAddItemModel.instance lazy, which is
                // created on first access.
                return (DaLeTouAddItemModel) ((Lazy) DaLeTouAddItemModel.instance).getValue();
            }
            case 27: {
                int flags = DaLeTouAddItemActivity.DEFAULT_INDEX;
                // Cases 27 and 28 return a new blue or red number adapter on each call.
                return new BlueNumberAdapter();
            }
            case 28: {
                int flags = DaLeTouAddItemActivity.DEFAULT_INDEX;
                return new RedNumberAdapter();
            }
            default:
                // Any unmatched mode, including negatives and values above 28, returns the same
                // shared model as case 26.
                return (DaLeTouAddItemModel) ((Lazy) DaLeTouAddItemModel.instance).getValue();
        }
    }
}
