/*
 * Persists one boolean flag in the Kotpref store named contactless.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class ContactlessDao(ctx: Context) : KotprefModel(ctx) {

    override val kotprefName: String
        get() = "contactless"

    /**
     * Reads true until something stores a value.
     */
    var isShowContactless by booleanPref(true)

}
