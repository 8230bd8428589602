package com.elmedex.fmc.food.feature.food.groupordering.common.data

import android.content.Context
import r7.c_2

class GroupOrderingButtonTooltipDao(
    context: Context
) : c_2(context, r7.b_2.a) {
    /**
     * Starts false, so the tooltip counts as not yet shown until this is set.
     */
    var didShowGroupOrderingButtonTooltip by b(false)
}
