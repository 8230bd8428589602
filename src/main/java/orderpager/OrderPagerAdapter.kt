/*
 * Holds the tab pages and their titles in two lists kept in step, so one position picks both.
 */
package orderpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The order history's tab pages, titled, in the order they are added. */
class OrderPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    /**
     * Appending to both lists together keeps getItem and getPageTitle aligned.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
