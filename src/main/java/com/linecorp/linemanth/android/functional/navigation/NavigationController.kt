package com.linecorp.linemanth.android.functional.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.elmedex.linemanshared.common.common.data.model.type.ClickCategory
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.linecorp.linemanth.android.base.data.constant.Service

/**
 * Opens the app's shared screens. The address screens are named by class so that this module
 * does not depend on the address-book feature; they answer through the fragment's onActivityResult.
 */
class NavigationController {

    fun openAddressBook(fragment: Fragment, requestCode: Int, clickSource: TSClickSource?, service: Service, clickCategory: ClickCategory) {
        val intent = Intent().setClassName(fragment.requireContext(), ADDRESS_BOOK_SELECT)
            .putExtra("extra_click_source", clickSource)
            .putExtra("extra_service", service)
        fragment.startActivityForResult(intent, requestCode)
    }

    fun openAddressSearch(fragment: Fragment, requestCode: Int, clickSource: TSClickSource?, clickCategory: ClickCategory, service: Service = Service.FOOD) {
        val intent = Intent().setClassName(fragment.requireContext(), ADDRESS_SEARCH)
            .putExtra("extra_click_source", clickSource)
            .putExtra("extra_service", service.value)
        fragment.startActivityForResult(intent, requestCode)
    }

    private companion object {
        const val ADDRESS_BOOK_SELECT = "com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectActivity"
        const val ADDRESS_SEARCH = "com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity"
    }
}
