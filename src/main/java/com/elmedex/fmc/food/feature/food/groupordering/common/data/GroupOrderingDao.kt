/*
 * Keeps one versioned Kotpref boolean, true until changed, about creating a group ordering for the
 * first time; the stored version is 1.
 */
package com.elmedex.fmc.food.feature.food.groupordering.common.data

import android.content.Context
import com.elmedex.linemanshared.common.base.VersionedKotPrefModel

internal class GroupOrderingDao(
    context: Context
) : VersionedKotPrefModel(context) {
    override fun getLatestVersion(): Int = 1

    var firstTimeCreateGroupOrdering by booleanPref(true)
}
