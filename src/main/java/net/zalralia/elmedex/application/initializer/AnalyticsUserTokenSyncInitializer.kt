/*
 * Startup initializer that, once dependency injection and the tracking service are ready, sets the
 * analytics user id from the stored profile, syncs the AppsFlyer id and starts a Firebase info
 * sync. Its collaborators come from Koin through lazy inject delegates, so they are resolved on
 * first use inside create, after DependencyInjectionInitializer has run. The first two steps run
 * synchronously on the calling thread. The Firebase sync is launched on the IO dispatcher, and
 * create returns without waiting for it.
 */
package net.zalralia.elmedex.application.initializer

import android.content.Context

import androidx.startup.Initializer

import analytics.SetUserIdUseCase

import com.elmedex.linemanshared.common.common.library.analytics.appsflyer.AppsFlyerAnalytics

import com.linecorp.linemanth.android.base.local.LineManProfileProvider
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider

import firebase.SyncFirebaseInfoIfNeededUseCase

import io.realm.internal.Keep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

@Keep
class AnalyticsUserTokenSyncInitializer : Initializer<Unit> {
    private val profileProvider: LineManProfileProvider by inject(LineManProfileProvider::class.java)
    private val setUserIdUseCase: SetUserIdUseCase by inject(SetUserIdUseCase::class.java)
    private val syncFirebaseInfoIfNeededUseCase: SyncFirebaseInfoIfNeededUseCase by inject(SyncFirebaseInfoIfNeededUseCase::class.java)
    private val dispatcherProvider: CoroutineDispatcherProvider by inject(CoroutineDispatcherProvider::class.java)

    /**
     * Only the Firebase step is asynchronous, so it may still be running after create returns.
     */
    override fun create(context: Context) {
        setUserIdentifier()
        syncAppsFlyerIdIfNeeded()
        syncFirebaseAppInstanceIdIfNeeded()
    }

    /**
     * androidx.startup runs these initializers before create: the injection container (the
     * preferences and API clients read here) and the TS tracking service.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyInjectionInitializer::class.java,
            TrackingServiceInitializer::class.java,
        )
    }

    private fun setUserIdentifier() {
        // Skipped when there is no profile, no userId, or the userId is blank or whitespace only.
        profileProvider.profile?.userId?.takeIf { it.isNotBlank() }?.let { userId ->
            setUserIdUseCase(userId)
        }
    }

    private fun syncAppsFlyerIdIfNeeded() {
        AppsFlyerAnalytics.syncAppsFlyerIdIfNeeded()
    }


    private fun syncFirebaseAppInstanceIdIfNeeded() {
        // The scope is created here and not kept, so nothing in this class can cancel or await the
        // launched sync.
        CoroutineScope(dispatcherProvider.io()).launch {
            syncFirebaseInfoIfNeededUseCase(Unit)
        }
    }
}
