package com.elmedex.base.presentation.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pager adapter of titled tabs, one fragment a tab, in the order given. */
class TabPagerAdapter(fragmentManager: FragmentManager, private val pages: List<Page>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    class Page(val title: String, val fragment: Fragment)

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position].fragment

    override fun getPageTitle(position: Int): CharSequence = pages[position].title
}
