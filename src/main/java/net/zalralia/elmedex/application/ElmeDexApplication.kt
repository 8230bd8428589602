package net.zalralia.elmedex.application

import com.facebook.drawee.backends.pipeline.Fresco
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import net.zalralia.elmedex.application.initializer.DependencyInjectionInitializer
import org.koin.core.context.GlobalContext

/**
 * The app's process state that screens read: whether it is in the foreground, the pending order
 * tracking flag, the price-check flag, the saved preferences and the session flags.
 */
class ElmeDexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initializers.forEach { AppInitializer.getInstance(this).initializeComponent(it) }
        // androidx.startup runs a component once per process; another Application of the same
        // process (a test host makes one per test) starts the container again with its own context.
        if (GlobalContext.getOrNull()?.getOrNull<Context>() !== applicationContext) DependencyInjectionInitializer().create(this)
        preferences = Preferences(this)
        Fresco.initialize(this)
        // A new process starts with no activity started (a test host makes a new Application per test).
        foregroundTracker = ForegroundTracker()
        registerActivityLifecycleCallbacks(foregroundTracker)
    }

    /** Counts started activities: the app is in the foreground while one is started. */
    class ForegroundTracker : ActivityLifecycleCallbacks {
        private var started = 0

        fun isInForeground(): Boolean = started > 0

        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0) started--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    class AppState {
        var isTrackingPending: Boolean = false
    }

    class PriceCheckStatus {
        var isPriceChecking: Boolean = false
    }

    /** Flags kept across launches. */
    class Preferences(context: Context) {
        private val prefs = context.getSharedPreferences("elmedex_app", Context.MODE_PRIVATE)

        var isCheckPriceDialogShown: Boolean
            get() = prefs.getBoolean("check_price_dialog_shown", false)
            set(value) = prefs.edit().putBoolean("check_price_dialog_shown", value).apply()
    }

    /** Flags that last for this process only. */
    object Session {
        private var autoLocated = false

        @JvmStatic
        fun hasAutoLocated(): Boolean = autoLocated

        @JvmStatic
        fun setAutoLocated(value: Boolean) {
            autoLocated = value
        }
    }

    companion object {
        /** The start-up components, each run once per process after its dependencies. */
        private val initializers: List<Class<out Initializer<Unit>>> = listOf(
            DependencyInjectionInitializer::class.java,
            net.zalralia.elmedex.application.initializer.ChatRoomDataInitializer::class.java,
            net.zalralia.elmedex.application.initializer.TaxiServiceInitializer::class.java,
            net.zalralia.elmedex.application.initializer.TrackingServiceInitializer::class.java,
            net.zalralia.elmedex.application.initializer.WongnaiInitializer::class.java,
            net.zalralia.elmedex.application.initializer.AnalyticsUserTokenSyncInitializer::class.java,
        )

        @JvmField
        var foregroundTracker = ForegroundTracker()

        @JvmField
        val appState = AppState()

        @JvmField
        val priceCheckStatus = PriceCheckStatus()

        lateinit var preferences: Preferences
    }
}
