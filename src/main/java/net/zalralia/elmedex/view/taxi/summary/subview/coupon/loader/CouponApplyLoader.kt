package net.zalralia.elmedex.view.taxi.summary.subview.coupon.loader

import com.elmedex.linemanshared.data.model.api.LmResult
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

    class CouponVerifyRequest(@SerializedName("couponCode") val couponCode: String?)

    /** Hears why a coupon can't be used: the taxi API's answer with its message. */
    fun interface CouponApplyCallback {
        fun onResponse(response: CouponVerifyResult?)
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
