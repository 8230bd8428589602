/*
 * Contract for clearing and reading or writing the stored VisitRestaurantDetail.
 */
package com.linecorp.linemanth.android.analytics.wongnai

interface VisitRestaurantDetailRepository {
    fun clear()

    var visitRestaurantDetail: VisitRestaurantDetail
}
