/*
 * Fetches the mart's categories for a tag over Retrofit and exposes them as a StateFlow, along
 * with a loading flag and a message flow. loadCategories raises the flag and runs the blocking
 * call on the IO dispatcher. Back on the view model's scope, it either replaces the list or queues
 * an error message, and then lowers the flag.
 */
package com.elmedex.mart.feature.category.presentation.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.mart.feature.category.presentation.category.model.CategoryItem
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Loads the mart's categories (of one tag, or all) from the backend for the category screen. */
class MartCategoryViewModel(private val dispatchers: CoroutineDispatcherProvider) : ViewModel(), BaseObservables {

    internal class CategoryResponse(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("deepLink") val deepLink: String?,
    )

    internal interface Service {
        @GET("mart/v1/categories")
        fun categories(@Query("tag") tag: String?): Call<List<CategoryResponse>>
    }

    private val _categories = MutableStateFlow<List<CategoryItem>>(emptyList())
    private val _loading = MutableStateFlow(false)
    /**
     * The channel is buffered, so a message sent while nothing is collecting waits for the next
     * collector. Each message reaches one collector only.
     */
    private val messageChannel = Channel<String>(Channel.BUFFERED)

    val categories: StateFlow<List<CategoryItem>> = _categories
    override val loading: StateFlow<Boolean> = _loading
    override val messages: Flow<String> = messageChannel.receiveAsFlow()

    fun loadCategories(tag: String?) {
        _loading.value = true
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) {
                runCatching { ApiClient.getInstance().retrofit().create(Service::class.java).categories(tag).execute() }
            }
            // A thrown exception, a non-2xx status and an empty body all become null here. In each
            // of those cases the list shown before stays as it was.
            val body = result.getOrNull()?.takeIf { it.isSuccessful }?.body()
            if (body != null) {
                _categories.value = body.map { CategoryItem(it.id, it.name, it.deepLink) }
            } else {
                messageChannel.trySend("Couldn't load the categories")
            }
            _loading.value = false
        }
    }
}
