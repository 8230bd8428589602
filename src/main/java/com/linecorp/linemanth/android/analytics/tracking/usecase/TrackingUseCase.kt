package com.linecorp.linemanth.android.analytics.tracking.usecase

/**
 * A use case for tracking.
 *
 * Clients can 'call' an instance of this interface like a function.
 *
 * This is an `operator` modifier that will allow any class implementing [invoke] function to use
 * parentheses to call it like a function. e.g.
 *
 * ```
 * class MyUseCae() : TrackingUseCase { ... }
 *
 * val trackingUseCae = MyUseCae()
 *
 * trackingUseCae(MyParams(...))
 * ```
 */
interface TrackingUseCase<Params> {
    /**
     * Invoke params function without having to access the [invoke] function explicitly.
     *
     * @param params Param to execute the use case
     */
    suspend operator fun invoke(params: Params)
}
