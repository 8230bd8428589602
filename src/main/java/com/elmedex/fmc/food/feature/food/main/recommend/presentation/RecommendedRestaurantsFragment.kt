/*
 * Reuses the restaurant result screen unchanged and only supplies how an instance is built.
 */
package com.elmedex.fmc.food.feature.food.main.recommend.presentation

import androidx.core.os.bundleOf
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.RestaurantsResultFragment
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel

/** The food home's recommended restaurants, one tab per preset sort. */
class RecommendedRestaurantsFragment : RestaurantsResultFragment() {
    companion object {
        /**
         * The param goes into the arguments bundle, which the system keeps when it recreates the
         * fragment. The listener is only set on this instance.
         */
        fun newInstance(param: RestaurantsResultViewModel.Param, listener: RestaurantsResultFragment.Listener) =
            RecommendedRestaurantsFragment().apply {
                arguments = bundleOf(ARG_PARAM to param)
                this.listener = listener
            }
    }
}
