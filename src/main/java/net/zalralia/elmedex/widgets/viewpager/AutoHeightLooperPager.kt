package net.zalralia.elmedex.widgets.viewpager

import android.content.Context
import android.util.AttributeSet
import net.zalralia.elmedex.widgets.AutoHeightViewPager

/** Banner pager sized to its tallest page; moving past the last page goes back to the first. */
class AutoHeightLooperPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AutoHeightViewPager(context, attrs) {

    override fun setCurrentItem(item: Int) {
        val count = adapter?.count ?: 0
        super.setCurrentItem(if (count > 0) Math.floorMod(item, count) else item)
    }
}
