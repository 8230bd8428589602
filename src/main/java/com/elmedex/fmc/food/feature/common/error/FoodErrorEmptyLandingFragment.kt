/*
 * Adds click binding to the shared empty or error landing screen: it lets the parent build the
 * view, then passes that view to ButtonClickBinder.bind before returning it.
 */
package com.elmedex.fmc.food.feature.common.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import clickbinding.ButtonClickBinder
import com.elmedex.linemanshared.feature.error.ErrorEmptyLandingFragment

class FoodErrorEmptyLandingFragment : ErrorEmptyLandingFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binding must follow super.onCreateView, because only then does the inflated view
        // hierarchy exist.
        ButtonClickBinder.bind(view)
        return view
    }
}
