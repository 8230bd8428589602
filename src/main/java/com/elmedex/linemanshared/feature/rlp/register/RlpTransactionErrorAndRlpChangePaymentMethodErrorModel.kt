package com.elmedex.linemanshared.feature.rlp.register

import com.elmedex.linemanshared.data.error.EPaymentErrorModel

import kotlinx.parcelize.Parcelize

/**
 * Parcelable RLP error that carries only a title, a message and one positive button text.
 */
@Parcelize
class RlpTransactionErrorAndRlpChangePaymentMethodErrorModel(
    val title: String,
    val message: String,
    val positive: String
) : EPaymentErrorModel.RlpErrorModel()
