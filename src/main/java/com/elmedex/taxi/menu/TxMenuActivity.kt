/*
 * Builds the taxi menu screen. onCreate sets the layout, finds the close icon and five menu
 * entries, and gives each its own click listener built from this activity. It then observes three
 * values of the view model: trip history, service policy and price policy. The view model and two
 * other dependencies are created lazily, on first read.
 */
package com.elmedex.taxi.menu

import android.os.Bundle
import android.widget.ImageView
import clickactions.ContactSupportClickListener
import clickactions.PricePolicyClickListener
import clickhandlers.ServicePolicyClickListener
import clicklisteners.JoinDriverClickListener
import clicks.CloseClickListener
import clicks.TripHistoryClickListener
import com.google.android.play.core.appupdate.d_2
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.feature.cs.CustomerSupportChatLauncher
import com.elmedex.linemanshared.extensions.observe as observeData
import taximenu.PricePolicyObserver
import taximenu.ServicePolicyObserver
import taximenu.TripHistoryObserver
import taximenu.TxMenuViewModel
import ui.BaseActivity

class TxMenuActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so reading any of these views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imgClose: ImageView
    lateinit var tvTripHistory: LmTextView
    lateinit var tvServicePolicy: LmTextView
    lateinit var tvPricePolicy: LmTextView
    lateinit var tvContactSupport: LmTextView
    lateinit var tvJoinDriver: LmTextView
    /**
     * NONE skips locking, so the first read must come from one thread only; onCreate makes that
     * read on the main thread. The activity's view model store, creation extras and d_2.m(this)
     * are passed to m51.a_2.a with TxMenuViewModel::class.
     */
    val menuViewModel: TxMenuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = d_2.m(this)
        m51.a_2.a(TxMenuViewModel::class, store, null, extras, null, scope, null)
    }
    /**
     * Built on the first read while holding a lock, so concurrent first reads get one instance.
     */
    val navigationController: NavigationController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        d_2.m(this).b(null, NavigationController::class, null)
    }
    val customerSupportLauncher: CustomerSupportChatLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        d_2.m(this).b(null, CustomerSupportChatLauncher::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the findViewById calls below search it.
        setContentView(R.layout.tx_menu_activity)

        imgClose = findViewById(R.id.tx_close_icon)
        tvTripHistory = findViewById(R.id.tx_menu_trip_history)
        tvServicePolicy = findViewById(R.id.tx_menu_service_policy)
        tvPricePolicy = findViewById(R.id.tx_menu_price_policy)
        tvContactSupport = findViewById(R.id.tx_menu_cs)
        tvJoinDriver = findViewById(R.id.tx_menu_join_driver)

        // Each listener gets this activity plus an integer; the close icon and the join-driver
        // entry both pass 8.
        imgClose.setOnClickListener(CloseClickListener(this, 8))
        tvTripHistory.setOnClickListener(TripHistoryClickListener(this, 10))
        tvServicePolicy.setOnClickListener(ServicePolicyClickListener(this, 9))
        tvPricePolicy.setOnClickListener(PricePolicyClickListener(this, 7))
        tvContactSupport.setOnClickListener(ContactSupportClickListener(this, 11))
        tvJoinDriver.setOnClickListener(JoinDriverClickListener(this, 8))

        // Inside with, this is the view model, so the observers need this@TxMenuActivity to get
        // the activity. This block is also the first read of menuViewModel.
        with(menuViewModel) {
            observeData(showTripHistory, TripHistoryObserver(this@TxMenuActivity))
            observeData(showServicePolicy, ServicePolicyObserver(this@TxMenuActivity))
            observeData(showPricePolicy, PricePolicyObserver(this@TxMenuActivity))
        }
    }
}
