package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

/** Tags what AppsFlyer and Firebase Analytics send from now on with the signed-in user's id. */
class SetUserIdUseCase(private val context: Context) {
    operator fun invoke(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }
}
