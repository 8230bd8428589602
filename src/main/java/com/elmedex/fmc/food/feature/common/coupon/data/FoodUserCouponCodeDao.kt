/*
 * Stores at most one coupon entity as Gson JSON in a kotpref preference that commits by default.
 * The getters read fields from the stored entity and return null when nothing is stored. Most
 * setters copy the stored entity with new fields, or build a new one when none exists. clear
 * removes the entity and then runs the base model's clear.
 */
package com.elmedex.fmc.food.feature.common.coupon.data

import android.content.Context
import com.chibatching.kotpref.gsonpref.gsonNullablePref
import com.elmedex.linemanshared.common.base.VersionedKotPrefModel

class FoodUserCouponCodeDao(context: Context) : VersionedKotPrefModel(context) {
    private var couponCodeEntity: FoodUserCouponCodeEntity? by gsonNullablePref<FoodUserCouponCodeEntity>(
        commitByDefault = true
    )

    val couponCode: String?
        get() = couponCodeEntity?.couponCode

    val savedCouponCodeEntity: FoodUserCouponCodeEntity?
        get() = couponCodeEntity

    /**
     * Returns the stored entity's mode, not a separate version value.
     */
    val dataVersion: FoodUserCouponCodeEntity.CouponMode?
        get() = couponCodeEntity?.mode

    fun setCouponMode(mode: FoodUserCouponCodeEntity.CouponMode) {
        // When nothing is stored, the copy is null and the preference stays empty.
        val entity = couponCodeEntity?.copy(mode = mode)
        couponCodeEntity = entity
    }

    fun matchesCouponCode(couponCode: String): Boolean {
        val storedCouponCode = couponCodeEntity?.couponCode
        // Returns false whenever no code is stored, because the argument cannot be null.
        return couponCode == storedCouponCode
    }

    fun saveCouponCodeEntity(entity: FoodUserCouponCodeEntity?) {
        // An entity without a coupon code is not kept; the stored value is cleared instead.
        if (entity?.couponCode == null) {
            couponCodeEntity = null
        } else {
            couponCodeEntity = entity
        }
    }

    fun setCouponCodeWithMode(couponCode: String?, couponMode: FoodUserCouponCodeEntity.CouponMode) {
        val entity = couponCodeEntity
        // Copying keeps the entity's other fields, such as couponStatus. A new entity leaves them
        // at the constructor's defaults.
        couponCodeEntity =
            entity?.copy(
                couponCode = couponCode,
                mode = couponMode,
            ) ?: FoodUserCouponCodeEntity(
                couponCode = couponCode,
                mode = couponMode,
            )
    }

    fun setCouponStatus(couponStatus: String?, couponMode: FoodUserCouponCodeEntity.CouponMode) {
        val entity = couponCodeEntity
        // Keeps the stored coupon code when copying. A new entity gets only the status and the
        // mode.
        couponCodeEntity =
            entity?.copy(
                couponStatus = couponStatus,
                mode = couponMode,
            ) ?: FoodUserCouponCodeEntity(
                couponStatus = couponStatus,
                mode = couponMode,
            )
    }

    override fun clear() {
        couponCodeEntity = null
        super.clear()
    }
}
