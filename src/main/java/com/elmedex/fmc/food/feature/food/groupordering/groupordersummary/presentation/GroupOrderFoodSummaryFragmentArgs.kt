/*
 * Turns the summary screen's bundle into typed arguments. The group and restaurant ids are
 * non-null by type, while the order and branch ids stay optional.
 */
package com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The group order summary's arguments (GroupOrderFoodSummaryActivity's intent extras). */
data class GroupOrderFoodSummaryFragmentArgs(
    val groupId: String,
    val resId: String,
    val orderId: String? = null,
    val branchId: String? = null,
) : NavArgs {
    companion object {
        const val GROUP_ID = "groupId"
        const val RES_ID = "resId"
        const val ORDER_ID = "orderId"
        const val BRANCH_ID = "branchId"

        /**
         * A missing group or restaurant id becomes an empty string rather than failing, so callers
         * cannot tell an absent key from an empty value. Missing order and branch ids stay null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GroupOrderFoodSummaryFragmentArgs(
            bundle.getString(GROUP_ID).orEmpty(),
            bundle.getString(RES_ID).orEmpty(),
            bundle.getString(ORDER_ID),
            bundle.getString(BRANCH_ID),
        )
    }
}
