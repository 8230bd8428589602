package com.elmedex.linemanshared.feature.addressbook.selection.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.AddressBookMapActivity

/** The address picker's ways out: the address form (add: 113, edit or save: 112), a web page, the map pick (101). */
object BaseWebViewActivity {

    internal fun service(activity: Activity) = activity.intent?.getSerializableExtra("extra_service") as Service? ?: Service.ALL

    fun launchAddressBookFormView(activity: BaseActivity) {
        activity.navigationController.navigateToDeliveryInfoAddNewActivity(activity, 113, null, service(activity), null)
    }

    /** A saved address opens for editing; another (a recently used one) opens to be saved. */
    fun launchAddressBookFormView(activity: BaseActivity, latitude: Double, longitude: Double, item: AddressBookSelectItem.Address) {
        activity.navigationController.navigateToDeliveryInfoEditActivity(
            activity, 112, item.id, item.placeId, item.name, item.address, latitude, longitude, item.detail, item.note,
            item.region, item.addressMemo, item.type == AddressBookSelectItem.AddressType.MY_ADDRESS, null, item.tag, service(activity), null,
        )
    }

    fun launchWebViewURL(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** Opens the map to pick a new address; it answers request 101 with the picked GeoAddress. */
fun openAddAddressOnMapView(activity: Activity) {
    activity.startActivityForResult(
        AddressBookMapActivity.IntentFactory.newIntent(BaseWebViewActivity.service(activity), activity, isFetchRealLocationNeeded = true),
        101,
    )
}
