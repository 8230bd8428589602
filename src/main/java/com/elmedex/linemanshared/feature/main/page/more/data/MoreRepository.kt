/*
 * Supplies the items of the More page through a suspending call.
 */
package com.elmedex.linemanshared.feature.main.page.more.data

import com.elmedex.linemanshared.feature.main.page.more.data.model.MoreItem

interface MoreRepository {
    suspend fun getMoreList(): List<MoreItem>
}
