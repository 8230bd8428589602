/*
 * Holds holding-order state as delegated properties on a c_2 base: a tutorial flag, the saved
 * create-order params, the tracking data model and a condiment flag. The two object properties go
 * through b_2 with a Gson type token. clear resets three of these properties and then calls the
 * base class's clear.
 */
package com.elmedex.fmc.food.feature.food.holdingorder.common.data

import android.content.Context

import b9.b_2

import com.google.gson.reflect.TypeToken
import com.elmedex.fmc.food.feature.food.summary.domain.usecase.CreateOrderFoodSummaryUseCase

import holdingorder.HoldingOrderTrackingDataModel

import z8.c_2

class HoldingOrderDao(context: Context) : c_2(context) {

    /**
     * The setter is private, and in the shown code only clear writes this property, setting it to
     * false.
     */
    var isTutorialShown: Boolean by booleanPref(false)
        private set

    /**
     * The token's type carries the generic Params type to b_2, which would otherwise be lost to
     * erasure.
     */
    var createOrderUseCaseParams by b_2<CreateOrderFoodSummaryUseCase.Params>(
        CreateOrderParamsTypeToken().type, null, true
    )

    var holdingOrderTrackingDataModel by b_2<HoldingOrderTrackingDataModel>(
        TrackingDataModelTypeToken().type, null, true
    )
        private set

    var hasCondimentOption: Boolean by booleanPref(false)

    /**
     * This resets its own properties before super.clear() runs. hasCondimentOption is not set
     * here.
     */
    override fun clear() {
        isTutorialShown = false
        createOrderUseCaseParams = null
        holdingOrderTrackingDataModel = null
        super.clear()
    }

    // Subclassing captures the generic type for Gson (de)serialization.
    private class CreateOrderParamsTypeToken : TypeToken<CreateOrderFoodSummaryUseCase.Params>()

    private class TrackingDataModelTypeToken : TypeToken<HoldingOrderTrackingDataModel>()
}
