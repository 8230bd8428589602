package scroll

import androidx.core.widget.NestedScrollView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar

/** Shows the toolbar's bottom divider while the content under it is scrolled away from the top. */
class ToolbarScrollListener(private val toolbar: ElmedexToolbar) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > 0) toolbar.showBottomDivider() else toolbar.hideBottomDivider()
    }
}
