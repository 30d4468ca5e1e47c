/*
 * Runs one deferred action for each instance, chosen by the integer opcode. Target and argument
 * are both typed Any? and are cast only inside the matching branch, so a mismatched pair fails
 * with ClassCastException when run() is called, not when the object is built. Branches cover
 * screen work such as scrolling, the keyboard, toasts and popup dimming, the tab merge for
 * TraditionalFootballActivity, download cancellation, CameraX binding for StoreScanActivity, and
 * latch and surface hand-offs. Opcodes 0 to 28 each have a branch, and any other value falls to
 * the else branch.
 */
package app.store

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.scan.QrCodeAnalyzer
import app.alvalia.AlvaLiaParser
import app.alvalia.TraditionalIssue
import app.alvalia.TraditionalTab
import app.update.ServiceTask
import app.update.UpdateManager
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity
import com.nortaza.caizhantong.ui.activity.shop.StorePostEditorActivity
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity
import com.nortaza.caizhantong.ui.activity.update.AppUpdateDownloadService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions, selected by [opcode],
 * on [target] with [argument].
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val opcode: Int,
    @JvmField val argument: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch reads target and argument fresh, so a single instance can be run more than
        // once, but its opcode never changes.
        when (opcode) {
            0 -> {
                val activity = target as MerchantQualificationActivity
                val editText = argument as EditText
                // editText.top is clamped to 0 so the scroll target is never negative; for
                // example, a top of -12 scrolls to y 0.
                activity.getBinding().scrollView.smoothScrollTo(0, editText.top.coerceAtLeast(0))
            }
            1 -> {
                val flag = target as kotlin.jvm.internal.Ref.BooleanRef
                val view = argument as View
                // The flag is set before invalidate() so any redraw that the invalidation triggers
                // already sees it as true.
                flag.element = true
                view.invalidate()
            }
            2 -> {
                val activity = target as StorePostEditorActivity
                val editText = argument as EditText
                // The keyboard is requested only when the scroll view does not report a held
                // viewport, the field still has focus, and the activity is neither finishing nor
                // destroyed, because the request may run after any of these has changed.
                if (!activity.getBinding().scrollView.getHistoryViewportHeld() && editText.hasFocus() && !activity.isFinishing && !activity.isDestroyed) {
                    val keyboardPresentation = androidx.core.view.ViewCompat.getWindowInsetsController(editText)
                    // The insets controller is preferred, and InputMethodManager with
                    // SHOW_IMPLICIT is the fallback for when no controller is available for the
                    // view.
                    if (keyboardPresentation != null) {
                        keyboardPresentation.show(androidx.core.view.WindowInsetsCompat.Type.ime())
                    } else {
                        val imm = activity.getSystemService(
                            android.content.Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            3 -> {
                val activity = target as StorePostEditorActivity
                val clickedHolder = argument as DraftBlock
                // indexOfFirst returns -1 when the key is absent, so clickedIndex + 1 is 0 and the
                // first block is checked. For blocks [image k1, text k2] with k1 clicked, index 1
                // (k2) is checked.
                val clickedIndex = activity.blocks.indexOfFirst { it.key == clickedHolder.key }
                // takeIf discards the next block unless it is a text block, so a following image
                // block never triggers a scroll.
                val nextContent = activity.blocks.getOrNull(clickedIndex + 1)?.takeIf { it.type == "text" }
                // The scroll happens only when that next text block is the recorded focused block
                // and its view currently holds focus.
                if (nextContent != null && nextContent.key == activity.focusedBlockKey) {
                    val nextInput = activity.textViews[nextContent.key]
                    if (nextInput?.hasFocus() == true) {
                        activity.scrollToFocusedBlock(true)
                    }
                }
            }
            4 -> {
                val queue = target as ImageUploadController
                val task = argument as ImageUploadState
                // runCatching also catches a ClassCastException from the listener cast, so any
                // failure becomes a null result.
                val compressed = runCatching {
                    (queue.completeListener as (Any?) -> Any?).invoke(Uri.parse(task.localUri))
                }.getOrNull()
                // The result, or null, is handed back on the activity's UI thread through
                // ReportTask with opcode 4.
                queue.activity.runOnUiThread(ReportTask(queue, task, compressed, 4))
            }
            5 -> {
                val context = target as Context
                val message = argument as String
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            6 -> {
                val dropdown = target as PopupWindow
                // Dimming is applied only while the popup is still showing and its activity is
                // alive, because this may run after either has gone away.
                if (dropdown.isShowing) {
                    val activity = argument as Activity
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val root = dropdown.contentView.rootView
                        // The popup's root view carries WindowManager.LayoutParams only once it is
                        // attached, so the safe cast skips dimming otherwise.
                        val params = root.layoutParams as? WindowManager.LayoutParams
                        if (params != null) {
                            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                            // dimAmount ranges from 0 (no dim) to 1 (fully dark); FLAG_DIM_BEHIND
                            // must be set for it to have any effect.
                            params.dimAmount = 0.48f
                            val manager = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                            if (manager != null) {
                                // updateViewLayout throws if the view has already left the window
                                // manager, and runCatching drops that failure.
                                runCatching { manager.updateViewLayout(root, params) }
                            }
                        }
                    }
                }
            }
            7 -> {
                val activity = target as TraditionalFootballActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Both fields are cleared before the result is examined, so they are reset on
                    // success and on failure alike.
                    activity.loading = false
                    activity.snapshotCall = null
                    // The delegate posts the tabs themselves, or an n5.g_2 holding the failure.
                    val result = if (argument is n5.g_2) Result.failure(argument.a) else Result.success(argument as List<TraditionalTab>)
                    if (result.isSuccess) {
                        val tabs = result.getOrThrow()
                        // This is read before tabs is replaced, so currentIssue comes from the old
                        // tabs.
                        val currentIssue: TraditionalIssue? = activity.findCurrentIssue()
                        val previousTabs = activity.tabs
                        val selectedType = activity.currentType
                        // hasLocalIssues is true when any entry in choices is a non-empty
                        // collection.
                        val hasLocalIssues = activity.choices.values.any { it.isNotEmpty() }
                        // Keep the previous tab of the selected type when the response no longer has it
                        // but the user still has local selections.
                        val retainedStaleTabs = previousTabs
                            .filter { hasLocalIssues && it.type == selectedType && tabs.none { tab -> tab.type == selectedType } }
                            .map { TraditionalTab.copy(it, 0, null, 20) }
                        // retainedStaleTabs is non-empty only when the response lacks the selected
                        // type. For example, with old tabs [A, B], B selected, a response of [A]
                        // and a non-empty choice, the copy of B is appended to give [A, B'].
                        val loadedTabs = (tabs + retainedStaleTabs).map { tab ->
                            val issuesWithFallback = if (!tab.stale && tab.issues.isEmpty()) {
                                previousTabs.firstOrNull { it.type == tab.type }?.let { TraditionalTab.copy(tab, 0, it.issues, 12) } ?: tab
                            } else {
                                tab
                            }
                            // Only the tab of the selected type is reconciled, and only when a
                            // current issue exists and the user has local selections.
                            val cachedLiveTab = if (issuesWithFallback.type != selectedType || currentIssue == null || !hasLocalIssues) {
                                issuesWithFallback
                            } else {
                                val issues = issuesWithFallback.issues as List<TraditionalIssue>
                                val previousIssue = issues.firstOrNull { it.issue == currentIssue.issue }
                                // If the response still holds the current issue with identical
                                // rows from AlvaLiaParser.toRows, the tab is used unchanged.
                                if (previousIssue != null && AlvaLiaParser.toRows(previousIssue) == AlvaLiaParser.toRows(currentIssue)) {
                                    issuesWithFallback
                                } else {
                                    // Put the currently selected issue back in front, keeping the old receive time.
                                    val staleReceivedAt = previousTabs.firstOrNull { it.type == selectedType }?.receivedAt
                                        ?: issuesWithFallback.receivedAt
                                    // Otherwise the current issue moves to the front and its
                                    // duplicates are removed by issue id. For example, response
                                    // issues [x1, x2] with a changed x2 become [x2 (old), x1].
                                    TraditionalTab.copy(
                                        issuesWithFallback, staleReceivedAt,
                                        listOf(currentIssue) + issues.filterNot { it.issue == currentIssue.issue }, 0,
                                    )
                                }
                            }
                            cachedLiveTab
                        }
                        activity.tabs = loadedTabs
                        // This is read after tabs is replaced, so the id follows the
                        // merged tabs.
                        activity.selectedIssue = activity.findCurrentIssue()?.issue.orEmpty()
                        // The empty-response notice is set only when the response itself had no
                        // tabs, even if retained or borrowed data filled loadedTabs.
                        activity.notice = if (tabs.isEmpty()) "暂未获取到真实赛程" else ""
                    }
                    if (result.exceptionOrNull() != null) {
                        // A failure keeps the existing tabs and only replaces the notice.
                        activity.notice = "赛程响应异常，请刷新重试"
                    }
                    // The content is rendered on both paths so the notice and loading state are
                    // shown.
                    activity.renderContent()
                }
            }
            8 -> {
                val activity = target as TraditionalFootballActivity
                if (!activity.isFinishing) {
                    val text = argument as String
                    // The message is chosen by checking whether the text contains the failure word
                    // 失败; any other text counts as a success.
                    val message = if ("失败" in text) {
                        "保存失败，请重试"
                    } else {
                        "已保存到相册"
                    }
                    ToastUtil.showToast(message)
                }
            }
            9 -> {
                val manager = target as UpdateManager
                val payload = argument as JSONObject
                // A cancel failure is dropped, so this branch never throws past the cast.
                runCatching { manager.apkStore.cancel(payload) }
            }
            10 -> {
                val service = target as AppUpdateDownloadService
                val payload = argument as JSONObject
                service.getDownloader().cancel(payload)
                // The follow-up ServiceTask is posted to the service handler after cancel returns,
                // so it runs only once cancellation has been requested.
                service.handler.post(ServiceTask(service, 1))
            }
            11 -> {
                val owner = target as F.G_2
                val observer = argument as androidx.lifecycle.Observer<Any?>
                owner.o().b().removeObserver(observer)
            }
            12 -> {
                val owner = target as F.E_2
                val observer = argument as F.H_2
                owner.b().observeForever(observer)
            }
            13 -> {
                val registry = target as F.N_2
                val removedOwner = argument as F.G_2
                // The removal and the three field resets happen under one lock on registry.a, so
                // other code locking the same object never sees an empty collection with the
                // fields still set.
                synchronized(registry.a) {
                    registry.c.remove(removedOwner)
                    if (registry.c.isEmpty()) {
                        registry.e.set(null)
                        registry.e = null
                        registry.d = null
                    }
                }
            }
            14 -> {
                val key = (target as Map.Entry<*, *>).key as F.w0_2
                val value = argument as F.r0_2
                key.a(value.a)
            }
            15 -> {
                val builder = target as DialogBuilder
                val state = (builder.content as androidx.lifecycle.MutableLiveData<*>).value as F.r0_2?
                if (state != null) {
                    (argument as X.d_2).a(state.a)
                }
            }
            16 -> {
                val analyzer = target as QrCodeAnalyzer
                val query = argument as String
                analyzer.onResult(query)
            }
            17 -> {
                val provider = target as Future<*>
                val activity = argument as StoreScanActivity
                try {
                    // get() blocks until the provider future completes. An ExecutionException or a
                    // failed cast lands in the catch below.
                    val cameraProvider = provider.get() as ProcessCameraProvider
                    activity.scanController = cameraProvider
                    val display = activity.getBinding().previewView.display
                    // display is null until the preview view is attached, so rotation falls back
                    // to ROTATION_0.
                    val rotation = display?.rotation ?: Surface.ROTATION_0
                    val preview = Preview.Builder()
                        .setTargetRotation(rotation)
                        .build()
                    preview.setSurfaceProvider(activity.getBinding().previewView.surfaceProvider)
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setTargetRotation(rotation)
                        .setTargetResolution(Size(1280, 720))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    imageAnalysis.setAnalyzer(activity.analysisExecutor, activity.qrAnalyzer)
                    // Earlier use cases are unbound first so this bind does not conflict with a
                    // previous session.
                    cameraProvider.unbindAll()
                    // Binding to the activity lets CameraX start and stop the camera with the
                    // activity's lifecycle.
                    val camera = cameraProvider.bindToLifecycle(
                        activity,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        imageAnalysis,
                    )
                    activity.camera = camera
                    val flashEnabled = camera.cameraInfo.hasFlashUnit()
                    // The torch control is hidden and disabled when the bound camera reports no
                    // flash unit.
                    activity.getBinding().torchText.visibility = if (flashEnabled) View.VISIBLE else View.GONE
                    activity.getBinding().torchText.isEnabled = flashEnabled
                    activity.getBinding().hintText.text = "将店铺电脑上的登录二维码放入框内"
                } catch (throwable: Exception) {
                    // cameraStarted is reset so a later attempt can start the camera again.
                    activity.cameraStarted = false
                    activity.getBinding().hintText.text = "相机启动失败，请重试"
                    ToastUtil.showToast(throwable.message ?: "相机启动失败")
                }
            }
            18 -> {
                val mediator = target as androidx.lifecycle.MediatorLiveData<Any?>
                val observer = F.H_2(2, A4.d_2(9, mediator))
                val source = argument as androidx.lifecycle.MutableLiveData<Any?>?
                if (source == null) {
                    // The null check throws with an explicit message before addSource is reached.
                    throw NullPointerException("source cannot be null")
                }
                // addSource keeps a source already added with the same observer, rejects another
                // observer for it, and observes a new source at once only while the mediator is
                // active.
                mediator.addSource(source, observer)
            }
            19 -> {
                val task = target as Runnable
                val latch = argument as CountDownLatch
                // countDown runs in finally, so a thread waiting on the latch is released even if
                // the task throws.
                try {
                    task.run()
                } finally {
                    latch.countDown()
                }
            }
            20 -> {
                val processor = target as N.d_2
                val executor = processor.c
                val request = argument as N.m_2
                // The surface that request.d returns is passed on and also stored in h, keyed by
                // the same request.
                val surface = request.d(executor, J.d_2(processor, 1, request))
                processor.a_5.g(surface)
                processor.h.put(request, surface)
            }
            21 -> {
                val processor = target as N.d_2
                // The counter is incremented before the new texture is created.
                processor.i_2++
                val renderer = processor.a_5
                P.i.d(renderer.a, true)
                P.i.c(renderer.c)
                val texture = SurfaceTexture(renderer.m)
                val request = argument as z.o0_2
                val size = request.b
                // The buffer size is taken from the request's size, so frames arrive at exactly
                // those dimensions.
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                val listener = TransformationListener(processor, 3, request)
                val executor = processor.c
                request.b(executor, listener)
                request.a(surface, executor, N.b_2(processor, request, texture, surface))
                // The Android overload used here takes the processor as the
                // OnFrameAvailableListener and processor.d as the Handler on which the callbacks
                // are delivered.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            22 -> {
                val request = target as N.m_2
                val consumer = (argument as AtomicReference<*>).get() as androidx.core.util.Consumer<Any?>
                consumer.accept(z.h(request))
            }
            23 -> {
                val processor = target as O.e_2
                processor.e++
                val request = argument as z.o0_2
                val renderer = processor.a_5
                P.i.d(renderer.a, true)
                P.i.c(renderer.c)
                // request.e chooses between texture names n and o, and it also decides where the
                // SurfaceTexture is kept.
                val useSecondaryTexture = request.e
                val textureName = if (useSecondaryTexture) renderer.n else renderer.o
                val texture = SurfaceTexture(textureName)
                val size = request.b
                texture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(texture)
                request.a(surface, processor.c, O.d_2(processor, texture, surface))
                // Only the texture built from o gets a frame listener; the one built from n is
                // stored in i_2 with no listener attached.
                if (useSecondaryTexture) {
                    processor.i_2 = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }
            24 -> {
                val processor = target as O.e_2
                val executor = processor.c
                val request = argument as N.m_2
                // Same steps as opcode 20, except the J.d_2 callback is built with 2 instead of 1.
                val surface = request.d(executor, J.d_2(processor, 2, request))
                processor.a_5.g(surface)
                processor.h.put(request, surface)
            }
            25 -> {
                (target as N5.g_2).B(argument as O5.d_2)
            }
            26 -> {
                val runnable = target as Runnable
                val releaseHandle = argument as R0.E_2
                try {
                    // releaseHandle.a() runs in finally, so it is called even when the runnable
                    // throws.
                    runnable.run()
                } finally {
                    releaseHandle.a()
                }
            }
            27 -> {
                val collected = HashSet<Any?>()
                val config = target as B.c_2?
                if (config != null) {
                    collected.addAll(config.a)
                }
                (argument as Q0.a_2).g as E.c_2
            }
            // PreviewView's surface-request hand-off: no screen posts this kind.
            28 -> throw UnsupportedOperationException("PreviewView surface requests are a library internal")
            else -> {
                val implementation = target as X.s_2
                val currentRequest = implementation.h
                // The comparison uses identity (===), so h and g are cleared only when argument is
                // the exact request stored in h, not an equal copy.
                if (currentRequest != null && currentRequest === argument as z.o0_2?) {
                    implementation.h = null
                    implementation.g = null
                }
                val deferrableSurface = implementation.l
                // l is released and nulled regardless of whether the request matched.
                if (deferrableSurface != null) {
                    deferrableSurface.b()
                    implementation.l = null
                }
            }
        }
    }
}
