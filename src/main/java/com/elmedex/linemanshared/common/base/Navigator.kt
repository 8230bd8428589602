package com.elmedex.linemanshared.common.base

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter

/** Opens the screens the older screens and sections lead to. */
class Navigator {

    /** [target] is a link (scheme://...) or a restaurant's id. */
    fun open(activity: Activity?, target: String) {
        activity ?: return
        if (target.contains("://") && activity is FragmentActivity) DeepLinkRouter.getInstance().openDeepLink(activity, target)
        else openRestaurant(activity, target)
    }

    fun openRestaurant(activity: Activity, restaurantId: String?) {
        activity.startActivity(Intent().setClassName(activity, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", restaurantId))
    }

    fun openMessage(activity: Activity, title: String, message: String) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The address search, starting from the current delivery point; the pick comes back to [activity] as the result of [REQUEST_DELIVERY_ADDRESS]. */
    fun openDeliveryAddress(activity: Activity, lat: Double, lng: Double, address: String?, detail: String?, placeName: String?) {
        activity.startActivityForResult(Intent().setClassName(activity, ADDRESS_SEARCH)
            .putExtra("lat", lat).putExtra("lng", lng).putExtra("formatAddress", address)
            .putExtra("addressMemo", detail).putExtra("addressName", placeName), REQUEST_DELIVERY_ADDRESS)
    }

    companion object {
        const val REQUEST_DELIVERY_ADDRESS = 101
        private const val ADDRESS_SEARCH = "com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity"
    }
}
