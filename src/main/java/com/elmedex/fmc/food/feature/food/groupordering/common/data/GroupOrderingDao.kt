package com.elmedex.fmc.food.feature.food.groupordering.common.data

import android.content.Context
import com.linecorp.linemanth.android.base.local.preference.VersionedKotPrefModel

internal class GroupOrderingDao(
    context: Context
) : VersionedKotPrefModel(context) {
    override fun getVersion(): Int = 1

    /**
     * Defaults to true, so with nothing stored the user is treated as creating a group order for
     * the first time.
     */
    var firstTimeCreateGroupOrdering by b(true)
}
