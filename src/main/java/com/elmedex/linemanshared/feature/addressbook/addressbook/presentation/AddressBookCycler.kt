/*
 * Shared holder passed to every address row, carrying the listener the activity implements, the
 * active and inactive colors, a view state object and the adapter.
 */
package com.elmedex.linemanshared.feature.addressbook.addressbook.presentation

import com.elmedex.linemanshared.feature.addressbook.addressbook.presentation.AddressBookModels.AddressItem
import com.squareup.cycler.Recycler
import org.koin.core.component.KoinComponent
import ui.ViewCycler
import viewstate.AddressBookViewState

class AddressBookCycler(val listener: Listener) : ViewCycler(), KoinComponent {
    var activeColor: Int = 0
    var inactiveColor: Int = 0
    val viewState = AddressBookViewState()
    /**
     * Stays null until the activity adopts the RecyclerView; the activity updates data through ?.,
     * so earlier updates are dropped.
     */
    var adapter: Recycler<AddressBookModels>? = null

    interface Listener {
        fun onClickAdd()
        fun onClickEdit(item: AddressItem)
        fun onClickItem(item: AddressItem)
    }
}
