/*
 * Customer-service categories, each holding the Android string resource id of its label.
 */
package com.elmedex.linemanshared.data.model.api.cs

import com.elmedex.linemanshared.R

enum class CsCategoryType(category: Int) {
    FOOD(R.string.cs_category_food),
    TAXI(R.string.cs_category_taxi),
    POSTAL(R.string.cs_category_postal),
    CONVENIENCE(R.string.cs_category_convenience),
    MESSENGER(R.string.cs_category_messenger),
    OTHER(R.string.cs_category_other);

    /**
     * Set from the constructor; only code within the same module may reassign it.
     */
    var categoryResId: Int = category
        internal set
}
