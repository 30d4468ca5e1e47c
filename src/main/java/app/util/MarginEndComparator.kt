/*
 * Orders Views by the marginEnd of their RelativeLayout params, smallest first; any other argument
 * or params type throws.
 */
package app.util

import android.view.View
import android.widget.RelativeLayout

class MarginEndComparator  : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return compareValues(((first as View).layoutParams as RelativeLayout.LayoutParams).marginEnd,  ((second as View).layoutParams as RelativeLayout.LayoutParams).marginEnd )
    }

}
