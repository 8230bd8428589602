/*
 * Koin module that declares what the taxi feature injects. The repositories, payment and coupon
 * helpers, trackers and services are singletons, so any state they hold is shared by every screen
 * that injects them. View models are declared with Koin's viewModel, and CompletePaymentViewModel
 * is a plain factory. Several view models get their display strings resolved from resources here,
 * at creation time.
 */
package com.elmedex.taxi.di

import com.linecorp.linemanth.R
import analytics.TaxiGATracker
import completetrip.TaxiCompleteTripViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.elmedex.taxi.coupon.CouponManager
import com.elmedex.taxi.coupon.domain.CouponService
import com.elmedex.taxi.domain.contactinfo.ContactInfoService
import com.elmedex.taxi.trip.domain.TripNoteService
import com.elmedex.taxi.police.repository.PoliceRepository
import com.elmedex.taxi.trip.TaxiTripRepository
import com.elmedex.taxi.trip.analytics.TripReporter
import net.zalralia.elmedex.view.taxi.ongoing.TaxiOngoingViewModel
import net.zalralia.elmedex.view.taxi.detail.TxTripDetailViewModel
import net.zalralia.elmedex.view.taxi.menu.TxMenuViewModel
import viewmodel.CompletePaymentViewModel
import viewmodel.PaymentHelpViewModel
import viewmodel.TaxiPaymentMethodViewModel
import com.elmedex.transportation.common.data.TransportationCouponRepository
import com.elmedex.transportation.common.data.TransportationCouponRepositoryImpl
import com.elmedex.transportation.couponbook.TransportationCouponBookFragment
import com.elmedex.transportation.couponbook.TransportationCouponBookViewModel
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookTrackingSource
import com.linecorp.linemanth.android.base.presentation.coupon.book.CouponBookType
import couponbook.BaseCouponBookFragment
import couponbook.BaseCouponBookFragment.Companion.withArguments
import qualifier.ServiceQualifiers

/** What the taxi screens inject. */
val taxiModule = module {
    single { TaxiGATracker(get()) }
    single { TaxiTripRepository() }
    single { com.elmedex.taxi.payment.usecase.RlpPaymentManager() }
    single { com.elmedex.taxi.payment.usecase.PaymentRegistrationManager() }
    single { com.elmedex.taxi.payment.usecase.DeepLinkPaymentManager() }
    single { com.elmedex.taxi.payment.usecase.QuoteFetcher() }
    single { com.elmedex.taxi.payment.usecase.PaymentMethodUpdater() }
    // One CouponManager for the whole app, so the code that CouponService stores is the one every
    // taxi screen reads.
    single { CouponManager() }
    single { CouponService(get()) }
    // Bound to the interface, so an injection must ask for TransportationCouponRepository rather
    // than the implementation.
    single<TransportationCouponRepository> { TransportationCouponRepositoryImpl(get()) }
    // Resolved with three parameters in this order. The coupon book type is ignored, and only the
    // quote id and tracking source reach the fragment. Callers must ask with the TRANSPORTATION
    // qualifier.
    factory<BaseCouponBookFragment>(ServiceQualifiers.TRANSPORTATION) { (quoteId: String?, _: CouponBookType, source: CouponBookTrackingSource?) ->
        TransportationCouponBookFragment().withArguments(quoteId, source)
    }
    viewModel { TransportationCouponBookViewModel(androidContext(), get()) }
    single { TripNoteService() }
    single { ContactInfoService(androidContext()) }
    single { PoliceRepository() }
    single { TripReporter(get()) }
    single { com.elmedex.taxi.trip.analytics.TripAnalyticsTracker(get()) }
    viewModel { TaxiOngoingViewModel(androidContext(), get()) }
    viewModel { TaxiCompleteTripViewModel(androidApplication(), get()) }
    // The support phone string is read once, when the view model is created.
    viewModel { PaymentHelpViewModel(androidContext().getString(R.string.tx_payment_help_support_phone)) }
    viewModel { TaxiPaymentMethodViewModel(androidContext(), get()) }
    // A factory rather than viewModel, so each injection gets a new instance.
    factory { CompletePaymentViewModel(androidContext()) }
    viewModel {
        // The title and body of the customer-service-unavailable message and its OK text are
        // resolved here from the application context's resources.
        val c = androidContext()
        TxMenuViewModel(get(), get(), c.getString(R.string.tx_menu_cs_unavailable_title), c.getString(R.string.tx_menu_cs_unavailable_body), c.getString(R.string.tx_dlg_ok))
    }
    viewModel {
        val c = androidContext()
        // Shares the unavailable title and the OK text with TxMenuViewModel, but its body is the
        // call-center report string.
        TxTripDetailViewModel(c, get(), c.getString(R.string.tx_menu_cs_unavailable_title), c.getString(R.string.tx_detail_report_call_center), c.getString(R.string.tx_dlg_ok))
    }
}
