/*
 * Fetches the user's seller-bonus coupons off the main thread and posts the list, the no-coupon
 * flag and a coupon code into LiveData. A failure only ends loading and raises the error dialog.
 */
package com.elmedex.parcel.features.sellerbonuscoupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.parcel.common.api.ParcelRemoteDataSource
import com.elmedex.parcel.features.sellerbonuscoupon.data.SellerBonusCoupons
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads the user's seller-bonus coupons; an empty list shows the no-coupon state. */
class SellerBonusCouponViewModel(private val api: ParcelRemoteDataSource) : ViewModel() {

    val coupons = MutableLiveData<List<SellerBonusCoupons.Coupon>>()
    val noCoupon = MutableLiveData<Boolean>()
    val couponCode = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val showErrorDialog = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    fun loadCoupons() {
        loading.value = true
        disposables.add(api.getUserSellerBonusCoupons().subscribeOn(Schedulers.io()).subscribe({ result ->
            coupons.postValue(result.coupons.orEmpty())
            // A null or empty list gives an empty coupons list and noCoupon true, while one coupon
            // gives false.
            noCoupon.postValue(result.coupons.isNullOrEmpty())
            couponCode.postValue(result.couponCode)
            loading.postValue(false)
        }, {
            loading.postValue(false)
            showErrorDialog.postValue(true)
        }))
    }

    /**
     * Disposes the pending fetch so nothing is posted after the view model is cleared.
     */
    override fun onCleared() = disposables.clear()
}
