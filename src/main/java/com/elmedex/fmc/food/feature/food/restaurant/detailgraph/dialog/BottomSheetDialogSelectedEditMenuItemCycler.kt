/*
 * Holds what an edit-menu-item bottom sheet's list needs: a click listener, an enabled flag, a
 * context and a DataHolder of cart menu items. The context and the DataHolder must be assigned
 * before use.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.dialog

import android.content.Context
import cart.CartModel
import cycler.BaseCycler
import holder.DataHolder
import inject.InjectionComponent

class BottomSheetDialogSelectedEditMenuItemCycler(
    val listener: OnClickListener,
    private val enabled: Boolean,
) :
    BaseCycler(), InjectionComponent {

    lateinit var context: Context
    lateinit var menuItemsState: DataHolder<CartModel.MenuItem>
    /**
     * Fetched from Koin on first access, with synchronized initialization.
     */
    private val resourceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ResourceManager>()
    }

    /**
     * Callbacks for quantity changes, deletion (with a promotion flag) and item selection by key.
     */
    interface OnClickListener {
        fun onClickItemIncreaseQty(index: Int, item: CartModel.MenuItem, quantity: Int)
        fun onClickItemDecreaseQty(index: Int, item: CartModel.MenuItem, quantity: Int)
        fun onClickDeleteItem(index: Int, item: CartModel.MenuItem, isPromotion: Boolean)
        fun onClickSelectedEditMenuItem(key: String)
    }
}
