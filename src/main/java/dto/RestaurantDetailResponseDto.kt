package dto

import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo

/** The restaurant detail endpoint's reply: the restaurant under "data". */
class RestaurantDetailResponseDto(val data: RestaurantInfo?)
