package com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.util

import com.linecorp.linemanth.android.base.data.model.restaurant.FoodMenuItemDomainModel

import groupcart.CartSummary

/**
 * Callbacks from the group order cart summary. Participant events carry that participant's
 * CartSummary entry.
 */
interface GroupOrderCartSummaryListener {
    fun onToggleExpand(participant: CartSummary.Participant)
    fun onClickSuggestionMenu()
    fun onClickEditMenu(menuItem: FoodMenuItemDomainModel)
    fun onClickAddMenu()
    fun onClickRemoveParticipant(participant: CartSummary.Participant)
}
