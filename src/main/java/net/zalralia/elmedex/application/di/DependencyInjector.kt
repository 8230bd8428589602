package net.zalralia.elmedex.application.di

import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import net.zalralia.elmedex.view.main.SplashActivity
import org.koin.java.KoinJavaComponent

/**
 * Hands the splash screen on once the app's dependencies are ready: Koin is started by
 * DependencyInjectionInitializer when the app starts; the remote config is fetched and activated
 * here, so the screens read the backend's values, and the splash proceeds once the fetch has
 * answered (a failed fetch leaves the values activated before).
 */
class DependencyInjector private constructor() {

    fun inject(activity: SplashActivity) {
        val remoteConfig = KoinJavaComponent.get<RemoteConfigTools>(RemoteConfigTools::class.java)
        remoteConfig.forceFetch {
            remoteConfig.activateFetched()
            if (!activity.isFinishing) activity.proceed()
        }
    }

    companion object {
        private val INSTANCE = DependencyInjector()

        @JvmStatic
        fun getInstance(): DependencyInjector = INSTANCE
    }
}
