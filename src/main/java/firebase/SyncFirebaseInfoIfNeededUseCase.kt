package firebase

import analytics.UserAnalyticsIds
import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends this install's Firebase app instance id to the backend when it has not taken it yet (call off the main thread). */
class SyncFirebaseInfoIfNeededUseCase(private val context: Context) {
    suspend operator fun invoke(params: Unit) {
        val appInstanceId = Tasks.await(FirebaseAnalytics.getInstance(context).appInstanceId)
        UserAnalyticsIds.syncIfNeeded(context, "firebaseAppInstanceId", appInstanceId)
    }
}
