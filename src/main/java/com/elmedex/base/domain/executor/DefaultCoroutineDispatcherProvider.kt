/*
 * Maps each provider method straight to the matching kotlinx Dispatchers object: main, IO, default
 * and unconfined.
 */
package com.elmedex.base.domain.executor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The standard coroutine dispatchers. */
class DefaultCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override fun main(): CoroutineDispatcher = Dispatchers.Main
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun default(): CoroutineDispatcher = Dispatchers.Default
    override fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
