package com.elmedex.linemanshared.feature.coupon.di

import com.elmedex.fmc.food.feature.common.coupon.data.FoodUserCouponCodeDao
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** The held food coupon as the food coupon links read it (the same store the coupon book saves in). */
val foodCouponModule = module {
    single<FoodCouponRepository> { FoodCouponRepositoryImpl(FoodUserCouponCodeDao(androidApplication())) }
}
