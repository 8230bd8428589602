/*
 * Forwards the fragment, the optional qualifier, parameter, scope and activity lambdas, and the
 * FoodOrderTrackingPresenter class to b_2.a, and returns its ai result.
 */
package com.elmedex.fmc.food.feature.food.order.tracking.main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ai
import org.b.b.b.b.a.b_2
import org.b.c.i.a_2

class FoodViewModelProvider(private val fragment: Fragment, private val qualifier: a_2?, private val parameters: (() -> Any?)?, private val scope: (() -> Any?)?, private val activity: (() -> Any?)?) : () -> ai {
    override fun invoke(): ai {
        // Each invoke repeats this call because nothing is cached here.
        return b_2.a(fragment, qualifier, parameters, scope, FoodOrderTrackingPresenter::class, activity)
    }
}
