package com.elmedex.base.domain.executor

import kotlinx.coroutines.CoroutineDispatcher

/**
 * ## Coroutine Dispatchers (CoroutineDispatcherProvider)
 *
 * Por defecto las coroutines se ejecutarán con contexto del padre. Sin embargo, podremos
 * explicitar algún otro contexto para definir en que tipo de threads se ejecutan durante su uso.
 * Como con RxJava, nos permitirán llevar a cabo diferentes operaciones en el mismo thread o
 * hacerlo en distintos, sin problemas a través de un contexto de ejecución o _dispatchers_.
 *
 * - `Main`: Se utiliza para la ejecución en **UI Thread**, por lo que desde una corrutina
 * podremos realizar interacciones con la UI.
 * - `IO`: Utilizado para realizar operaciones de entrada o salida como llamadas http o por
 * base de datos.
 * - `Default`: Utilizado cuándo queremos realizar tareas que son procesadoras en CPU (como por
 * ejemplo: Algoritmos de ordenamiento de arrays)
 * - `Unconfined`: No está limitado a un thread previamente definido,
 * sino que cambiará cuando la corrutina se suspenda.
 *
 * Este contrato brinda los dispatchers `Main` `IO` `Default` y `Unconfined` a quien lo use.
 */
interface CoroutineDispatcherProvider {
    /**
     * Dispatcher for work that touches views. Only this one may update the UI.
     */
    fun main(): CoroutineDispatcher

    /**
     * For blocking calls such as HTTP or database access.
     */
    fun io(): CoroutineDispatcher

    /**
     * For CPU-bound work. Keep blocking I/O off it.
     */
    fun default(): CoroutineDispatcher

    /**
     * Runs on whichever thread resumes the coroutine, so its thread is not fixed.
     */
    fun unconfined(): CoroutineDispatcher
}
