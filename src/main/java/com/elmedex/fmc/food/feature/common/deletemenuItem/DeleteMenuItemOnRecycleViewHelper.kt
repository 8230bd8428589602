package com.elmedex.fmc.food.feature.common.deletemenuItem

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.android.base.data.model.analytics.SharedTSParams

/**
 * Swipe-to-delete for the menu lines of a list: a line of the chosen view type swiped left or
 * right is reported with its position and the direction.
 */
class DeleteMenuItemOnRecycleViewHelper {
    private var viewType: Int? = null
    private var listener: ((Int, SharedTSParams.DeleteActionType, Boolean) -> Unit)? = null
    private var recyclerView: RecyclerView? = null

    /** Attaches to [recyclerView]; a line must be dragged [swipeWidth] px before it counts. */
    fun initEditItemHelper(recyclerView: RecyclerView, swipeWidth: Int) {
        this.recyclerView = recyclerView
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun getSwipeDirs(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
                if (viewType == null || viewHolder.itemViewType == viewType) super.getSwipeDirs(rv, viewHolder) else 0

            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) =
                if (viewHolder.itemView.width > 0) swipeWidth.toFloat() / viewHolder.itemView.width else super.getSwipeThreshold(viewHolder)

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val action = if (direction == ItemTouchHelper.LEFT) SharedTSParams.DeleteActionType.SWIPE_LEFT else SharedTSParams.DeleteActionType.SWIPE_RIGHT
                listener?.invoke(viewHolder.bindingAdapterPosition, action, false)
            }
        }).attachToRecyclerView(recyclerView)
    }

    /** Only lines of [viewType] can be swiped. */
    fun specificViewType(viewType: Int) {
        this.viewType = viewType
    }

    fun onSwipePositionListener(listener: (Int, SharedTSParams.DeleteActionType, Boolean) -> Unit) {
        this.listener = listener
    }

    /** Puts swiped lines back in place (the list is about to change as a whole). */
    fun onResetState() {
        recyclerView?.adapter?.notifyDataSetChanged()
    }
}
