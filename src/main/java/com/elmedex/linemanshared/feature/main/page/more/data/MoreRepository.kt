package com.elmedex.linemanshared.feature.main.page.more.data

import moremodel.MoreItem

/**
 * Suspends, so callers need a coroutine to fetch the More page items.
 */
interface MoreRepository {
    suspend fun getMoreList(): List<MoreItem>
}
