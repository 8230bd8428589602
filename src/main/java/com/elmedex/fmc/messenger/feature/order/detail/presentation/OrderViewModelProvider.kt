/*
 * Produces a ViewModel by passing the fragment, an optional qualifier, three producer functions
 * and the OrderViewModel class from the parent order package to b_2.a.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.elmedex.fmc.messenger.feature.order.OrderViewModel
import org.b.b.b.b.a.b_2
import org.b.c.i.a_2

class OrderViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val ownerProducer: () -> Any?,
    private val parameters: () -> Any?,
    private val extrasProducer: () -> Any?
) : () -> ViewModel {

    override fun invoke(): ViewModel = getOrderViewModel()

    /**
     * Mirrors OrderDetailViewModelProvider and differs only in the requested class, so both
     * providers share the same owner and parameter producers.
     */
    fun getOrderViewModel(): ViewModel {
        return b_2.a(
            fragment, qualifier, ownerProducer, parameters, OrderViewModel::class, extrasProducer
        )
    }
}
