/*
 * Persists four string values, name, pictureUrl, mid and card, in the Kotpref store named
 * shareOrder, so they outlive the process.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class ShareOrderDao(ctx: Context): KotprefModel(ctx) {

    override val kotprefName: String
        get() = "shareOrder"

    // Property names serve as the preference keys
    var name by stringPref()

    var pictureUrl by stringPref()

    var mid by stringPref()

    var card by stringPref()

}
