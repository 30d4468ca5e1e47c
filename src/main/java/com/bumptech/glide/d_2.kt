/*
 * Gathers static helpers in the companion of an abstract QuirkSource subclass whose four abstract
 * hooks are left to subclasses. The helpers build ViewModels and Handlers by reflection, create
 * shared executors on first use, turn JSON objects into entity records, style views and a WebView,
 * save downloaded bytes, look up cursor columns, and assemble a camera quirk list from device
 * properties. The only shared state is the static instance fields on Scheduler,
 * CallbackDispatcher, ResultDispatcher and MainExecutorHolder, filled lazily by the getters;
 * mergeFutures reads defaultScheduler. Column lookups chain from getColumnIndexOrThrow through
 * findColumnIndex to indexOfColumn.
 */
package com.bumptech.glide

import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.lifecycle.ViewModel

import android.content.ContentResolver
import android.content.ContentValues
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar

import adapter.FutureAdapter
import app.base.BaseActivity
import app.base.SdkInitializer
import app.constraint.ActionHolder
import app.constraint.Callback
import app.constraint.ControllerList
import app.constraint.ItemMatcher
import app.constraint.QuirkSettings
import app.constraint.QuirkSource
import app.constraint.StoreInfo
import app.util.AppWebViewClient
import app.util.DownloadHandler
import app.util.ToastUtil
import app.util.WebProgressChromeClient
import cameracompat.CharacteristicsReader
import compat.HandlerApi28
import completer.CompleterFuture
import executor.CallbackDispatcher
import executor.FutureCallback
import executor.HandlerExecutor
import executor.ResultDispatcher
import executor.Scheduler
import future.FutureUtils
import future.ListFuture
import future.TimeoutResolver
import logging.Logger
import mainthread.MainExecutorHolder
import sqlite.Statement

import com.nortaza.caizhantong.base.BaseApplication
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity

import shape.PostCardModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException

import kotlin.math.abs
import kotlin.reflect.KClass

import org.json.JSONObject

/**
 * Abstract base that adds four abstract hooks to QuirkSource; every concrete behavior in this
 * class lives in the static companion, so it can be used without an instance.
 */
abstract class d_2 : QuirkSource {

    abstract fun findIndexOfItem(items: List<*>, matcher: ItemMatcher): Int

    abstract fun filterByKey(key: String, items: List<*>): List<*>

    abstract fun readScale(model: PostCardModel): Float

    abstract fun applyScale(model: PostCardModel, scale: Float)

    companion object {
        // Creates a ViewModel through the class's declared no-argument constructor, turning each
        // reflective failure into a RuntimeException that carries the class in its message. An
        // exception thrown inside the constructor body reaches the caller wrapped in
        // InvocationTargetException, which this method does not catch. A class that is not a
        // ViewModel fails at the cast with ClassCastException.
        @JvmStatic
        fun newInstanceOf(clazz: Class<*>): ViewModel {
            val constructor: Constructor<*> = try {
                clazz.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }

            // A declared constructor that exists but is not public is rejected before the call;
            // this RuntimeException has no cause attached, unlike the other failure paths.
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $clazz")
            }

            return try {
                constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }
        }

        // Returns the process-wide Scheduler, creating it on first access with double-checked
        // locking; mergeFutures passes this instance to each ListFuture it builds.
        @JvmStatic
        val defaultScheduler: Scheduler
            get() {
                // Fast path: once the instance exists, callers return without taking the lock.
                if (Scheduler.instance != null) {
                    return Scheduler.instance
                }
                // Locks on the Scheduler class object and checks again, so a thread that was
                // waiting on the lock keeps the instance another thread created first instead of
                // replacing it.
                synchronized(Scheduler::class.java) {
                    if (Scheduler.instance == null) {
                        Scheduler.instance = Scheduler(0)
                    }
                }
                return Scheduler.instance
            }

        // Same lazy, double-checked creation as defaultScheduler, applied to the shared
        // CallbackDispatcher and guarded by that class's monitor.
        @JvmStatic
        val defaultCallbackDispatcher: CallbackDispatcher
            get() {
                if (CallbackDispatcher.instance != null) {
                    return CallbackDispatcher.instance
                }
                synchronized(CallbackDispatcher::class.java) {
                    if (CallbackDispatcher.instance == null) {
                        CallbackDispatcher.instance = CallbackDispatcher()
                    }
                }
                return CallbackDispatcher.instance
            }

        // Same lazy, double-checked creation for the shared ResultDispatcher instance, locking on
        // the ResultDispatcher class.
        @JvmStatic
        val defaultResultDispatcher: ResultDispatcher
            get() {
                if (ResultDispatcher.instance != null) {
                    return ResultDispatcher.instance
                }
                synchronized(ResultDispatcher::class.java) {
                    if (ResultDispatcher.instance == null) {
                        ResultDispatcher.instance = ResultDispatcher()
                    }
                }
                return ResultDispatcher.instance
            }

        // Lazily builds one HandlerExecutor bound to the main looper and stores it in
        // MainExecutorHolder, so work submitted through it runs on the main thread.
        @JvmStatic
        val mainHandlerExecutor: HandlerExecutor
            get() {
                if (MainExecutorHolder.instance != null) {
                    return MainExecutorHolder.instance
                }
                synchronized(MainExecutorHolder::class.java) {
                    if (MainExecutorHolder.instance == null) {
                        MainExecutorHolder.instance = HandlerExecutor(Handler(Looper.getMainLooper()))
                    }
                }
                return MainExecutorHolder.instance
            }

        // Only an end index beyond size throws; toIndex equal to size passes, as an exclusive end
        // bound allows. Negative values are not checked here.
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Copies five numbers, the issue number and the time string straight from the JSON.
        // JSONObject.optInt gives 0 for a missing or non-numeric key, and optString gives an empty
        // string for a missing key, so absent fields never throw.
        @JvmStatic
        fun parseHeiLongJiang22Xuan5(json: JSONObject): HeiLongJiang22Xuan5Entity {
            val n1: Int = json.optInt("n1")
            val n2: Int = json.optInt("n2")
            val n3: Int = json.optInt("n3")
            val n4: Int = json.optInt("n4")
            val n5: Int = json.optInt("n5")
            val no: Int = json.optInt("no")
            val time: String = json.optString("time")
            return HeiLongJiang22Xuan5Entity(n1, n2, n3, n4, n5, no, time)
        }

        // Same field copy as the five-number parser, but reading only n1 to n4 plus no and time.
        @JvmStatic
        fun parseShangHaiTianTianCai(json: JSONObject): ShangHaiTianTianCaiXuan4Entity {
            val n1: Int = json.optInt("n1")
            val n2: Int = json.optInt("n2")
            val n3: Int = json.optInt("n3")
            val n4: Int = json.optInt("n4")
            val no: Int = json.optInt("no")
            val time: String = json.optString("time")
            return ShangHaiTianTianCaiXuan4Entity(n1, n2, n3, n4, no, time)
        }

        // Reads three numbers and derives their sum, span and last digit of the sum before
        // building the entity.
        @JvmStatic
        fun parsePaiLieSan(json: JSONObject): PaiLieSanEntity {
            val n1: Int = json.optInt("n1")
            val n2: Int = json.optInt("n2")
            val n3: Int = json.optInt("n3")
            // Worked example: n1=3, n2=8, n3=5 gives sum 16; the pairwise gaps are 5, 2 and 3, so
            // span is 5; base is 16 % 10 = 6.
            val sum: Int = n1 + n2 + n3
            val d12: Int = abs(n1 - n2)
            val d13: Int = abs(n1 - n3)
            val d23: Int = abs(n2 - n3)
            // Span starts from the first gap and is raised by each larger gap, ending as the
            // largest absolute difference between any two of the three numbers.
            var span: Int = d12
            if (d13 > span) {
                span = d13
            }
            if (d23 > span) {
                span = d23
            }
            // With non-negative inputs this is the last digit of the sum; a negative sum would
            // give a negative remainder under Kotlin's % operator.
            val base: Int = sum % 10
            val no: Int = json.optInt("no")
            val time: String = json.optString("time")
            return PaiLieSanEntity(n1, n2, n3, sum, span, base, no, time)
        }

        // Copies six b fields, one r field, the issue number and the time; like the other parsers,
        // missing ints become 0.
        @JvmStatic
        fun parseQiXingCai(json: JSONObject): QiXingCaiEntity {
            val b1: Int = json.optInt("b1")
            val b2: Int = json.optInt("b2")
            val b3: Int = json.optInt("b3")
            val b4: Int = json.optInt("b4")
            val b5: Int = json.optInt("b5")
            val b6: Int = json.optInt("b6")
            val r1: Int = json.optInt("r1")
            val no: Int = json.optInt("no")
            val time: String = json.optString("time")
            return QiXingCaiEntity(b1, b2, b3, b4, b5, b6, r1, no, time)
        }

        // Builds a placeholder entity with -10 in every number slot and an empty time, keeping
        // only the issue number passed in.
        @JvmStatic
        fun emptyHeiLongJiang22Xuan5(no: Int): HeiLongJiang22Xuan5Entity {
            return HeiLongJiang22Xuan5Entity(-10, -10, -10, -10, -10, no, "")
        }

        @JvmStatic
        fun emptyShangHaiTianTianCai(no: Int): ShangHaiTianTianCaiXuan4Entity {
            return ShangHaiTianTianCaiXuan4Entity(-10, -10, -10, -10, no, "")
        }

        // Unlike getBoxedClass, this keeps primitives as they are: Int::class yields the primitive
        // int class.
        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        // Maps a primitive Java class to its wrapper by the primitive's type name, so Int::class
        // gives java.lang.Integer and Boolean::class gives java.lang.Boolean. The primitive void
        // maps to Void. Any class that is not primitive, such as String, is returned unchanged.
        @JvmStatic
        fun getBoxedClass(kClass: KClass<*>): Class<*> {
            val javaClass: Class<*> = kClass.java
            if (javaClass.isPrimitive) {
                val typeName: String = javaClass.name
                when (typeName) {
                    "boolean" -> return Boolean::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "double" -> return Double::class.javaObjectType
                    "void" -> return Void::class.java
                }
            }

            return javaClass
        }

        // Counts the distinct gaps between all pairs of values and subtracts n minus 1. Example:
        // [1, 2, 4] yields gaps 1, 3 and 2, which is 3 distinct minus 2 = 1. [1, 2, 3] yields gaps
        // 1, 2 and 1, which is 2 distinct minus 2 = 0. An empty array returns 0 - (-1) = 1, and a
        // single value returns 0.
        @JvmStatic
        fun countDistinctDifferences(numbers: IntArray): Int {
            // Sorting a copy leaves the caller's array untouched and makes every later difference
            // non-negative, so a gap and its negation count once. Duplicate values add a gap of 0.
            val sortedNumbers: IntArray = numbers.copyOf()
            Arrays.sort(sortedNumbers)
            val differences: MutableSet<Int> = HashSet()

            for (i in sortedNumbers.indices) {
                for (j in i + 1 until sortedNumbers.size) {
                    val difference: Int = sortedNumbers[j] - sortedNumbers[i]
                    differences.add(difference)
                }
            }

            // The subtraction is n minus 1, where n is the array length, and it is applied
            // whatever the number of distinct gaps found.
            return differences.size - (sortedNumbers.size - 1)
        }

        // Collects each callback's payload future and joins them into one ListFuture on the shared
        // scheduler. It bounds the wait with a TimeoutResolver on the given executor, then wraps
        // the result in an ActionHolder together with the callbacks and the FutureCallback. The
        // returned future is the outer ActionHolder future, not the list or timeout future.
        @JvmStatic
        fun mergeFutures(
            callbacks: List<Callback>,
            futureCallback: FutureCallback,
            handlerExecutor: HandlerExecutor,
        ): CompleterFuture {
            val futures: MutableList<Any?> = ArrayList()
            val iterator: Iterator<Callback> = callbacks.iterator()

            while (iterator.hasNext()) {
                val callback: Callback = iterator.next()
                // Each payload is wrapped with FutureUtils.nonCancellable before it is joined, and
                // the order of the callbacks is kept in the list.
                futures.add(FutureUtils.nonCancellable(callback.payload()))
            }

            // The ListFuture receives a fresh copy of the collected list, so later changes to
            // futures do not reach it.
            val listFuture: ListFuture = ListFuture(
                ArrayList(futures),
                false,
                defaultScheduler
            )
            // Gives up waiting for the futures after 5000 ms
            val timeoutFuture: CompleterFuture = FutureAdapter.getFuture(
                TimeoutResolver(listFuture, handlerExecutor, 5000L)
            )
            // ActionHolder gets the timeout-bounded future, the caller's FutureCallback, the
            // original callback list and 0.
            return FutureAdapter.getFuture(
                ActionHolder(timeoutFuture, futureCallback, callbacks, 0)
            )
        }

        // Chooses a readable text color for a background color from its YIQ brightness; the alpha
        // channel is ignored.
        @JvmStatic
        fun contrastTextColor(color: Int): Int {
            val r: Double = Color.red(color).toDouble()
            val g: Double = Color.green(color).toDouble()
            val b: Double = Color.blue(color).toDouble()
            // Weighted brightness in the 0 to 255 range. Example: yellow (255, 255, 0) gives
            // (76245 + 149685) / 1000 = 225.93, and pure blue (0, 0, 255) gives 29.07.
            val yiq: Double = (r * 299.0 + g * 587.0 + b * 114.0) / 1000.0
            var textColor: Int
            // Brightness of 170 or more selects the dark gray text, so yellow at 225.93 gets dark
            // text, while mid gray at 128 and blue at 29.07 get white text.
            if (yiq >= 170.0) {
                textColor = Color.parseColor("#1F2937")
            } else {
                // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
                textColor = -1
            }

            return textColor
        }

        // Builds a rectangular GradientDrawable (shape 0) with rounded corners, a fill and an
        // outline, converting the dp sizes to pixels with the system display density.
        @JvmStatic
        fun createRoundedDrawable(
            fillColor: Int,
            outlineColor: Int,
            cornerRadiusDp: Float,
            strokeWidthDp: Int,
        ): GradientDrawable {
            val drawable: GradientDrawable = GradientDrawable()
            drawable.setShape(0)
            // Resources.getSystem() reports the device's default display density, not that of any
            // particular context or configuration override.
            val density: Float = Resources.getSystem().getDisplayMetrics().density
            drawable.setCornerRadius(cornerRadiusDp * density)
            drawable.setColor(fillColor)
            // Stroke width is rounded to the nearest whole pixel by adding 0.5 and truncating: 1dp
            // at density 2.75 gives 3.25, which becomes 3 px. The corner radius stays a float and
            // is not rounded.
            drawable.setStroke(
                (strokeWidthDp.toFloat() * density + 0.5f).toInt(),
                outlineColor
            )
            return drawable
        }

        // Configures the WebView for scripts, zoom with hidden on-screen controls, wide viewport
        // with overview scaling, DOM storage and the default cache mode (-1), then attaches the
        // client, download listener and progress client. The progress bar may be null, and it is
        // passed as given to WebProgressChromeClient.
        @JvmStatic
        fun setupWebView(activity: BaseActivity, webView: WebView, progressBar: ProgressBar?) {
            var settings: WebSettings? = webView.getSettings()
            settings?.setMixedContentMode(2)
            settings = webView.getSettings()
            settings?.setJavaScriptEnabled(true)
            settings?.setJavaScriptCanOpenWindowsAutomatically(true)
            settings?.setSupportZoom(true)
            settings?.setDisplayZoomControls(false)
            settings?.setBuiltInZoomControls(true)
            settings?.setUseWideViewPort(true)
            settings?.setLoadWithOverviewMode(true)
            settings?.setLoadsImagesAutomatically(true)
            settings?.setDefaultTextEncodingName("utf-8")
            settings?.setCacheMode(-1)
            settings?.setAllowFileAccess(true)
            settings?.setDomStorageEnabled(true)
            // The database path points at the application cache directory taken from
            // SdkInitializer's context, not from the activity passed in.
            val cacheDir: String = SdkInitializer.getAppContext().getApplicationContext()
                .getCacheDir().absolutePath
            settings?.setDatabaseEnabled(true)
            settings?.setDatabasePath(cacheDir)
            settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.canGoBack()
            // The three listeners are replaced on every call; downloads started in the page go to
            // a DownloadHandler bound to this activity.
            webView.setWebViewClient(AppWebViewClient())
            webView.setDownloadListener(DownloadHandler(activity))
            webView.setWebChromeClient(WebProgressChromeClient(progressBar))
        }

        // Writes bytes into the public Download folder. On API 29 and later it goes through a
        // MediaStore Downloads entry; on older versions it writes a file directly and asks the
        // media scanner to index it. A toast with the file name is shown on success in both
        // branches.
        @JvmStatic
        fun saveToDownloads(
            activity: BaseActivity,
            data: ByteArray,
            fileName: String,
            contentType: String,
        ) {
            // From API 29 on, the MediaStore route creates the entry under the relative path
            // Download without a direct file path.
            if (Build.VERSION.SDK_INT >= 29) {
                val resolver: ContentResolver = activity.getContentResolver()
                val values: ContentValues = ContentValues()
                values.put("_display_name", fileName)
                values.put("mime_type", contentType)
                values.put("relative_path", "Download")
                // insert can return null; in that case nothing is written and no toast is shown.
                val uri: Uri? =
                    resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

                if (uri != null) {
                    try {
                        // A null output stream ends the method right away; the inserted entry
                        // stays as it is.
                        val stream: OutputStream =
                            resolver.openOutputStream(uri) ?: return

                        // use closes the stream after writing, including when write throws, before
                        // the catch below runs.
                        stream.use {
                            it.write(data)
                            it.flush()
                            ToastUtil.showToast("文件已保存: $fileName")
                        }

                        return
                    } catch (e: IOException) {
                        // Drop the incomplete entry
                        resolver.delete(uri, null, null)
                    }
                }
            } else {
                // Below API 29 the file goes straight into the public Download directory, which is
                // created first if it is missing.
                val downloadsDir =
                    Environment.getExternalStoragePublicDirectory("Download")
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }

                val file: File = File(downloadsDir, fileName)

                try {
                    // Resolves the canonical path and writes only when the file's parent is
                    // exactly the Download directory. A name such as ../x or a/b resolves
                    // elsewhere, so the method returns without writing and without a toast.
                    if (file.canonicalFile.parentFile != downloadsDir.canonicalFile) {
                        return
                    }
                    // The media scan and the success toast run inside use, after the flush and
                    // before the stream is closed.
                    FileOutputStream(file).use { stream ->
                        stream.write(data)
                        stream.flush()
                        MediaScannerConnection.scanFile(
                            SdkInitializer.getAppContext(),
                            arrayOf(file.absolutePath), null, null
                        )
                        ToastUtil.showToast("文件已保存: $fileName")
                    }
                } catch (e: IOException) {
                    // Drop the incomplete file and report the failed save
                    file.delete()
                    // Only this pre-29 branch reports a failed save; an IOException on the
                    // MediaStore path removes the entry without a toast.
                    ToastUtil.showToast("文件保存失败: $fileName")
                }
            }
        }

        // Derives a file name from a Content-Disposition header and falls back to a timestamped
        // name whose extension comes from the MIME type.
        @JvmStatic
        fun getFileNameFromDisposition(contentDisposition: String, mimeType: String): String {
            // The match is case-sensitive, so FILENAME= is not recognized and the fallback name is
            // used.
            if (contentDisposition.contains("filename=", false)) {
                // Splitting drops trailing empty pieces, so a header ending in filename= leaves
                // one piece, fails the size check and falls through to the fallback.
                val parts: Array<String> = contentDisposition.split("filename=".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (parts.size > 1) {
                    // Keeps the text after the first filename= up to the next semicolon, strips
                    // quotes and surrounding spaces, then keeps only the part after the last slash
                    // or backslash. Example: attachment; filename="dir/report.pdf"; size=10 gives
                    // report.pdf.
                    val name: String = parts[1].substringBefore(';').replace("\"", "").trim { it <= ' ' }
                        .substringAfterLast('/')
                        .substringAfterLast('\\')
                    // An empty result, ".", or ".." is rejected and falls through to the generated
                    // name.
                    if (name.isNotEmpty() && name != "." && name != "..") {
                        return name
                    }
                }
            }

            // Example: application/pdf maps to pdf and gives czt_<current millis>.pdf; a MIME type
            // the map does not know gives czt_<current millis>.bin.
            val extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            return if (extension != null) "czt_${System.currentTimeMillis()}.${extension}" else "czt_${System.currentTimeMillis()}.bin"
        }

        // Removes the gap between consecutive article images by clearing the facing margins of
        // each adjacent pair; lists with fewer than two views change nothing.
        @JvmStatic
        fun removeImageMargins(imageViews: ArrayList<View>) {
            // zipWithNext yields overlapping pairs (v0,v1), (v1,v2) and so on, so a middle image
            // in a run of three loses both its top and bottom margin.
            for ((prevView, nextView) in imageViews.zipWithNext()) {
                // Both views must carry the tag; the comparison uses equals, so the tag must be a
                // String equal to this text.
                if (prevView.getTag() == "post-article-image" && nextView.getTag() == "post-article-image") {
                    val prevParams: LinearLayout.LayoutParams? =
                        prevView.getLayoutParams() as? LinearLayout.LayoutParams
                    if (prevParams != null) {
                        prevParams.bottomMargin = 0
                        // The params are set back on the view so the new margin is applied; views
                        // whose params are not LinearLayout.LayoutParams keep their margins.
                        prevView.setLayoutParams(prevParams)
                    }

                    val nextParams: LinearLayout.LayoutParams? =
                        nextView.getLayoutParams() as? LinearLayout.LayoutParams
                    if (nextParams != null) {
                        nextParams.topMargin = 0
                        nextView.setLayoutParams(nextParams)
                    }
                }
            }
        }

        // Builds the list of camera workaround objects for one camera. For each quirk a default is
        // computed from the hardware level, lens facing, Build properties or static sets on the
        // quirk class, and quirkSettings.shouldApply then decides with that default. Checks run in
        // a fixed order, and the list keeps that order. Each LENS_FACING check casts the value to
        // Int, so that characteristic has to be present.
        @JvmStatic
        fun createCameraQuirks(characteristics: CharacteristicsReader): ControllerList {
            // Blocks on the stored QuirkSettings; a failed or interrupted fetch becomes an
            // AssertionError instead of producing a partial list.
            val quirkSettings: QuirkSettings = try {
                StoreInfo.instance.stateObservable.fetch().get() as QuirkSettings
            } catch (e: ExecutionException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            } catch (e: InterruptedException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            }
            val quirks: MutableList<Any> = ArrayList()
            // Hardware level 2 is INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY; several quirks below use
            // this same test as their default.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        AeFpsRangeLegacyQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                quirks.add(AeFpsRangeLegacyQuirk(characteristics))
            }

            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            // The default passed is false, so this quirk is added only when the settings choose to
            // apply it anyway.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        AspectRatioLegacyApi21Quirk::class.java,
                        false
                    )
                )
            ) {
                quirks.add(AspectRatioLegacyApi21Quirk())
            }

            // Tests the lowercased Build.DEVICE with Locale.US against JpegHalCorruptImageQuirk.a,
            // so the result does not depend on the user's locale.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        JpegHalCorruptImageQuirk::class.java,
                        JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.lowercase(Locale.US))
                    )
                )
            ) {
                quirks.add(JpegHalCorruptImageQuirk())
            }

            // Default is true only when the lowercased model is in JpegCaptureDownsizingQuirk.a
            // and the lens faces front (LENS_FACING 0).
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        JpegCaptureDownsizingQuirk::class.java,
                        JpegCaptureDownsizingQuirk.a.contains(Build.MODEL.lowercase(Locale.US))
                                && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 0
                    )
                )
            ) {
                quirks.add(JpegCaptureDownsizingQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        CamcorderProfileResolutionQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                // characteristics.refresh() is called on the reader after the quirk is constructed
                // and before it is added to the list.
                val quirk: CamcorderProfileResolutionQuirk = CamcorderProfileResolutionQuirk()
                characteristics.refresh()
                quirks.add(quirk)
            }

            // Default is true for two hardware names, compared ignoring case, and only for a
            // back-facing lens (LENS_FACING 1).
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        CaptureNoResponseQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            (("samsungexynos7420".equals(
                                Build.HARDWARE,
                                true
                            ) || "universal7420".equals(Build.HARDWARE, true))
                                    && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 1)
                        )
                    )
                )
            ) {
                quirks.add(CaptureNoResponseQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        LegacyCameraOutputConfigNullPointerQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                quirks.add(LegacyCameraOutputConfigNullPointerQuirk())
            }

            // Requires both an SDK below 29 and a legacy hardware level; either failing makes the
            // default false.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        LegacyCameraSurfaceCleanupQuirk::class.java,
                        Build.VERSION.SDK_INT < 29 && characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                    )
                )
            ) {
                quirks.add(LegacyCameraSurfaceCleanupQuirk())
            }

            // Model membership is tested on the uppercased model here, unlike the lowercased
            // lookups used for other quirks, and the lens must face back.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ImageCaptureWashedOutImageQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            (ImageCaptureWashedOutImageQuirk.a
                                .contains(
                                    Build.MODEL.uppercase(Locale.US)
                                ) && characteristics.get(
                                CameraCharacteristics.LENS_FACING
                            ) as Int == 1)
                        )
                    )
                )
            ) {
                quirks.add(ImageCaptureWashedOutImageQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        CameraNoResponseWhenEnablingFlashQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            (CameraNoResponseWhenEnablingFlashQuirk.a
                                .contains(
                                    Build.MODEL.uppercase(Locale.US)
                                ) && characteristics.get(
                                CameraCharacteristics.LENS_FACING
                            ) as Int == 1)
                        )
                    )
                )
            ) {
                quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
            }

            // Default is true for a fixed set of brand and model pairs, each compared ignoring
            // case; lens facing is not checked.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        YuvImageOnePixelShiftQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            ("motorola".equals(
                                Build.BRAND,
                                true
                            ) && "MotoG3".equals(Build.MODEL, true)) || (("samsung".equals(
                                Build.BRAND,
                                true
                            ) && "SM-G532F".equals(Build.MODEL, true))
                                    || ("samsung".equals(Build.BRAND, true)
                                    && "SM-J700F".equals(Build.MODEL, true))
                                    || ("samsung".equals(Build.BRAND, true)
                                    && "SM-A920F".equals(Build.MODEL, true))
                                    || ("samsung".equals(Build.BRAND, true)
                                    && "SM-J415F".equals(Build.MODEL, true))
                                    || ("xiaomi".equals(Build.BRAND, true)
                                    && "Mi A1".equals(Build.MODEL, true)))
                        )
                    )
                )
            ) {
                quirks.add(YuvImageOnePixelShiftQuirk())
            }

            // The model iterator and matched flag are reused later for the torch quirk, which
            // resets them before its own loop.
            var modelIterator: Iterator<String> = FlashTooSlowQuirk.a.iterator()

            var matched = false

            // The first model prefix that matches decides the result
            while (modelIterator.hasNext()) {
                val model = modelIterator.next()
                // Prefix match on the uppercased model. When no entry matches, matched stays
                // false; when one matches on a front lens, matched becomes false and later entries
                // are not tried.
                if (Build.MODEL.uppercase(Locale.US).startsWith(model)) {
                    matched = characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 1
                    break
                }
            }

            // The prefix result computed above becomes the default for FlashTooSlowQuirk.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        FlashTooSlowQuirk::class.java,
                        java.lang.Boolean.valueOf(matched)
                    )
                )
            ) {
                quirks.add(FlashTooSlowQuirk())
            }

            // Default needs a specific brand, an SDK below 33 and a front-facing lens at once.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        AfRegionFlipHorizontallyQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            "SAMSUNG".equals(
                                Build.BRAND,
                                true
                            ) && Build.VERSION.SDK_INT < 33 && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 0
                        )
                    )
                )
            ) {
                quirks.add(AfRegionFlipHorizontallyQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ConfigureSurfaceToSecondarySessionFailQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        PreviewOrientationIncorrectQuirk::class.java, java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                quirks.add(PreviewOrientationIncorrectQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        CaptureSessionStuckQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                quirks.add(CaptureSessionStuckQuirk())
            }

            var shouldAdd: Boolean

            // Default is true when the lowercased model is in ImageCaptureFlashNotFireQuirk.b and
            // the lens faces front, or when the model is in ImageCaptureFlashNotFireQuirk.a with
            // any lens facing.
            shouldAdd = (ImageCaptureFlashNotFireQuirk.b
                .contains(
                    Build.MODEL.lowercase(
                        Locale.US
                    )
                ) && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 0) || ImageCaptureFlashNotFireQuirk.a
                .contains(
                    Build.MODEL.lowercase(Locale.US)
                )

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ImageCaptureFlashNotFireQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            shouldAdd
                        )
                    )
                )
            ) {
                quirks.add(ImageCaptureFlashNotFireQuirk())
            }

            shouldAdd = ImageCaptureWithFlashUnderexposureQuirk.a
                .contains(
                    Build.MODEL.lowercase(
                        Locale.US
                    )
                ) && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 1

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ImageCaptureWithFlashUnderexposureQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            shouldAdd
                        )
                    )
                )
            ) {
                quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
            }

            // Default is true when the lowercased model is in ImageCaptureFailWithAutoFlashQuirk.a
            // and the lens faces front; other lenses on those models are left out.
            shouldAdd = (ImageCaptureFailWithAutoFlashQuirk.a
                .contains(
                    Build.MODEL.lowercase(
                        Locale.US
                    )
                ) && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 0)

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ImageCaptureFailWithAutoFlashQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            shouldAdd
                        )
                    )
                )
            ) {
                quirks.add(ImageCaptureFailWithAutoFlashQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        IncorrectCaptureStateQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2
                        )
                    )
                )
            ) {
                quirks.add(IncorrectCaptureStateQuirk())
            }

            // Unlike the prefix loop above, this one needs the uppercased model to equal an entry
            // exactly, and a match counts only for a front lens.
            modelIterator = TorchFlashRequiredFor3aUpdateQuirk.a.iterator()

            matched = false

            // The first model that matches decides the result
            while (modelIterator.hasNext()) {
                val model = modelIterator.next()
                if (Build.MODEL.uppercase(Locale.US) == model) {
                    matched = characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 0
                    break
                }
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        TorchFlashRequiredFor3aUpdateQuirk::class.java,
                        java.lang.Boolean.valueOf(matched)
                    )
                )
            ) {
                quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
            }

            // Default is true for a fixed set of manufacturer and model pairs, each compared
            // ignoring case, with no lens or SDK condition.
            shouldAdd = ("HUAWEI".equals(Build.MANUFACTURER, true)
                    && "HUAWEI ALE-L04".equals(Build.MODEL, true)) || ("Samsung".equals(
                Build.MANUFACTURER,
                true
            )
                    && "sm-j320f".equals(Build.MODEL, true)) || ("Samsung".equals(
                Build.MANUFACTURER,
                true
            )
                    && "sm-j700f".equals(Build.MODEL, true)) || ("Samsung".equals(
                Build.MANUFACTURER,
                true
            )
                    && "sm-j111f".equals(Build.MODEL, true)) || ("OPPO".equals(
                Build.MANUFACTURER,
                true
            )
                    && "A37F".equals(Build.MODEL, true)) || ("Samsung".equals(
                Build.MANUFACTURER,
                true
            )
                    && "sm-j510fn".equals(Build.MODEL, true))

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            shouldAdd
                        )
                    )
                )
            ) {
                quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
            }

            // Applies to every camera of one manufacturer, whatever the model or lens.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            "Huawei".equals(Build.MANUFACTURER, true)
                        )
                    )
                )
            ) {
                quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
            }

            // Combines named brand and model pairs, one model only on API 29, a brand with two
            // device codes, any SoC manufacturer check from API 31, and hardware name prefixes.
            // The SDK test comes before the Build.SOC_MANUFACTURER read, so short-circuiting skips
            // that field on older versions. The ums prefix matches any brand, while the sp prefix
            // counts only for one brand.
            shouldAdd = ("blu".equals(Build.BRAND, true) && "studio x10".equals(
                Build.MODEL,
                true
            )) || ("itel".equals(Build.BRAND, true) && "itel w6004".equals(
                Build.MODEL,
                true
            )) || ("vivo".equals(Build.BRAND, true) && "vivo 1805".equals(
                Build.MODEL,
                true
            )) || ("positivo".equals(Build.BRAND, true) && "twist 2 pro".equals(
                Build.MODEL, true
            )) || ("pixel 4 xl".equals(Build.MODEL, true) && Build.VERSION.SDK_INT == 29) || ("motorola".equals(
                Build.BRAND,
                true
            )
                    && "moto e13".equals(Build.MODEL, true)) || ("samsung".equals(
                Build.BRAND,
                true
            )
                    && ("gta8".equals(Build.DEVICE, true) || "gta8wifi".equals(
                Build.DEVICE,
                true
            ))) || (Build.VERSION.SDK_INT >= 31
                    && "Spreadtrum".equals(
                Build.SOC_MANUFACTURER,
                true
            )) || (Build.HARDWARE.lowercase()
                .startsWith("ums") || (("Itel".equals(
                Build.MANUFACTURER,
                true
            ) || "Itel".equals(Build.BRAND, true)) && Build.HARDWARE.lowercase()
                .startsWith("sp")))

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            shouldAdd
                        )
                    )
                )
            ) {
                quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
            }

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        TemporalNoiseQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            "Pixel 8".equals(Build.MODEL, true) && characteristics.get(CameraCharacteristics.LENS_FACING) as Int == 0
                        )
                    )
                )
            ) {
                quirks.add(TemporalNoiseQuirk())
            }

            // Default is true for models in ImageCaptureFailedForVideoSnapshotQuirk.a or for the
            // same SoC and hardware-prefix rules as above, here lowercased with Locale.US, plus
            // one brand and model pair.
            shouldAdd = ImageCaptureFailedForVideoSnapshotQuirk.a
                .contains(
                    Build.MODEL.lowercase(
                        Locale.US
                    )
                ) || (Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(
                Build.SOC_MANUFACTURER,
                true
            )) || Build.HARDWARE.lowercase(
                Locale.US
            ).startsWith("ums") || ("itel".equals(
                Build.BRAND,
                true
            ) && Build.HARDWARE.lowercase(
                Locale.US
            ).startsWith("sp")) || ("HUAWEI".equals(
                Build.BRAND,
                true
            ) && "FIG-LX1".equals(Build.MODEL, true))

            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        ImageCaptureFailedForVideoSnapshotQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            shouldAdd
                        )
                    )
                )
            ) {
                quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
            }

            // Besides brand and model, this default needs the camera id to be exactly 1, so other
            // cameras on the same device are left out.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            "motorola".equals(
                                Build.BRAND,
                                true
                            ) && "moto e20".equals(
                                Build.MODEL,
                                true
                            ) && characteristics.cameraId.equals("1")
                        )
                    )
                )
            ) {
                quirks.add(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk())
            }

            // Matched on Build.DEVICE rather than Build.MODEL, together with the brand.
            if (java.lang.Boolean.valueOf(
                    quirkSettings.shouldApply(
                        AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java,
                        java.lang.Boolean.valueOf(
                            ("samsung".equals(Build.BRAND, true)) && (Build.DEVICE.equals(
                                "m55xq",
                                true
                            ))
                        )
                    )
                )
            ) {
                quirks.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
            }

            // The collected quirks go into a ControllerList in the order they were added,
            // ControllerList.describe is called on it, and that same list is returned.
            val quirkList: ControllerList = ControllerList(quirks)
            ControllerList.describe(quirkList)
            Logger.isLoggable(3, "CameraQuirks")

            return quirkList
        }

        /**
         * Finds the column index in the given [Statement] with name.
         *
         * @param sqLiteCursor The database cursor to find the index of.
         * @param name The expected column name. If could be quoted with backticks.
         *
         * @return The column index for name, or `-1` if not found.
         */
        @JvmStatic
        fun findColumnIndex(sqLiteCursor: Statement, name: String): Int {
            var columnIndex: Int = indexOfColumn(sqLiteCursor, name)
            if (columnIndex >= 0) {
                return columnIndex
            } else {
                // Example: for name id the second lookup searches for the literal `id` with
                // backticks, matching cursors that report quoted column names.
                columnIndex = indexOfColumn(sqLiteCursor, "`" + name + "`")
                return if (columnIndex >= 0) columnIndex else -1
            }
        }

        // Turns a plain-color drawable into a ColorStateList; any other drawable, including null,
        // gives null.
        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.getColor())
            } else if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.getColorStateList()
            }

            return null
        }

        // Linear scan with a case-sensitive exact match; with duplicate names the lowest index
        // wins.
        @JvmStatic
        fun indexOfColumn(sqLiteCursor: Statement, name: String): Int {
            val count: Int = sqLiteCursor.columnCount()

            for (i in 0 until count) {
                if (name == sqLiteCursor.columnName(i)) {
                    return i
                }
            }

            // Reached when the cursor has no columns or none matches.
            return -1
        }

        // Like findColumnIndex, including the backtick retry, but a miss throws an exception that
        // lists every column the cursor has.
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Statement, name: String): Int {
            val columnIndex: Int = findColumnIndex(cursor, name)
            if (columnIndex >= 0) {
                return columnIndex
            } else {
                val count: Int = cursor.columnCount()
                val columnNames: MutableList<String> = ArrayList(count)

                for (i in 0 until count) {
                    columnNames.add(cursor.columnName(i))
                }

                // joinToString uses ", " by default, so columns a and b appear as "Available
                // columns: [a, b]".
                val available: String = columnNames.joinToString()
                throw IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + available + "]")
            }
        }

        // Returns a Handler whose messages are asynchronous when the platform allows it, so they
        // are not held back by sync barriers in the looper.
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // From API 28, HandlerApi28.createAsync builds the Handler without reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            } else {
                try {
                    // Uses the hidden async constructor before API 28
                    val constructor: Constructor<Handler> =
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                        )
                    // Boolean::class.java is the primitive boolean class, which matches the hidden
                    // constructor's parameter; TRUE is passed to request asynchronous delivery
                    // with no callback.
                    return constructor
                        .newInstance(
                            *arrayOf<Any?>(
                                looper,
                                null as Handler.Callback?,
                                java.lang.Boolean.TRUE,
                            )
                        )
                } catch (e: IllegalAccessException) {
                } catch (e: InstantiationException) {
                } catch (e: NoSuchMethodException) {
                } catch (e: InvocationTargetException) {
                    // A failure inside the constructor is unwrapped: RuntimeException and Error
                    // are rethrown as they are, and any other cause is wrapped in a
                    // RuntimeException.
                    val cause: Throwable? = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else if (cause is Error) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }

                // Reached when the constructor cannot be found, accessed or instantiated; the
                // result is an ordinary Handler for the looper, not an asynchronous one.
                return Handler(looper)
            }
        }
    }
}
