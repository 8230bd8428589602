/*
 * Fetches the seller-bonus status off the main thread and posts it into LiveData for the screen:
 * the rows, the promotion link and an analytics event with the order count.
 */
package com.elmedex.parcel.features.sellerbonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.parcel.common.api.ParcelRemoteDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Loads the seller-bonus status: progress rows first, then the menu rows. */
class SellerBonusViewModel(private val api: ParcelRemoteDataSource) : ViewModel() {

    val items = MutableLiveData<List<Any>>()
    val loading = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()
    val promotionUrl = MutableLiveData<String?>()
    val analyticsEvents = MutableLiveData<Map<String, Any>>()
    private val disposables = CompositeDisposable()

    fun load() {
        // Set directly, so load must be called on the main thread; the callbacks below use
        // postValue instead.
        loading.value = true
        disposables.add(api.getUserSellerBonus().subscribeOn(Schedulers.io()).subscribe({ status ->
            items.postValue(status.items.orEmpty() + status.menus.orEmpty())
            promotionUrl.postValue(status.promotionUrl)
            analyticsEvents.postValue(mapOf("af_order_count" to status.orderCount))
            loading.postValue(false)
        }, {
            loading.postValue(false)
            showError.postValue(true)
        }))
    }

    override fun onCleared() = disposables.clear()
}
