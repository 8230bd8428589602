package com.elmedex.parcel.common.api

import com.elmedex.parcel.features.detail.data.PsCancel
import com.elmedex.parcel.features.detail.data.PsOrderDetail
import com.elmedex.parcel.features.detail.data.PsUpdatePickup
import com.elmedex.parcel.features.list.data.PsOrderList
import com.elmedex.parcel.features.neworder.data.PsInit
import com.elmedex.parcel.features.neworder.data.PsScheduleSet
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The parcel service's HTTP API: one Retrofit client over ParcelRemoteDataSource, against the base
 * URL the app is set to (system property lineman.api.baseUrl), and the calls the screens make.
 */
object ParcelApi {

    @JvmStatic
    val service: ParcelRemoteDataSource by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("lineman.api.baseUrl") ?: "http://127.0.0.1/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // replies reach the screens on the main thread, as on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ParcelRemoteDataSource::class.java)
    }

    fun requestPsInit(callback: Callback<PsInit>) = service.getPostal().enqueue(callback)

    /** HTTP 200 when the user has a bank account for COD payouts. */
    fun checkCodAvailability(callback: Callback<Void?>) = service.getBankAccount().enqueue(callback)

    fun pickupSchedule(request: PsScheduleSet.ScheduleRequest, callback: Callback<PsScheduleSet>) =
        service.getPsQuotePickupTimeslot(request).enqueue(callback)

    /** One page of orders of a tab ("ongoing"/"completed"), after the order [cursor] (null: first page). */
    fun getOrderList(tab: String?, cursor: String?, callback: Callback<PsOrderList>) =
        service.getPostalList(tab, cursor).enqueue(callback)

    /** The order's detail, or the detail of one of its parcels when [sessionInfo] (its tracking id) is given. */
    fun getOrderDetail(orderId: String?, sessionInfo: String?, callback: Callback<PsOrderDetail>) =
        (if (sessionInfo == null) service.getPostalDetail(orderId) else service.getPostalDetail(orderId, sessionInfo)).enqueue(callback)

    fun cancelOrder(orderId: String, param: PsCancel.RequestParam, callback: Callback<PsCancel>) =
        service.setPostalCancel(orderId, param).enqueue(callback)

    fun updatePickup(orderId: String, param: PsUpdatePickup.RequestParam, callback: Callback<PsUpdatePickup>) =
        service.setPostalUpdatePickup(orderId, param).enqueue(callback)
}
