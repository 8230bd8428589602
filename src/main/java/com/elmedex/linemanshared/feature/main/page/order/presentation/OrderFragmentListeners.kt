package com.elmedex.linemanshared.feature.main.page.order.presentation

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.linecorp.linemanth.R
import kotlin.jvm.internal.Ref
import orderviewmodel.OrderViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

/** A tap on the messenger search box asks for the order search. */
class MessengerSearchClickListener(private val fragment: OrderFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.getActivityViewModel<OrderViewModel>().openSearch()
}

/** A status tab chosen by the user: tracks it and shows its list. */
class OrderHistoryTabSelectionHandler(private val fragment: OrderFragment) : OrderFragment.EmptyTabSelectedListener() {
    override fun onTabSelected(tab: TabLayout.Tab, isTotalOrder: Boolean) {
        fragment.trackFilterClick(tab.position, isTotalOrder)
        fragment.refreshOrderList(tab.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab, isTotalOrder: Boolean) {
        fragment.refreshOrderList(tab.position)
    }
}

/** Hands the tab layout's selections on, telling whether the user tapped the tab (see TabViewClickListener). */
class OrderTabSelectedListener(
    private val clickedTab: Ref.ObjectRef<TabLayout.Tab>,
    private val listener: OrderFragment.OrderHistoryTabSelectedListener,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        listener.onTabSelected(tab, clickedTab.element == tab)
        clickedTab.element = null
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = listener.onTabUnselected(tab)

    override fun onTabReselected(tab: TabLayout.Tab) {
        listener.onTabReselected(tab, clickedTab.element == tab)
        clickedTab.element = null
    }
}

/** A swipe to another page shows that page's list. */
class OrderPageChangeListener(private val fragment: OrderFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) = fragment.refreshOrderList(position)
}

/** The filters changed: the shown tab reloads. */
class ObserveFilterState(private val fragment: OrderFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = fragment.refreshOrderList(fragment.viewPager.currentItem)
}

/** Opens the order search (OrderSearchActivity). */
class ObserveSearchState(private val fragment: OrderFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val context = fragment.context ?: return
        fragment.startActivity(Intent().setClassName(context, "com.elmedex.linemanshared.feature.main.page.order.presentation.OrderSearchActivity"))
    }
}

/** Shows the tab at the given position. */
class ObserveTabState(private val fragment: OrderFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewPager.currentItem = position
    }
}

/** A tab's list loaded: its title shows how many orders it holds. */
class ObserveListState(private val fragment: OrderFragment) : (Pair<Int, Int>) -> Unit {
    override fun invoke(state: Pair<Int, Int>) {
        val (position, count) = state
        val tab = fragment.tabLayout.getTabAt(position) ?: return
        val title = fragment.orderPagerAdapter.getPageTitle(position)
        tab.text = if (count > 0) "$title ($count)" else title
    }
}

/** A load failed: the user is told. */
class ObserveErrorState(private val fragment: OrderFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
