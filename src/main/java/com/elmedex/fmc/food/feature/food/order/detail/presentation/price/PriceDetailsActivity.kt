/*
 * Shows the price breakdown of a food order from a Summary passed in the launching Intent.
 * newIntent packs the Summary as a Parcelable extra, and onCreate inflates the layout, sets the
 * title and then calls bindPriceDetails. That method reveals one row for each non-empty fee and
 * copies its text into the row. For franchise restaurants, the base fare and distance rows are
 * hidden again and a delivery fee row is shown in their place. The close button finishes the
 * activity.
 */
package com.elmedex.fmc.food.feature.food.order.detail.presentation.price

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.elmedex.base.presentation.extension.hide as gone
import com.elmedex.base.presentation.extension.show as visible
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.order.detail.presentation.uimodel.FoodOrderDetailUiModel
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.custom.view.LmTextView

class PriceDetailsActivity : BaseActivity() {

    /**
     * Read lazily on first use, which happens in bindPriceDetails after the layout exists. When
     * the extra is absent, it falls back to a Summary built of nulls and false flags, so the
     * screen still opens.
     */
    private val summary: FoodOrderDetailUiModel.Summary by lazy {
        intent?.getParcelableExtra<FoodOrderDetailUiModel.Summary>(EXTRA_SUMMARY)
            ?: FoodOrderDetailUiModel.Summary(
                null, null, null, null, null, null, null, null,
                false, null, null, null, false, null, false
            )
    }

    private inner class CloseClickHandler : (View) -> Unit {

        override operator fun invoke(view: View) {
            onCloseClicked(view)
        }

        private fun onCloseClicked(view: View) {
            // Finishes only when the clicked view is the toolbar close button found in the current
            // layout, so this listener does nothing if it is attached to any other view.
            if (view == findViewById<ImageButton>(R.id.toolbar_close_imageButton)) {
                finish()
            }
        }
    }

    private val closeClickListener: (View) -> Unit = CloseClickHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_price_details)
        setToolbarTitle(getString(R.string.common_price_detail_capital))

        // Must come after setContentView, because every row is looked up with findViewById in the
        // inflated layout.
        bindPriceDetails()

        findViewById<ImageButton>(R.id.toolbar_close_imageButton).setOnClickListener(closeClickListener)
    }


    private fun bindPriceDetails() {
        // Each optional row follows the same rule: it is made visible and filled only when its
        // text is neither null nor empty. Apart from the franchise branch below, nothing here
        // hides a row again.
        val baseFare = summary.baseFare
        if (baseFare.isNullOrEmpty().not()) {
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_basefare).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_basefare).text = baseFare
        }

        val isDistanceMoreKm = summary.isDistanceMoreKm
        // The slash is always present, so distance.isNotEmpty() is always true and
        // isDistanceMoreKm alone decides. For example, distance "3.2 km" and price "15" give "3.2
        // km/15".
        val distance = "${summary.distance}/${summary.distancePrice}"
        if (isDistanceMoreKm && distance.isNotEmpty()) {
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_distancefee).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_distancefee).text = distance
        }

        // Franchise restaurants replace base fare and distance fee with a single delivery fee
        val isFranchiseRestaurant = summary.isFranchiseRestaurant
        val deliveryFee = summary.deliveryFee
        // Runs after the base fare and distance blocks, so it overrides them and hides both rows
        // even if they were just shown.
        if (isFranchiseRestaurant) {
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_basefare).gone()
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_distancefee).gone()

            if (deliveryFee.isNullOrEmpty().not()) {
                findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_deliveryfee).visible()
                findViewById<LmTextView>(R.id.textview_pricedetails_deliveryfee).text = deliveryFee
            }
        }

        val afterHours = summary.afterHours
        if (afterHours.isNullOrEmpty().not()) {
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_afterhours).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_afterhours).text = afterHours
        }

        val foodFee = summary.foodFee
        if (foodFee.isNullOrEmpty().not()) {
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_foodfee).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_foodfee).text = foodFee
        }

        val adjustedFee = summary.adjustedFee
        if (adjustedFee.isNullOrEmpty().not()) {
            findViewById<RelativeLayout>(R.id.relativelayout_pricedetails_adjustedfee).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_adjustedfee).text = adjustedFee
        }

        val coupon = summary.coupon
        if (coupon.isNullOrEmpty().not()) {
            findViewById<RelativeLayout>(R.id.relativeLayout_pricedetails_coupon).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_coupon).text = coupon
        }

        val total = summary.total
        if (total.isNullOrEmpty().not()) {
            findViewById<RelativeLayout>(R.id.relativeLayout_pricedetails_total).visible()
            findViewById<LmTextView>(R.id.textview_pricedetails_total).text = total
        }
    }

    /**
     * Tells BaseActivity which view holds the toolbar title.
     */
    override fun getToolbarTitleId(): Int = R.id.toolbar_title_textView

    companion object {
        private const val EXTRA_SUMMARY = "EXTRA_SUMMARY"
        /**
         * The extra key used here must match the one that summary reads back.
         */
        fun newIntent(context: Context, summary: FoodOrderDetailUiModel.Summary): Intent {
            return Intent(context, PriceDetailsActivity::class.java).apply {
                putExtra(EXTRA_SUMMARY, summary)
            }
        }
    }

}
