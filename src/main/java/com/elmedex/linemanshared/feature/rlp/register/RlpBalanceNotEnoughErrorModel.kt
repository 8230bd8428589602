/*
 * Parcelable RLP error that carries a title, a message, positive button text and an optional error
 * code for the insufficient-balance dialog.
 */
package com.elmedex.linemanshared.feature.rlp.register

import com.elmedex.linemanshared.data.error.EPaymentErrorModel

import kotlinx.parcelize.Parcelize

@Parcelize
class RlpBalanceNotEnoughErrorModel(
    val title: String,
    val message: String,
    val positive: String,
    override val code: String?
) : EPaymentErrorModel.RlpErrorModel()
