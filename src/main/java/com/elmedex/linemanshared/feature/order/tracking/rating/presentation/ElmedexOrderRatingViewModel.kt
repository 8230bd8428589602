package com.elmedex.linemanshared.feature.order.tracking.rating.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.feature.order.tracking.rating.domain.repository.FoodRatingRepository
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.RatingUiModel.RatingReasonUiModel
import com.linecorp.linemanth.android.base.data.constant.Service
import delivery.DeliveryType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ratingmodel.RatingInfo
import ratingmodel.SubmitRatingResult
import ratingrequest.OrderRatingRequest

/**
 * The rating panel's state: the form loaded for the service, the stars chosen, the reasons offered for
 * them and the ones picked; sending the rating posts [postSubmitRatingEvent], or the failure's
 * message to [messages].
 */
class ElmedexOrderRatingViewModel(private val repository: FoodRatingRepository) : ViewModel(), BaseObservables {
    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    var rating: Int = 0
    var reasonKey: String? = null
    private var form = RatingInfo()
    private val picked = linkedSetOf<String>()

    private val _reasons = MutableLiveData<List<RatingReasonUiModel>>()
    val reasons: LiveData<List<RatingReasonUiModel>> = _reasons
    val postSubmitRatingEvent = MutableLiveData<Event<SubmitRatingResult>>()

    fun reasonConfig(): RatingInfo = form

    suspend fun loadRating(service: Service) {
        form = runCatching { repository.getRating(DeliveryType.of(service)) }.getOrDefault(RatingInfo())
    }

    /** New stars offer their own reasons; earlier picks are dropped. */
    fun selectRating(stars: Int) {
        rating = stars
        picked.clear()
        _reasons.value = form.forStars(stars).orEmpty().map { RatingReasonUiModel(it, false) }
    }

    /** Picks [key] among [reasons], or unpicks it when it was picked. */
    fun submitReason(key: String, reasons: List<RatingInfo.Reason>?) {
        if (!picked.remove(key)) picked += key
        _reasons.value = reasons.orEmpty().map { RatingReasonUiModel(it, it.key in picked) }
    }

    /** Sends the stars, with the picked reasons unless the user said no thanks. */
    suspend fun submitRating(orderId: String, withReason: Boolean, service: Service) {
        val request = OrderRatingRequest(rating, if (withReason) picked.toList() else emptyList(), skipped = !withReason)
        val result = runCatching { repository.submitOrderRating(orderId, request, service) }
            .onFailure { messages.tryEmit(it.message ?: it.toString()) }.getOrNull() ?: return
        postSubmitRatingEvent.value = Event(result)
    }
}
