/*
 * Hosts the cart summary navigation graph and drives it from a presenter. It reads a Param from
 * the launch intent, binds it to the presenter, then observes navigation and dialog events before
 * asking for a refresh. Each navigation event re-inflates the graph with a start destination
 * chosen from the event. The activity finishes on cart reset or dismiss events, delivered by
 * EventBus between registration in onCreate and unregistration in onDestroy. A new intent re-reads
 * the param and rebinds without observing again.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.common.event.CartDismissEvent
import com.elmedex.fmc.food.feature.common.event.CartResetEvent
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.SummaryNavigation
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.extensions.observe
import de.greenrobot.event.EventBus
import kotlinx.android.parcel.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartSummaryActivity : BaseActivity() {

    /**
     * Defaults to NORMAL landing with no deep link or restaurant until readParam replaces it.
     */
    private var param = Param()
    private val presenter by viewModel<CartSummaryPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_cart_summary)
        bindPresenter()
        observeState()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // readParam reads `intent`, so it must be swapped first for the new extras to be seen.
        setIntent(intent)
        bindPresenter()
    }

    private fun bindPresenter() {
        readParam()
        presenter.bind(param)
    }

    private fun observeState() {
        subscribeToBaseObservables(presenter)
        observe(this, presenter.navigationEvents()) { navigateTo(it) }
        observe(this, presenter.dialogEvents()) { state ->
            ElmedexDialog.Builder(this)
                .withModel(state)
                .withLayout(R.layout.dialog_container)
                .show(supportFragmentManager)
        }
        // Called after the observers are attached so the resulting events reach them.
        presenter.refresh(true)
    }

    private fun readParam() {
        // Without extras, param keeps its previous value; a missing or non-Param extra resets it
        // to the default.
        intent?.extras?.let { extras ->
            param = extras.getParcelable<Parcelable>("EXTRA_CART_SUMMARY_PARAM") as? Param ?: Param()
        }
    }

    private fun navigateTo(navigation: SummaryNavigation) {
        val controller = Navigation.findNavController(this, R.id.nav_host)
        val graph = controller.navInflater.inflate(R.navigation.cart_summary_graph).apply {
            // An empty cart starts at the empty-menu page.
            startDestination = when (navigation) {
                is SummaryNavigation.EmptyMenu -> R.id.cartSummaryEmptyMenuFragment
                else -> R.id.foodSummaryFragment
            }
        }
        // Setting the graph again clears the prior back stack; the event's bundle becomes the
        // start destination's arguments.
        controller.setGraph(graph, navigation.toBundle())
    }

    // EventBus delivers posted events to methods by this name.
    fun onEventMainThread(event: CartResetEvent) {
        finish()
    }

    fun onEventMainThread(event: CartDismissEvent) {
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStop; refresh is only requested from onCreate.
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Parcelize
    data class Param(
        val landingMode: LandingMode = LandingMode.NORMAL,
        val deeplinkUri: Uri? = null,
        val restaurantId: String? = null
    ) : Parcelable {
        /**
         * Each nameValue equals its constant's name.
         */
        enum class LandingMode(val nameValue: String) {
            DEEPLINK_FROM_WONGNAI("DEEPLINK_FROM_WONGNAI"),
            RE_ORDER("RE_ORDER"),
            NORMAL("NORMAL"),
            RETRY("RETRY")
        }
    }

    companion object {
        /**
         * Returns an Intent rather than launching; callers must start it.
         */
        fun start(context: Context): Intent = createIntent(context, Param())

        fun createIntent(context: Context, param: Param): Intent {
            // This key must match the one readParam looks up.
            return Intent(context, CartSummaryActivity::class.java)
                .putExtra("EXTRA_CART_SUMMARY_PARAM", param)
        }
    }
}
