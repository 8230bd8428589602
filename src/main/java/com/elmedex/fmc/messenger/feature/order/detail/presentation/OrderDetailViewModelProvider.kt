/*
 * Produces a ViewModel by passing the fragment, an optional qualifier, three producer functions
 * and the OrderDetailViewModel class to b_2.a.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.b.b.b.b.a.b_2
import org.b.c.i.a_2

class OrderDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val ownerProducer: () -> Any?,
    private val parameters: () -> Any?,
    private val extrasProducer: () -> Any?
) : () -> ViewModel {

    override fun invoke(): ViewModel = getOrderDetailViewModel()

    /**
     * The owner, parameter and extras producers are handed over as functions and are not invoked
     * here, so any evaluation happens inside b_2.a.
     */
    fun getOrderDetailViewModel(): ViewModel {
        return b_2.a(
            fragment,
            qualifier,
            ownerProducer,
            parameters,
            OrderDetailViewModel::class,
            extrasProducer
        )
    }
}
