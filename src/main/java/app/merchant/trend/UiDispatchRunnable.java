/*
 * Runs one of many small jobs posted to a handler or the UI thread, choosing the job by type and
 * reading its inputs from target, arg and payload. Many jobs compare arg with a request or
 * generation counter held on the target and drop their result when a newer request has started or
 * the screen is finishing. Some jobs do work and then post a second instance to finish it: type 4
 * saves a bitmap and posts type 5 to report, type 8 reads a download snapshot and posts type 9 to
 * act on it, and type 13 parses and marks trend data and posts type 12 to show it. The other types
 * scroll views or forward to callbacks.
 */
package app.merchant.trend;

import app.store.ImageUploadState;
import app.store.ImageUploadController;
import app.store.ViewHelper;


import app.util.ToastUtil;

import app.crypto.Crypto;
import app.alvalia.LotteryResult;
import app.store2.AppUtils;
import app.image.LotteryUtils;
import app.account.ViewUtil;
import app.math.LotteryHelpers;
import app.base.BaseActivity;
import app.dialog.TrendViewModel;
import app.update.UpdateManager;
import app.update.DownloadSnapshot;
import app.update.DownloadState;
import app.update.ServiceTask;
import app.update.DownloadErrors;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Handler;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.shop.StoreHomeActivity;
import com.nortaza.caizhantong.ui.activity.shop.StorePostImagePickerActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaOptimizationActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaSelectionActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickHistoryActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendView;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.SSQTrendsActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity;
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** Runs one of several posted tasks, selected by {@link #type}. */
public final class UiDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 17 have their own cases, and any other value falls to
     * the default, which throws.
     */
    public final int type;
    /**
     * Integer whose meaning depends on type: a scroll offset, an item index, a progress value, or
     * the request or generation number that the target must still hold for the result to be
     * applied.
     */
    public final int arg;
    /**
     * Second object of the job; for some types it is the screen to update, for others the data to
     * apply.
     */
    public final Object payload;
    /**
     * Main object the job acts on; it is cast to a different class per type, so a target that does
     * not match its type throws ClassCastException in run.
     */
    public final Object target;

    /**
     * Takes target, arg, payload, type in that order, while the constructor at the bottom takes
     * payload before arg; a call picks one by where its int argument sits.
     */
    public UiDispatchRunnable(Object target, int arg, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // End offset of item arg, counting arg + 1 slots of dp(46) each. Example: if
                // dp(46) returns 92 and arg is 4, itemsEnd is 460; in a 300-pixel-wide view the
                // scroll is 160, which brings the right edge of item 4 to the right edge of the
                // view.
                int itemsEnd = (this.arg + 1) * ((SettingsPanel) this.payload).dp(46);
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.target;
                int width = itemsEnd - horizontalScrollView.getWidth();
                // Clamps to 0 when every item up to arg already fits, so the view never scrolls to
                // a negative offset.
                if (width < 0) {
                    width = 0;
                }
                horizontalScrollView.scrollTo(width, 0);
                break;
            // Scrolls vertically to arg, then refreshes the loading views of the store screen
            // passed as payload.
            case 1:
                Object featureKeys = StoreHomeActivity.FEATURE_KEYS;
                ((ScrollView) this.target).scrollTo(0, this.arg);
                ((StoreHomeActivity) this.payload).updateLoadingViews();
                break;
            case 2:
                Object zeroValue = StorePostImagePickerActivity.ZERO_VALUE;
                StorePostImagePickerActivity storePostImagePickerActivity = (StorePostImagePickerActivity) this.target;
                // Skips the update while the screen is finishing or destroyed, so no view of a
                // dead activity is touched.
                if (!storePostImagePickerActivity.isFinishing() && !storePostImagePickerActivity.isDestroyed()) {
                    int generation = storePostImagePickerActivity.loadGeneration.get();
                    int requestedGeneration = this.arg;
                    // A different generation means a newer load began after this one, so this
                    // older result is dropped.
                    if (requestedGeneration == generation) {
                        List currentPhotos = CollectionsKt.toList(storePostImagePickerActivity.photos);
                        // The merged list starts with the loaded photos in their order, then
                        // appends each current and each selected photo not already in it, using
                        // Uri equality. Example: loaded [a, b], current [b, c], selected [d] gives
                        // [a, b, c, d].
                        ArrayList mergedPhotos = (ArrayList) CollectionsKt.toMutableList((ArrayList) this.payload);
                        Iterator photoIterator = ((ArrayList) CollectionsKt.plus(currentPhotos, storePostImagePickerActivity.selectedPhotos)).iterator();
                        while (photoIterator.hasNext()) {
                            Uri uri = (Uri) photoIterator.next();
                            if (!mergedPhotos.contains(uri)) {
                                mergedPhotos.add(uri);
                            }
                        }
                        // setPhotos runs before updateConfirmState, so the confirm state is
                        // computed from the merged list.
                        storePostImagePickerActivity.setPhotos(mergedPhotos);
                        storePostImagePickerActivity.updateConfirmState();
                    }
                    break;
                }
                break;
            case 3:
                ImageUploadController imageUploadQueue = (ImageUploadController) this.target;
                // A closed controller ignores late progress reports.
                if (!imageUploadQueue.closed) {
                    ImageUploadState imageUploadState = (ImageUploadState) this.payload;
                    // The identity check drops progress for a state that has been replaced under
                    // the same key, and only a state whose status is still "uploading" takes
                    // progress.
                    if (imageUploadQueue.items.get(imageUploadState.key) == imageUploadState && Intrinsics.areEqual(imageUploadState.status, "uploading")) {
                        // Progress is clamped to 0..99 and never goes down. Example: with 40
                        // stored, arg 30 keeps 40 and arg 120 gives 99, so this path never reports
                        // 100.
                        imageUploadState.progress = Math.max(imageUploadState.progress, LotteryHelpers.coerceInIntRange(this.arg, 0, 99));
                        ((kotlin.jvm.functions.Function1) imageUploadQueue.updateListener).invoke(imageUploadState);
                    }
                    break;
                }
                break;
            case 4:
                AlvaLiaOptimizationActivity alvaLiaOptimizationActivity = (AlvaLiaOptimizationActivity) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                int saveGeneration = this.arg;
                Object saveResult = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                try {
                    // The save is refused by throwing into the catch below when another request
                    // started, or when the key built from the current selection differs from the
                    // key the result was computed for.
                    if (saveGeneration != alvaLiaOptimizationActivity.requestGeneration || !Intrinsics.areEqual(alvaLiaOptimizationActivity.lastSnapshotKey, alvaLiaOptimizationActivity.buildSnapshotKey())) {
                        throw new IllegalStateException("选择已更新，请重新计算后保存");
                    }
                    saveResult = AppUtils.saveBitmapToGallery(alvaLiaOptimizationActivity, bitmap, "xbc_optimization_" + System.currentTimeMillis() + ".png", "XBC/Sports");
                } catch (Throwable error) {
                    // Any error, the refusal above included, is wrapped by Crypto.createFailure
                    // and carried to type 5 as the payload instead of being thrown.
                    saveResult = Crypto.createFailure(error);
                }
                // The bitmap is recycled after both success and failure, so it must not be drawn
                // once this job has run.
                bitmap.recycle();
                alvaLiaOptimizationActivity.loadingFlag = false;
                // Reports through a type 5 job on the UI thread carrying the same generation, so
                // the report is dropped if a newer request started meanwhile.
                alvaLiaOptimizationActivity.runOnUiThread(new UiDispatchRunnable(alvaLiaOptimizationActivity, saveGeneration, saveResult, 5));
                break;
            case 5:
                AlvaLiaOptimizationActivity optimizationActivity = (AlvaLiaOptimizationActivity) this.target;
                int resultGeneration = this.arg;
                Object saveOutcome = this.payload;
                Object initialCount = AlvaLiaOptimizationActivity.INITIAL_COUNT;
                if (!optimizationActivity.isFinishing() && !optimizationActivity.isDestroyed() && resultGeneration == optimizationActivity.requestGeneration) {
                    // The save button is enabled again only while a loaded result exists.
                    optimizationActivity.getSaveButton().setEnabled(optimizationActivity.loadedResult != null);
                    Throwable saveError = n5.h.a(saveOutcome);
                    // When n5.h.a returns a non-null value for the outcome, its message replaces
                    // the outcome, with a fixed fallback text when the message is null; otherwise
                    // the outcome itself is shown, so it must then be a String.
                    if (saveError != null) {
                        String message = saveError.getMessage();
                        saveOutcome = message;
                        if (message == null) {
                            saveOutcome = "图片生成失败，请稍后重试";
                        }
                    }
                    ToastUtil.showToast((String) saveOutcome);
                    break;
                }
                break;
            case 6:
                Object callbackToken = AlvaLiaSelectionActivity.callbackToken;
                AlvaLiaSelectionActivity alvaLiaSelectionActivity = (AlvaLiaSelectionActivity) this.target;
                if (!alvaLiaSelectionActivity.isFinishing() && !alvaLiaSelectionActivity.isDestroyed()) {
                    // Only the result of the latest selection request is stored and rendered;
                    // older results are dropped without effect.
                    int currentSeq = alvaLiaSelectionActivity.requestSeq;
                    int requestedSeq = this.arg;
                    if (currentSeq == requestedSeq) {
                        alvaLiaSelectionActivity.planResult = (LotteryResult) this.payload;
                        alvaLiaSelectionActivity.renderContent();
                    }
                }
                break;
            case 7:
                UpdateManager updateManager = (UpdateManager) this.target;
                int updateRequestId = this.arg;
                Object updateResult = this.payload;
                // Acts only while the manager is active and the id matches its latest request.
                if (updateManager.isActive() && updateRequestId == updateManager.requestId) {
                    // A g_2 payload clears dialogVisible and shows the error text built by
                    // DownloadErrors.describeError; any other payload schedules the next task.
                    if (updateResult instanceof n5.g_2) {
                        updateManager.dialogVisible = false;
                        updateManager.showInstallError(DownloadErrors.describeError(n5.h.a(updateResult)));
                        break;
                    } else {
                        updateManager.scheduleTask();
                    }
                }
                break;
            // Reads the download state for the update info in payload, then passes either a pair
            // of snapshot and file or a failure value to a type 9 job.
            case 8:
                AppUpdateDownloadService downloadService = (AppUpdateDownloadService) this.target;
                JSONObject updateInfo = (JSONObject) this.payload;
                Object checkResult = AppUpdateDownloadService.NOTIFICATION_ID;
                try {
                    DownloadSnapshot snapshot = downloadService.getDownloader().getSnapshot(updateInfo);
                    // A file is looked up only for COMPLETE, the downloaded file, and NONE,
                    // through resolveFile; for any other state it stays null, which type 9 treats
                    // as a download still running.
                    File apkFile = snapshot.state == DownloadState.COMPLETE ? downloadService.getDownloader().getDownloadedFile(updateInfo) : snapshot.state == DownloadState.NONE ? downloadService.getDownloader().resolveFile(updateInfo) : null;
                    checkResult = new Pair(snapshot, apkFile);
                } catch (Throwable error) {
                    // Errors become a failure value that is passed on, so the type 9 job is posted
                    // whether or not the lookup threw.
                    checkResult = Crypto.createFailure(error);
                }
                // Hands over through the service handler with the same arg, which type 9 compares
                // with the service generation.
                downloadService.handler.post(new UiDispatchRunnable(downloadService, this.arg, checkResult, 9));
                break;
            case 9:
                AppUpdateDownloadService appUpdateDownloadService = (AppUpdateDownloadService) this.target;
                // cancelled is cleared before any other check, so it is reset even when the job
                // returns early.
                appUpdateDownloadService.cancelled = false;
                // A finished service ignores the result.
                if (!appUpdateDownloadService.finished) {
                    int currentGeneration = appUpdateDownloadService.generation;
                    Handler handler = appUpdateDownloadService.handler;
                    int taskGeneration = this.arg;
                    ServiceTask serviceTask = appUpdateDownloadService.timeoutTask;
                    // For a stale generation the result is not used; timeoutTask is posted at once
                    // instead.
                    if (taskGeneration != currentGeneration) {
                        handler.post(serviceTask);
                        break;
                    } else {
                        Object downloadResult = this.payload;
                        // A g_2 payload stops the download with a fixed message and ends polling.
                        if (downloadResult instanceof n5.g_2) {
                            appUpdateDownloadService.stopDownload("更新校验失败，请打开应用重试");
                            break;
                        } else {
                            // Crypto.throwOnFailure runs before the cast, so any other failure
                            // value throws here rather than failing the cast to Pair.
                            Crypto.throwOnFailure(downloadResult);
                            Pair pair = (Pair) downloadResult;
                            DownloadSnapshot downloadSnapshot = (DownloadSnapshot) pair.getFirst();
                            File file = (File) pair.getSecond();
                            // A non-null file stops the service with a fixed message and ends
                            // polling.
                            if (file != null) {
                                appUpdateDownloadService.stopDownload("下载完成，点击查看并安装");
                                break;
                            } else {
                                // This branches on the ordinal, so reordering the DownloadState
                                // constants changes which branch runs. Ordinal 0 polls again every
                                // 250 ms until the deadline, then stops with a null message.
                                // Ordinal 4 stops with the snapshot message, or a fixed text when
                                // StringsKt.isBlank holds for it. Every other state updates the progress
                                // notification and polls again after 1 second.
                                switch (downloadSnapshot.state.ordinal()) {
                                    case 0:
                                        if (System.currentTimeMillis() < appUpdateDownloadService.deadline) {
                                            handler.postDelayed(serviceTask, 250L);
                                        } else {
                                            appUpdateDownloadService.stopDownload(null);
                                        }
                                        break;
                                    case 4:
                                        appUpdateDownloadService.stopDownload(StringsKt.isBlank(downloadSnapshot.message) ? "下载失败，点击查看并重试" : downloadSnapshot.message);
                                        break;
                                    default:
                                        long totalBytes = downloadSnapshot.totalBytes;
                                        // Example: 512 of 1024 bytes gives 50, 1024 of 1024 gives
                                        // 99 because of the clamp, and a total of 0 or less gives
                                        // 0 without dividing.
                                        int percent = totalBytes > 0 ? LotteryHelpers.coerceInIntRange((int) (downloadSnapshot.bytesDownloaded * 100 / totalBytes), 0, 99) : 0;
                                        DownloadState downloadState = DownloadState.PAUSED;
                                        // PAUSED shows a fixed waiting text instead of the
                                        // percent; other states get the percent placed by
                                        // joinWithInt between two fixed text parts.
                                        String progressText = downloadSnapshot.state == downloadState ? "等待网络恢复，自动继续下载" : ViewHelper.joinWithInt(percent, "已下载 ", "%，后台下载中");
                                        // The same notification id is used on every poll, so each
                                        // update replaces the progress notification rather than
                                        // adding another.
                                        appUpdateDownloadService.getSystemService(NotificationManager.class).notify(108823, appUpdateDownloadService.buildNotification(progressText, percent, true));
                                        handler.postDelayed(serviceTask, 1000L);
                                        break;
                                }
                            }
                        }
                    }
                }
                break;
            case 10:
                Object baseIndex = NumberPickHistoryActivity.BASE_INDEX;
                ScrollView scrollView = (ScrollView) this.target;
                // The scroll view may be null; the history screen in payload refreshes its buttons
                // either way.
                if (scrollView != null) {
                    scrollView.scrollTo(0, this.arg);
                }
                ((NumberPickHistoryActivity) this.payload).updateRefreshButtons();
                break;
            case 11:
                // A library-internal message dispatch; no screen builds this type.
                throw new UnsupportedOperationException("type 11 dispatch is a library internal");
            case 12:
                SSQTrendsActivity trendsActivity = (SSQTrendsActivity) this.target;
                // Drops the data when another trend request started after this one or the activity
                // is finishing or destroyed.
                if (this.arg == trendsActivity.requestSeq && !trendsActivity.isFinishing() && !trendsActivity.isDestroyed()) {
                    SSQTrendView trendView = trendsActivity.getBinding().trendView;
                    ArrayList trendEntities = (ArrayList) this.payload;
                    trendView.setData(trendEntities);
                    // An empty list shows a notice and hides the content with INVISIBLE (4), which
                    // keeps its layout space; otherwise the content is set VISIBLE (0).
                    if (trendEntities.isEmpty()) {
                        BaseActivity.showNoticeToast();
                        trendsActivity.getBinding().contentView.setVisibility(4);
                    } else {
                        trendsActivity.getBinding().contentView.setVisibility(0);
                    }
                    ((TrendViewModel) trendsActivity.apiLazy.getValue()).getClass();
                }
                break;
            // Builds the trend list from the response in target, marks highlighted numbers on each
            // entity and its neighbours, and posts the list to the trends screen in payload.
            case 13:
                Object defaultIndex = SSQTrendsActivity.DEFAULT_INDEX;
                DataBean dataBean = (DataBean) this.target;
                ArrayList entities = ViewUtil.newEmptyList(dataBean);
                try {
                    Integer code = dataBean.getCode();
                    // A null or non-zero code shows the response message, but the array is still
                    // parsed.
                    if (code == null || code.intValue() != 0) {
                        ToastUtil.showToast(dataBean.getMsg());
                    }
                    JSONArray array = dataBean.getArray();
                    if (array != null) {
                        int length = array.length();
                        for (int jsonIndex = 0; jsonIndex < length; jsonIndex++) {
                            JSONObject jsonItem = array.optJSONObject(jsonIndex);
                            // optJSONObject returns null for entries that are not objects, so
                            // those entries are skipped.
                            if (jsonItem != null) {
                                entities.add(Crypto.parseEntity(jsonItem));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // An exception while parsing is swallowed and the entities parsed so far are kept;
                // the list is then reversed, and every neighbour lookup below uses indexes into
                // the reversed list.
                Collections.reverse(entities);
                // Highlights numbers that repeat or step by one across three neighbouring draws,
                // plus runs of three or more consecutive numbers within a draw.
                int position = 0;
                for (Object item : entities) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ShuangSeQiuEntity entity = (ShuangSeQiuEntity) item;
                    Set highlighted = new LinkedHashSet();
                    Set<Integer> numbers = LotteryUtils.shuangSeQiuNumbers(entity);
                    List sortedNumbers = CollectionsKt.sorted(CollectionsKt.listOf(new Integer[]{entity.getB1(), entity.getB2(), entity.getB3(), entity.getB4(), entity.getB5(), entity.getB6()}));
                    // getOrNull returns null past either end, and a missing neighbour counts as an
                    // empty set, so the first and last two items can only match on the side that
                    // exists.
                    ShuangSeQiuEntity twoBefore = (ShuangSeQiuEntity) CollectionsKt.getOrNull(entities, position - 2);
                    ShuangSeQiuEntity oneBefore = (ShuangSeQiuEntity) CollectionsKt.getOrNull(entities, position - 1);
                    ShuangSeQiuEntity oneAfter = (ShuangSeQiuEntity) CollectionsKt.getOrNull(entities, nextPosition);
                    ShuangSeQiuEntity twoAfter = (ShuangSeQiuEntity) CollectionsKt.getOrNull(entities, position + 2);
                    Set emptySet = SetsKt.emptySet();
                    Set<Integer> twoBeforeNumbers = twoBefore == null ? emptySet : LotteryUtils.shuangSeQiuNumbers(twoBefore);
                    Set<Integer> oneBeforeNumbers = oneBefore == null ? emptySet : LotteryUtils.shuangSeQiuNumbers(oneBefore);
                    Set<Integer> oneAfterNumbers = oneAfter == null ? emptySet : LotteryUtils.shuangSeQiuNumbers(oneAfter);
                    Set<Integer> twoAfterNumbers = twoAfter == null ? emptySet : LotteryUtils.shuangSeQiuNumbers(twoAfter);
                    Iterator<Integer> numberIterator = numbers.iterator();
                    while (numberIterator.hasNext()) {
                        int number = numberIterator.next().intValue();
                        boolean inTwoBefore = twoBeforeNumbers.contains(number);
                        boolean inOneBefore = oneBeforeNumbers.contains(number);
                        boolean inCurrent = numbers.contains(number);
                        boolean inOneAfter = oneAfterNumbers.contains(number);
                        boolean inTwoAfter = twoAfterNumbers.contains(number);
                        // A number that also appears in both items before, in one before and one
                        // after, or in both items after is highlighted and added to the light
                        // lists of the two neighbours involved. Example: 7 at positions 3, 4 and 5
                        // is highlighted at position 5 and added to the lists of 3 and 4.
                        if (inTwoBefore && inOneBefore && inCurrent) {
                            highlighted.add(Integer.valueOf(number));
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        if (inOneBefore && inCurrent && inOneAfter) {
                            highlighted.add(Integer.valueOf(number));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                        if (inCurrent && inOneAfter && inTwoAfter) {
                            highlighted.add(Integer.valueOf(number));
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(number));
                                }
                            }
                        }
                    }
                    // A value is also highlighted when neighbours hold numbers one and two steps
                    // away in a steady direction along the list, and the matched neighbour numbers
                    // go into those neighbours' light lists.
                    for (Integer candidate : numbers) {
                        int value = candidate.intValue();
                        int twoBelow = value - 2;
                        // Example: the current item has 10, twoBefore has 8 and oneBefore has 9,
                        // so 10 is highlighted here, 8 is added to twoBefore's list and 9 to
                        // oneBefore's.
                        if (twoBeforeNumbers.contains(Integer.valueOf(twoBelow)) && oneBeforeNumbers.contains(Integer.valueOf(value - 1))) {
                            highlighted.add(Integer.valueOf(value));
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(twoBelow));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value - 1));
                                }
                            }
                        }
                        // Rising through the current item: oneBefore holds value - 1 and oneAfter
                        // holds value + 1.
                        if (oneBeforeNumbers.contains(Integer.valueOf(value - 1)) && oneAfterNumbers.contains(Integer.valueOf(value + 1))) {
                            highlighted.add(Integer.valueOf(value));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value - 1));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value + 1));
                                }
                            }
                        }
                        if (oneAfterNumbers.contains(Integer.valueOf(value + 1)) && twoAfterNumbers.contains(Integer.valueOf(value + 2))) {
                            highlighted.add(Integer.valueOf(value));
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value + 1));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value + 2));
                                }
                            }
                        }
                        // The three checks from here mirror the three above for falling sequences,
                        // such as 12, 11, 10 ending at the current item.
                        if (twoBeforeNumbers.contains(Integer.valueOf(value + 2)) && oneBeforeNumbers.contains(Integer.valueOf(value + 1))) {
                            highlighted.add(Integer.valueOf(value));
                            if (twoBefore != null) {
                                List<Integer> lightList = twoBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value + 2));
                                }
                            }
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value + 1));
                                }
                            }
                        }
                        if (oneBeforeNumbers.contains(Integer.valueOf(value + 1)) && oneAfterNumbers.contains(Integer.valueOf(value - 1))) {
                            highlighted.add(Integer.valueOf(value));
                            if (oneBefore != null) {
                                List<Integer> lightList = oneBefore.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value + 1));
                                }
                            }
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value - 1));
                                }
                            }
                        }
                        if (oneAfterNumbers.contains(Integer.valueOf(value - 1)) && twoAfterNumbers.contains(Integer.valueOf(value - 2))) {
                            highlighted.add(Integer.valueOf(value));
                            if (oneAfter != null) {
                                List<Integer> lightList = oneAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value - 1));
                                }
                            }
                            if (twoAfter != null) {
                                List<Integer> lightList = twoAfter.getLightList();
                                if (lightList != null) {
                                    lightList.add(Integer.valueOf(value - 2));
                                }
                            }
                        }
                    }
                    ArrayList runNumbers = new ArrayList();
                    int size = sortedNumbers.size();
                    int runLength = 1;
                    // Example: sorted [3, 4, 5, 9, 10, 20]. Steps of one at indexes 0 to 1 and 1
                    // to 2 raise runLength to 3, runIndex is 1 - 3 + 2 = 0, so indexes 0 to 2 add
                    // 3, 4 and 5; 9 and 10 only reach length 2 and add nothing.
                    for (int current = 0; current < size - 1; current++) {
                        int next = current + 1;
                        if (((Number) sortedNumbers.get(next)).intValue() - ((Number) sortedNumbers.get(current)).intValue() == 1) {
                            runLength++;
                            if (runLength >= 3) {
                                // runIndex is the first index of the current run; a run longer
                                // than three adds its earlier numbers again on each further step,
                                // and distinct below removes the repeats.
                                int runIndex = (current - runLength) + 2;
                                if (runIndex <= next) {
                                    while (true) {
                                        runNumbers.add(sortedNumbers.get(runIndex));
                                        if (runIndex == next) {
                                            break;
                                        }
                                        runIndex++;
                                    }
                                }
                            }
                        } else {
                            runLength = 1;
                        }
                    }
                    highlighted.addAll(CollectionsKt.distinct(runNumbers));
                    // The item's own light list is replaced by the distinct highlighted numbers in
                    // the order they were found.
                    entity.setLightList(CollectionsKt.toMutableList(CollectionsKt.distinct(highlighted)));
                    position = nextPosition;
                }
                // Passes the list to the UI thread as a type 12 job carrying the request number,
                // so the trends screen drops it if a newer request started.
                int trendsRequestSeq = this.arg;
                SSQTrendsActivity targetActivity = (SSQTrendsActivity) this.payload;
                targetActivity.runOnUiThread(new UiDispatchRunnable(trendsRequestSeq, targetActivity, entities));
                break;
            case 14:
            case 15:
            case 16:
                // ConstraintLayout event dispatch (14, 15) and CameraX torch control (16); no
                // screen builds these types.
                throw new UnsupportedOperationException("type " + this.type + " dispatch is a library internal");
            case 17:
                ((CameraCaptureSession.CaptureCallback) ((s.h) this.target).b).onCaptureSequenceAborted((CameraCaptureSession) this.payload, this.arg);
                break;
            default:
                // Camera2 device error forwarding; no screen builds this type.
                throw new UnsupportedOperationException("camera error dispatch is a library internal");
        }
    }

    /**
     * Builds the type 12 job that shows trend entities; arg is the request number checked against
     * requestSeq.
     */
    public UiDispatchRunnable(int arg, SSQTrendsActivity target, ArrayList payload) {
        this.type = 12;
        this.arg = arg;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets the same four fields as the first constructor, taking payload before arg.
     */
    public UiDispatchRunnable(Object target, Object payload, int arg, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }
}
