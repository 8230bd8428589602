package com.elmedex.linemanshared.common.base

import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel

/** Turns what a use case threw into the error model its callers read. */
class BaseErrorMapper {
    fun map(throwable: Throwable): BaseErrorModel = UnexpectedErrorModel(throwable.message.orEmpty())
}
