/*
 * Holds the views of an order screen under a LinearLayout root: a centered-title toolbar, a search
 * input with a separate hit-area view and anchor image, a filter list, tabs and a ViewPager. The
 * companion's bind is exposed to Java as a static method through JvmStatic. It looks up each view
 * with findViewById and passes them to the private constructor; callers inflate the layout and
 * pass in its root.
 */
package com.elmedex.linemanshared.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCenteredTitleToolbar
import com.google.android.material.tabs.TabLayout
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexActionTextInput

/** Views of fragment_order. */
class FragmentOrderBinding private constructor(
    private val rootView: LinearLayout,
    val tbOrder: ElmedexCenteredTitleToolbar,
    val messengerSearchBox: ElmeDexActionTextInput,
    val messengerSearchBoxHitArea: View,
    val messengerAnchorView: ImageView,
    val rvListFilters: RecyclerView,
    val tabOrder: TabLayout,
    val vpgOrder: ViewPager,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentOrderBinding = FragmentOrderBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.tbOrder),
            rootView.findViewById(R.id.messengerSearchBox),
            rootView.findViewById(R.id.messengerSearchBoxHitArea),
            rootView.findViewById(R.id.messengerAnchorView),
            rootView.findViewById(R.id.rvListFilters),
            rootView.findViewById(R.id.tabOrder),
            rootView.findViewById(R.id.vpgOrder),
        )
    }
}
