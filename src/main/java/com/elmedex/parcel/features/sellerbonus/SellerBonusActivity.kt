/*
 * Shows the seller bonus menu in a vertical list and reacts to LiveData from a Koin-provided
 * SellerBonusViewModel: the item list, a loading flag, an error flag and analytics events. Tapping
 * a menu opens the coupon screen or the promotion URL, and the error dialog either retries loading
 * or closes the screen.
 */
package com.elmedex.parcel.features.sellerbonus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.observer.ObserverWrapper
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub
import com.elmedex.linemanshared.common.view.ErrorDialog
import com.elmedex.parcel.R
import com.elmedex.parcel.features.sellerbonus.model.Item
import com.elmedex.parcel.features.sellerbonus.model.Menu
import com.elmedex.parcel.features.sellerbonuscoupon.SellerBonusCouponActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SellerBonusActivity : BaseActivity() {

    private val viewModel: SellerBonusViewModel by viewModel()
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView_seller_bonus) }
    /**
     * Lazy so it is built on first use in onCreate, after menuListener, declared below, has been
     * initialized; an eager initializer here would run first and pass a null listener.
     */
    private val adapter: SellerBonusMenuAdapter by lazy {
        SellerBonusMenuAdapter(this).apply {
            setListener(menuListener)
        }
    }
    private val loadingProgressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressbar_sellerbonus_loading) }
    private val btnClose: View by lazy { findViewById<View>(R.id.button_seller_bonus_close) }

    private val menuListener = object : SellerBonusMenuAdapter.MenuListener {
        override fun onMenuClick(menu: Menu) {
            // Menu ids other than coupon and promotion are ignored.
            when (menu.id) {
                "coupon" -> startActivity(SellerBonusCouponActivity.createIntent(this@SellerBonusActivity))
                "promotion" -> {
                    // While promotionUrl holds null, the tap does nothing.
                    if (viewModel.promotionUrl.value != null) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.promotionUrl.value!!)))
                    }
                }
            }
        }

        override fun onItemClick(item: Item) {
            // NO-OP
        }

    }

    private val closeListener = object : ErrorDialog.Listener {
        override fun onCancel(dialog: ErrorDialog?) {
            finish()
        }

        override fun onConfirm(dialog: ErrorDialog?) {
            viewModel.load()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ps_activity_seller_bonus)

        btnClose.setOnClickListener { finish() }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Loading starts before the observers are attached; LiveData hands its latest value to
        // each observer once the activity is started, so results set in between are not missed.
        viewModel.load()

        viewModel.items.observe(this, Observer { items ->
            if (items == null) {
                adapter.setItems(ArrayList())
            }else{
                adapter.setItems(items)
            }
        })
        viewModel.loading.observe(this, Observer {
            // Only an explicit false hides the bar, so null keeps it visible.
            loadingProgressBar.visibility = if(it == false) View.GONE else View.VISIBLE
        })
        viewModel.showError.observe(this,Observer{
            // Each true value opens a new dialog; confirm calls load again and cancel finishes the
            // activity.
            if(it == true){
                ErrorDialog(closeListener).show(this)
            }
        })
        viewModel.analyticsEvents.observe(this, ObserverWrapper { sendAnalytics(it) })
    }

    private fun sendAnalytics(it: Map<String, Any>) {
        // Every event map from the view model is sent under the one event name.
        AnalyticsHub.track("af_seller_bonus_main",it)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SellerBonusActivity::class.java)
        }
    }

}
