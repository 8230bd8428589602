package com.elmedex.fmc.food.feature.food.main.franchise.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.RestaurantsResultFragment
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption

/** The food home's franchise section: the franchise restaurants nearest the delivery address, loaded when shown. */
class FranchiseFragment : RestaurantsResultFragment() {
    init {
        arguments = bundleOf(ARG_PARAM to RestaurantsResultViewModel.Param(RestaurantListType.RECOMMEND, SortOption.NEAREST, "franchise"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadIfNeeded()
    }
}
