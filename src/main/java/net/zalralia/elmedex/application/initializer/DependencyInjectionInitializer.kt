package net.zalralia.elmedex.application.initializer

import android.content.Context
import androidx.startup.Initializer
import net.zalralia.elmedex.application.di.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's modules; the other initializers inject after it.
 */
class DependencyInjectionInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // A process starts Koin once; a new Application in the same process (as under a test
        // host) replaces the previous one's container.
        GlobalContext.stopKoin()
        startKoin {
            androidContext(context.applicationContext)
            modules(appModules)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
