/*
 * Runs a different action for each numeric task id, so one Runnable class can be posted for
 * twenty-five unrelated UI, lifecycle, camera and queue actions. run switches on taskId and casts
 * target to whatever that branch expects. Any id outside 0..24, including negative ones, falls to
 * the last branch. No state is kept between runs, so an instance repeats the same action every
 * time it runs, on whichever thread it is posted to.
 */
package app.util

import F.c0_2
import N5.W_2
import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraDevice
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.K_2
import androidx.lifecycle.X_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import app.history.LotteryTypeAdapter
import app.history.LotteryTypes
import app.network.SimpleTask
import b.h
import b.j_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneRegisterActivity
import com.nortaza.caizhantong.ui.activity.history.HistoryHomeActivity
import com.nortaza.caizhantong.ui.activity.trends.board.fucai.FuCaiDashBoardActivity
import com.nortaza.caizhantong.ui.activity.trends.board.ticai.TiCaiDashBoardActivity
import s.P_2
import s.i0_2
import s.w_2
import z.N_2
import z.f0_2

/**
 * Runs one of several deferred actions, chosen by [taskId], on [target].
 */
class DeferredTaskRunner(@JvmField val taskId: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        // The casts are not checked against taskId: pairing an id with the wrong kind of target
        // throws ClassCastException when the task runs, not when it is created.
        when (taskId) {
            0 -> {
                    val view = target as EditText
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The boolean result is ignored, so if the input method does not take the
                    // request, for example because the view lacks focus, nothing else happens.
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                    // Resize the board to the measured height of its rows plus the fixed sections.
                    val activity = target as FuCaiDashBoardActivity
                    val childCount: Int = activity.binding.rowContainer.getChildCount()
                    // Resetting each row to WRAP_CONTENT drops any fixed height left from an
                    // earlier pass, so the measure below reflects current contents.
                    for (i in 0..<childCount) {
                        val nextFrameView: View = activity.binding.rowContainer.getChildAt(i)
                        val nextFrameParams = nextFrameView.getLayoutParams()
                        if (nextFrameParams != null) {
                            nextFrameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            activity.binding.rowContainer.getChildAt(i).setLayoutParams(nextFrameParams)
                        }
                    }
                    val nextFrameParams = activity.binding.rowContainer.getLayoutParams()
                    nextFrameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    activity.binding.rowContainer.setLayoutParams(nextFrameParams)
                    val chartWidth = activity.binding.chartContainer.width
                    // A width of 0 means the chart has not been laid out yet, so the full screen
                    // width is used instead.
                    val chartWrapperWidth: Int = if (chartWidth > 0)
                        chartWidth
                    else
                        Resources.getSystem().displayMetrics.widthPixels
                    // EXACTLY width with UNSPECIFIED height lets the rows report their full
                    // natural height, not one clipped to the space available.
                    activity.binding.rowContainer.measure(View.MeasureSpec.makeMeasureSpec(chartWrapperWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val desiredHeight: Int = activity.binding.rowContainer.measuredHeight
                    val measuredParams = activity.binding.rowContainer.getLayoutParams()
                    measuredParams.height = desiredHeight
                    activity.binding.rowContainer.setLayoutParams(measuredParams)
                    // For example, rows measuring 900 with header 120, sub-header 60 and footer 80
                    // give 1160. If any of those params hold WRAP_CONTENT or MATCH_PARENT, their
                    // negative constants are added as they are.
                    activity.scrollPosition = desiredHeight + activity.binding.headerView.getLayoutParams().height + activity.binding.subHeaderView.getLayoutParams().height + activity.binding.footerView.getLayoutParams().height
                    val chartContainerParams = activity.binding.chartContainer.getLayoutParams()
                    if (chartContainerParams != null) {
                        chartContainerParams.height = activity.scrollPosition
                        activity.binding.chartContainer.setLayoutParams(chartContainerParams)
                    }
                    val contentContainerParams = activity.binding.contentContainer.getLayoutParams()
                    if (contentContainerParams != null) {
                        contentContainerParams.height = activity.scrollPosition
                        activity.binding.contentContainer.setLayoutParams(contentContainerParams)
                    }
                    // Replacing the board's params with fresh RelativeLayout params drops any
                    // rules or margins the old params carried.
                    val layoutParams = RelativeLayout.LayoutParams(chartWrapperWidth, activity.scrollPosition)
                    activity.binding.boardLayout.setLayoutParams(layoutParams)
            }
            2 -> {
                // Resize the board to the measured height of its rows plus the fixed sections.
                val activity = target as TiCaiDashBoardActivity
                // Same resize steps as task 1 for the other dashboard, with the total stored in
                // tabIndex.
                val childCount: Int = activity.getBinding().rowContainer.getChildCount()
                for (i in 0..<childCount) {
                    val nextFrameView: View = activity.getBinding().rowContainer.getChildAt(i)
                    val nextFrameParams = nextFrameView.getLayoutParams()
                    if (nextFrameParams != null) {
                        nextFrameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        activity.getBinding().rowContainer.getChildAt(i).setLayoutParams(nextFrameParams)
                    }
                }
                val nextFrameParams = activity.getBinding().rowContainer.getLayoutParams()
                nextFrameParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                activity.getBinding().rowContainer.setLayoutParams(nextFrameParams)
                val chartWidth = activity.getBinding().chartContainer.width
                val chartWrapperWidth: Int = if (chartWidth > 0)
                    chartWidth
                else
                    Resources.getSystem().displayMetrics.widthPixels
                activity.getBinding().rowContainer.measure(View.MeasureSpec.makeMeasureSpec(chartWrapperWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val desiredHeight: Int = activity.getBinding().rowContainer.measuredHeight
                val measuredParams = activity.getBinding().rowContainer.getLayoutParams()
                measuredParams.height = desiredHeight
                activity.getBinding().rowContainer.setLayoutParams(measuredParams)
                activity.tabIndex = desiredHeight + activity.getBinding().headerView.getLayoutParams().height + activity.getBinding().subHeaderView.getLayoutParams().height + activity.getBinding().footerView.getLayoutParams().height
                val chartContainerParams = activity.getBinding().chartContainer.getLayoutParams()
                if (chartContainerParams != null) {
                    chartContainerParams.height = activity.tabIndex
                    activity.getBinding().chartContainer.setLayoutParams(chartContainerParams)
                }
                val contentContainerParams = activity.getBinding().contentContainer.getLayoutParams()
                if (contentContainerParams != null) {
                    contentContainerParams.height = activity.tabIndex
                    activity.getBinding().contentContainer.setLayoutParams(contentContainerParams)
                }
                val layoutParams = RelativeLayout.LayoutParams(chartWrapperWidth, activity.tabIndex)
                activity.getBinding().boardLayout.setLayoutParams(layoutParams)
            }
            3 -> {
                // f() runs before the lock is taken, so it is not serialised with other holders of
                // registry.a.
                val tracker = target as W.d_2
                tracker.f()
                val registry = tracker.d
                val keys = tracker.h
                synchronized(registry.a) {
                    // With no explicit key set, every registered key is processed.
                    for (key in keys ?: registry.b.keys) {
                        val entryKey = key as W.a_2
                        // Keys that are no longer in the map are skipped, so a stale key set
                        // causes no failed lookups.
                        if (registry.b.containsKey(entryKey)) {
                            registry.j(registry.b[entryKey] as W.b_2)
                        }
                    }
                }
            }
            4 -> {
                (target as c0_2).b()
            }
            5 -> {
                val owner = target as K_2
                // ON_PAUSE is sent only when the b count is zero; c records that it was sent.
                val resumedCount = owner.b
                val registry = owner.f
                if (resumedCount == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs both a zero a count and an earlier pause, so it always follows
                // ON_PAUSE. d records that the stop was sent.
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            6 -> {
                (target as BaseActivity).invalidateOptionsMenu()
            }
            7 -> {
                val executor = target as h
                val pending = executor.b
                // The pending runnable runs at most once per assignment. If it throws, b keeps the
                // reference.
                if (pending != null) {
                    pending.run()
                    executor.b = null
                }
            }
            8 -> {
                // The static b on j_2 is given the target as its argument.
                j_2.b(target as j_2)
            }
            9 -> {
                (target as C5.a_2).a()
            }
            10 -> {
                (target as SwipeRefreshLayout).isRefreshing = false
            }
            11 -> {
                (target as MaterialButton).requestLayout()
            }
            12 -> {
                (target as CarouselLayoutManager).q0()
            }
            // A null target is skipped through the safe call; a non-null target of another type
            // still throws.
            13 -> {
                (target as W_2?)?.d(null)
            }
            14 -> {
                    // The 300 ms sleep blocks whichever thread runs this task, and an interrupt
                    // only cuts the wait short.
                    try {
                        Thread.sleep(300)
                    } catch (e: Exception) {
                    }
                    val activity = target as PhoneRegisterActivity
                    activity.dismissLoadingDialog()
                    // The follow-up is handed to the UI thread and runs after the dialog dismissal
                    // call.
                    activity.runOnUiThread(SimpleTask(activity, 2))
            }
            15 -> {
                val adapter = (target as HistoryHomeActivity).typeAdapter.value as LotteryTypeAdapter
                val listItems = LotteryTypes.buildVisibleTypes()
                val targetList = adapter.items
                // The adapter's own list is cleared and refilled in place, so the adapter keeps
                // its reference and sees the new items before refresh.
                targetList.clear()
                targetList.addAll(listItems)
                adapter.refresh()
            }
            16 -> {
                (target as CameraDevice).close()
            }
            17 -> {
                val flag = target as X_2
                // Nothing happens once b is set.
                if (!flag.b) {
                    val sheetController = flag.d as w_2
                    // checkState throws IllegalStateException unless the L state of f is 8 or 7.
                    androidx.core.util.Preconditions.checkState(sheetController.f.L == 8 || sheetController.f.L == 7)
                    // The outcome of c() decides which of the two calls on f runs.
                    if (sheetController.c()) {
                        sheetController.f.K(true)
                    } else {
                        sheetController.f.L(true)
                    }
                }
            }
            18 -> {
                val queue = target as P_2
                val lock = queue.a_5
                // The batch is handed to j and then emptied while the lock is held, so no other
                // holder of a_5 sees it half-processed. An empty batch skips j.
                synchronized(lock) {
                    if (!queue.b.isEmpty()) {
                        try {
                            queue.j(queue.b)
                        } finally {
                            // Clearing in finally empties the batch even when j throws, so the
                            // same entries are not handed over again.
                            queue.b.clear()
                        }
                    }
                }
            }
            19 -> {
                (target as LinkedHashSet<i0_2>).forEach { clipRequest -> clipRequest.c(clipRequest) }
            }
            20 -> {
                (target as t.o_2).b.onCameraAccessPrioritiesChanged()
            }
            21 -> {
                val task = target as g2.d_2
                // c is cleared before either branch runs, including when neither condition holds.
                task.c = false
                val sideSheetBehavior = task.e as SideSheetBehavior<*>

                val sheetAnimator = sideSheetBehavior.i
                // A non-null animator whose f() returns true takes priority; otherwise r is called
                // only when h is 2.
                if (sheetAnimator != null && sheetAnimator.f()) {
                    task.a(task.b)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(task.b)
                }
            }
            22 -> {
                val holder = target as emoji.CallbackHolder
                // A null callback means the completer was already consumed or never set, so
                // nothing happens.
                val completer = holder.callback as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>?
                if (completer != null) {
                    completer.set(null)
                    // Cleared after completing, so the completer fires once. If set throws, it stays
                    // set.
                    holder.callback = null
                }
            }
            23 -> {
                // The priority change stays on the calling thread after the wrapped runnable
                // returns; on Android, lower values mean higher priority.
                Process.setThreadPriority(-3)
                (target as Runnable).run()
            }
            24 -> {
                val cfg = target as N_2
                // Under the w lock, y is cleared and any waiting x is taken out before f runs, so
                // each waiting value is passed to f once.
                synchronized(cfg.w) {
                    cfg.y = null
                    val next = cfg.x
                    if (null != next) {
                        cfg.x = null
                        cfg.f(next)
                    }
                }
            }
            else -> {
                (target as f0_2).o()
            }
        }
    }
    
}
