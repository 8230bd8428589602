/*
 * Exposes one VisitRestaurantDetail as the property visitRestaurantDetail, stored in the
 * visit_restaurant_detail table, with reads and writes going through detailStore.
 */
package com.linecorp.linemanth.android.analytics.wongnai

import android.content.Context
import dao.BaseDao
import dao.DaoConfig
import delegate.JsonDelegate

class VisitRestaurantDetailDao(context: Context) : BaseDao(
    context,
    DaoConfig.DEFAULT
) {
    /**
     * The type token supplies the full generic VisitRestaurantDetail type to the delegate at
     * runtime.
     */
    val detailStore: JsonDelegate<VisitRestaurantDetail> = JsonDelegate(
        VisitRestaurantDetailTypeToken().type,
        null,
        true
    )

    override fun getTableName() = "visit_restaurant_detail"

    var visitRestaurantDetail by detailStore
}
