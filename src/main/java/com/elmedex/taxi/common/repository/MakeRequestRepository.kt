/*
 * Declares two makeRequest overloads, each returning the same type it is given.
 */
package com.elmedex.taxi.common.repository

import zx0.a_2
import zx0.j_2

interface MakeRequestRepository {

    fun makeRequest(completable: a_2): a_2

    fun <T : Any> makeRequest(observable: j_2<T>): j_2<T>
}
