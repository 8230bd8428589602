/*
 * updateItems replaces the tab list and notifies the pager. Each page is created on demand from
 * the tab at its position, and only the current page is resumed.
 */
package appinbox

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elmedex.linemanshared.feature.main.page.app_inbox.data.model.AppInboxTabModel

/** One page per inbox tab, titled with the tab's name, listing the messages of the tab's filter. */
class AppInboxPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val tabs = mutableListOf<AppInboxTabModel>()

    fun updateItems(data: List<AppInboxTabModel>?) {
        tabs.clear()
        tabs.addAll(data.orEmpty())
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page after updateItems, so no
     * page keeps the filter of a tab that has moved or been removed.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment = AppInboxListFragment.newInstance(tabs[position].filterValue)

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].displayName
}
