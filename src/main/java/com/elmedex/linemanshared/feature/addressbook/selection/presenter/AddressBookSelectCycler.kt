/*
 * Pairs the row-click Listener with the Recycler it serves. The select activity builds it with a
 * Listener, assigns recycler in setupRecyclerView, and row views call back through listener.
 */
package com.elmedex.linemanshared.feature.addressbook.selection.presenter

import com.squareup.cycler.Recycler
import ui.ViewCycler
import viewstate.AddressBookSelectViewState

class AddressBookSelectCycler(val listener: Listener) : ViewCycler() {

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var recycler: Recycler<AddressBookSelectItem>
    val viewState = AddressBookSelectViewState()

    interface Listener {
        fun onClickBanner()
        fun onClickSearchOnMap()
        fun onClickAddNewAddress()
        fun onClickAddressEndIcon(item: AddressBookSelectItem.Address)
        fun onClickAddress(item: AddressBookSelectItem.Address)
        fun onClickSeeAll(item: AddressBookSelectItem.SeeAll)
    }
}
