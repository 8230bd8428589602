/*
 * Loads the list only once its tab is shown: when the ViewPager selects a page whose fragment is a
 * RestaurantsResultFragment, this calls loadIfNeeded on it. The other paging callbacks do nothing.
 */
package net.zalralia.elmedex.view.food.landing

import androidx.viewpager.widget.ViewPager

import com.elmedex.base.presentation.view.TabPagerAdapter
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.RestaurantsResultFragment

class PageChangeListener(private val pages: MutableList<TabPagerAdapter.Page>) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
    }

    override fun onPageSelected(position: Int) {
        // position indexes the same pages list that setupViewPager built the adapter from.
        val fragment = pages[position].fragment
        if (fragment is RestaurantsResultFragment) {
            fragment.loadIfNeeded()
        }
    }

    override fun onPageScrollStateChanged(i: Int) {
    }
}
