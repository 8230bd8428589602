package net.zalralia.elmedex.view.food.landing

import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.linemanshared.data.model.api.restaurants.LandingFoodDeliveryResponse
import com.elmedex.linemanshared.feature.food.deliveryinfo.address.DeliveryAddress
import com.linecorp.linemanth.R

/** What the food home has loaded: the delivery address it shows and the sections loaded for it. */
class FoodMainActivityData {
    var deliveryAddress: DeliveryAddress? = null
    var landingResponse: LandingFoodDeliveryResponse? = null
    /** True when the address changed from one already shown, so the page goes back to its top. */
    var scrollToTop = false
    private var activity: FoodMainActivity? = null

    fun attach(activity: FoodMainActivity) {
        this.activity = activity
    }

    /** Reads the current delivery address (the device's position stands for it while none is saved); [onLoaded] learns whether it differs from the one shown (always on the first load). */
    fun loadDeliveryAddress(repository: FoodDeliveryInfoRepositoryImpl, onLoaded: (DeliveryAddress?, Boolean) -> Unit) {
        val activity = activity
        if (activity == null || activity.isFinishing) return
        activity.lastLocation?.let { repository.setDevicePosition(DeliveryAddress(it.latitude, it.longitude, activity.getString(R.string.address_map_current_location), null, null)) }
        val address = repository.getCurrentDeliveryAddress()
        val updated = address != deliveryAddress
        scrollToTop = updated && deliveryAddress != null
        deliveryAddress = address
        onLoaded(address, updated)
    }
}
