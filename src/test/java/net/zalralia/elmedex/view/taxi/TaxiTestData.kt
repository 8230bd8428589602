package net.zalralia.elmedex.view.taxi

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.taxi.common.model.TxLocationData
import com.elmedex.taxi.common.model.TxOrderData
import com.elmedex.taxi.common.model.TxQuoteData
import com.elmedex.taxi.di.taxiModule
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.loader.TripDataLoader
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import net.zalralia.elmedex.view.taxi.summary.loader.TripLoader
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.ButterKnifeClicks
import testsupport.waitForRunningClock

/** Places and calls the taxi tests share. */
object TaxiTestData {
    fun place(title: String, lat: Double, lng: Double) = TxLocationData("p-$title", title, "$title, Bangkok", TxLocationData.TxLatLngData(lat, lng))

    val siam = place("Siam Paragon", 13.7462, 100.5347)
    val silom = place("Silom Complex", 13.7286, 100.5343)

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Each taxi test's start: the backend stand-in without taxi data, fresh taxi singletons, ButterKnife clicks on. */
    fun start() {
        BackendStandIn.start()
        TaxiRoutes.reset()
        loadKoinModules(taxiModule)
        ButterKnifeClicks.enable()
    }

    /** The device has Google services (the maps are Google maps). */
    fun googleServices() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
    }

    /** The user is at [lat], [lng] (Siam Paragon unless told) with location on and allowed. */
    fun locationOn(lat: Double = siam.latLng.lat, lng: Double = siam.latLng.lng) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    fun order(from: TxLocationData = siam, to: TxLocationData = silom, coupon: String? = null) =
        TxOrderData(from, to, null, "CASH", "TAXI", coupon)

    fun quote(order: TxOrderData = order()): TxQuoteData =
        TaxiEndpointUpdater.dataSource.createTxSummaryQuote(TaxiEndpointUpdater.url("quotes"), order).execute().body()!!.resultData!!

    /** Requests a trip for a new quote and returns its id. */
    fun requestTrip(): String {
        val quote = quote()
        return TaxiEndpointUpdater.dataSource.getTxRequestTrip(TaxiEndpointUpdater.url("trips"), TripLoader.RequestTripRequest(quote.quotationId, "At gate 2", null))
            .execute().body()!!.resultData!!.tripId!!
    }

    /** [polls] polls of the trip, as its screens make them: each moves it a step on (TaxiRoutes.STATES); by default to its end. */
    fun poll(tripId: String, polls: Int = TaxiRoutes.STATES.lastIndex) = repeat(polls) {
        TaxiEndpointUpdater.dataSource.getTxGetTrip(TaxiEndpointUpdater.url("trips/get"), TripDataLoader.TripIdRequest(tripId)).execute()
    }

    /**
     * The summary's intent from the request screen, as the taxi tile opens it: the user (at Siam
     * Paragon, see [locationOn]; the test shadows the geocoder) taps the place an earlier trip went to.
     */
    fun summaryFromRequestScreen(): Intent {
        val earlier = requestTrip()
        TaxiRoutes.trips[earlier]!!.addProperty("tripStatus", "COMPLETED")
        val request = Robolectric.buildActivity(TxMakeOrderActivity::class.java,
            Intent().setClassName(app, TxMakeOrderActivity.CLASS_NAME)).setup().get()
        val pickup = request.findViewById<TextView>(R.id.tx_pickup_text)
        waitForRunningClock { pickup.text.startsWith("Siam Paragon") }
        val frequent = request.findViewById<RecyclerView>(R.id.tx_new_order_frequent_recycler_view)
        waitForRunningClock { (frequent.adapter?.itemCount ?: 0) > 0 }
        frequent.measure(0, 0); frequent.layout(0, 0, 1000, 200)
        frequent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tx_frequent_order_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(request).nextStartedActivity
    }

    /** Runs the main looper until the loader's request has ended. */
    fun await(loader: TxBaseLoader) {
        val end = System.currentTimeMillis() + 5000
        while (loader.loadingState == TxBaseLoader.STATE_LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
