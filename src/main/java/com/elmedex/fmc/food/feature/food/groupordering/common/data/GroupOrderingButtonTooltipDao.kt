/*
 * Stores one Kotpref boolean, false by default, recording whether the group ordering button
 * tooltip was shown.
 */
package com.elmedex.fmc.food.feature.food.groupordering.common.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class GroupOrderingButtonTooltipDao(
    context: Context
) : KotprefModel(context) {
    var didShowGroupOrderingButtonTooltip by booleanPref(false)
}
