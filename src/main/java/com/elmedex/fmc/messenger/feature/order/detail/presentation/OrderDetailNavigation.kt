package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity
import com.elmedex.fmc.messenger.feature.order.MessengerOrderTrackingGraphActivity.LandingMode
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import org.koin.java.KoinJavaComponent

/** The app's navigation, for screens that open other screens. */
fun Fragment.elmedexNavController(): NavigationController = KoinJavaComponent.get(NavigationController::class.java)

/** The support chat about a [type] of contact (e.g. DELIVERY) of the order being shown. */
fun NavigationController.openContact(context: Context?, type: String) {
    (context as? Activity)?.let { openChat(it, null, null, null, type, Service.MESSENGER.value, null) }
}

/** The order's screen in its host, landing as [mode] (a LandingMode name) says. */
fun NavigationController.goToOrderTracking(activity: Activity, service: Service, orderId: String, mode: String) {
    if (service != Service.MESSENGER) return
    activity.startActivity(MessengerOrderTrackingGraphActivity.createIntent(activity, orderId, LandingMode.valueOf(mode)))
}
