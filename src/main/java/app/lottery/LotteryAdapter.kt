/*
 * Shows one row for each entry of a list reached through LazyMapHolder, writing each
 * DaLeTouItemEntity's number lists into text views. The holder is resolved lazily on first use
 * from LazyMapHolder.LOCK. Both the item count and each bind read lazyMapA afresh. Each row shows
 * its one-based position and the blue and red numbers joined with commas, and every fifth row also
 * shows an icon.
 */
package app.lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.tool.statistics.DaLeTouItemEntity

class LotteryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Unwraps LazyMapHolder.LOCK only on first access; both casts throw if LOCK isn't a Lazy
     * holding a LazyMapHolder.
     */
    val models = lazy { (LazyMapHolder.LOCK as Lazy<*>).value as LazyMapHolder }

    override fun getItemCount(): Int = (models.value.lazyMapA.value as List<*>).size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_lottery, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val target = holder as ItemViewHolder
        val book = models.value.lazyMapA.value as List<*>
        // A position past the current list size binds nothing and leaves the holder as it was.
        val entity = if (book.size > position) {
            book[position] as DaLeTouItemEntity
        } else {
            null
        }
        if (entity != null) {
            target.titleText.text = (position + 1).toString()

            // Joins with ", " and no trailing separator: [3, 12, 25] becomes "3, 12, 25", a single
            // element gives just "3", and an empty list gives an empty string. Blue numbers go to
            // dateText.
            entity.blue?.let { nums ->
                val text = buildString {
                    var cursor = 0
                    while (cursor < nums.size) {
                        append(nums[cursor].toString())
                        if (cursor != nums.size - 1) {
                            append(", ")
                        }
                        cursor++
                    }
                }
                target.dateText.text = text
            }

            // Red numbers go to resultText in the same format.
            entity.red?.let { nums ->
                val text = buildString {
                    var cursor = 0
                    while (cursor < nums.size) {
                        append(nums[cursor].toString())
                        if (cursor != nums.size - 1) {
                            append(", ")
                        }
                        cursor++
                    }
                }
                target.resultText.text = text
            }

            // The icon shows at positions 0, 5, 10 and so on, which are the rows labelled 1, 6,
            // 11; it is hidden on every other row.
            target.iconView.visibility = if (position % 5 != 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
