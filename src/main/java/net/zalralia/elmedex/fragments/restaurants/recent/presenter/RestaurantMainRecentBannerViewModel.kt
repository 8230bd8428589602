package net.zalralia.elmedex.fragments.restaurants.recent.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import retrofit2.http.GET

/** The restaurants the user last ordered from, newest first; a tap comes back as one click event. */
class RestaurantMainRecentBannerViewModel(private val api: Api) : ViewModel() {

    interface Api {
        @GET("lm-restaurant/api/v1/restaurants/recent")
        suspend fun getRecent(): List<RecentItemModel>
    }

    private val items = MutableLiveData<List<RecentItemModel>>()
    private val itemClickEvent = MutableLiveData<RecentItemModel?>()

    fun getItems(): LiveData<List<RecentItemModel>> = items

    fun getItemClickEvent(): LiveData<RecentItemModel?> = itemClickEvent

    /** A failed load shows no section. */
    fun loadRecent() {
        viewModelScope.launch {
            items.value = runCatching { api.getRecent() }.getOrDefault(emptyList())
        }
    }

    fun onItemClicked(position: Int, model: RecentItemModel) {
        itemClickEvent.value = model
        itemClickEvent.value = null
    }
}
