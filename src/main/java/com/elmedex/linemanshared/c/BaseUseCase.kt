/*
 * Subclasses implement execute, and callers use invoke. invoke wraps the result in
 * DataResult.Success, or turns any thrown Exception into DataResult.Error through the given
 * mapper.
 */
package com.elmedex.linemanshared.c

import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemanshared.common.base.BaseErrorMapper
import com.elmedex.linemanshared.data.DataResult
import kotlinx.coroutines.CancellationException
import org.koin.java.KoinJavaComponent

/** A use case whose invoke gives execute's result, or the mapped error when execute throws. */
abstract class BaseUseCase<P, R>(private val errorMapper: BaseErrorMapper) {
    /**
     * Resolved from Koin on first access, so Koin must be started before a subclass reads it.
     */
    protected val dispatcherProvider: CoroutineDispatcherProvider by KoinJavaComponent.inject(CoroutineDispatcherProvider::class.java)

    protected abstract suspend fun execute(parameters: P): R

    suspend operator fun invoke(parameters: P): DataResult<R> = try {
        DataResult.Success(execute(parameters))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DataResult.Error(errorMapper.map(e))
    }
}
