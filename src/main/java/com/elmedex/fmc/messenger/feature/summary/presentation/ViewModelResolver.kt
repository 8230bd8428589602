/*
 * Returns the result of fragment.a called with the qualifier, the parameter, owner and scope
 * functions, and MessengerSummaryViewModel::class, computed anew on each invocation.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ai
import org.b.b.b.b.a.a

class ViewModelResolver(private val fragment: Fragment,
                        private val qualifier: org.b.c.i.a_2?,
                        private val parameters: () -> Bundle,
                        private val ownerProducer: () -> org.b.b.b.a_2,
                        private val scope: () -> Any?) : () -> ai {
    /**
     * The three supplier functions are handed over as they are, not called here.
     */
    override fun invoke(): ai = fragment.a(
            qualifier,
            parameters,
            ownerProducer,
            MessengerSummaryViewModel::class,
            scope)
}
