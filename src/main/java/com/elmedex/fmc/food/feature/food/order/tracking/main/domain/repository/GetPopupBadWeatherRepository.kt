/*
 * Suspending contract that loads the bad-weather popup model for a page.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.domain.repository

import ordertrackingmodel.PopupBadWeatherModel

interface GetPopupBadWeatherRepository {

    suspend fun getPopupBadWeather(page: String): PopupBadWeatherModel
}
