/*
 * Packs many small deferred actions into one Runnable. The mode given at construction picks the
 * action, and target, held as Object, is cast to the type that action needs, so a mode paired with
 * a target of another type fails with ClassCastException when run. Most actions are single calls
 * on views, activities, futures or resources. The largest one steps spring animations by one frame
 * and posts another frame callback while any remain. A mode outside the listed cases marks a
 * BooleanRef as set.
 */
package app.animation.dispatch;

import D0.d_2;
import D0.b_2;
import D0.c_2;
import animation.SpringAnimation;
import D0.h;
import D0.f_2;
import app.AppUtils;
import callback.EntityFactory;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.check.Intrinsics;
import androidx.collection.SimpleArrayMap;
import constraint.DeferredAction;
import app.constraint.HistoryRecordItemBinding;
import app.dialog.CustomDialog;
import app.dispatch.TypedDelegate;
import emoji.ActionHandler;
import emoji.CallbackHolder;
import emoji.DeferredTask;
import fontrequest.FontRequestLoader;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import java.util.concurrent.Future;
import androidx.core.view.ViewCompat;
import app.lazy.LazyValue;
import output.PendingOutput;
import processing.ClosableResource;
import processing.EntryMap;
import processing.PendingRequest;
import processing.ResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;
import app.alvalia.MatchListItem;
import state.StateListener;
import state.StateTimeout;
import app.store.DialogBuilder;
import app.store.ShopDashboardAction;
import B3.q0_2;
import androidx.core.graphics.TypefaceCompat;
import app.update.UpdateManager;
import app.util.ToastUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.nortaza.caizhantong.ui.activity.shop.ShopDashboardActivity;
import com.nortaza.caizhantong.ui.activity.shop.StoreProfileActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.SelectActivity;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledFuture;

public final class TaskRunner implements Runnable {
    public final int mode;
    public final Object target;

    public TaskRunner(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Clear text end icon is a library internal");
            case 1: {
                SearchInputController searchInputController = (SearchInputController) this.target;
                // The popup state read now is both pushed to the icon and stored in popupDirty,
                // which the touch handler for the same controller also writes.
                boolean isPopupShowing = searchInputController.autoCompleteTextView.isPopupShowing();
                searchInputController.updateIconState(isPopupShowing);
                searchInputController.popupDirty = isPopupShowing;
                return;
            }
            case 2:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 3: {
                ShopDashboardActivity shopDashboardActivity = (ShopDashboardActivity) this.target;
                // The prompt is skipped for an activity that is closing or when notifications are
                // already enabled, and the stored preference flag limits it to one showing for as
                // long as that flag stays stored.
                if (shopDashboardActivity.isFinishing() || shopDashboardActivity.isDestroyed() || shopDashboardActivity.isNotificationEnabled()) {
                    return;
                }
                SharedPreferences sharedPreferences = shopDashboardActivity.getSharedPreferences("notification_permission_prompt", 0);
                if (sharedPreferences.getBoolean("merchant_dashboard_notification_prompt_v3", false)) {
                    return;
                }
                // commit writes the flag synchronously before the dialog appears, so a dialog that
                // is dismissed or ignored still counts as shown.
                sharedPreferences.edit().putBoolean("merchant_dashboard_notification_prompt_v3", true).commit();
                CustomDialog customDialog = new CustomDialog();
                customDialog.build(shopDashboardActivity);
                customDialog.setTitle("开启经营通知");
                customDialog.setMessage("用于接收资质审核、补充材料、店铺内容审核和每日开奖更新。也可以稍后从“我的－消息通知”再次开启。");
                // The first button has no listener; only the second button runs
                // ShopDashboardAction mode 15 on this activity.
                customDialog.setPrimaryButton("暂不开启", null);
                customDialog.setSecondaryButton("开启通知", new ShopDashboardAction(shopDashboardActivity, 15)::invoke);
                customDialog.show();
                return;
            }
            case 4:
                ViewCompat.requestApplyInsets((FrameLayout) this.target);
                return;
            case 5:
                ViewCompat.requestApplyInsets((LinearLayout) this.target);
                return;
            case 6: {
                StoreProfileActivity storeProfileActivity = (StoreProfileActivity) this.target;
                View currentFocus = storeProfileActivity.getCurrentFocus();
                EditText editText = currentFocus instanceof EditText ? (EditText) currentFocus : null;
                if (editText != null && editText.isAttachedToWindow() && editText.hasFocus()) {
                    int[] editTextLocation = new int[2];
                    int[] scrollLocation = new int[2];
                    editText.getLocationOnScreen(editTextLocation);
                    storeProfileActivity.getBinding().scrollView.getLocationOnScreen(scrollLocation);
                    float density = storeProfileActivity.getResources().getDisplayMetrics().density;
                    // The margin is 12dp in pixels. Example at density 2: the margin is 24, and a
                    // scroll view at screen y 100 that is 800 high gives a visible band from 124
                    // to 876; a field at 850 that is 60 high ends at 910, so the view scrolls down
                    // by 34.
                    int margin = (int) (12 * density);
                    int top = scrollLocation[1] + margin;
                    int path = (scrollLocation[1] + storeProfileActivity.getBinding().scrollView.getHeight()) - margin;
                    int editTextTop = editTextLocation[1];
                    // Scroll just enough to keep the focused field inside the visible area.
                    int scrollDelta = 0;
                    // A field taller than the band is aligned by its top edge. A field below the
                    // band scrolls down by its overflow, and a field above it scrolls up by a
                    // negative delta.
                    if (editText.getHeight() > path - top) {
                        scrollDelta = editTextTop - top;
                    } else if (editText.getHeight() + editTextTop > path) {
                        scrollDelta = (editText.getHeight() + editTextTop) - path;
                    } else if (editTextTop < top) {
                        scrollDelta = editTextTop - top;
                    }
                    if (scrollDelta != 0) {
                        storeProfileActivity.getBinding().scrollView.scrollBy(0, scrollDelta);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7:
                // Reads each item's lazy display name and selection state on this thread, checking
                // for interruption before each item so that a cancelled run stops at the next one.
                for (MatchListItem matchListItem : (ArrayList<MatchListItem>) this.target) {
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    ((LazyValue) matchListItem.displayName$delegate).getValue();
                    matchListItem.isSelected();
                }
                return;
            case 8: {
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) this.target;
                if (alvaLiaOptimizationActivity.isFinishing() || alvaLiaOptimizationActivity.isDestroyed()) {
                    return;
                }
                // Shop data loads only while the activity is neither finishing nor destroyed.
                alvaLiaOptimizationActivity.loadShopData();
                return;
            }
            case 9: {
                // Advances every registered animation by one frame.
                TypedDelegate typedDelegate = ((d_2) this.target).c;
                // The clock is read twice: the first value becomes the frame time stored on
                // animations, and the second is compared against start-delay times.
                long uptimeMillis = SystemClock.uptimeMillis();
                d_2 animationHandler = (d_2) typedDelegate.delegate;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                ArrayList arrayList;
                for (int index = 0; index < (arrayList = animationHandler.b).size(); index++) {
                    SpringAnimation animation = (SpringAnimation) arrayList.get(index);
                    if (animation == null) {
                        continue;
                    }
                    SimpleArrayMap callbackRegistry = animationHandler.a;
                    // An animation with a recorded delay time is skipped until that time has
                    // passed; its entry is then removed, so later frames no longer check it.
                    Long delayTime = (Long) callbackRegistry.get(animation);
                    if (delayTime != null) {
                        if (delayTime >= uptimeMillis2) {
                            continue;
                        }
                        callbackRegistry.remove(animation);
                    }
                    long lastFrameTime = animation.lastFrameTime;
                    // On the first frame after a start, lastFrameTime is 0, so only the time is
                    // stored and the current value is published; stepping begins on the next
                    // frame.
                    if (lastFrameTime == 0L) {
                        animation.lastFrameTime = uptimeMillis;
                        animation.setAnimationValue(animation.value);
                        continue;
                    }
                    animation.lastFrameTime = uptimeMillis;
                    float durationScale = SpringAnimation.getAnimationHandler().g;
                    // Elapsed time is divided by the animator duration scale, and a scale of 0
                    // gives a step of 2147483647 ms. Example: frames 16 ms apart with a scale of
                    // 0.5 give a 32 ms step.
                    long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                    boolean finished;
                    // An end request skips simulation: any pending position first becomes the
                    // spring's target, then the value jumps to spring.i with zero velocity.
                    if (animation.endRequested) {
                        float pendingPosition = animation.pendingPosition;
                        // Float.MAX_VALUE marks that no pending position is set.
                        if (pendingPosition != Float.MAX_VALUE) {
                            animation.spring.i = pendingPosition;
                            animation.pendingPosition = Float.MAX_VALUE;
                        }
                        animation.value = (float) animation.spring.i;
                        animation.velocity = 0.0f;
                        animation.endRequested = false;
                        finished = true;
                    } else {
                        // A pending target is split across the frame: half the step runs toward
                        // the old target, then the target is switched and the second half runs
                        // from that intermediate value and velocity.
                        if (animation.pendingPosition != Float.MAX_VALUE) {
                            h springSimulation = animation.spring;
                            double startValue = animation.value;
                            float startVelocity = animation.velocity;
                            long halfDeltaTime = deltaTime / 2L;
                            f_2 halfState = springSimulation.a(startValue, startVelocity, halfDeltaTime);
                            h springSimulation2 = animation.spring;
                            springSimulation2.i = animation.pendingPosition;
                            animation.pendingPosition = Float.MAX_VALUE;
                            f_2 endState = springSimulation2.a(halfState.a, halfState.b, halfDeltaTime);
                            animation.value = endState.a;
                            animation.velocity = endState.b;
                        } else {
                            f_2 state = animation.spring.a(animation.value, animation.velocity, deltaTime);
                            animation.value = state.a;
                            animation.velocity = state.b;
                        }
                        // The value is clamped to the finite float range on both sides.
                        animation.value = Math.max(animation.value, -3.4028235E38f);
                        animation.value = Math.min(animation.value, Float.MAX_VALUE);
                        float value = animation.value;
                        float velocity = animation.velocity;
                        h springSimulation = animation.spring;
                        // The animation finishes only when the speed is below spring.e and the
                        // distance to spring.i is below spring.d; it then snaps to spring.i with
                        // zero velocity.
                        if (!(Math.abs(velocity) < springSimulation.e) || !(Math.abs(value - (float) springSimulation.i) < springSimulation.d)) {
                            finished = false;
                        } else {
                            animation.value = (float) animation.spring.i;
                            animation.velocity = 0.0f;
                            finished = true;
                        }
                    }
                    animation.value = Math.min(animation.value, Float.MAX_VALUE);
                    animation.value = Math.max(animation.value, -3.4028235E38f);
                    animation.setAnimationValue(animation.value);
                    if (finished) {
                        animation.running = false;
                        d_2 handler = SpringAnimation.getAnimationHandler();
                        handler.a.remove(animation);
                        ArrayList callbacks = handler.b;
                        // A finished animation leaves a null slot rather than being removed, so
                        // indexes in the loop above stay valid; handler.f requests compaction once
                        // the loop ends.
                        int indexOf = callbacks.indexOf(animation);
                        if (indexOf >= 0) {
                            callbacks.set(indexOf, null);
                            handler.f = true;
                        }
                        animation.lastFrameTime = 0L;
                        ArrayList endListeners = animation.endListeners;
                        for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                            if (endListeners.get(listenerIndex) != null) {
                                endListeners.get(listenerIndex).getClass();
                                throw new ClassCastException();
                            }
                        }
                        // Null end listeners are removed from back to front, so each removal
                        // shifts only indexes already visited.
                        for (int size = endListeners.size() - 1; size >= 0; size--) {
                            if (endListeners.get(size) == null) {
                                endListeners.remove(size);
                            }
                        }
                    }
                }
                // Compaction runs once per frame. When no animations remain on API 33 and later,
                // the duration-scale change listener is unregistered and its reference cleared.
                if (animationHandler.f) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        q0_2 durationScaleObserver = animationHandler.h;
                        ValueAnimator.unregisterDurationScaleChangeListener((b_2) durationScaleObserver.c);
                        durationScaleObserver.c = null;
                    }
                    animationHandler.f = false;
                }
                // While any animation remains, another frame callback is posted, which keeps the
                // per-frame stepping going; an empty list ends it.
                if (arrayList.size() > 0) {
                    q0_2 frameClock = animationHandler.e;
                    c_2 frameCallback = new c_2(animationHandler.d);
                    ((Choreographer) frameClock.c).postFrameCallback(frameCallback);
                }
                return;
            }
            case 10:
                ((StartActivity) this.target).navigateToLogin();
                return;
            // Only reads the callback's class, which throws NullPointerException if the callback
            // is null and does nothing else.
            case 11:
                ((DialogBuilder) ((CallbackHolder) this.target).callback).getClass();
                return;
            case 12:
                ((DeferredTask) this.target).process();
                return;
            case 13: {
                FontRequestLoader loader = (FontRequestLoader) this.target;
                // Loading is skipped entirely when no callback is registered at the moment of the
                // check.
                synchronized (loader.lock) {
                    if (loader.loadCallback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero result code is thrown and lands in the catch below, which
                    // reports it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ActionHandler actionHandler;
                    try {
                        // Each trace section opened here is closed in a finally block, so begin
                        // and end calls stay paired even when building the typeface throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fontInfos = new FontInfo[]{fontInfo};
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fontInfos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer mapReadOnlyFile = AppUtils.mapReadOnlyFile(loader.context, fontInfo.getUri());
                        // Both the typeface and the mapped font file are required, and a missing
                        // one is reported as a failure.
                        if (mapReadOnlyFile == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            actionHandler = new ActionHandler(typeface, AppUtils.parseFontTable(mapReadOnlyFile));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock when delivering, instead of
                    // reusing the result of the earlier check.
                    synchronized (loader.lock) {
                        EntityFactory entityFactory = loader.loadCallback;
                        if (entityFactory != null) {
                            entityFactory.onLoaded(actionHandler);
                        }
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp();
                    return;
                } catch (Throwable throwable) {
                    // The catch takes any Throwable, including one thrown by onLoaded, and passes
                    // it to onFailed.
                    synchronized (loader.lock) {
                        EntityFactory entityFactory2 = loader.loadCallback;
                        if (entityFactory2 != null) {
                            entityFactory2.onFailed(throwable);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            }
            case 14:
                ((UpdateManager) this.target).scheduleTask();
                return;
            case 15: {
                StateListener stateListener = (StateListener) this.target;
                // stop(false) is called only in controller states 4 and 5; any other state is left
                // unchanged.
                if (stateListener.controller.state == 4 || stateListener.controller.state == 5) {
                    stateListener.controller.stop(false);
                    return;
                }
                return;
            }
            case 16: {
                StateTimeout stateTimeout = (StateTimeout) this.target;
                // Reopening happens only from controller state 10.
                if (stateTimeout.controller.state == 10) {
                    stateTimeout.controller.reopen();
                    return;
                }
                return;
            }
            // cancel(true) also lets a task that is already running be interrupted.
            case 17:
                ((Future) this.target).cancel(true);
                return;
            case 18: {
                RandomTenActivity activity = (RandomTenActivity) this.target;
                LinearLayout linearLayout = activity.captureArea;
                if (linearLayout == null) {
                    // Each read of captureArea is checked for null before use.
                    Intrinsics.throwUninitialized("captureArea");
                    throw null;
                }
                // Capture needs a laid-out area with positive width and height; otherwise only the
                // failure toast is shown.
                if (linearLayout.getWidth() > 0) {
                    LinearLayout linearLayout2 = activity.captureArea;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitialized("captureArea");
                        throw null;
                    }
                    if (linearLayout2.getHeight() > 0) {
                        LinearLayout linearLayout3 = activity.captureArea;
                        if (linearLayout3 == null) {
                            Intrinsics.throwUninitialized("captureArea");
                            throw null;
                        }
                        Bitmap captureView = AppUtils.captureView(linearLayout3, linearLayout3.getHeight(), -1);
                        // The current time in the file name gives each save its own name unless
                        // two saves happen in the same millisecond. The bitmap is recycled once
                        // saved, and the returned path is shown in a toast.
                        String fileName = "czt_random_ten_" + System.currentTimeMillis() + ".png";
                        String directory = "CZT/RandomTen";
                        String path = AppUtils.saveBitmapToGallery(activity, captureView, fileName, directory);
                        captureView.recycle();
                        ToastUtil.showToast(path);
                        return;
                    }
                }
                ToastUtil.showToast("图片生成失败，请稍后重试");
                return;
            }
            case 19:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            // Completes the future with a null result.
            case 20:
                ((Completer) this.target).set(null);
                return;
            case 21: {
                NumberPickImagePreviewActivity numberPickActivity = (NumberPickImagePreviewActivity) this.target;
                // The same capture-and-save flow as the random-ten screen, with both size checks
                // done first.
                if (numberPickActivity.getBinding().previewContainer.getWidth() <= 0 || numberPickActivity.getBinding().previewContainer.getHeight() <= 0) {
                    ToastUtil.showToast("图片生成失败，请稍后重试");
                    return;
                }
                Bitmap captureView2 = AppUtils.captureView(numberPickActivity.getBinding().previewContainer, numberPickActivity.getBinding().previewContainer.getHeight(), -1);
                String fileName2 = "czt_number_pick_" + System.currentTimeMillis() + ".png";
                String directory2 = "CZT/NumberPick";
                String path2 = AppUtils.saveBitmapToGallery(numberPickActivity, captureView2, fileName2, directory2);
                captureView2.recycle();
                ToastUtil.showToast(path2);
                return;
            }
            case 22: {
                SelectActivity selectActivity = (SelectActivity) this.target;
                // Animates the scroll so that the result section's top edge reaches the top of the
                // scroll view.
                selectActivity.getBinding().scrollView.smoothScrollTo(0, selectActivity.getBinding().resultSection.getTop());
                return;
            }
            case 23: {
                PendingRequest pendingRequest = (PendingRequest) this.target;
                pendingRequest.released = true;
                pendingRequest.finish();
                return;
            }
            case 24:
                ((ClosableResource) this.target).close();
                return;
            case 25:
                ((DeferredAction) this.target).execute();
                return;
            case 26: {
                // A null entry map is skipped; otherwise every entry it holds is released, and
                // mode 28 does the same for its own map.
                AbstractMap entryMap = (EntryMap) ((DialogBuilder) this.target).content;
                if (entryMap != null) {
                    for (ResourceEntry resourceEntry : (Collection<ResourceEntry>) entryMap.values()) {
                        resourceEntry.release();
                    }
                }
                return;
            }
            case 27: {
                PendingOutput pendingOutput = (PendingOutput) this.target;
                pendingOutput.released = true;
                pendingOutput.finish();
                return;
            }
            case 28: {
                AbstractMap entryMap2 = (EntryMap) ((HistoryRecordItemBinding) this.target).entries;
                if (entryMap2 != null) {
                    for (ResourceEntry resourceEntry2 : (Collection<ResourceEntry>) entryMap2.values()) {
                        resourceEntry2.release();
                    }
                }
                return;
            }
            // Any mode outside 0 to 28 lands here and sets the flag.
            default:
                ((BooleanRef) this.target).element = true;
                return;
        }
    }
}
