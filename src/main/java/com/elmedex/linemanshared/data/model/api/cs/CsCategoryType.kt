package com.elmedex.linemanshared.data.model.api.cs

import com.elmedex.linemanshared.R

/**
 * Each constant carries a string resource id used to display its category label.
 */
enum class CsCategoryType(category: Int) {
    FOOD(R.AppStrings.foodCategory),
    TAXI(R.AppStrings.taxiCategory),
    POSTAL(R.AppStrings.postalCategory),
    CONVENIENCE(R.AppStrings.convenienceCategory),
    MESSENGER(R.AppStrings.messengerCategory),
    OTHER(R.AppStrings.otherCategory);

    /**
     * Only code in this module can reassign this resource id.
     */
    var categoryResId: Int = category
        internal set
}
