package com.elmedex.base.domain.executor

import io.reactivex.Scheduler

/**
 * Supplies a single Scheduler that callers take from here instead of choosing one themselves.
 */
interface PostExecutionThread {
    val scheduler: Scheduler
}
