/*
 * Parcelable RLP error that carries the contact-operation dialog's title, message and two button
 * texts, plus a call center number that can be dialed.
 */
package com.elmedex.linemanshared.feature.rlp.register

import com.elmedex.linemanshared.data.error.EPaymentErrorModel

import kotlinx.parcelize.Parcelize

@Parcelize
class RlpContactOperationErrorModel(
    val title: String,
    val message: String,
    val callCenterPhone: String,
    val positive: String,
    val negative: String
) : EPaymentErrorModel.RlpErrorModel()
