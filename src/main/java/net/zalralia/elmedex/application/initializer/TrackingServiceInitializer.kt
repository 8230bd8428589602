/*
 * App Startup initializer that takes TrackingManager from Koin and initializes Analytics with its
 * tracking config. It passes a different integer for each build flavor.
 */
package net.zalralia.elmedex.application.initializer

import analytics.Analytics
import android.content.Context
import androidx.startup.Initializer
import com.linecorp.linemanth.android.base.config.AppConfiguration
import org.koin.java.KoinJavaComponent
import tracking.TrackingManager

class TrackingServiceInitializer : Initializer<Unit> {
    /**
     * The lookup is lazy, so Koin is only queried inside create, after
     * DependencyInjectionInitializer has run.
     */
    val lazyTracker: Lazy<TrackingManager> = KoinJavaComponent.inject(TrackingManager::class.java)

    override fun create(context: Context) {
        val tracker = lazyTracker.value
        // This when covers all three flavors. DEV and BETA both pass 3, and PROD passes 5.
        when (tracker.appConfiguration.buildFlavor) {
            AppConfiguration.BuildFlavor.DEV,
            AppConfiguration.BuildFlavor.BETA,
            -> Analytics.initialize(context, 3, tracker.trackingConfig)
            AppConfiguration.BuildFlavor.PROD,
            -> Analytics.initialize(context, 5, tracker.trackingConfig)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declaring this dependency makes App Startup run the Koin setup first.
        return listOf(DependencyInjectionInitializer::class.java)
    }
}
