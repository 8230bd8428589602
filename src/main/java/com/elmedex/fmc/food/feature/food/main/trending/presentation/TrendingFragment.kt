/*
 * Shows one text row per restaurant trending near the current delivery address. onViewCreated
 * starts a coroutine in the view's lifecycle scope, calls the trending service's suspend method
 * and adds a row per result. That scope ends with the view, so a late answer is not added to a
 * destroyed view.
 */
package com.elmedex.fmc.food.feature.food.main.trending.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.main.trending.data.TrendingRestaurantApi
import com.elmedex.linemanshared.common.base.Navigator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** The food home's trending section: the restaurants trending around the delivery address; a tap opens one. */
class TrendingFragment : Fragment() {

    /**
     * Both dependencies come from Koin lazily, on first use in onViewCreated.
     */
    private val api: TrendingRestaurantApi by inject()
    private val deliveryInfo: FoodDeliveryInfoRepositoryImpl by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    /** A failed load leaves the section empty. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val address = deliveryInfo.currentDeliveryAddress
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the call, such as a network error, becomes an empty list, which
            // adds no rows.
            val restaurants = runCatching { api.getTrendingRestaurants(address.lat, address.lng) }.getOrDefault(emptyList())
            restaurants.forEach { restaurant ->
                (view as LinearLayout).addView(TextView(view.context).apply {
                    text = restaurant.name
                    setPadding(24, 16, 24, 16)
                    // The activity is looked up at tap time, since the fragment may be detached by
                    // then. The restaurant id is passed on even when it is null.
                    setOnClickListener { activity?.let { Navigator().openRestaurant(it, restaurant.id) } }
                })
            }
        }
    }
}
