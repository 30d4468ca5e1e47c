/*
 * Runnable that does one of several store-related jobs chosen by type, using six untyped slots
 * whose meaning depends on that type. Some types hand off to others. Type 0 reads cached merchant
 * data and posts type 1 to the UI thread to deliver it, and type 2 renders a poster and posts type
 * 3 to show it. Type 6 snapshots three views on the UI thread, stacks them into one image,
 * optionally adds a share card, saves the result and reports the outcome through LiveData. Type 4
 * and every unlisted type throw.
 */
package app.store;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;
import app.check.InsetsHolder;
import app.common.util.IntentExtras;
import app.lottery2.ViewSnapshotTask;
import app.merchant.trend.SwitchCallback;
import app.network.CacheEntry;
import app.network.MerchantCache;
import app.store2.AppUtils;
import app.util.ContainerFrameLayout;
import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ReliabilityMonitor;

import com.nortaza.caizhantong.ui.activity.shop.StoreGrowthToolsActivity;

import java.io.Serializable;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.FutureTask;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import org.json.JSONObject;

public final class StoreTask implements Runnable {
    /**
     * Selects the branch in run. Each branch casts the slots to its own types, so a constructor
     * call with mismatched slots fails with ClassCastException.
     */
    public final int type;
    public final Object owner;
    public final Object name;
    public final Object tag;
    public final Object view;
    public final Object extra;
    public final Object holder;

    /**
     * Gallery-save constructor: the type is fixed to 6, tag is the LiveData that receives the
     * result message, and the three views go to ViewSnapshotTask in the order view, extra, holder.
     */
    public StoreTask(Activity owner, String name, MutableLiveData tag, View view, View extra, View holder) {
        this.type = 6;
        this.owner = owner;
        this.name = name;
        this.tag = tag;
        this.view = view;
        this.extra = extra;
        this.holder = holder;
    }

    public StoreTask(BaseActivity owner, String name, Object extra, Object tag, Serializable holder, Object view, int type) {
        this.type = type;
        this.owner = owner;
        this.name = name;
        this.extra = extra;
        this.tag = tag;
        this.holder = holder;
        this.view = view;
    }

    public StoreTask(Object owner, Object name, Object tag, Object extra, Object holder, Object view, int type) {
        this.type = type;
        this.owner = owner;
        this.name = name;
        this.tag = tag;
        this.extra = extra;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Reads the cached response stored under the SHA-256 of the request key.
                String str = (String) this.name;
                String str2 = (String) this.tag;
                Object obj;
                try {
                    MerchantCache merchantCache = MerchantCache.PRIVATE_STORE;
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = (str2 + "\n" + str).getBytes(Charsets.UTF_8);
                    byte[] digest = messageDigest.digest(bytes);
                    // The cache key is the SHA-256 of tag, a newline and name, with each digest
                    // byte mapped by ValueMapper(1) and joined without separators. read also
                    // receives 86400000 ms (24 hours) and the current time.
                    CacheEntry readCache = merchantCache.read(ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1) new ValueMapper(1)), 86400000L, System.currentTimeMillis());
                    if (readCache != null) {
                        obj = new JSONObject(readCache.text).optJSONObject("data");
                    } else {
                        obj = null;
                    }
                } catch (Throwable th) {
                    obj = z.c_2.d(th);
                }
                JSONObject jSONObject = (JSONObject) (obj instanceof n5.g_2 ? null : obj);
                BaseActivity baseActivity = (BaseActivity) this.owner;
                // The follow-up task receives tag, not name, in its name slot; type 1 checks that
                // value against the current login.
                baseActivity.runOnUiThread(new StoreTask(baseActivity, str2, (C5.l_2) this.extra, jSONObject, (kotlin.jvm.internal.Ref.BooleanRef) this.holder, (View) this.view, 1));
                return;
            case 1:
                Activity baseActivity2 = (BaseActivity) this.owner;
                // The callback is skipped for a finishing or destroyed activity. The flag is set
                // and the view invalidated in every case, including a failed identity check.
                if (!baseActivity2.isFinishing() && !baseActivity2.isDestroyed()) {
                    // The expected identity is a fixed service prefix followed by the uid and
                    // TOKEN preferences, separated by newlines. Switching account between the read
                    // and the delivery makes the comparison fail, and the data is dropped.
                    LoginState loginState = LoginState.ISLOGIN;
                    // Delivers the cached data only if it belongs to the current login.
                    if (Intrinsics.areEqual((String) this.name, "https://api.service.example/\n" + PrefsStore.getString("uid") + "\n" + PrefsStore.getString("TOKEN"))) {
                        ((C5.l_2) this.extra).invoke((JSONObject) this.tag);
                    }
                }
                ((kotlin.jvm.internal.Ref.BooleanRef) this.holder).element = true;
                ((View) this.view).invalidate();
                return;
            case 2:
                StoreGrowthToolsActivity storeGrowthToolsActivity = (StoreGrowthToolsActivity) this.owner;
                String str3 = (String) this.name;
                JSONObject jSONObject2 = (JSONObject) this.extra;
                LinkedHashMap linkedHashMap = StoreGrowthToolsActivity.TOOL_LABELS;
                Object rendered;
                try {
                    rendered = PosterRenderer.renderPoster(storeGrowthToolsActivity, str3, jSONObject2);
                } catch (Throwable th2) {
                    rendered = z.c_2.d(th2);
                }
                String str4 = (String) this.holder;
                ImageView imageView = (ImageView) this.view;
                if (!(rendered instanceof n5.g_2)) {
                    Bitmap bitmap = (Bitmap) rendered;
                    String str5 = (String) this.tag;
                    // The bitmap is cached under tag + tool name, the same string that type 3
                    // compares with the ImageView's tag.
                    storeGrowthToolsActivity.cacheBitmap(str5 + str3, bitmap);
                    storeGrowthToolsActivity.runOnUiThread(new StoreTask(storeGrowthToolsActivity, str4, imageView, str5, str3, bitmap, 3));
                }
                // When n5.h.a returns non-null for the result, ReportTask type 1 is posted with
                // the session string and the image view instead of a bitmap.
                if (n5.h.a(rendered) != null) {
                    storeGrowthToolsActivity.runOnUiThread(new ReportTask(1, str4, imageView, storeGrowthToolsActivity));
                }
                return;
            case 3:
                StoreGrowthToolsActivity storeGrowthToolsActivity2 = (StoreGrowthToolsActivity) this.owner;
                LinkedHashMap linkedHashMap2 = StoreGrowthToolsActivity.TOOL_LABELS;
                // Posting is asynchronous, so the session or the view may have moved on by now.
                // The bitmap is applied only if the session string is still current, the view is
                // attached and its tag still equals tag + tool name. This keeps a late render from
                // overwriting an image that now shows another tool.
                if (storeGrowthToolsActivity2.isCurrentSession((String) this.name)) {
                    ImageView imageView2 = (ImageView) this.extra;
                    if (imageView2.isAttachedToWindow() && Intrinsics.areEqual(imageView2.getTag(), (String) this.tag + ((String) this.holder))) {
                        imageView2.setImageBitmap((Bitmap) this.view);
                    }
                }
                return;
            case 4:
                // CameraX's capture-session state update.
                throw new UnsupportedOperationException("A CameraX capture session is a library internal");
            case 5:
                ContainerFrameLayout containerFrameLayout = (ContainerFrameLayout) this.owner;
                ReliabilityMonitor.resizeSheet(containerFrameLayout, (Activity) this.name, (SwitchCallback) this.tag, (ScrollView) this.extra, (kotlin.jvm.internal.Ref.IntRef) this.holder, (View) this.view);
                WeakHashMap weakHashMap = app.insets.J_2.a;
                app.insets.y_2.c(containerFrameLayout);
                return;
            case 6:
                // Captures the three views, stacks them into one image and saves it.
                Activity activity = (Activity) this.owner;
                String str6 = (String) this.name;
                MutableLiveData result = (MutableLiveData) this.tag;
                View view = (View) this.view;
                View view2 = (View) this.extra;
                View view3 = (View) this.holder;
                try {
                    InsetsHolder insetsHolder = new InsetsHolder();
                    // Only quality levels 1, 2 and 4 are kept; any other stored value, for example
                    // 3, falls back to 2.
                    int quality = PrefsStore.getInt(LoginState.QualityLevel.key);
                    insetsHolder.value = quality;
                    if (quality != 1 && quality != 2 && quality != 4) {
                        insetsHolder.value = 2;
                    }
                    StoreBrandContext storeBrandContext = IntentExtras.getBrandContext(activity.getIntent());
                    FutureTask futureTask = new FutureTask(new ViewSnapshotTask(view, view2, view3, insetsHolder, storeBrandContext));
                    // Views are drawn on the UI thread, so the snapshot runs there and get() waits
                    // until the bitmaps exist. An exception inside the task surfaces from get() as
                    // ExecutionException and ends in the catch.
                    activity.runOnUiThread(futureTask);
                    List list = (List) futureTask.get();
                    Bitmap bitmap2 = (Bitmap) list.get(0);
                    Bitmap bitmap3 = (Bitmap) list.get(1);
                    Bitmap bitmap4 = (Bitmap) list.get(2);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The file name joins a fixed prefix, the formatted date, name and
                    // currentTimeMillis % 1000 without zero padding; a time ending in 042 yields
                    // 42 before .jpg.
                    String str7 = "CZT_" + new SimpleDateFormat("yyyy年MM月dd日").format(Long.valueOf(currentTimeMillis)) + "_" + str6 + "_" + (currentTimeMillis % 1000) + ".jpg";
                    // Stacking happens in two steps: first with second, then that result with
                    // third. The three sources and the intermediate are recycled right after, so
                    // only stackBitmaps2 stays in use.
                    Bitmap stackBitmaps = AppUtils.stackBitmaps(bitmap2, bitmap3);
                    Bitmap stackBitmaps2 = AppUtils.stackBitmaps(stackBitmaps, bitmap4);
                    bitmap2.recycle();
                    bitmap3.recycle();
                    bitmap4.recycle();
                    stackBitmaps.recycle();
                    // With brand context, a share card as wide as the image is stacked after it.
                    // If no card is created, the unbranded image is kept.
                    if (storeBrandContext != null) {
                        Bitmap shareCard = StoreHelper.createShareCard(storeBrandContext, stackBitmaps2.getWidth(), insetsHolder.value);
                        Bitmap withCard;
                        if (shareCard != null) {
                            withCard = AppUtils.stackBitmaps(stackBitmaps2, shareCard);
                            stackBitmaps2.recycle();
                            shareCard.recycle();
                        } else {
                            withCard = null;
                        }
                        if (withCard != null) {
                            stackBitmaps2 = withCard;
                        }
                    }
                    // API 29 and up save through the gallery helper and older versions through the
                    // documents helper, both with the same file name and subfolder.
                    if (Build.VERSION.SDK_INT >= 29) {
                        String saveBitmapToGallery = AppUtils.saveBitmapToGallery(activity, stackBitmaps2, str7, "CZT/Trends");
                        stackBitmaps2.recycle();
                        result.postValue(saveBitmapToGallery);
                    } else {
                        String saveBitmapToDocuments = AppUtils.saveBitmapToDocuments(activity, stackBitmaps2, str7, "CZT/Trends");
                        stackBitmaps2.recycle();
                        result.postValue(saveBitmapToDocuments);
                    }
                } catch (Exception e) {
                    // Any Exception, including a failed snapshot or save, is reported as a fixed
                    // retry message through the same LiveData.
                    result.postValue("保存错误，请重试！");
                }
                return;
            default:
                // CameraX's use-case reset.
                throw new UnsupportedOperationException("A CameraX use case is a library internal");
        }
    }
}
