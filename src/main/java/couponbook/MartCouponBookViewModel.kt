/*
 * Fetches the user's mart coupons through Retrofit on the IO dispatcher, reads the code kept for
 * the quote, and publishes both through state. load sets state to Loading, then always to Coupons.
 * When the call fails, it publishes an empty list and also raises the error dialog event.
 * useCoupon stores the code through SaveMartCouponCacheUseCase and then sets Used, which the
 * observer treats as the signal to close the book.
 */
package couponbook

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.mart.feature.quote.b.GetMartQuoteCouponUseCase
import com.elmedex.mart.feature.quote.b.SaveMartCouponCacheUseCase
import com.linecorp.linemanth.R
import common.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The mart's coupon book: the user's mart coupons as the server checks them against the cart,
 * the one kept for the next mart quote marked; using a coupon keeps its code for that quote.
 */
class MartCouponBookViewModel(
    private val context: Context,
    private val getMartQuoteCoupon: GetMartQuoteCouponUseCase,
    private val saveMartCouponCache: SaveMartCouponCacheUseCase,
    private val dispatchers: CoroutineDispatcherProvider,
) : BaseViewModel() {

    sealed class State {
        object Loading : State()
        class Coupons(val coupons: List<CouponResponse>, val inUse: String?) : State()
        class Used(val coupon: CouponResponse) : State()
    }

    internal interface Service {
        @Headers("Authorization: ")
        @GET("mart/v1/coupons")
        fun coupons(): Call<List<CouponResponse>>
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun load() {
        _state.value = State.Loading
        viewModelScope.launch {
            val coupons = withContext(dispatchers.io()) {
                // execute blocks, which is why it runs on the IO dispatcher; runCatching turns a
                // thrown network error into null.
                runCatching { ApiClient.getInstance().retrofit().create(Service::class.java).coupons().execute() }.getOrNull()
            }?.takeIf { it.isSuccessful }?.body()
            if (coupons == null) {
                // An empty list is published first, so the spinner hides and the empty text shows
                // behind the error dialog.
                _state.value = State.Coupons(emptyList(), null)
                openUnknownErrorDialog.value = Event(context.getString(R.string.coupon_book_load_error))
                return@launch
            }
            // A result that is not Success, null data or an empty string all give inUse null, so
            // no row is marked in use.
            val inUse = (getMartQuoteCoupon(Unit) as? DataResult.Success)?.data?.takeIf { it.isNotEmpty() }
            _state.value = State.Coupons(coupons, inUse)
        }
    }

    fun useCoupon(coupon: CouponResponse) {
        // A coupon without a code is ignored and the state stays as it is.
        val code = coupon.code ?: return
        // The code is saved before Used is posted, so it is already stored when the observer
        // finishes the activity.
        saveMartCouponCache(SaveMartCouponCacheUseCase.Param(code))
        _state.value = State.Used(coupon)
    }
}
