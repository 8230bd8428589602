package com.elmedex.fmc.food.common.data.restaurants

import android.content.Context
import com.a.a.d_2
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantsResponse
import kotlin.reflect.KProperty

/**
 * Holds one nullable RestaurantsResponse, the only property bound to the restaurants store.
 */
class RestaurantsDao(context: Context) : d_2(context) {

    /**
     * The same property reference binds the delegate and is passed on every get and set.
     */
    private val restaurantProperties = arrayOf<KProperty<*>>(RestaurantsDao::restaurant)

    // Name of the preferences store backing this model.
    override fun e(): String = "restaurants"

    // Gson-backed nullable preference: no default value, no explicit key, committed on write.
    private val restaurantDelegate =
        com.a.a.b.a_2<RestaurantsResponse>(RestaurantTypeToken().type, null, null, true)
            .a(this, restaurantProperties[0])

    var restaurant: RestaurantsResponse?
        get() = restaurantDelegate.getValue(this, restaurantProperties[0])
        set(value) {
            restaurantDelegate.setValue(this, restaurantProperties[0], value)
        }
}
