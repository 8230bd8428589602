/*
 * Subclassing TypeToken records RestaurantsResponse as the generic type at runtime, so Gson can
 * deserialize into it.
 */
package com.elmedex.fmc.food.common.data.restaurants

import com.google.gson.reflect.TypeToken
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantsResponse

class RestaurantTypeToken : TypeToken<RestaurantsResponse>()
