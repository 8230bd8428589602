/*
 * Reads a coupon code from the deep link's "coupon" query parameter and skips it when it is empty
 * or equals the mart quote coupon already cached. Otherwise it checks the code as a MART order
 * coupon. On success it caches the code, shows a "coupon received" toast and posts
 * CouponSavedEvent. On failure it shows a toast and posts CouponSaveFailedEvent only when the
 * error is a VerifyAndSaveFoodUserCouponErrorModel with a message. Each toast and its event run
 * together on the main dispatcher.
 */
package com.elmedex.linemandeeplink.command.mart.domain

import android.content.Context
import android.net.Uri

import com.elmedex.fmc.food.feature.common.coupon.data.error.VerifyAndSaveFoodUserCouponErrorModel
import com.elmedex.linemandeeplink.R
import com.elmedex.linemanshared.c.BaseUseCase
import com.elmedex.linemanshared.common.base.BaseErrorMapper
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.errorOrNull
import com.elmedex.linemanshared.data.getOrDefault
import com.elmedex.linemanshared.data.model.api.coupon.CouponRequest
import com.elmedex.linemanshared.feature.coupon.a.CheckCouponUseCase
import com.elmedex.linemanshared.feature.food.event.CouponSaveFailedEvent
import com.elmedex.linemanshared.feature.food.event.CouponSavedEvent
import com.elmedex.linemanshared.utils.ToastWrapper
import com.elmedex.mart.feature.quote.b.GetMartQuoteCouponUseCase
import com.elmedex.mart.feature.quote.b.SaveMartCouponCacheUseCase

import de.greenrobot.event.EventBus

import kotlinx.coroutines.withContext

internal class SaveMartCouponFromDeepLinkUseCase(
    private val saveSaveMartCouponCacheUseCase: SaveMartCouponCacheUseCase,
    private val checkCouponUseCase: CheckCouponUseCase,
    private val getMartQuoteCouponUseCase: GetMartQuoteCouponUseCase,
    private val toastWrapper: ToastWrapper,
    errorMapper: BaseErrorMapper
) : BaseUseCase<SaveMartCouponFromDeepLinkUseCase.Param, Unit>(errorMapper) {

    override suspend fun execute(parameters: Param) {
        val uri: Uri = parameters.uri
        val context = parameters.context
        val codeCoupon = uri.getQueryParameter("coupon")
        // A missing or empty parameter means the link carries no coupon, so nothing is checked,
        // toasted or posted.
        if (codeCoupon.isNullOrEmpty()) return
        val oldSavedCode: String = getMartQuoteCouponUseCase(Unit).getOrDefault("")
        // When the code matches the cached one, execution stops before the check, so opening the
        // same link again stays silent.
        if (oldSavedCode == codeCoupon) return
        when (val response = checkCouponUseCase(CheckCouponUseCase.Param(codeCoupon, CouponRequest.OrderType.MART))) {
            is DataResult.Success -> {
                // The code is cached only after the check succeeds and before the toast and event.
                saveSaveMartCouponCacheUseCase(SaveMartCouponCacheUseCase.Param(codeCoupon))
                val msgFormat = context.getString(R.string.food_coupon_received)
                showToastSuccessfully(context = context, message = msgFormat)
            }
            else -> {
                // Errors of any other type, or with a null message, end silently with no toast and
                // no failure event.
                val errorMessage = (response.errorOrNull() as? VerifyAndSaveFoodUserCouponErrorModel)?.message
                if (errorMessage != null) {
                    showToastFailed(context = context, message = errorMessage)
                }
            }
        }
    }

    private fun broadCastSaveCouponSuccessfully() {
        EventBus.getDefault().post(CouponSavedEvent)
    }

    private fun broadCastSaveCouponFailed(message: String) {
        EventBus.getDefault().post(CouponSaveFailedEvent(message))
    }

    private suspend fun showToastSuccessfully(context: Context, message: String) {
        // Android toasts must be shown on the main thread, and the event is posted from that same
        // block right after the toast.
        return withContext(dispatcherProvider.main()) {
            toastWrapper.makeToast(context, message).show()
            broadCastSaveCouponSuccessfully()
        }
    }

    private suspend fun showToastFailed(context: Context, message: String) {
        return withContext(dispatcherProvider.main()) {
            toastWrapper.makeToast(context, message).show()
            broadCastSaveCouponFailed(message)
        }
    }

    /**
     * The context is used only to look up the success string and to build toasts.
     */
    data class Param(
        val uri: Uri,
        val context: Context
    )
}
