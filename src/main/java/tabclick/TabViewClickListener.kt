package tabclick

import android.view.View
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

/**
 * A tap on a tab's own view: records the tab in [clickedTab] (so the selection listener knows the
 * user picked it, not a swipe) and selects it. [kind] 2 is the order history's status tabs.
 */
class TabViewClickListener(private val clickedTab: Ref.ObjectRef<TabLayout.Tab>, private val kind: Int, private val tab: TabLayout.Tab) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedTab.element = tab
        if (!tab.isSelected) tab.select() else tab.parent?.selectTab(tab)
    }
}
