package com.linecorp.linemanth.android.functional.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import android.net.Uri
import androidx.fragment.app.Fragment
import com.elmedex.linemanshared.common.common.data.model.type.ClickCategory
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.linecorp.linemanth.android.base.config.AppConfiguration
import com.linecorp.linemanth.android.base.data.constant.Service
import com.elmedex.linemanshared.data.model.api.cancellation.CancellationReasonData
import com.elmedex.linemanshared.feature.addressbook.deliveryinfo.presentation.DeliveryInfoActivity
import com.elmedex.linemanshared.feature.addressbook.selection.map.presenter.AddressBookMapActivity

/**
 * Opens the app's shared screens. The address screens are named by class so that this module
 * does not depend on the address-book feature; they answer through the fragment's onActivityResult.
 */
class NavigationController {

    /** Opens a link of a list row (the app's own links and web pages alike); clicked is the row's model, which the link already names. */
    @JvmOverloads
    fun navigate(activity: Activity, url: String?, clicked: Any? = null) {
        if (!url.isNullOrEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the food order screen of [orderId]. */
    fun openOrderDetail(activity: Activity, orderId: String) {
        activity.startActivity(Intent().setClassName(activity, FOOD_ORDER_TRACKING).putExtra("EXTRA_ORDER_ID", orderId))
    }

    /** Lists the cancel [reasons] to choose from; the chosen one goes to [onSelected] with its index. */
    fun showCancellationReasons(activity: Activity, reasons: List<CancellationReasonData>, onSelected: (Int, CancellationReasonData) -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setItems(reasons.map { it.description.orEmpty() }.toTypedArray()) { _, which -> onSelected(which, reasons[which]) }
            .show()
    }

    /** Opens the help centre page for [orderId]. */
    fun openHelp(activity: Activity?, orderId: String) {
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${AppConfiguration.baseUrl(activity)}help?orderId=$orderId")))
    }

    fun openAddressBook(fragment: Fragment, requestCode: Int, clickSource: TSClickSource?, service: Service, clickCategory: ClickCategory) {
        val intent = Intent().setClassName(fragment.requireContext(), ADDRESS_BOOK_SELECT)
            // the picker reads the app's base analytics click source
            .putExtra("extra_click_source", clickSource?.let { com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource(it.default, it.ts, it.leanplum, it.firebase) })
            .putExtra("extra_service", service)
        fragment.startActivityForResult(intent, requestCode)
    }

    fun openAddressSearch(fragment: Fragment, requestCode: Int, clickSource: TSClickSource?, clickCategory: ClickCategory, service: Service = Service.FOOD) {
        val intent = Intent().setClassName(fragment.requireContext(), ADDRESS_SEARCH)
            .putExtra("extra_click_source", clickSource)
            .putExtra("extra_service", service.value)
        fragment.startActivityForResult(intent, requestCode)
    }

    /** Opens a web page; the page's title and look are for an in-app browser, the device's browser opens it here. */
    fun openWebView(activity: Activity, url: String, title: String? = null, hasNavigationBar: Boolean = true, hasAction: Boolean = false,
                    isTranslucent: Boolean = false, isModal: Boolean = false) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title))
    }

    /** Opens the support chat (the web chat under the app's base URL) for an order, with the user's form and reference. */
    fun openChat(activity: Activity, orderId: String?, message: String?, formId: String?, category: String?, service: String?, referenceId: String?) {
        val uri = Uri.parse(com.elmedex.linemanshared.data.repository.api.ApiClient.getInstance().baseUrl + "web/cs/chat").buildUpon()
        listOf("orderId" to orderId, "message" to message, "formId" to formId, "category" to category, "service" to service, "ref" to referenceId)
            .forEach { (k, v) -> if (!v.isNullOrEmpty()) uri.appendQueryParameter(k, v) }
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri.build()))
    }

    /** Opens the food order's tracking screen (mode as FoodOrderTrackingGraphActivity.TrackingType names it). */
    fun navigateToOrderTracking(context: Context, orderId: String, trackingMode: String, redirectPaymentUrl: String?, redirectPaymentProvider: String?, restaurantId: String?) {
        val intent = Intent().setClassName(context, FOOD_ORDER_TRACKING)
            .putExtra("EXTRA_ORDER_ID", orderId)
            .putExtra("EXTRA_TRACKING_MODE", trackingMode)
            .putExtra("EXTRA_REDIRECT_PAYMENT_URL", redirectPaymentUrl)
            .putExtra("EXTRA_REDIRECT_PAYMENT_PROVIDER", redirectPaymentProvider)
            .putExtra("EXTRA_RESTAURANT_ID", restaurantId)
        context.startActivity(intent)
    }

    /** Opens a restaurant's page (menu) for the link data given. */
    fun openRestaurantDetail(activity: Activity?, data: FoodRestaurantDetailDeepLinkData) {
        activity ?: return
        activity.startActivity(Intent().setClassName(activity, RESTAURANT_DETAIL).putExtra(NavigationBuilder.EXTRA_RESTAURANT_DEEP_LINK_DATA, data))
    }

    /** Opens a restaurant's page link the way a link tapped in the app opens. */
    fun openPage(activity: Activity, pageUrl: String) {
        net.zalralia.elmedex.modules.deeplink.DeepLinkRouter.getInstance().route(activity, Uri.parse(pageUrl), false)
    }

    /** Opens the restaurant (and menu group) the link data names, through its restaurant link. */
    fun openDeepLink(activity: Activity, data: com.elmedex.linemanshared.data.deeplink.FoodRestaurantDetailDeepLinkData) {
        val link = Uri.parse("lineman://app/food/restaurant/detail/${data.restaurantId}").buildUpon()
        data.menuGroupName?.let { link.appendQueryParameter("menu_group_name", it) }
        net.zalralia.elmedex.modules.deeplink.DeepLinkRouter.getInstance().route(activity, link.build(), false)
    }

    /** Opens the food summary of the cart in [mode] (a past order again, or a failed one retried); the link's click source goes with it. */
    fun navigateToFoodSummaryActivity(activity: Activity, mode: com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode,
                                      clickSource: com.linecorp.linemanth.android.base.data.model.deeplink.ClickSourceDeeplinkData?,
                                      flags: Int?, autoRedirectLinePayConnect: Boolean) {
        val intent = Intent().setClassName(activity, NavigationBuilder.FOOD_SUMMARY)
            .putExtra("EXTRA_MODE_DATA", mode)
            .putExtra("EXTRA_CLICK_SOURCE", clickSource)
            .putExtra("EXTRA_AUTO_REDIRECT_CONNECT_LINE_PAY", autoRedirectLinePayConnect)
        flags?.let { intent.addFlags(it) }
        activity.startActivity(intent)
    }

    /** Opens the food home. */
    fun openFoodHome(activity: Activity?) {
        activity ?: return
        activity.startActivity(Intent().setClassName(activity, FOOD_HOME))
    }

    /** Opens a payment provider's page in the app that handles its link. */
    fun openPaymentUrl(context: Context, paymentUrl: String, provider: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the empty add-address form; the address book refreshes when it answers. */
    fun navigateToDeliveryInfoAddNewActivity(activity: Activity, requestCode: Int, deliveryMode: java.io.Serializable?, serviceType: Service, tripRefId: String?) {
        val intent = Intent(activity, DeliveryInfoActivity::class.java)
            .putExtra("mode", "mode_add")
            .putExtra("extra_geo_code_service", deliveryMode)
            .putExtra("extra_service", serviceType)
            .putExtra("extra_trip_ref_id", tripRefId)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Opens a saved address in the address form; a location travels only as a lat/lng pair. */
    fun navigateToDeliveryInfoEditActivity(activity: Activity, requestCode: Int, addressId: String?, placeId: String?, addressName: String?,
                                           address: String?, latitude: Double?, longitude: Double?, receiverName: String?, receiverPhone: String?,
                                           provinceId: String?, addressMemo: String?, isEditing: Boolean, deliveryMode: java.io.Serializable?,
                                           selectedLabel: String?, serviceType: Service, tripRefId: String?) {
        val intent = Intent(activity, DeliveryInfoActivity::class.java)
            .putExtra("mode", if (addressId == null) "mode_edit_non_saved" else if (isEditing) "mode_edit_with_delete" else "mode_edit_saved")
            .putExtra("id", addressId).putExtra("placeId", placeId).putExtra("addressName", addressName)
            .putExtra("name", receiverName).putExtra("phone", receiverPhone).putExtra("addressMemo", addressMemo)
            .putExtra("region", provinceId).putExtra("label", selectedLabel)
            .putExtra("extra_geo_code_service", deliveryMode).putExtra("extra_service", serviceType).putExtra("extra_trip_ref_id", tripRefId)
        if (latitude != null && longitude != null) {
            intent.putExtra("lat", latitude).putExtra("lng", longitude).putExtra("formatAddress", address)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /** Opens the map to pin the address at [latitude]/[longitude]; the picked place comes back as the result's "extra_geo_address". */
    fun openPinLocation(activity: Activity, requestCode: Int, clickSource: TSClickSource?, geoCodeService: geocode.DeliveryMode?, latitude: Double?,
                        longitude: Double?, formatAddress: String?, service: Service) {
        val intent = AddressBookMapActivity.IntentFactory.newIntent(service, activity,
            clickSource?.let { com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource(it.default, it.ts, it.leanplum, it.firebase) },
            latitude, longitude, formatAddress, geoCodeService, isFetchRealLocationNeeded = latitude == null || longitude == null)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Opens the developer menu. */
    fun navigateToDebug(context: Context) {
        context.startActivity(Intent().setClassName(context, DEBUG))
    }

    /** Opens the personal data (PDPA consent) page. */
    fun openPersonalDataPage(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, PERSONAL_DATA))
    }

    /** Opens the PDPA consent form; it answers RESULT_OK once the user has consented. */
    fun openPdpaConsentForResult(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent().setClassName(activity, PDPA_FORM), requestCode)
    }

    /** Opens the PDPA consent prompt for a result. */
    fun openPdpaConsent(activity: Activity, requestCode: Int, clickSource: TSClickSource?) {
        activity.startActivityForResult(Intent().setClassName(activity, PERSONAL_DATA).putExtra("extra_click_source", clickSource), requestCode)
    }

    private companion object {
        const val PDPA_FORM = "com.elmedex.linemanshared.feature.consent.presenter.UserConsentWebViewActivity"
        const val DEBUG = "com.linecorp.linemanth.debug.presentation.DebugActivity"
        const val PERSONAL_DATA = "com.elmedex.linemanshared.feature.consentpdpa.presenter.UserConsentPdpaUpdateActivity"
        const val RESTAURANT_DETAIL = "com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity"
        const val FOOD_HOME = "net.zalralia.elmedex.view.food.landing.FoodMainActivity"
        const val FOOD_ORDER_TRACKING = "com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity"
        const val ADDRESS_BOOK_SELECT = "com.elmedex.linemanshared.feature.addressbook.selection.presenter.AddressBookSelectActivity"
        const val ADDRESS_SEARCH = "com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity"
    }
}
