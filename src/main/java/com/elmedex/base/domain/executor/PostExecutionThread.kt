package com.elmedex.base.domain.executor

import zx0.o_2

/**
 * Supplies a single o_2 scheduler that callers take from here instead of choosing one themselves.
 */
interface PostExecutionThread {
    val scheduler: o_2
}
