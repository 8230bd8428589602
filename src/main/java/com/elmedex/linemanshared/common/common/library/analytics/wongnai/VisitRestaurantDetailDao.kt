package com.elmedex.linemanshared.common.common.library.analytics.wongnai

import android.content.Context
import com.a.a.b.a_2
import com.a.a.d_2
import com.google.gson.reflect.TypeToken

class VisitRestaurantDetailDao(context: Context): d_2(context) {

    // Stored as JSON in the preferences file named by e()
    var visitRestaurantDetail by a_2<VisitRestaurantDetail>(
        object : TypeToken<VisitRestaurantDetail>() {}.type,
        null,
        null,
        true
    )

    /**
     * Changing this name leaves values already stored under the old name unread.
     */
    override fun e(): String = "visit_restaurant_detail"
}
