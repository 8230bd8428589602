package net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader

import com.elmedex.linemanshared.data.model.api.LmResult
import com.elmedex.taxi.coupon.CouponResponse2
import com.elmedex.taxi.coupon.CouponVerifyResult
import com.google.gson.annotations.SerializedName
import net.zalralia.elmedex.view.taxi.api.TaxiEndpointUpdater
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import net.zalralia.elmedex.view.taxi.common.loader.TxBaseLoader
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter
import retrofit2.Call

/** Verifies a coupon code for a taxi trip. */
class CouponApplyLoader : TxBaseLoader() {

    class CouponVerifyRequest(@SerializedName("couponCode") val couponCode: String?, @SerializedName("paymentType") val paymentType: String? = null)

    /** Hears why a coupon can't be used: the taxi API's answer with its message. */
    fun interface CouponApplyCallback {
        fun onResponse(response: CouponVerifyResult?)
    }

    /** Hears why the summary's coupon can't be used on its quote. */
    fun interface CouponApplyListener {
        fun onError(response: CouponResponse2?)
    }

    /**
     * Puts the held coupon on the summary's quote: the taxi API checks it against the quote's
     * payment method; accepted, it goes on the quote with its discount, refused, onError hears why
     * (and which payment method it needs).
     */
    fun applyCoupon(code: String?, summary: TxSummaryPresenter, listener: CouponApplyListener) {
        startLoading()
        val request = CouponVerifyRequest(code, summary.order.paymentType)
        TaxiEndpointUpdater.dataSource.getTxCouponVarify(TaxiEndpointUpdater.url("coupons/verify"), request)
            .enqueue(object : retrofit2.Callback<LmResult<CouponVerifyResult>> {
                private val main = android.os.Handler(android.os.Looper.getMainLooper())

                override fun onResponse(call: Call<LmResult<CouponVerifyResult>>, response: retrofit2.Response<LmResult<CouponVerifyResult>>) {
                    main.post { deliver(response.body()) }
                }

                private fun deliver(result: LmResult<CouponVerifyResult>?) {
                    if (result != null && result.resultCode == 0) {
                        summary.order.couponCode = result.resultData?.couponCode
                        summary.order.discount = result.resultData?.discount?.toString().orEmpty()
                        summary.order.couponDescription = result.resultData?.message.orEmpty()
                        finishLoading()
                    } else {
                        val refusal = result?.resultData
                        listener.onError(if (result == null) null else CouponResponse2(result.errorMessage, refusal?.message, refusal?.paymentMethod))
                        setLoadingState(STATE_FAILED)
                    }
                }

                override fun onFailure(call: Call<LmResult<CouponVerifyResult>>, t: Throwable) {
                    main.post {
                        listener.onError(null)
                        setLoadingState(STATE_FAILED)
                    }
                }
            })
    }

    /**
     * A code the taxi API accepts goes on the summary's order with its discount, and the load
     * finishes; a refused one goes to onRefused and the load fails without a message of its own.
     */
    fun execute(code: String, summary: TxSummaryPresenter?, onRefused: CouponApplyCallback) {
        startLoading()
        TaxiEndpointUpdater.dataSource.getTxCouponVarify(TaxiEndpointUpdater.url("coupons/verify"), CouponVerifyRequest(code))
            .enqueue(object : TxResponseCallback<LmResult<CouponVerifyResult>>() {
                override fun onSuccess(call: Call<LmResult<CouponVerifyResult>>, response: LmResult<CouponVerifyResult>) {
                    summary?.order?.couponCode = response.resultData?.couponCode
                    summary?.order?.discount = response.resultData?.discount?.toString().orEmpty()
                    finishLoading()
                }

                override fun onError(call: Call<LmResult<CouponVerifyResult>>, loaderResult: LoaderResult) {
                    onRefused.onResponse(CouponVerifyResult(message = loaderResult.error))
                    setLoadingState(STATE_FAILED)
                }
            })
    }
}
