/*
 * Builds the spinner's closed-state view by taking ArrayAdapter's default row and restyling it as
 * a single ellipsized, vertically centred line with 6 dp side padding converted through the
 * activity.
 */
package app.store

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity

/**
 * items must not be null; the !! throws a NullPointerException at construction otherwise.
 */
class OwnerToolSpinnerAdapter(
    val activity: StoreOwnerToolActivity,
    items: MutableList<String?>?,
) : ArrayAdapter<String?>(
        activity,
        android.R.layout.simple_spinner_dropdown_item,
        items!!,
    ) {
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val view = super.getView(position, convertView, parent)
        val text: TextView = view as TextView
        text.setTextSize(14f)
        text.setTextColor(Color.parseColor("#334155"))
        text.setMaxLines(1)
        text.setEllipsize(TextUtils.TruncateAt.END)
        text.setPadding(activity.dpToPx(6), 0, activity.dpToPx(6), 0)
        text.setGravity(Gravity.CENTER_VERTICAL)
        return view
    }
}
