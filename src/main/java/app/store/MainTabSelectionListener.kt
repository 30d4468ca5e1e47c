/*
 * Routes TabLayout selection events to one of three targets chosen by kind. Kind 0 passes the
 * tab's String tag to a StoreToolActionHandler. Kind 1 moves the MainActivity pager and swaps the
 * custom tab view's icon and text colour between the selected and unselected states. Any other
 * kind only moves a ViewPager, and reselection does nothing for any kind.
 */
package app.store

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.nortaza.caizhantong.ui.activity.main.MainActivity
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as d_2
import com.google.android.material.tabs.TabLayout.Tab as g_2

/**
 * target must have the type that matches kind, because each branch casts it unchecked; a mismatch
 * throws ClassCastException.
 */
class MainTabSelectionListener(val kind: Int, val target: Any) : d_2 {
    override fun onTabSelected(tab: g_2?) {
        when (kind) {
            0 -> (target as StoreToolActionHandler).invoke(tab!!.tag as String)
            1 -> {
                tab ?: return
                val activity = target as MainActivity
                activity.binding.viewPager.currentItem = tab.position
                tab.text?.toString()
                tab.customView?.let { view ->
                    activity.binding.viewPager.setCurrentItem(tab.position)
                    // Icons are looked up by tab position, so selectedIcons and unselectedIcons
                    // must each hold an Int for every tab index.
                    view.findViewById<ImageView>(2131231626)!!.setImageResource(activity.selectedIcons[tab.position] as Int)
                    view.findViewById<TextView>(2131231628)!!.setTextColor(activity.resources.getColor(2131035091, null))
                }
            }
            else -> (target as ViewPager).currentItem = tab!!.position
        }
    }

    override fun onTabUnselected(tab: g_2?) {
        when (kind) {
            0 -> Unit
            1 -> tab?.customView?.let { view ->
                view.findViewById<ImageView>(2131231626)!!.setImageResource(((target as MainActivity).unselectedIcons[tab.position] as Int))
                view.findViewById<TextView>(2131231628)!!.setTextColor(target.resources.getColor(2131035081, null))
            }
        }
    }

    override fun onTabReselected(tab: g_2?) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
