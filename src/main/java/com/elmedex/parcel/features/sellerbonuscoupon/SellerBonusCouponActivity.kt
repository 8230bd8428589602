/*
 * Shows a seller's bonus coupons, with data from a Koin-injected view model. onCreate wires the
 * views, fills the empty-state texts and starts loadCoupons. LiveData observers then push the list
 * into a vertical RecyclerView and toggle the empty view, the spinner and the error dialog.
 * Adapter callbacks lead to sharing through a chooser or copying to the clipboard. On the error
 * dialog, retry reloads the coupons and close ends the screen.
 */
package com.elmedex.parcel.features.sellerbonuscoupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.common.view.ErrorDialog
import com.elmedex.parcel.R
import com.elmedex.parcel.features.sellerbonuscoupon.model.CouponType
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

class SellerBonusCouponActivity : BaseActivity() {

    private val viewModel: SellerBonusCouponViewModel by viewModel()

    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.recyclerView_seller_bonus_coupon)
    }

    /**
     * Because this is lazy, it is built on first use in onCreate, after couponListener has been
     * set in the constructor.
     */
    private val adapter by lazy {
        val adapter = SellerBonusCouponAdapter(this)
        adapter.setCouponListener(couponListener)
        adapter
    }

    private val couponListener = object : SellerBonusCouponAdapter.CouponListener {
        override fun onCouponShare(couponType: CouponType) {
            // Shares the view model's current coupon code, not a value from the tapped item, and
            // casts the LiveData value to String?.
            shareCoupon(viewModel.couponCode.value as String?)
        }

        override fun onCodeCopy(code: String, couponType: CouponType) {
            copyCode(code)
        }
    }

    private val dialogListener = object : ErrorDialog.Listener {
        override fun onRetry(dialog: ErrorDialog?) {
            viewModel.loadCoupons()
        }

        override fun onClose(dialog: ErrorDialog?) {
            finish()
        }
    }

    private val noCouponText: TextView by lazy {
        findViewById<TextView>(R.id.textview_seller_bonus_coupon_empty_description)
    }

    private val noCouponViewButton: TextView by lazy {
        findViewById<TextView>(R.id.textview_seller_bonus_coupon_empty_view_button)
    }

    private val noCouponView by lazy {
        findViewById<View>(R.id.constraintlayout_seller_bonus_coupon_empty)
    }

    private val loadingProgressBar by lazy {
        findViewById<ProgressBar>(R.id.progressbar_sellerbonus_coupon_loading)
    }

    private val btnClose: View by lazy {
        findViewById<View>(R.id.button_seller_bonus_coupon_close)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.ps_activity_seller_bonus_coupon)

        btnClose.setOnClickListener {
            finish()
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The empty state names the previous month and links to the current month's promotion
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        val currentMonth: Int = calendar.get(Calendar.MONTH)
        val previousCalendar: Calendar = Calendar.getInstance()
        previousCalendar.time = Date()
        // Subtracting a month rolls the year back when needed, so in January MONTH goes from 0 to
        // 11 (December). DateFormatSymbols().months is indexed by the same zero-based value, in
        // the default locale.
        previousCalendar.add(Calendar.MONTH, -1)
        val previousMonth: Int = previousCalendar.get(Calendar.MONTH)
        noCouponText.text = getString(R.string.ps_seller_bonus_no_coupon_description, DateFormatSymbols().months[previousMonth])
        noCouponViewButton.text = getString(R.string.ps_seller_bonus_no_coupon_link_promotion, DateFormatSymbols().months[currentMonth])

        // Loading starts before the observers are attached, but LiveData gives each observer its
        // latest value once the activity is started.
        viewModel.loadCoupons()

        // A null list becomes an empty one, which clears the adapter.
        viewModel.coupons.observe(this, Observer { t -> adapter.setItems(t ?: ArrayList()) })
        viewModel.noCoupon.observe(this, Observer {
            // A null value hides the empty view.
            noCouponView.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Each new code replaces the button's click listener with one that holds that code. Until
        // the first code arrives, the button does nothing.
        viewModel.couponCode.observe(this, Observer { code ->
            noCouponViewButton.setOnClickListener {
                shareCoupon(code)
            }
        })

        viewModel.loading.observe(this, Observer {
            // Unlike the empty view, the spinner shows for both true and null and hides only on
            // false.
            loadingProgressBar.visibility = if (it != false) View.VISIBLE else View.GONE
        })

        viewModel.showErrorDialog.observe(this, Observer {
            // Each true value opens a new dialog.
            if (it == true) {
                ErrorDialog(dialogListener).show(this)
            }
        })

    }

    private fun shareCoupon(couponCode: String?) {
        // isEmpty is true for both null and "", so the non-null assertion below only runs on a
        // non-empty code.
        if (TextUtils.isEmpty(couponCode)) {
            return
        }
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, couponCode!!), getString(R.string.ps_seller_bonus_header)))
    }

    fun copyCode(code: String) {

        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The clip is given an empty label and holds only the code text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", code))

        Toast.makeText(this, R.string.ps_toast_copy_code, Toast.LENGTH_SHORT).show()

    }

    companion object {
        /**
         * Builds a plain intent that carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SellerBonusCouponActivity::class.java)
        }
    }

}
