package com.elmedex.linemanshared.common.utils.loader

/**
 * A request a screen runs in the background and hears the end of: the type the screens' loader
 * runners (ApiRequests, TripStatusLoaderRunner, ActionRunner) take. The taxi loaders extend it
 * through TxBaseLoader, which holds their state.
 */
abstract class AsyncLoader
