/*
 * Models a data call's outcome as a Success with its value or an Error with a BaseErrorModel. The
 * extension readers below pick one side by a safe cast and return null, or the given default, for
 * the other. Java reaches them through the class ResultKt.
 */
@file:JvmName("ResultKt")

package com.elmedex.linemanshared.data

import com.elmedex.linemanshared.data.error.BaseErrorModel

/** The outcome of a data call: its value, or the error model that tells what went wrong. */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val error: BaseErrorModel) : DataResult<Nothing>()
}

fun <T> DataResult<T>.isSuccess(): Boolean = this is DataResult.Success

fun <T> DataResult<T>.isError(): Boolean = this is DataResult.Error

fun <T> DataResult<T>.getData(): T? = (this as? DataResult.Success)?.data

fun <T> DataResult<T>.getOrDefault(default: T): T = if (this is DataResult.Success) data else default

fun <T> DataResult<T>.successOr(default: T): T = getOrDefault(default)

fun <T> DataResult<T>.errorOrNull(): BaseErrorModel? = (this as? DataResult.Error)?.error

fun <T> DataResult<T>.getError(): BaseErrorModel? = errorOrNull()

fun <T> DataResult<T>.getErrorModel(): BaseErrorModel? = errorOrNull()
