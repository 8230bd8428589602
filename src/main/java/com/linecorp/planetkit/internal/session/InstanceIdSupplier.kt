/*
 * Supplies an instance id by returning the given call's hash code on every invocation.
 */
package com.linecorp.planetkit.internal.session

import com.linecorp.planetkit.internal.session.call.InternalCall

internal class InstanceIdSupplier internal constructor(private val call: InternalCall) : () -> Int {
    override fun invoke(): Int {
        return call.hashCode()
    }
}
