package toolbar

import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar

/** Shows the toolbar's bottom divider while the list under it is scrolled away from its top. */
class ToolbarScrollListener(private val toolbar: ElmedexToolbar) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (recyclerView.canScrollVertically(-1)) toolbar.showBottomDivider() else toolbar.hideBottomDivider()
    }
}
