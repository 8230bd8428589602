package com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation

import androidx.lifecycle.ViewModel
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.SummaryNavigation
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialogModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel

/**
 * The checkout's state: which page the graph starts at (from the cart); the summary page
 * (FoodSummaryFragment) quotes and places the order itself.
 */
class CartSummaryPresenter(
    private val cartRepository: FoodCartRepository,
) : ViewModel(), BaseObservables {

    private var param = CartSummaryActivity.Param()
    private var lastNavigation: SummaryNavigation? = null
    private val navigation = Channel<SummaryNavigation>(Channel.CONFLATED)
    private val dialogs = Channel<ElmedexDialogModel>(Channel.BUFFERED)
    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun bind(param: CartSummaryActivity.Param) {
        this.param = param
    }

    fun navigationEvents(): Flow<SummaryNavigation> = navigation.receiveAsFlow()

    fun dialogEvents(): Flow<ElmedexDialogModel> = dialogs.receiveAsFlow()

    /** Sends where the graph starts; [force] sends it again even when it has not changed. */
    fun refresh(force: Boolean) {
        val restaurantId = param.restaurantId ?: cartRepository.cartRestaurantId
        val next = if (cartRepository.getCartMenus().isEmpty()) SummaryNavigation.EmptyMenu(restaurantId)
        else SummaryNavigation.Summary(restaurantId)
        if (force || next != lastNavigation) {
            lastNavigation = next
            navigation.trySend(next)
        }
    }

    /** The screen stopped: forgets the page sent last, so the next refresh sends it again. */
    fun pause() {
        lastNavigation = null
    }
}
