/*
 * Keeps at most one VisitRestaurantDetail in SharedPreferences through Kotpref, as Gson JSON, and
 * reads back null when nothing is saved.
 */
package com.elmedex.linemanshared.common.common.library.analytics.wongnai

import android.content.Context
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.chibatching.kotpref.KotprefModel
import com.google.gson.reflect.TypeToken
import com.linecorp.linemanth.android.analytics.wongnai.VisitRestaurantDetail

class VisitRestaurantDetailDao(context: Context): KotprefModel(context) {

    // Stored as JSON in the preferences file named by kotprefName
    var visitRestaurantDetail by GsonNullablePref<VisitRestaurantDetail>(
        object : TypeToken<VisitRestaurantDetail>() {}.type,
        null,
        null,
        true
    )

    /**
     * Renaming this points the model at another preferences file, so values saved under the old
     * name stop being read.
     */
    override val kotprefName: String = "visit_restaurant_detail"
}
