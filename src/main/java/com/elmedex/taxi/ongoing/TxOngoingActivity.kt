/*
 * Seven small function objects, each of type () -> T. They produce the ongoing-trip screen's
 * destination store, session, tracker, controller, presenter, view model and support chat
 * launcher. Six look up their type by calling b on d_2.m of a ComponentCallbacks. The view-model
 * one needs a ComponentActivity for its store and creation extras. None caches its result, so each
 * invoke repeats the lookup.
 */
package com.elmedex.taxi.ongoing

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import com.google.android.play.core.appupdate.d_2
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import destinationstore.TaxiDestinationStore
import ongoingcontrol.OngoingController
import ongoingpresenter.OngoingPresenter
import ongoingsession.OngoingSession
import ongoingsession.OngoingTracker
import ongoingviewmodel.OngoingViewModel

// Factories that resolve the screen's dependencies from the component's scope
class TxOngoingActivity {
    /**
     * Because it is a function type, an instance can be passed anywhere a () ->
     * TaxiDestinationStore is expected, such as a lazy initializer.
     */
    class OngoingRepositoryProvider(val callbacks: ComponentCallbacks) : () -> TaxiDestinationStore {
        override fun invoke(): TaxiDestinationStore = d_2.m(callbacks).b(null, TaxiDestinationStore::class, null)
    }
    class OngoingSessionProvider(val callbacks: ComponentCallbacks) : () -> OngoingSession {
        override fun invoke(): OngoingSession = d_2.m(callbacks).b(null, OngoingSession::class, null)
    }
    class OngoingTrackerProvider(val callbacks: ComponentCallbacks) : () -> OngoingTracker {
        override fun invoke(): OngoingTracker = d_2.m(callbacks).b(null, OngoingTracker::class, null)
    }
    class OngoingControllerProvider(val callbacks: ComponentCallbacks) : () -> OngoingController {
        override fun invoke(): OngoingController = d_2.m(callbacks).b(null, OngoingController::class, null)
    }
    class OngoingPresenterProvider(val callbacks: ComponentCallbacks) : () -> OngoingPresenter {
        override fun invoke(): OngoingPresenter = d_2.m(callbacks).b(null, OngoingPresenter::class, null)
    }
    /**
     * Takes a ComponentActivity because viewModelStore and defaultViewModelCreationExtras are read
     * from it. It passes the same arguments to m51.a_2.a as TxMenuActivity's menuViewModel does.
     */
    class OngoingViewModelProvider(val activity: ComponentActivity) : () -> OngoingViewModel {
        override fun invoke(): OngoingViewModel {
            val viewModelStore = activity.viewModelStore
            val extras = activity.defaultViewModelCreationExtras
            val scope = d_2.m(activity)
            return m51.a_2.a(OngoingViewModel::class, viewModelStore, null, extras, null, scope, null)
        }
    }
    /**
     * Same lookup as TxMenuActivity's customerSupportLauncher, but without lazy, so every call
     * repeats it.
     */
    class OngoingSupportLauncherProvider(val callbacks: ComponentCallbacks) : () -> CustomerSupportChatLauncher {
        override fun invoke(): CustomerSupportChatLauncher = d_2.m(callbacks).b(null, CustomerSupportChatLauncher::class, null)
    }
}
