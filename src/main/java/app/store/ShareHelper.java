/*
 * Builds a post's share bottom sheet and provides the network and image helpers that sharing uses.
 * showShareDialog assembles a full-screen popup from views made in code, using createTextView,
 * roundedBackground, dpToPx and addShareOption, and gives each option a listener built from the
 * post JSON. shareStorePost blocks repeat requests per activity through the shared
 * pendingActivities map, then launches a DynamicShareTask in the activity's lifecycle scope.
 * fetchPost and loadBitmap are blocking calls that accept only ids, hosts and paths matching fixed
 * rules. fetchPost uses the shared httpClient and checks the returned link with isPostUrl.
 */
package app.store;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.merchant.trend.UiActionTask;
import app.animation.dispatch.TaskRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class ShareHelper {
    /**
     * Shared by every fetchPost call. Redirects are off, so a 3xx reply is returned as it is and
     * fails fetchPost's isSuccessful check instead of being followed to another location.
     */
    public static final okhttp3.OkHttpClient httpClient;
    /**
     * Marks activities that have a share in progress. Weak keys let a destroyed activity's entry
     * be garbage-collected instead of being held by this static map.
     */
    public static final WeakHashMap<Activity, Boolean> pendingActivities;

    static {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(4L, timeUnit);
        builder.readTimeout(8L, timeUnit);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // callTimeout caps the whole call at 12 s, connect and read included, while connect and
        // read also have their own 4 s and 8 s limits.
        builder.callTimeout(12L, timeUnit);
        builder.followRedirects(false);
        builder.followSslRedirects(false);
        httpClient = builder.build();
        pendingActivities = new WeakHashMap<>();
    }

    /**
     * Creates views and shows a popup, so it must run on the main thread. The FrameLayout is both
     * the dimmed full-screen backdrop and the popup's content, and the sheet sits bottom-aligned
     * inside it, so taps outside the sheet reach the backdrop's listener.
     */
    public static final void showShareDialog(final Activity activity, final JSONObject post) {
        float density = activity.getResources().getDisplayMetrics().density;
        final FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(Color.parseColor("#700F172A"));
        final LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(dpToPx(16, density), dpToPx(17, density), dpToPx(16, density), dpToPx(15, density));
        sheet.setBackground(roundedBackground("#FFFFFF", 18, activity));
        // The fourth constructor argument makes the popup focusable, so it receives key events
        // while it is shown.
        final PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setInputMethodMode(2);
        // Three DismissOnClickListener instances share this popup and differ only by kind: 0 for
        // the backdrop, 1 for the close button and 2 for the cancel row.
        frameLayout.setOnClickListener(new DismissOnClickListener(popupWindow, 0));
        // Keeps taps on the sheet from reaching the dismissing backdrop
        sheet.setClickable(true);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(16);
        TextView titleView = createTextView(activity, "分享动态", 18.0f, "#233146");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(titleView, new LinearLayout.LayoutParams(0, dpToPx(38, density), 1.0f));
        TextView closeView = createTextView(activity, "×", 23.0f, "#94A3B8");
        closeView.setGravity(17);
        closeView.setContentDescription("关闭");
        closeView.setOnClickListener(new DismissOnClickListener(popupWindow, 1));
        header.addView(closeView, new LinearLayout.LayoutParams(dpToPx(38, density), dpToPx(38, density)));
        sheet.addView(header);
        // optString yields an empty string when the title key is missing, so the view is not
        // handed a null text.
        String title = post.optString("title");
        Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
        TextView postTitleView = createTextView(activity, title, 13.0f, "#233146");
        postTitleView.setMaxLines(2);
        postTitleView.setPadding(dpToPx(12, density), dpToPx(10, density), dpToPx(12, density), dpToPx(2, density));
        postTitleView.setBackground(roundedBackground("#F6F8FB", 8, activity));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dpToPx(10, density);
        sheet.addView(postTitleView, layoutParams);
        JSONObject store = post.optJSONObject("store");
        // A missing store object becomes null here and then an empty label below; a store without
        // a name already gives an empty string from optString.
        String storeName = store != null ? store.optString("name") : null;
        TextView storeNameView = createTextView(activity, storeName == null ? "" : storeName, 11.0f, "#8A98AB");
        storeNameView.setPadding(dpToPx(12, density), 0, dpToPx(12, density), dpToPx(11, density));
        storeNameView.setBackgroundColor(Color.parseColor("#F6F8FB"));
        sheet.addView(storeNameView);
        LinearLayout actions = new LinearLayout(activity);
        actions.setGravity(16);
        actions.setPadding(0, dpToPx(20, density), 0, dpToPx(12, density));
        // The poster option's listener receives the popup, the activity and the post, while the
        // copy-link option gets only the activity and the post.
        addShareOption(activity, actions, density, "生成海报", "#2563EB", "图", new AppealSubmitListener(popupWindow, activity, post, 11));
        addShareOption(activity, actions, density, "复制链接", "#B98735", "链", new UiActionTask(activity, 15, post));
        sheet.addView(actions);
        TextView hintView = createTextView(activity, "朋友可直接查看公开动态，无需先安装应用。", 10.0f, "#8A98AB");
        hintView.setGravity(17);
        hintView.setPadding(0, dpToPx(4, density), 0, dpToPx(14, density));
        sheet.addView(hintView);
        TextView cancelView = createTextView(activity, "取消", 13.0f, "#64748B");
        cancelView.setGravity(17);
        cancelView.setBackground(roundedBackground("#F5F7FA", 7, activity));
        cancelView.setOnClickListener(new DismissOnClickListener(popupWindow, 2));
        sheet.addView(cancelView, new LinearLayout.LayoutParams(-1, dpToPx(42, density)));
        frameLayout.addView(sheet, new FrameLayout.LayoutParams(-1, -2, 80));
        InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(sheet, density);
        app.insets.A_2.l(frameLayout, insetsPaddingListener);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), 119, 0, 0);
        // Posted to the backdrop's queue, so the TaskRunner runs after showAtLocation has returned
        // and the view is attached.
        frameLayout.post(new TaskRunner(4, frameLayout));
    }

    /**
     * Adds one column to parent. Width 0 with weight 1 splits the row evenly, so the two options
     * each take half of it. The icon argument only picks the drawable: "图" selects one resource
     * and any other value selects the other.
     */
    public static final void addShareOption(Activity activity, LinearLayout parent, float density, String label, String tintColor, String icon, app.callbacks.ResultSupplier onClick) {
        LinearLayout option = new LinearLayout(activity);
        option.setOrientation(LinearLayout.VERTICAL);
        option.setGravity(17);
        option.setContentDescription(label);
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(icon.equals("图") ? 2131165580 : 2131165578);
        imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
        imageView.setPadding(dpToPx(11, density), dpToPx(11, density), dpToPx(11, density), dpToPx(11, density));
        imageView.setBackground(roundedBackground("#EDF3FF", 13, activity));
        option.addView(imageView, new LinearLayout.LayoutParams(dpToPx(48, density), dpToPx(48, density)));
        TextView labelView = createTextView(activity, label, 11.0f, "#233146");
        labelView.setGravity(17);
        labelView.setPadding(0, dpToPx(8, density), 0, 0);
        option.addView(labelView);
        // The listener sits on the whole column, so a tap on either the icon or the label triggers
        // onClick through the proxy.
        option.setOnClickListener(new ProxyClickListener(7, onClick));
        parent.addView(option, new LinearLayout.LayoutParams(0, -2, 1.0f));
    }

    /**
     * Rounds to the nearest pixel for non-negative input. For example, 17 dp at density 2.625 is
     * 44.625; adding 0.5 gives 45.125, which truncates to 45.
     */
    public static final int dpToPx(int dp, float density) {
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Returns without a toast or a launch when the activity is finishing, destroyed or already
     * pending, or when it is not a LifecycleOwner.
     */
    public static void shareStorePost(Activity activity, String id) {
        Object owner;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(id, "id");
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        WeakHashMap<Activity, Boolean> weakHashMap = pendingActivities;
        // Ignore the request while a share for this activity is already pending
        if (Intrinsics.areEqual(weakHashMap.get(activity), Boolean.TRUE)) {
            return;
        }
        // Only a LifecycleOwner can host the coroutine; any other activity is dropped without
        // being marked pending.
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            owner = activity;
        } else {
            owner = null;
        }
        if (owner == null) {
            return;
        }
        // The flag is set before the toast and the launch, so a second tap arriving meanwhile hits
        // the check above and returns.
        weakHashMap.put(activity, Boolean.TRUE);
        showToast(activity, "正在准备分享…");
        // Launching in the lifecycle scope ties the DynamicShareTask to the activity; the
        // coroutine is cancelled when the activity's lifecycle is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DynamicShareTask(activity, id).apply2(continuation));
    }

    /**
     * A blocking network call, so it must run off the main thread. Every failure, from validation
     * or from I/O, surfaces as a thrown exception rather than a null result.
     */
    public static JSONObject fetchPost(String id) {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            // Accepts 1 to 19 digits with no leading zero. "42" passes, while "0", "042", an empty
            // string or 20 digits are rejected before any request is made.
            Pattern idPattern = Pattern.compile("[1-9][0-9]{0,18}");
            Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");
            if (!idPattern.matcher(id).matches()) {
                throw new IllegalArgumentException("这条动态暂时无法查看");
            }
            // The base comes from a system property with a built-in default. Its trailing '/' is
            // trimmed so the appended path joins with one slash: a base "x/" with id 42 gives
            // "x/api/store-post-share/42?scene=android_merchant".
            String baseUrl = StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.storefront.example/"), '/');
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            requestBuilder.url(baseUrl + "/api/store-post-share/" + id + "?scene=android_merchant");
            requestBuilder.header("Cache-Control", "no-cache");
            requestBuilder.get();
            okhttp3.Response response = httpClient.newCall(requestBuilder.build()).execute();
            JSONObject data;
            try {
                if (!response.isSuccessful()) {
                    throw new IllegalArgumentException("这条动态暂时无法查看");
                }
                okhttp3.ResponseBody body = response.body();
                if (body == null) {
                    throw new IllegalStateException("分享暂时无法加载");
                }
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                InputStream input = body.byteStream();
                try {
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = input.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        // Responses larger than 1 MiB are rejected
                        if (output.size() + read > 1048576) {
                            throw new IllegalArgumentException("分享暂时无法加载");
                        }
                        // Because the check comes before each write, the body can reach exactly
                        // 1048576 bytes. With 1048000 bytes already stored, another 4096-byte read
                        // totals 1052096 and throws instead of writing.
                        output.write(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    // closeFinally closes the stream and, if closing also fails, attaches that
                    // failure as suppressed before the original is rethrown. The outer catch then
                    // closes the response the same way.
                    CloseableKt.closeFinally(input, th);
                    throw th;
                }
                input.close();
                // Parsing happens after the stream is closed. Malformed JSON throws here and goes
                // through the response's closeFinally below.
                JSONObject root = new JSONObject(output.toString("UTF-8"));
                data = root.optJSONObject("data");
                // Only a public post with the requested id and a valid share link is accepted
                if (root.optInt("code", -1) != 0 || data == null || !data.optBoolean("public") || !Intrinsics.areEqual(data.optString("id"), id)) {
                    throw new IllegalArgumentException("这条动态暂时无法查看");
                }
                String postUrl = data.optString("url");
                Intrinsics.checkNotNullExpressionValue(postUrl, "optString(...)");
                // The returned link must itself pass isPostUrl, so data whose url points anywhere
                // else is rejected even when code, public and id all match.
                if (!isPostUrl(postUrl)) {
                    throw new IllegalArgumentException("这条动态暂时无法查看");
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            // Reached only on success; the failure path hands the response to closeFinally before
            // rethrowing.
            response.close();
            return data;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from execute or a JSONException from
            // parsing, pass through unchanged without fetchPost declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The corner radius is density times radiusDp as a float and is not rounded the way dpToPx
     * rounds; 18 dp at density 3 gives 54 px.
     */
    public static GradientDrawable roundedBackground(String color, int radiusDp, Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadius(activity.getResources().getDisplayMetrics().density * radiusDp);
        return gradientDrawable;
    }

    /**
     * Blocks for up to 10 s on Glide's future, so it must be called off the main thread. A blank
     * url returns null. Any other exception, including a rejected URL or a timeout, is caught
     * below instead of escaping.
     */
    public static Bitmap loadBitmap(Context context, int size, String url) {
        Intrinsics.checkNotNullParameter(context, "c");
        if (StringsKt.isBlank(url)) {
            return null;
        }
        Object result = null;
        try {
            URI uri = new URI(url);
            // Only images from the app's own host are loaded
            if (!ArraysKt.toSet(new String[]{"http", "https"}).contains(uri.getScheme()) || !Intrinsics.areEqual(uri.getHost(), "storefront.example") || uri.getPort() != -1 || uri.getUserInfo() != null || uri.getQuery() != null || uri.getFragment() != null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String path = uri.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            if (!StringsKt.startsWith(path, "/czt/store-media/", false) && !Intrinsics.areEqual(uri.getPath(), "/assets/brand-logo.png")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String path2 = uri.getPath();
            Intrinsics.checkNotNullExpressionValue(path2, "getPath(...)");
            // Store-media paths are moved onto the configured API base, keeping only the path,
            // while the brand logo keeps its original URL. With base "x/",
            // "/czt/store-media/a.jpg" loads from "x/czt/store-media/a.jpg".
            if (StringsKt.startsWith(path2, "/czt/store-media/", false)) {
                url = StringsKt.trimEnd(System.getProperty("caizhantong.api", "https://api.storefront.example/"), '/') + uri.getPath();
            }
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context.getApplicationContext()).asBitmap().load(url);
            request.getClass();
            // Asks Glide for the image at size by size pixels and returns a future instead of a
            // loaded bitmap.
            com.bumptech.glide.request.FutureTarget target = request.submit(size, size);
            Bitmap copy;
            try {
                // The copy is taken before the finally block clears the target, because clearing
                // lets Glide reuse the bitmap it returned. The copy is an immutable ARGB_8888
                // bitmap.
                copy = ((Bitmap) target.get(10L, TimeUnit.SECONDS)).copy(Bitmap.Config.ARGB_8888, false);
            } finally {
                com.bumptech.glide.Glide.with(context.getApplicationContext()).clear(target);
            }
            result = copy;
        } catch (Throwable th) {
            result = z.c_2.d(th);
        }
        if (result instanceof n5.g_2) {
            return null;
        }
        return (Bitmap) result;
    }

    /**
     * Text size is in sp, the TextView default unit. textColor must be a string that
     * Color.parseColor accepts, or the call throws.
     */
    public static TextView createTextView(Activity activity, String text, float textSize, String textColor) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(Color.parseColor(textColor));
        return textView;
    }

    public static void showToast(Context context, String message) {
        // Posting to the main looper lets callers on any thread use this; the TaskRunnable
        // receives the context and the message and runs there.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(context, 5, message));
    }

    // True for share links of the form http(s)://storefront.example/p/<id>
    public static boolean isPostUrl(String url) {
        Object result;
        try {
            URI uri = new URI(url);
            // Uses the same host rules as loadBitmap, then requires the path to be /p/ followed by
            // a 1-to-19-digit id with no leading zero. "/p/42" passes; "/p/042" and "/p/42/" do
            // not.
            if (ArraysKt.toSet(new String[]{"http", "https"}).contains(uri.getScheme()) && Intrinsics.areEqual(uri.getHost(), "storefront.example") && uri.getPort() == -1 && uri.getUserInfo() == null && uri.getQuery() == null && uri.getFragment() == null) {
                String path = uri.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                Pattern pathPattern = Pattern.compile("/p/[1-9][0-9]{0,18}");
                Intrinsics.checkNotNullExpressionValue(pathPattern, "compile(...)");
                if (pathPattern.matcher(path).matches()) {
                    return true;
                }
            }
            return false;
        } catch (Throwable th) {
            result = z.c_2.d(th);
        }
        Boolean bool = Boolean.FALSE;
        return (Boolean) (result instanceof n5.g_2 ? bool : result);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
