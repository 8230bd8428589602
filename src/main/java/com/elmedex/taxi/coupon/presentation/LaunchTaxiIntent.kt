/*
 * Builds and fires Intents that open taxi screens, using itself as the Intent so extras set here
 * reach the started activity. Each start method does nothing when the context is null and logs
 * failures instead of throwing. getCouponCode and getDestination read back the extras that
 * startSchemeActivity writes.
 */
package com.elmedex.taxi.coupon.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.elmedex.taxi.payment.presentation.TaxiCompletePaymentActivity
import timber.log.Timber

class LaunchTaxiIntent private constructor(private val context: Context?): Intent() {
  /**
   * Launch the taxi scheme activity for coupon booking.
   *
   * @param uri The uri scheme, carrying the `coupon` and `destination` query parameters
   */
  fun startSchemeActivity(uri: Uri, flags: Int? = null) {
    context?.let {
      try {
        putExtra(EXTRA_LM_COUPON, uri.getQueryParameter("coupon"))
        putExtra(EXTRA_LM_DESTINATION, uri.getQueryParameter("destination")?.parseLatLng())

        // The class is looked up by name at runtime, so if it is missing the exception is only
        // logged and nothing starts.
        setClass(it, Class.forName("net.zalralia.elmedex.view.taxi.common.TxSchemeActivity"))

        // Existing flags are kept unless a value is passed.
        flags?.let { this.flags = flags }

        it.startActivity(this)
      }
      catch (e: Exception) { Timber.e(e) }
    }
  }

  /**
   * "37.5,127.0" gives LatLng(37.5, 127.0). A single value or a non-number gives null, and any
   * parts after the second are ignored.
   */
  private fun String.parseLatLng(): LatLng? = try {
    split(',')
      .let { it[0].toDouble() to it[1].toDouble() }
      .let { LatLng(it.first, it.second) }
  } catch (e: Exception) { null }

  fun startMakeOrderActivity() {
    context?.let {
      try {
        setClass(it, Class.forName("net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity"))

        it.startActivity(this)
      }
      catch (e: Exception) { Timber.e(e) }
    }
  }


  fun startCompletePaymentActivity() {
    context?.let {
      try {
        setClass(it, TaxiCompletePaymentActivity::class.java)

        it.startActivity(this)
      }
      catch (e: Exception) { Timber.e(e) }
    }
  }

  companion object {
    internal const val EXTRA_LM_COUPON = "extra.TAXI.COUPON"
    internal const val EXTRA_LM_DESTINATION = "extra.TAXI.DESTINATION.LATLNG"

    fun createIntent(context: Context?): LaunchTaxiIntent = LaunchTaxiIntent(context)
    @JvmStatic
    fun getCouponCode(intent: Intent?): String? = intent?.getStringExtra(EXTRA_LM_COUPON)
    @JvmStatic
    fun getDestination(intent: Intent?): LatLng? = intent?.getParcelableExtra(EXTRA_LM_DESTINATION)
  }
}
