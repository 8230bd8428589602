package net.zalralia.elmedex.application.di

import android.os.Handler
import android.os.Looper
import net.zalralia.elmedex.view.main.SplashActivity

/**
 * Hands the splash screen on once the app's dependencies are ready: Koin is started by
 * DependencyInjectionInitializer when the app starts, so the splash proceeds as soon as its first
 * frame has been posted.
 */
class DependencyInjector private constructor() {

    fun inject(activity: SplashActivity) {
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) activity.proceed()
        }
    }

    companion object {
        private val INSTANCE = DependencyInjector()

        @JvmStatic
        fun getInstance(): DependencyInjector = INSTANCE
    }
}
