/*
 * Marker type: an Executor under its own name, adding no members.
 */
package com.elmedex.base.domain.executor

import java.util.concurrent.Executor

interface ThreadExecutor : Executor
