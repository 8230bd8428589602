package com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.util

import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel

import summaryitem.SummaryItemUiModel

/**
 * Callbacks from the group order cart summary. Participant events carry that participant's
 * summary row.
 */
interface GroupOrderCartSummaryListener {
    fun onToggleExpand(participant: SummaryItemUiModel.Participant)
    fun onClickSuggestionMenu()
    fun onClickEditMenu(menuItem: FoodMenuItemDomainModel)
    fun onClickAddMenu()
    fun onClickRemoveParticipant(participant: SummaryItemUiModel.Participant)
}
