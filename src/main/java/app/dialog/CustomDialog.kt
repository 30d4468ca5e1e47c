/*
 * Wraps an Android Dialog built from a fixed base layout that has a title, a message, a custom
 * content area, three text buttons and a close icon. build() must run first: it creates the
 * dialog, resolves the child views into a DialogViews holder and wires each button to its stored
 * callback. The setters then write labels and content into those views and replace callbacks. The
 * click listeners read the callbacks at click time, so callbacks may change after build. show()
 * displays the dialog and sizes its window from widthDp, which adjustLayout() raises while also
 * loosening heights and padding for larger text.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.ResultSupplier
import app.constraint.DialogViews
import app.util.UiFactory
import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.dialog.AdaptiveDialogLayout

class CustomDialog {
    /**
     * Null until build(); show() and dismiss() do nothing while it is null.
     */
    var dialog: Dialog? = null
    /**
     * Null until build() fully succeeds; every setter skips its view update while null, though the
     * button setters still store their action, so a label set before build() is lost.
     */
    var views: DialogViews? = null
    /**
     * Upper bound on the window width in dp; null means the full screen width minus margins. Read
     * only in show().
     */
    var widthDp: Int? = 358

    /**
     * Each is invoked by its button's click listener. closeCallback also runs on cancel, and
     * showCallback runs at the end of show(). Only the secondary result is inspected.
     */
    var primaryCallback: ResultSupplier? = null
    var secondaryCallback: ResultSupplier? = null
    var neutralCallback: ResultSupplier? = null
    var closeCallback: ResultSupplier? = null
    var showCallback: ResultSupplier? = null

    fun build(context: Context) {
        val theme = R.style.CustomDialog
        val dl = Dialog(context, theme)
        dl.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press cancels the dialog and so reaches closeCallback through the cancel listener;
        // touching outside never closes it.
        dl.setCancelable(true)
        dl.setCanceledOnTouchOutside(false)
        // Plain dismiss() doesn't fire this listener, so closeCallback runs for the close button
        // or a cancel, not for the other buttons.
        dl.setOnCancelListener { closeCallback?.getResult() }
        dialog = dl

        val layout: Int = R.layout.dialog_base
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root's own layout attributes are not applied; show()
        // sets the window size instead.
        val root = inflater.inflate(layout, null, false)

        // Look up every required child; the first one not found is reported by its id
        var missingId = 2131230988
        val contentContainer = com.bumptech.glide.e_2.q(root, 2131230988) as FrameLayout?
        if (contentContainer != null) {
            missingId = 2131231173
            val closeButton = com.bumptech.glide.e_2.q(root, 2131231173) as ImageView?
            if (closeButton != null) {
                missingId = 2131231723
                val primaryButton = com.bumptech.glide.e_2.q(root, 2131231723) as TextView?
                if (primaryButton != null) {
                    missingId = 2131231732
                    val secondaryButton = com.bumptech.glide.e_2.q(root, 2131231732) as TextView?
                    if (secondaryButton != null) {
                        missingId = 2131231808
                        val messageText = com.bumptech.glide.e_2.q(root, 2131231808) as TextView?
                        if (messageText != null) {
                            missingId = 2131231841
                            val neutralButton = com.bumptech.glide.e_2.q(root, 2131231841) as TextView?
                            if (neutralButton != null) {
                                missingId = 2131231960
                                val titleText = com.bumptech.glide.e_2.q(root, 2131231960) as TextView?
                                if (titleText != null) {
                                    // The inflated root must be an AdaptiveDialogLayout, or this
                                    // cast throws even though all children were found. The close
                                    // button is wired below but not kept in DialogViews.
                                    val layoutRoot = root as AdaptiveDialogLayout
                                    val plan = DialogViews()
                                    plan.root = layoutRoot
                                    plan.contentContainer = contentContainer
                                    plan.primaryButton = primaryButton
                                    plan.secondaryButton = secondaryButton
                                    plan.messageText = messageText
                                    plan.neutralButton = neutralButton
                                    plan.titleText = titleText

                                    // Each button runs its callback before dismissing; a secondary callback that answers
                                    // false keeps the dialog open (the update's download and install steps).
                                    closeButton.setOnClickListener { closeCallback?.getResult(); dismiss() }
                                    primaryButton.setOnClickListener { primaryCallback?.getResult(); dismiss() }
                                    secondaryButton.setOnClickListener { if (secondaryCallback?.getResult() != false) dismiss() }
                                    neutralButton.setOnClickListener { neutralCallback?.getResult(); dismiss() }

                                    // views is assigned last, so setters only see it once every
                                    // lookup, cast and listener has succeeded.
                                    dialog?.setContentView(layoutRoot)
                                    views = plan
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Guarded, so calling it before build() or on a dialog that is already hidden does nothing.
     */
    fun dismiss() {
        val windows = dialog
        if (windows != null && windows.isShowing) {
            windows.dismiss()
        }
    }

    /**
     * Updates the label only after build(); the action is always stored, and the default label
     * applies when the caller passes none.
     */
    fun setPrimaryButton(
        label: String = "取消",
        action: ResultSupplier? = null
    ) {
        val plan = views
        if (plan != null) {
            (plan.primaryButton as TextView).text = label
        }
        primaryCallback = action
    }

    /**
     * Same rules as setPrimaryButton, but both arguments are required.
     */
    fun setSecondaryButton(
        label: String,
        action: ResultSupplier?
    ) {
        val plan = views
        if (plan != null) {
            (plan.secondaryButton as TextView).text = label
        }
        secondaryCallback = action
    }

    /**
     * The view is detached from any previous parent first, because Android refuses to add a view
     * that already has one. Any earlier custom content is replaced and the container is made
     * visible; before build() only the theme call and the detach happen.
     */
    fun setCustomView(view: View) {
        UiFactory.applyTheme(view)

        val history = view.parent
        val base = history as? ViewGroup
        if (base != null) {
            base.removeView(view)
        }

        val plan = views
        if (plan != null) {
            val stage = plan.contentContainer as FrameLayout
            stage.removeAllViews()
            stage.addView(view)
            stage.visibility = View.VISIBLE
        }
    }

    fun setMessage(message: String) {
        val plan = views
        if (plan != null) {
            val messageView = plan.messageText as TextView
            messageView.text = message
            // Blank text, including whitespace only, hides the message view so it takes no space.
            messageView.visibility = if (message.isBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setTitle(title: String) {
        val plan = views
        if (plan != null) {
            (plan.titleText as TextView).text = title
        }
    }

    fun show() {
        // Window settings are applied only after the dialog is shown, and reassigned through
        // window.attributes at the end.
        val windows = dialog ?: return
        windows.show()

        val window = windows.window
        if (window != null) {
            val margin = (24 * window.context.resources.displayMetrics.density).toInt()
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            val parms = window.attributes
            // Screen width minus 24dp on each side, capped by widthDp. At density 2 on a 1080px
            // screen: margin 48px, base 984px, cap 358×2=716px, so the width is 716px; with
            // widthDp 420 the cap becomes 840px.
            val base = window.context.resources.displayMetrics.widthPixels - (margin * 2)
            val dp = widthDp
            parms.width = if (dp != null) {
                val cap = (dp * window.context.resources.displayMetrics.density).toInt()
                minOf(base, cap)
            } else {
                base
            }
            // Height follows the content; the 0.48 dim applies because FLAG_DIM_BEHIND was added.
            parms.height = WindowManager.LayoutParams.WRAP_CONTENT
            parms.dimAmount = 0.48f
            window.attributes = parms
        }

        // Runs after the window is visible and sized.
        val report = showCallback
        if (report != null) {
            report.getResult()
        }
    }

    /**
     * widthDp is set before the views check, so the wider cap takes effect at the next show() even
     * without build(); calling this after show() doesn't resize a window that is already open.
     */
    fun adjustLayout() {
        widthDp = 420

        val plan = views ?: return
        val base = plan.root as AdaptiveDialogLayout
        base.setFitScrollableContent(true)

        val scale = base.resources.displayMetrics.density
        // A 48dp minimum height for the title and buttons, with 12dp vertical padding: at density
        // 3 that is 144px and 36px.
        val minHeightPx = (48 * scale).toInt()

        val titleText = plan.titleText as TextView
        (titleText.parent as ViewGroup).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        titleText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        titleText.minHeight = minHeightPx
        val pad = (12 * scale).toInt()
        // Above a 1.3 font scale the title gets a fixed 16dp start padding; otherwise its existing
        // left padding is kept.
        val startPad = if (base.resources.configuration.fontScale > 1.3f) {
            (16 * scale).toInt()
        } else {
            titleText.paddingLeft
        }
        titleText.setPadding(startPad, pad, titleText.paddingRight, pad)
        val secondaryButton = plan.secondaryButton as TextView
        (secondaryButton.parent as ViewGroup).layoutParams.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }

        secondaryButton.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        secondaryButton.minHeight = minHeightPx
        secondaryButton.setPadding(0, pad, 0, pad)
        (plan.neutralButton as TextView).let {
            it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.minHeight = minHeightPx
            it.setPadding(0, pad, 0, pad)
        }
        (plan.primaryButton as TextView).let {
            it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.minHeight = minHeightPx
            it.setPadding(0, pad, 0, pad)
            // Only the primary button gets a fixed text color here.
            it.setTextColor(Color.parseColor("#64748B"))
        }
    }

    /**
     * Like setPrimaryButton: the label is set only after build() and the action is always stored.
     * With a null action, a click still dismisses.
     */
    fun setNeutralButton(
        label: String,
        action: ResultSupplier? = null
    ) {
        val plan = views
        if (plan != null) {
            (plan.neutralButton as TextView).text = label
        }
        neutralCallback = action
    }
}
