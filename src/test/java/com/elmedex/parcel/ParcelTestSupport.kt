package com.elmedex.parcel

import android.os.Looper
import backend.BackendStandIn
import backend.ParcelRoutes
import com.elmedex.parcel.di.parcelModule
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared set-up of the parcel tests: the backend, the parcel Koin module, waiting for replies. */
object ParcelTestSupport {

    fun start() {
        BackendStandIn.start()
        ParcelRoutes.orders.clear()
        loadKoinModules(parcelModule)
    }

    /** Runs the main looper (its clock too) until [done] holds (replies arrive on other threads), at most 5 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
