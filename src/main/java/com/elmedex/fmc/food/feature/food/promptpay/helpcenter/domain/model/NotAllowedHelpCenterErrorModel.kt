/*
 * Error model with the fixed code "NOT_ALLOWED" that compares, hashes and prints by that code
 * alone, so any two instances are equal.
 */
package com.elmedex.fmc.food.feature.food.promptpay.helpcenter.domain.model

import com.elmedex.linemanshared.data.error.BaseErrorModel

class NotAllowedHelpCenterErrorModel : BaseErrorModel(code = "NOT_ALLOWED") {
    /**
     * Also set here, not only in the base constructor, so equals and hashCode read this constant.
     */
    override val code: String? = "NOT_ALLOWED"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotAllowedHelpCenterErrorModel) return false

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int = code?.hashCode() ?: 0

    override fun toString(): String = "NotAllowedHelpCenterErrorModel(code=$code)"
}
