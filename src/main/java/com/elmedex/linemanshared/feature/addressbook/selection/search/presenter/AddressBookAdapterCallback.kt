package com.elmedex.linemanshared.feature.addressbook.selection.search.presenter

import com.elmedex.linemanshared.feature.addressbook.selection.model.AddressSearchResultModel
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget

/** A tapped place: logged with the query and its row, then picked. */
class AddressBookAdapterCallback(private val activity: AddressBookSearchActivity) {
    fun onClick(place: AddressSearchResultModel, position: Int) {
        activity.viewModel.trackClick(activity.viewModel.query, TSClickTarget.SELECT_ADDRESS, position)
        activity.viewModel.select(place)
    }
}
