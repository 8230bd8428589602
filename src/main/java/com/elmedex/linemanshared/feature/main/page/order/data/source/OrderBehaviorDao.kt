/*
 * Keeps the food and mart pre-activation choices in Kotpref-backed preferences, so they outlast
 * the object, beside a plain in-memory flag.
 */
package com.elmedex.linemanshared.feature.main.page.order.data.source

import android.content.Context

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.enumpref.enumValuePref

class OrderBehaviorDao(context: Context) : KotprefModel(context) {

    enum class ActivationState {
        UNDEFINED, ACTIVATE, NOT_ACTIVATE
    }

    /**
     * Reads return UNDEFINED until a value has been stored.
     */
    var isFoodPreActivation: ActivationState by enumValuePref(ActivationState.UNDEFINED)

    var isMartPreActivation: ActivationState by enumValuePref(ActivationState.UNDEFINED)

    // In-memory flag, not persisted to preferences
    var activationPending: Boolean = false
}
