/*
 * Registers the order tracking, detail, tip and rating screens with Koin. Most services are
 * created directly from ApiClient's shared Retrofit instance rather than resolved, so several
 * entries make their own order detail API object. Only the rating repository and the rider tip
 * repository are singletons. View models are scoped to their owners, while the rating view model
 * and the dialog features are factories, new on each request.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.di

import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.order.tracking.rating.data.FoodRatingRemoteDataSource
import com.elmedex.linemanshared.feature.order.tracking.rating.data.FoodRatingRepositoryImpl
import com.elmedex.linemanshared.feature.order.tracking.rating.domain.repository.FoodRatingRepository
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tracking.FoodOrderTrackingVm
import trackingmap.OrderTrackingMapViewModel
import com.google.gson.Gson
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.OngoingUpdatedDialogCompositionFeatureImpl
import com.linecorp.linemanth.android.feature.ongoing.common.presentation.dialog.OngoingUpdatedDialogViewModel
import feature.FeatureDependency
import com.elmedex.linemanshared.feature.food.orderupdate.FoodOrderUpdatedDialogCompositionFeature
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeatureImpl
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterViewModel

/** The food order tracking screen's view model (it reads the order's status from the BFF), its rating panel, RLP error dialogs, order-updated dialog, the order dialogs' view model (check price), the order detail list with its rider tip, and the rating screen (rating, tip, comment, result sheets). */
val foodOrderTrackingModule = module {
    viewModel { FoodOrderTrackingVm(get()) }
    viewModel { OrderTrackingMapViewModel() }
    // A new Gson instance for each definition that asks for one by type.
    factory { Gson() }
    // Bound to its interface, so every get() that asks for FoodRatingRepository receives this one
    // instance.
    single<FoodRatingRepository> { FoodRatingRepositoryImpl(ApiClient.getInstance().retrofit().create(FoodRatingRemoteDataSource::class.java)) }
    // A factory rather than a viewModel entry, so each injection gets a new instance that is not
    // tied to any owner's lifecycle.
    factory { ElmedexOrderRatingViewModel(get()) }
    factory<RlpErrorDialogCompositionFeature> { RlpErrorDialogCompositionFeatureImpl() }
    viewModel { RlpRegisterViewModel() }
    // A new dialog feature per request, bound to the interface, with one constructor argument
    // resolved by type.
    factory<FoodOrderUpdatedDialogCompositionFeature> { OngoingUpdatedDialogCompositionFeatureImpl(FeatureDependency(), get()) }
    viewModel { OngoingUpdatedDialogViewModel(ApiClient.getInstance().retrofit().create(orderdetail.FoodOrderDetailApi::class.java)) }
    viewModel { com.elmedex.fmc.food.feature.food.order.updatestatus.FoodOrderDialogViewModel() }
    // The second argument is a lambda, so the payment service is only created when the view model
    // calls it.
    viewModel { orderdetail.FoodOrderDetailViewModel(ApiClient.getInstance().retrofit().create(orderdetail.FoodOrderDetailApi::class.java)) {
        ApiClient.getInstance().retrofit().create(com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource::class.java) } }
    viewModel { tip.TipViewModel(ApiClient.getInstance().retrofit().create(tip.RiderTipApi::class.java)) }
    viewModel { tip.NavigationCore() }
    // One rider tip repository is shared by every definition that resolves it.
    single { ridertip.RiderTipRepository(ApiClient.getInstance().retrofit().create(orderdetail.FoodOrderDetailApi::class.java)) }
    viewModel { rating.RatingViewModel(get(), ApiClient.getInstance().retrofit().create(orderdetail.FoodOrderDetailApi::class.java), get(), androidContext()) }
    // This TipViewModel is a different class from the one above, told apart by its package. Two of
    // its arguments are filled by type.
    viewModel { ridertip.TipViewModel(get(), get(), ridertip.PaymentUiMapper(androidContext())) }
    viewModel { ridertip.RatingTipViewModel() }
    viewModel { ridertip.ReasonViewModel() }
    viewModel { completesheet.ReviewViewModel() }
}
