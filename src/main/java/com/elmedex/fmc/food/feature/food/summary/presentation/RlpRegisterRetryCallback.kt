package com.elmedex.fmc.food.feature.food.summary.presentation

import com.elmedex.linemanshared.feature.rlp.register.RlpErrorDialogCompositionFeature
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterConstants

/** After the quote was renewed, the LINE Pay registration that asked for it is tried again. */
class RlpRegisterRetryCallback(private val fragment: FoodSummaryFragment) : () -> Unit {
    override fun invoke() = fragment.rlpErrorDialogFeature.requestRlpRegister(
        RlpRegisterConstants.RlpRegisterScreens.RlpRegisterScreen.ORDER_SUMMARY, RlpErrorDialogCompositionFeature.REQUEST_CODE_CONNECT_TO_LINE_PAY)
}
